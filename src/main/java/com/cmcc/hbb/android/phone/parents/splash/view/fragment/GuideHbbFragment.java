/*
 * One page of the guide pager. getInstance stores an image resource id and a show flag in the
 * fragment arguments. initViews binds the views and reads both values back to set the picture and
 * to show or hide the enter button. registerListener then attaches the listener that leaves the
 * guide.
 */
package com.cmcc.hbb.android.phone.parents.splash.view.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.hbbcommonlibrary.base.fragment.BaseHbbFragment;

public class GuideHbbFragment extends BaseHbbFragment {
    @BindView(R.id.ivGuideImg)
    ImageView ivGuideImg;
    @BindView(R.id.btnEnter)
    TextView btnEnter;

    /**
     * Arguments must be set through this factory, because initViews reads getArguments() without a
     * null check.
     */
    public static GuideHbbFragment getInstance(int src, boolean isshow) {
        GuideHbbFragment fragment = new GuideHbbFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("image", src);
        bundle.putBoolean("isshow", isshow);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.fragment_guide;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        ButterKnife.bind(this, getContentView());
        ivGuideImg.setImageResource(getArguments().getInt("image"));
        btnEnter.setVisibility(getArguments().getBoolean("isshow") == true ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void registerListener() {
        btnEnter.setOnClickListener(new GuideHbbFragmentEnterListener(this));
    }

    @Override
    public void bindData() {

    }
}
