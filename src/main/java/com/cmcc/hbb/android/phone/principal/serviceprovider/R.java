package com.cmcc.hbb.android.phone.principal.serviceprovider;

public final class R {
}
