/*
 * Creates this fragment with a Calendar date stored in its argument bundle under PARAM_DATE.
 */
package com.cmcc.hbb.android.phone.parents.checkinnew.fragment;

import android.os.Bundle;

import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;

import java.util.Calendar;

public class CheckinNewfragment extends BaseHbbFragment {

    public static final String PARAM_DATE = "param_date";

    /**
     * The date goes in with putSerializable, so code reading it must call
     * getSerializable(PARAM_DATE) and cast the result back to Calendar. Arguments set here are
     * kept by the framework when the fragment is recreated.
     */
    public static CheckinNewfragment newInstance(Calendar date) {
        CheckinNewfragment fragment = new CheckinNewfragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(PARAM_DATE, date);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onLayoutInflater() {
        return 0;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void registerListener() {

    }
}
