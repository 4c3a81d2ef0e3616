/*
 * Hosts a single class-circle fragment chosen by a numeric label type taken from the launch
 * intent. initParams reads the label type and sets the title from it, then initViews adds either
 * the notification fragment (type 2) or the generic fragment for that type into flContainer. The
 * title bar's back item finishes the screen.
 */
package com.cmcc.hbb.android.phone.parents.main.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.main.fragment.BaseClassGroupFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.ClassGroupGroupupECWFragment;
import com.cmcc.hbb.android.phone.parents.main.fragment.ClassGroupNotificationFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;

/**
 * 班级圈
 */
@Route(path = "/baby/class_group")
public class ClassGroupActivity extends BaseParentsActivity {
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;
    @BindView(R.id.flContainer)
    FrameLayout flContainer;


    /**
     * Label type from the launch intent: 1 to 4 have their own titles, and 2 also selects the
     * notification fragment. It stays 0 if parsing fails.
     */
    private int mLabelType;


    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_class_group;
    }

    @Override
    protected void initParams() {
        super.initParams();
        try{
            // The first source is a label_type string extra. If that is null or empty, the label
            // is read from the label_type query parameter of a URL held under a second extra key.
            String labelType = getIntent().getStringExtra("label_type");
            if(TextUtils.isEmpty(labelType)){
                String url = getIntent().getStringExtra("NTeRQWvye18AkPd6G");
                Uri uri = Uri.parse(url);
                String labelTypeStr = uri.getQueryParameter("label_type");
                mLabelType = Integer.parseInt(labelTypeStr);
            }else{
                mLabelType = Integer.parseInt(labelType);
            }
        }catch (Exception exception){
            // A missing URL, a missing parameter or a non-numeric value lands here and finishes
            // the screen; for example label_type "abc" throws NumberFormatException. initTitle
            // still runs afterwards.
            finish();
        }
        initTitle();
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // A restored activity gets its fragment back from the fragment manager.
        if (savedInstanceState != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        BaseClassGroupFragment fragment;
        //通知与其它标签分别创建fragment,其它标签以labelType作为参数
        if (mLabelType == 2) {
            fragment = (BaseClassGroupFragment) ClassGroupNotificationFragment.getFragment();
        } else {
            fragment = (BaseClassGroupFragment) ClassGroupGroupupECWFragment.getFragment(mLabelType);
        }
        // If the returned fragment is already attached it is only shown; otherwise it is added
        // into flContainer.
        if (!fragment.isAdded()) {
            fragmentTransaction.add(R.id.flContainer, fragment);
        } else {
            fragmentTransaction.show(fragment);
        }
        fragmentTransaction.commit();
    }


    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int viewId) {
                if (viewId == R.id.left_layout) {
                    finish();
                }
            }
        });
    }

    private void initTitle() {
        // title_empty covers any label outside 1 to 4, including 0 after a parse failure.
        int resId = R.string.title_empty;
        switch (mLabelType) {
            case 1:
                resId = R.string.list_title_class_exciting_moment;
                break;
            case 2:
                resId = R.string.list_title_class_notification;
                break;
            case 3:
                resId = R.string.list_title_class_course_plan;
                break;
            case 4:
                resId = R.string.list_title_class_weekly_cookbook;
                break;
            default:
                break;
        }
        titleBar.addCenterText(resId);
    }
}
