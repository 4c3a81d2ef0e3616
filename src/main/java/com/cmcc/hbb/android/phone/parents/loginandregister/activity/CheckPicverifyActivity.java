/*
 * Drives the first step of a password-recovery flow, in which the user enters a phone number and
 * the text of a server-supplied picture code. The picture loads through Fresco as soon as the
 * views are ready. It reloads when tapped, and a retry label appears when loading fails or there
 * is no network. Tapping next validates both fields locally, then asks the presenter to check the
 * picture code. If that passes, it checks the phone number with the presenter. Only when both
 * checks succeed does it open ChecknoteVerifyActivity with the phone number and the token returned
 * by the picture check. Every click goes through a one-second repeat filter first.
 */
package com.cmcc.hbb.android.phone.parents.loginandregister.activity;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;
import com.cmcc.hbb.android.phone.common_data.utils.DeviceTools;
import com.cmcc.hbb.android.phone.common_data.utils.KLog;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlockAspect;
import com.cmcc.hbb.android.phone.parents.base.activity.BaseParentsActivity;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.loginandregister.presenter.FindPassworPresenter;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.ICheckPhoneView;
import com.cmcc.hbb.android.phone.parents.loginandregister.viewinterface.ICheckPicView;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.hx.hbb.phone.hbbcommonlibrary.utils.RegUtils;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.android.common.utils.RegexUtils;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.telvavex.hbb.android.common.widget.LoadingDialog;
import com.telvavex.hbb.data.auth.responseentity.CheckPicResponse;
import com.trello.rxlifecycle.android.ActivityEvent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CheckPicverifyActivity extends BaseParentsActivity implements View.OnClickListener {

    @BindView(R.id.iv_verify_picture)
    SimpleDraweeView ivVerifyPicture;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_picture)
    EditText etPicture;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_get)
    TextView tvGet;
    @BindView(R.id.titleBar)
    ColorTitleBar titleBar;

    /**
     * Static join point describing onClick, built once in the static initializer so that each
     * onClick call only has to wrap the current arguments around it.
     */
    private static JoinPoint.StaticPart onClickStaticPart;
    private FindPassworPresenter presenter;
    private LoadingDialog mLoadingDialog;
    /**
     * Base of the picture request; getPic appends the device client code to complete the URL.
     */
    private static final String VERIFY_PIC_CODE_URL = EnvUrlConstants.API_ENDPOINT + "/sb/picture?api_version=1.5&client_code=";
    /**
     * Written by getPic each time it builds a picture URL.
     */
    private String mClientCode;
    /**
     * Token from a successful picture check, kept until the phone check succeeds and then passed
     * on as the "token" extra.
     */
    private String token;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The factory ties the join point metadata to this class, and makeSJP records onClick's
        // signature for the advice to inspect.
        Factory factory = new Factory("CheckPicverifyActivity.java", CheckPicverifyActivity.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                "com.cmcc.hbb.android.phone.parents.loginandregister.activity.CheckPicverifyActivity",
                "android.view.View", "v", "", "void"), 158);
    }

    @Override
    protected int onLayoutInflater() {
        return R.layout.activity_checkpicverify;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The presenter receives a transformer that ends its streams when the activity reaches
        // DESTROY, so late responses stop once the screen is gone.
        presenter = new FindPassworPresenter(bindUntilEvent(ActivityEvent.DESTROY));
        mLoadingDialog = new LoadingDialog(this);
        // The picture request starts as soon as the views exist, so the user sees a code without
        // tapping anything.
        getPic();
    }

    @Override
    protected void registerListener() {
        ivVerifyPicture.setOnClickListener(this);
        tvGet.setOnClickListener(this);
        tvNext.setOnClickListener(this);
        // Only the title bar's left item is handled, and it hides the keyboard before finishing.
        titleBar.setOnItemClickListener(new ColorTitleBar.OnItemClickListener() {
            @Override
            public void onItemClick(ColorTitleBar titleBar, int id) {
                if (id == R.id.left_layout) {
                    hideSoftInput();
                    finish();
                    finish();
                }
            }
        });
        // Each field gets its own watcher instance, but every instance reads both fields, so an
        // edit in either one re-evaluates the next button.
        etPhone.addTextChangedListener(new MyTextChange());
        etPicture.addTextChangedListener(new MyTextChange());
    }

    // Clicks pass through FastClickBlockAspect, which drops a repeated click on the same object within one second
    @Override
    public void onClick(View v) {
        // The activity is passed as both this and target and the clicked view as the single
        // argument, so the advice's getThis() returns the activity.
        JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickAdvice(this, v, FastClickBlockAspect.aspectOf(), (ProceedingJoinPoint) point);
    }

    private static void onClickAdvice(CheckPicverifyActivity activity, View v,
            FastClickBlockAspect aspect, ProceedingJoinPoint joinPoint) {
        // Because getThis() is the activity, the hash is the same for all its views, and the
        // repeat check therefore treats clicks on different views as repeats of one another.
        int thisObjHashCode = joinPoint.getThis().hashCode();
        // A click is dropped only when fast clicks are not allowed, the last hash matches and
        // under 1000 ms have passed: a click at 1000 ms followed by one at 1800 ms gives 800 and
        // is dropped, while one at 2100 ms gives 1100 and is handled.
        if (!FastClickBlockAspect.isAllowFastClick(aspect)
                && FastClickBlockAspect.getLastViewHashCode(aspect)
                == thisObjHashCode && System.currentTimeMillis()
                - FastClickBlockAspect.getLastClickTime(aspect)
                < 1000L) {
            KLog.d(FastClickBlockAspect.getTag(),
                    "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4");
        } else {
            // An accepted click clears the allow flag and records the hash and time, so the next
            // check measures from this click.
            FastClickBlockAspect.setAllowFastClick(aspect,
                    false);
            FastClickBlockAspect.setLastViewHashCode(aspect,
                    thisObjHashCode);
            FastClickBlockAspect.setLastClickTime(aspect,
                    System.currentTimeMillis());
            // Any throwable from the click handling is printed and swallowed, so it never reaches
            // the view's click dispatch.
            try {
                activity.handleClick(v);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    private void handleClick(View v) {
        switch (v.getId()) {
            // Tapping the picture and tapping the retry label both fetch a fresh picture.
            case R.id.iv_verify_picture:
                getPic();
                break;
            case R.id.tv_get:
                getPic();
                break;
            case R.id.tv_next:
                String phoneNum = this.etPhone.getText().toString().trim();
                String verifiyNum = this.etPicture.getText().toString().trim();
                // Phone format is checked before the picture code, so only the first failing field
                // produces a toast and nothing is sent.
                if (!RegexUtils.checkPhone(phoneNum)) {
                    SingletonToastUtils.showToast(R.string.input_correct_phone);
                    break;
                }
                if (!RegUtils.checkPicCode(verifiyNum)) {
                    SingletonToastUtils.showToast(R.string.msg_input_right_verification);
                    break;
                }

                // The client code is read again here rather than taken from mClientCode.
                checkPic(DeviceTools.getClientCode(this), verifiyNum, new CheckPicCallBack());
                break;
        }
    }

    private void getPic() {

        // Without network the retry label is shown right away, since no load will be attempted.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            tvGet.setVisibility(View.VISIBLE);
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        } else {
            mClientCode = DeviceTools.getClientCode(this);
            String imgUrl = VERIFY_PIC_CODE_URL + mClientCode;
            // The URL stays the same for a given client code, so the cached image is evicted
            // first; otherwise Fresco would show the old picture again instead of requesting a new
            // one.
            Fresco.getImagePipeline().evictFromCache(Uri.parse(imgUrl));
            DraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(ivVerifyPicture.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                            // A picture that loads hides the retry label, and a failed load shows
                            // it again.
                            tvGet.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            tvGet.setVisibility(View.VISIBLE);
                        }
                    })
                    .setUri(imgUrl)
                    .build();

            ivVerifyPicture.setController(controller);
        }
    }

    private void checkPic(String client_code, String pic_code, CheckPicCallBack callBack) {
        // When offline the method only shows a toast, and neither the loading dialog nor the
        // request starts.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            SingletonToastUtils.showToast(R.string.msg_net_exception);
        } else {
            // The dialog opened here stays up through both the picture and phone requests and is
            // closed in whichever callback ends the chain.
            mLoadingDialog.show();
            presenter.checkPic(client_code, pic_code, callBack);
        }
    }

    class CheckPicCallBack implements ICheckPicView {
        @Override
        public void onSuccessCheckVerifyP(CheckPicResponse o) {
            // On success the dialog is left open, because the phone check is chained straight
            // after.
            token = o.getToken();

            // The phone is read from the field again at this point, so it reflects any edit made
            // while the picture check was in flight.
            presenter.checkPhone(etPhone.getText().toString().trim(), new CheckPhoneCallBack());
        }

        @Override
        public void onFailInCheckVerifyP(Throwable e) {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showToast(e.getMessage());
        }
    }

    class CheckPhoneCallBack implements ICheckPhoneView {
        @Override
        public void onSuccess(BaseResponse o) {
            mLoadingDialog.dismiss();
            // These extra keys match ChecknoteVerifyActivity's PHONENUM and TOKEN constants, which
            // that screen reads in initParams.
            Intent intent = new Intent(CheckPicverifyActivity.this,ChecknoteVerifyActivity.class);
            intent.putExtra("phonenum",etPhone.getText().toString().trim())
                    .putExtra("token",token);
            startActivity(intent);
            // The screen finishes after starting the next one, so going back from the SMS step
            // skips this screen.
            finish();
        }

        @Override
        public void onFail(Throwable e) {
            mLoadingDialog.dismiss();
            SingletonToastUtils.showToast(e.getMessage());
        }
    }

    class MyTextChange implements TextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // The two checks are complementary: the button is enabled only when both trimmed
            // fields are non-empty, so "  " in either field keeps it disabled.
            if ((!StringUtils.isEmpty(etPhone.getText().toString().trim()))
                    && (!StringUtils.isEmpty(etPicture.getText().toString().trim()))) {
                tvNext.setEnabled(true);
            }
            if (StringUtils.isEmpty(etPhone.getText().toString().trim())
                    || StringUtils.isEmpty(etPicture.getText().toString().trim())) {
                tvNext.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
