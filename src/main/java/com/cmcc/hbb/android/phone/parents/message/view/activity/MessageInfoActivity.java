/*
 * Shows a profile screen for a MessageInfo passed in through the launching intent and lets the
 * user dial numbers shown on it. initParams reads messageInfo, and initViews then uses it to fill
 * the name and first phone field, so initParams must run before initViews. Tapping one of the
 * three phone icons sends that row's displayed text to tel, which opens the dialer.
 */
package com.cmcc.hbb.android.phone.parents.message.view.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.message.model.MessageInfo;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.widget.CircleImageView;

public class MessageInfoActivity extends BaseParentsActivity implements View.OnClickListener {


    /**
     * These fields are package-private and non-final because MessageInfoActivity_ViewBinding, in
     * the same package, assigns them directly and nulls them on unbind.
     */
    @BindView(R.id.info_bar)
    BaseTitleBar info_bar;
    @BindView(R.id.info_image)
    CircleImageView info_image;
    @BindView(R.id.info_people_name)
    TextView info_people_name;
    @BindView(R.id.tv_name_father)
    TextView tv_name_father;
    @BindView(R.id.tv_name_family)
    TextView tv_name_family;
    @BindView(R.id.tv_mather)
    TextView tv_mather;
    @BindView(R.id.iv_phone_fahter)
    ImageView iv_phone_fahter;
    @BindView(R.id.iv_phone_family)
    ImageView iv_phone_family;
    @BindView(R.id.iv_phone_mather)
    ImageView iv_phone_mather;
    /**
     * Null when the intent carries no bundle or no "teacher" entry; both readers check for that
     * before use.
     */
    MessageInfo messageInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_teacher_info;
    }

    @Override
    protected void initParams() {
        super.initParams();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle short-circuits to null instead of calling getSerializable on it; the
        // cast throws only if the stored value is not a MessageInfo.
        messageInfo = bundle != null ? (MessageInfo) bundle.getSerializable("teacher") : null;
        if (messageInfo != null) {
            SingletonToastUtils.showLongToast(messageInfo.toString());
        }

    }

    @Override
    protected void registerListener() {
        info_bar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar titleBar, int id) {
                // Only the back item added in initViews closes the screen; any other id falls
                // through with no effect.
                switch (id) {
                    case R.id.left_layout:
                        finish();
                        break;
                }
            }
        });
        iv_phone_fahter.setOnClickListener(this);
        iv_phone_mather.setOnClickListener(this);
        iv_phone_family.setOnClickListener(this);

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        info_bar.addLeftItem(R.id.left_layout, new TitleBarItem(getResources().getDrawable(R.mipmap.icon_back)));
        info_bar.addCenterText(R.id.center_layout, new TitleBarItem("个人资料"));
        info_bar.showDivider();
        // With no MessageInfo, the name and father-number views keep whatever text the layout
        // gives them.
        if (messageInfo != null) {
            info_people_name.setText(messageInfo.nameTitle);
            tv_name_father.setText(messageInfo.mobile);
        }
    }

    // Repeated clicks are filtered by FastClickBlockAspect, woven in at build time
    @Override
    public void onClick(View v) {
        // Each icon dials the number in the text view on its own row, so the call uses what is
        // displayed, trimmed, rather than reading messageInfo again.
        switch (v.getId()) {
            case R.id.iv_phone_fahter:
                tel(tv_name_father.getText().toString().trim());
                break;
            case R.id.iv_phone_family:
                tel(tv_name_family.getText().toString().trim());
                break;
            case R.id.iv_phone_mather:
                tel(tv_mather.getText().toString().trim());
                break;
        }

    }

    public void tel(String number) {
        // Trimming again here keeps a direct caller's padding out of the URI, e.g. " 12345 "
        // becomes tel:12345.
        String url = "tel:" + number.trim();
        // ACTION_DIAL only opens the dialer with the number filled in; the user still has to place
        // the call.
        Intent phoneIntent = new Intent(
                Intent.ACTION_DIAL, Uri.parse(url));
        phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(phoneIntent);
    }
}
