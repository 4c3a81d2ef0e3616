/*
 * Shows the personal screen: a title bar with a back item, a row for changing the avatar and a row
 * for changing the password. initViews fills the title bar, and registerListener wires the back
 * item to finish and both rows to this activity's onClick. Both dereference the bound view fields,
 * so they need the binding done first. onClick checks each click against the timing state kept in
 * the shared FastClickBlockAspect and passes accepted clicks to handleClick, which picks the
 * action by view id.
 */
package com.cmcc.hbb.android.phone.parents.me.view.fragment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.settings.view.activity.ChangePasswordActivity;
import com.hx.hbb.phone.widget.BaseTitleBar;
import com.hx.hbb.phone.widget.model.TitleBarItem;
import com.telvavex.hbb.android.common.widget.CircleImageView;

public class PersonalActivity extends BaseParentsActivity implements View.OnClickListener{
    @BindView(R.id.personal_bar)
    BaseTitleBar personal_bar;
    @BindView(R.id.personal_change)
    LinearLayout personal_change;
    @BindView(R.id.persinal_image)
    CircleImageView user_image;
    @BindView(R.id.personal_name)
    TextView personal_name;
    @BindView(R.id.personal_class)
    TextView personal_class;
    @BindView(R.id.personal_changepwd)
    LinearLayout personal_changepwd;
    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_personal;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        personal_bar.addLeftItem(R.id.left_layout,new TitleBarItem(getResources().getDrawable(R.mipmap.icon_back)));
        personal_bar.addCenterText(R.id.center_layout, new TitleBarItem(getResources().getString(R.string.personal)));
        personal_bar.showDivider();
    }

    @Override
    protected void registerListener() {
        personal_bar.setOnItemClickListener(new BaseTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(BaseTitleBar baseTitleBar, int id) {
                // Only the left back item is handled; a click on the centre title matches no case
                // and does nothing.
                switch (id) {
                    case R.id.left_layout:
                        finish();
                        break;
                }
            }
        });
        // Both rows share this activity as listener, so handleClick tells them apart by view id.
        personal_change.setOnClickListener(this);
        personal_changepwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Drops a repeated click on this activity within one second
        FastClickBlockAspect aspect = FastClickBlockAspect.aspectOf();
        // The key is the activity's hash, not the clicked view's, so a click on either row within
        // one second of an accepted click on the other row is dropped too.
        int thisObjHashCode = hashCode();
        // Example: an accepted click at 0 ms stores time 0; a click at 600 ms is dropped since 600
        // < 1000, and one at 1200 ms is handled. A dropped click stores nothing, so the window
        // counts from the last accepted click.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect) == thisObjHashCode
                && System.currentTimeMillis() - FastClickBlockAspect.getLastClickTime(aspect) < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(), "重复点击,已过滤");
        } else {
            // Clearing the allow flag before handling makes the next click subject to the check
            // again.
            FastClickBlockAspect.setAllowFastClick(aspect, false);
            FastClickBlockAspect.setLastViewHashCode(aspect, thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect, System.currentTimeMillis());
            // Any exception from the click action is printed and swallowed, so none leaves the
            // click callback.
            try {
                handleClick(view);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private void handleClick(View view) {
        switch (view.getId()){
            case R.id.personal_change:
                // This row only shows a long toast with fixed text.
                SingletonToastUtils.showLongToast("更换头像");
                break;
            case R.id.personal_changepwd:
                startParallaxSwipeBackActivty(this, new Intent(this, ChangePasswordActivity.class));
                break;
        }
    }
}
