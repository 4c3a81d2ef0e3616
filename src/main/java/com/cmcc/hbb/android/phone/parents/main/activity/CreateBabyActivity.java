/*
 * Full-screen host for CreateBabyFragment. showActivity starts it with a plain explicit intent,
 * and on a fresh start the layout's flContainer receives the fragment made by
 * createFragment(true).
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.main.fragment.CreateBabyFragment;
import com.hx.hbb.phone.hbbcommonlibrary.base.activity.BaseHbbActivity;

public class CreateBabyActivity extends BaseHbbActivity {

    /**
     * Starts CreateBabyActivity.
     *
     * @param mContext
     */
    public static void showActivity(Context mContext) {
        Intent intent = new Intent(mContext, CreateBabyActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_create_baby;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The fragment is placed in flContainer of activity_create_baby when there is no saved state.
        if (savedInstanceState == null) {
            // On recreation the fragment manager restores the existing fragment, so adding one
            // here as well would stack a duplicate.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContainer, CreateBabyFragment.createFragment(true))
                    .commit();
        }
    }
}
