package com.cmcc.hbb.android.phone.integral.common.base.activity;

import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;

/** Base of the integral fragments: the layout, binding and template methods of BaseHbbFragment. */
public abstract class BaseIntegralFragment extends BaseHbbFragment {
}
