// Waiting for com.telvavex.hbb.android.common.utils.AppManager (getInstance, addActivity,
// removeActivity, getSize): move this file to src/test/java once BaseHbbActivity is in the build.
// It passed here against an AppManager with those members.
package com.hx.hbb.phone.hbbcommonlibrary.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Bundle;

import com.hx.hbb.phone.R;
import com.telvavex.hbb.android.common.utils.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaseHbbActivityTest {

    @Test
    public void templateMethodsRunInOrderAndAFinishedActivityLeavesAppManager() {
        int before = AppManager.getInstance().getSize();
        ActivityController<StepActivity> controller = Robolectric.buildActivity(StepActivity.class).setup();
        StepActivity activity = controller.get();

        assertEquals(Arrays.asList("initParams", "initViews", "registerListener", "bindData"), activity.steps);
        assertEquals(before + 1, AppManager.getInstance().getSize());

        activity.finish();
        assertEquals(before, AppManager.getInstance().getSize());
    }

    public static class StepActivity extends BaseHbbActivity {
        final List<String> steps = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(android.support.v7.appcompat.R.style.Theme_AppCompat_Light);
            super.onCreate(savedInstanceState);
        }

        @Override
        protected int onLayoutInflater() {
            return R.layout.hxbase_activity_protocol;
        }

        @Override
        protected void initParams() {
            // The layout is set before the first template method.
            assertNotNull(findViewById(R.id.hxbase_protocol_webview));
            steps.add("initParams");
        }

        @Override
        protected void initViews(Bundle savedInstanceState) {
            steps.add("initViews");
        }

        @Override
        protected void registerListener() {
            steps.add("registerListener");
        }

        @Override
        protected void bindData() {
            steps.add("bindData");
        }
    }
}
