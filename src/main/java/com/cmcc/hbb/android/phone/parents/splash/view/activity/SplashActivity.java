package com.cmcc.hbb.android.phone.parents.splash.view.activity;

import android.os.Bundle;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.ParentsNotExeciseActivity;
import com.cmcc.hbb.android.phone.parents.splash.view.fragment.GuideHbbFragment;

/**
 * The launcher: shows the guide page, whose enter button goes on to the main screen when a parent
 * is logged in, else to the login screen (GuideHbbFragment), and closes this screen.
 */
public class SplashActivity extends ParentsNotExeciseActivity {

    @Override
    protected int onLayoutInflater() {
        return R.layout.start_activity_splash;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.start_guide_container, GuideHbbFragment.getInstance(R.drawable.start_guide_img, true))
                    .commit();
        }
    }
}
