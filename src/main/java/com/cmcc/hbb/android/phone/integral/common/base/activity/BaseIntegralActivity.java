package com.cmcc.hbb.android.phone.integral.common.base.activity;

import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;

/**
 * Base of the integral screens: the layout, binding and template methods of BaseHbbActivity
 * (the integral module does not depend on the parents' app classes).
 */
public abstract class BaseIntegralActivity extends BaseHbbActivity {
}
