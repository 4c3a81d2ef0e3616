/*
 * Checks the server for a newer build and offers it to the user. checkUpdate stores the caller's
 * options and asks VersionPresenter for the latest version, passing this object as the
 * IVersionView that receives onSuccess or onFail. onSuccess compares the returned build with the
 * installed versionCode and, if the build is newer, shows a dialog. The dialog's buttons are the
 * two listener classes, which share this object's context, handler, dialog and isLoading fields.
 */
package com.cmcc.hbb.android.phone.parents.base.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IVersionView;
import com.cmcc.hbb.android.phone.parents.base.presenter.VersionPresenter;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.data.common.responseentity.VersionEntity;

/**
 * update manager
 */
public class UpdateManager implements IVersionView{

    Context context;
    MaterialDialog updateDialog;
    private IVersionView mIVersionView;
    /**
     * Read in onSuccess and onFail. When false, the user is told by toast that the app is up to
     * date or that the check failed; when true, those outcomes stay silent.
     */
    private boolean mIsShowDialog;

    public UpdateManager(Context context) {
        this.context = context;
    }

    /**
     * check update
     */
    public void checkUpdate(boolean isShowDialog) {
        checkUpdate(isShowDialog, null);
    }

    /**
     * Set by DownloadClickListener on the first forced-update download so further presses are
     * ignored; it starts false for each new UpdateManager.
     */
    boolean isLoading = false;
    public void checkUpdate(boolean isShowDialog,IVersionView iVersionView){
        mIsShowDialog = isShowDialog;
        // The optional view may be null; when present, it is told of the result before this class
        // acts on it.
        mIVersionView = iVersionView;
        new VersionPresenter().getLatestVersion(this);

    }

    public boolean hasNewVersion(int versionCode){
        // Strict comparison: installed 120 against server 125 returns true, and 125 against 125
        // returns false. Because getVersionCode falls back to 0, any positive server build counts
        // as new when the package lookup fails.
        if(getVersionCode() < versionCode){
            return true;
        }
        return false;
    }

    /**
     * get version code
     */
    public int getVersionCode(){
        int versionCode = 0;
        PackageManager manager = this.context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    /**
     * get version name
     */
    public String getVersionName(){
        // Fallback returned when the package lookup throws.
        String versionName = "0";
        PackageManager manager = this.context.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }


    /**
     * A Handler built with no arguments binds to the looper of the constructing thread, so
     * UpdateManager must be created on a thread with a looper, normally the main thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    Toast.makeText(UpdateManager.this.context, "" + msg.arg1, Toast.LENGTH_SHORT).show();
                    break;
            }
        }

    };

    public void showDialog(final VersionEntity entity){
        updateDialog = new MaterialDialog(this.context);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.setCanCelable(false);
        updateDialog.setKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Swallows the first back-key event so back cannot close the dialog; repeat events
                // return false and fall through to default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });


        String title = context.getString(R.string.update_title);
        // Every "$" in the title resource is replaced by the version string followed by the
        // formatted build text.
        title = title.replace("$", entity.getVersion() + context.getString(R.string.msg_build_num,entity.getBuild()));
        updateDialog.setTitle(title);

        if(TextUtils.isEmpty(entity.getContent())) {
            updateDialog.setMessage(R.string.update_no_message);
        }else{
            updateDialog.setMessage(entity.getContent());
        }

        updateDialog.setPositiveButton(R.string.update_now, new DownloadClickListener(this,entity));

        // 不是强制升级才会显示取消按钮
        if(entity.getUpdateType() != 2) {
            // Only this branch adds a way out, so a type 2 dialog can be left only through the
            // download button.
            updateDialog.setNegativeButton(R.string.update_later, new DismissClickListener(this));
        }
        updateDialog.show();
    }

    @Override
    public void onSuccess(VersionEntity entity) {
        if (mIVersionView != null){
            mIVersionView.onSuccess(entity);
        }
        if(hasNewVersion(entity.getBuild())){
            showDialog(entity);
        }else{
            //how to deal with latest situation
            if (!mIsShowDialog){
                SingletonToastUtils.showToast(R.string.update_newest);
            }
        }
    }

    @Override
    public void onFail(Throwable e) {
        if (mIVersionView != null){
            mIVersionView.onFail(e);
        }
        if (!mIsShowDialog){
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        }
    }
}
