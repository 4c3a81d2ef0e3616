/*
 * Shows the settings screen as a RecyclerView of five rows (change password, clear cache,
 * no-disturb switch, about, version check) plus a logout button, and carries out what each row
 * asks. Rows are built into `list` in bindData and handed to SettingAdapter, whose click callback
 * passes back each row's int code. Cache size and cache clearing run on worker threads and report
 * through `handler`, which rewrites the value of the row at index 1 and rebinds the adapter.
 * getCacheSize starts in onCreate, so `loadingDialog`, `list` and `adapter` must already be set up
 * by the time its message arrives.
 */
package com.cmcc.hbb.android.phone.parents.settings.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;

import com.cmcc.hbb.android.phone.envconfigs.EnvConfigManager;
import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IVersionView;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.base.utils.UpdateManager;
import com.cmcc.hbb.android.phone.parents.base.utils.UserDataUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;
import com.cmcc.hbb.android.phone.parents.settings.activity.AboutActivity;
import com.cmcc.hbb.android.phone.parents.settings.adapter.SettingAdapter;
import com.cmcc.hbb.android.phone.parents.settings.model.SettingModel;
import com.hx.hbb.phone.hbbcommonlibrary.utils.DialogUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.hyphenate.chat.EMClient;
import com.telvavex.hbb.android.common.utils.DpUtil;
import com.telvavex.hbb.android.common.utils.IOUtil;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.SharedUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.common.AuthHelper;
import com.telvavex.hbb.data.common.responseentity.VersionEntity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends BaseParentsActivity {
    /**
     * The handler tells results apart by these codes; the values only need to differ from each
     * other.
     */
    private static final int CLEAR_CACHE_SUCCESS_WHAT = 272;
    private static final int CLEAR_CACHE_FAILURE_WHAT = 273;
    private static final int GET_CACHE_SUCCESS_WHAT = 274;
    @BindView(R.id.titleBar)    ColorTitleBar titleBar;
    @BindView(R.id.recyclerView)    RecyclerView recyclerView;
    @BindView(R.id.tvLoginOut)    TextView tvLoginOut;
    @BindString(R.string.about_tip)    String about_tip;
    @BindString(R.string.check_version)    String checkVersion;
    @BindString(R.string.title_change_pwd)    String titleChangePwd;
    @BindString(R.string.clear_cache)    String cacheTitle;
    @BindString(R.string.intention)    String cacheSubtitle;
    @BindString(R.string.msg_no_disturb)   String  msgNoDisturb;
    private UpdateManager mUpdateManager;
    /**
     * Order matters: the handler and the click code reach the cache row as index 1.
     */
    private List<SettingModel> list = new ArrayList<>();
    private LoadingDialog loadingDialog;
    private SettingAdapter adapter;
    /**
     * Formats megabytes to two decimals, e.g. 1572864 bytes is 1.5 MB and becomes "1.50".
     */
    private DecimalFormat df=new DecimalFormat("0.00");
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCacheSize();
    }
    /**
     * Draws a divider under every row and reserves the space for it, with all but the last divider
     * inset from both sides.
     */
    public class ItemDivider extends RecyclerView.ItemDecoration {
        private Drawable mDrawable;
        public ItemDivider(Context context) {
            mDrawable = context.getResources().getDrawable(R.drawable.item_divider);
        }
        @Override
        public void onDrawOver(Canvas c, RecyclerView parent) {
            int childCount = parent.getChildCount();
            // The 10 dp side inset, converted to pixels for this screen.
            int lr = DpUtil.dip2px(parent.getContext(), 10.0F);
            for (int i = 0; i < childCount; i++) {
                // The last visible child gets a full-width line; every other child's line is
                // shortened by `lr` on the left and on the right.
                int left = parent.getPaddingLeft() + (i == childCount - 1 ? 0 : lr);
                int right = parent.getWidth() - parent.getPaddingRight() - (i == childCount - 1 ? 0 : lr);
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                // The line starts just below the child's bottom margin, which is the gap that
                // getItemOffsets reserves.
                int top = child.getBottom() + params.bottomMargin;
                int bottom = top + mDrawable.getIntrinsicHeight();
                mDrawable.setBounds(left, top, right, bottom);
                mDrawable.draw(c);//画线画横线
            }
        }
        @Override
        public void getItemOffsets(Rect outRect, int position, RecyclerView parent) {
            // Pads the bottom of every item by the drawable's height so the divider does not
            // overlap the next row.
            outRect.set(0, 0, 0, mDrawable.getIntrinsicHeight());
        }
    }
    @Override
    protected int onLayoutInflater() { return R.layout.activity_setting; }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        loadingDialog = new LoadingDialog(this);
        adapter = new SettingAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ItemDivider(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void bindData() {
        //初始化升级对象
        mUpdateManager = new UpdateManager(this);
        // The trailing int is the code the adapter returns in onItemClick.
        list.add(new SettingModel(titleChangePwd, 0));
        // "0.00M" stays until the cache size arrives. The same string also marks an empty cache in
        // the click check.
        list.add(new SettingModel(cacheTitle, cacheSubtitle, "0.00M", 1));
        list.add(new SettingModel(msgNoDisturb, 2));
        list.add(new SettingModel(about_tip, 3));
        // The subtitle joins the version name with the build-number text formatted from the
        // version code.
        list.add(new SettingModel(checkVersion, mUpdateManager.getVersionName()
                + getString(R.string.msg_build_num, mUpdateManager.getVersionCode()), 4));
        adapter.bindData(list);
    }

    @Override
    public void registerListener() {
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar bar, int id) {
                // Only the left area of the title bar is handled, and it closes the screen.
                if (id == R.id.left_layout){
                    finish();
                }
            }
        });
        // Repeated clicks are filtered by FastClickBlockAspect woven around onClick
        tvLoginOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAlertDialog(true);
            }
        });

        adapter.setOnItemClickListener(new SettingAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int code) {
                // Code 2, the no-disturb row, has no case here because its switch reports through
                // onChecked.
                switch (code){
                    case 0:	//修改密码
                        Intent intent = new Intent(SettingActivity.this, ChangePasswordActivity.class);
                        startActivity(intent);
                        break;
                    case 1:	//清空缓存
                        String value = list.get(1).getValue();
                        // "Empty" is decided by comparing the shown text. A measured size that
                        // rounds to 0.00 also counts as already clean, so no dialog opens.
                        if ("0.00M".toString().equals(value)) {
                            SingletonToastUtils.showLongToast(R.string.msg_already_clean);
                        } else {
                            showAlertDialog(false);
                        }
                        break;
                    case 3:	//关于我们
                        Intent intent2 = new Intent(SettingActivity.this, AboutActivity.class);
                        startActivity(intent2);
                        break;
                    case 4:	//版本更新
                        // The network is checked before the loading dialog appears, so that dialog
                        // is never left open when offline.
                        if (!NetworkUtils.isNetworkAvailable(SettingActivity.this)) {
                            DialogUtils.showNoNetworkDialog(SettingActivity.this);
                            return;
                        }
                        loadingDialog.show(R.string.msg_version_check_update);
                        // Both callbacks only close the loading dialog. Nothing in this class
                        // reacts to the version result itself.
                        mUpdateManager.checkUpdate(false, new IVersionView() {
                            @Override
                            public void onSuccess(VersionEntity entity) {
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onFail(Throwable e) {
                                loadingDialog.dismiss();
                            }
                        });
                        break;
                }
            }

            @Override
            public void onChecked(boolean isChecked) {
                // Stores the switch state under "setting_no_disturb" in shared preferences.
                SharedUtils.setBoolean(SettingActivity.this, "setting_no_disturb", isChecked);
            }
        });

    }

    /**
     * 显示弹框
     */
    public void showAlertDialog(final boolean isLogout) {
        // One confirmation dialog serves both logout and cache clearing, chosen by `isLogout`.
        final MaterialDialog materialDialog = new MaterialDialog(this);
        materialDialog.setMessage(isLogout ? R.string.if_log_out : R.string.if_clear_cache);
        materialDialog.setPositiveButton(R.string.btn_ok, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();
                // The app-level logout runs first. It starts the login screen and finishes this
                // one before the chat client logs out and the top-window flag is cleared.
                if (isLogout) {
                    logOut();
                    EMClient.getInstance().logout(true);
                    sIsShowTopWin = false;
                } else {
                    clearCache();
                }
            }
        });
        materialDialog.setNegativeButton(R.string.btn_cancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                materialDialog.dismiss();
            }
        });
        materialDialog.show();
    }

    /**
     * 注销
     */
    public void logOut(){
        // Clears the stored login, resets the environment config, and marks the app as logged out
        // before going to the login screen.
        AuthHelper.getInstance().logout();//授权注销
        EnvConfigManager.resetConfig(ParentApplication.getInstance());
        ParentApplication.isLogin = false;//标记已退出
        Intent intent = new Intent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the existing back stack, so Back cannot return
        // to settings after logout.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    private void getCacheSize(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Adds the sizes of the internal and external cache folders.
                long cacheSize = IOUtil.getCacheFolderSize(getCacheDir(),System.currentTimeMillis())
                        + IOUtil.getCacheFolderSize(getExternalCacheDir(),System.currentTimeMillis());
                Message message = handler.obtainMessage();
                message.what=GET_CACHE_SUCCESS_WHAT;
                // The size travels as a boxed Long. handleMessage reads it back through toString
                // and parseLong.
                message.obj=cacheSize;
                handler.sendMessage(message);
            }
        }).start();
    }

    /**
     * Created on the main thread when the activity is built, so handleMessage runs on the UI
     * thread and may touch the adapter safely.
     */
    public Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Runs for every message, including the size result, when no loading dialog was shown
            // by clearCache.
            loadingDialog.dismiss();
            if (msg.what == CLEAR_CACHE_SUCCESS_WHAT) {
                SingletonToastUtils.showLongToast(R.string.msg_clean_success);
                // After a successful clear, the row shows the empty marker directly rather than
                // measuring again.
                list.get(1).setValue("0.00M");
                adapter.bindData(list);
            } else if (msg.what == CLEAR_CACHE_FAILURE_WHAT) {
                SingletonToastUtils.showLongToast(R.string.msg_clean_failure);
            } else if (msg.what==GET_CACHE_SUCCESS_WHAT){
                long cache=Long.parseLong(msg.obj.toString());
                // Bytes go to megabytes, e.g. 5242880 gives 5.0 and is shown as "5.00M"; 0 bytes
                // gives "0.00M".
                list.get(1).setValue(df.format(cache*1.0/1024/1024) + "M");
                adapter.bindData(list);
            }
        }
    };

    final void clearCache(){
        // The dialog shown here is closed by handleMessage when the worker thread reports back.
        loadingDialog.show();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    UserDataUtils.clearFileCacheData(getApplicationContext());
                    handler.sendEmptyMessage(CLEAR_CACHE_SUCCESS_WHAT);
                } catch (Exception e) {
                    handler.sendEmptyMessage(CLEAR_CACHE_FAILURE_WHAT);
                }
            }
        }).start();
    }



}
