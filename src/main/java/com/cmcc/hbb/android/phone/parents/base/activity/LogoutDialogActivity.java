/*
 * Full-screen, dialog-styled screen whose only action, the btn_p button, starts LoginActivity in a
 * fresh task and clears every existing activity; the back key is swallowed so the dialog cannot be
 * dismissed that way.
 */
package com.cmcc.hbb.android.phone.parents.base.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.OnClick;

import com.cmcc.hbb.android.phone.parents.ParentApplication;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.loginandregister.activity.LoginActivity;

/***
 *
 * Description  :   Dialog样式的Activity，重写onKeyDown 屏蔽返回键
 */

public class LogoutDialogActivity extends BaseParentsActivity  {

  public static  final   String TAG="LogoutDialogActivity";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,  WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_dialog_logout;
    }

    @OnClick(R.id.btn_p)
    public void onLogout(View view){
        // Starts from the application context, so FLAG_ACTIVITY_NEW_TASK is needed; CLEAR_TASK
        // removes this dialog and everything behind it.
        Intent mIntent = new Intent(ParentApplication.getInstance(), LoginActivity.class);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(mIntent);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first back-key event is consumed; repeats from a held key fall through
                // to the superclass.
                if (event.getRepeatCount() == 0) {
                    return true;
                }
                break;
        }

        return super.onKeyDown(keyCode, event);
    }
}
