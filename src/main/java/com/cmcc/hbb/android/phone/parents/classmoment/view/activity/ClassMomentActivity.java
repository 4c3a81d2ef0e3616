package com.cmcc.hbb.android.phone.parents.classmoment.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.classmoment.view.fragment.ClassgroupHbbFragment;
import com.hx.hbb.phone.widget.ColorTitleBar;

/** 班级圈 as a screen of its own: the title bar over ClassgroupHbbFragment. */
@Route(path = "/classmoment/index")
public class ClassMomentActivity extends BaseParentsActivity {

    private ColorTitleBar titleBar;

    public static void showActivity(Context context) {
        context.startActivity(new Intent(context, ClassMomentActivity.class));
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_class_moment;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        titleBar = (ColorTitleBar) findViewById(R.id.titleBar);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.flContainer, ClassgroupHbbFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void registerListener() {
        super.registerListener();
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                if (id == R.id.left_layout) {
                    finish();
                }
            }
        });
    }
}
