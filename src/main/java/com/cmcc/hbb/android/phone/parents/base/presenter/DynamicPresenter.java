/*
 * Applies server-driven feature switches to the UI and refreshes them. functionControll reacts to
 * a strategy's plan code with a dialog, a redirecting dialog or a toast. viewControll hides a view
 * when a feature is marked not viewable, and the getRedirect_to overloads turn missing targets
 * into empty strings. The static helpers keep no state of their own; getDynamicConfigLN uses the
 * constructor's transformer to run a config fetch and report to a callback.
 */
package com.cmcc.hbb.android.phone.parents.base.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.FeedSubscriber;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.StudentEntity;
import com.cmcc.hbb.android.phone.envconfigs.dynamicconfig.DynamicConfigFeatureEntity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.base.IDynamicConfigCallback;
import com.cmcc.hbb.android.phone.parents.base.utils.SingletonToastUtils;
import com.cmcc.hbb.android.phone.parents.find.view.activity.PureH5Activity;
import com.hx.hbb.phone.hbbcommonlibrary.utils.DialogUtils;
import com.hx.hbb.phone.widget.MaterialDialog;
import com.telvavex.hbb.android.common.utils.NetworkUtils;
import com.telvavex.hbb.data.config.interactors.DynamicConfigUseCase;

import rx.Observable;

public class DynamicPresenter {
    /**
     * Handed unchanged to DynamicConfigUseCase.execute by getDynamicConfigLN; none of the static
     * members read it.
     */
    private Observable.Transformer mTransformer;

    public DynamicPresenter(Observable.Transformer transformer) {
        mTransformer = transformer;
    }

    /**
     * Returns true for plans 0, 2 and 3 even when the prompt is empty and nothing appears. A null
     * strategy or any other plan, for example 1 (REDIRECT_TO), returns false.
     */
    public static boolean functionControll(DynamicConfigFeatureEntity.StrategyEntity strategyEntity, Context context) {
        boolean isHandle = true;
        if (strategyEntity == null) {
            return false;
        }
        int plan = strategyEntity.getPlan();
        String prompt = strategyEntity.getPrompt();

        if (plan == MSG_ALERT) {
            if (!TextUtils.isEmpty(prompt)) {
                DialogUtils.showMessageDialog(context, prompt);
            }
        } else if (plan == ALERT_AND_REDIRECT) {
            if (!TextUtils.isEmpty(prompt)) {
                // The redirect dialog needs a prompt to appear, even though the redirect target is
                // read from a separate field.
                showMessageRedirectDialog(strategyEntity, context);
            }
        } else if (plan == TOAST) {
            if (!TextUtils.isEmpty(prompt)) {
                SingletonToastUtils.showLongToast(prompt);
            }
        } else {
            isHandle = false;
        }
        return isHandle;
    }

    private static final int MSG_ALERT = 0;
    private static final int REDIRECT_TO = 1;
    private static final int ALERT_AND_REDIRECT = 2;
    private static final int TOAST = 3;

    /**
     * Builds a dialog that shows the prompt. OK opens the redirect target in PureH5Activity when
     * the network is up and a target is set; with no network it toasts a message instead.
     */
    private static void showMessageRedirectDialog(final DynamicConfigFeatureEntity.StrategyEntity strategyEntity, final Context context) {
        final MaterialDialog dialog = new MaterialDialog(context);
        dialog.setMessage(strategyEntity.getPrompt());
        // Touching outside does not close it, so the user has to press OK or Cancel.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setPositiveButton(R.string.ok, new View.OnClickListener() {


            @Override
            public void onClick(View v) {
                if (!NetworkUtils.isNetworkAvailable(context)) {
                    SingletonToastUtils.showLongToast(R.string.no_network);
                } else {
                    if (!TextUtils.isEmpty(strategyEntity.getRedirect_to())) {
                        PureH5Activity.showActivity(context, strategyEntity.getRedirect_to(), false);
                    }
                }
                // Dismisses in every branch, so a missing network or an empty target still closes
                // the dialog.
                dialog.dismiss();
            }
        });

        dialog.setNegativeButton(R.string.cancel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * 功能点
     * @param view
     */
    public static boolean viewControll( DynamicConfigFeatureEntity configFeatureEntity, View view) {
        // True only when viewable is exactly "0". A null entity or any other value, null included,
        // returns false and leaves the view alone. A null view still returns true, so the caller
        // learns the feature is hidden.
        boolean isHandle = false;
        if (configFeatureEntity != null && "0".equals(configFeatureEntity.getViewable())) {
            isHandle = true;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
        }
        return isHandle;
    }

    /**
     * True only when both the student and its parentDynamicConfigEntity are set.
     */
    public static boolean funControllByStudent(StudentEntity studentEntity){
        return studentEntity != null && studentEntity.parentDynamicConfigEntity != null;
    }

    /**
     * Reads the shared static config in GlobalConstants and is true only when it and its mine
     * section are both set.
     */
    public static boolean funControllMineNotNull() {

        return  GlobalConstants.parentDynamicConfigEntity != null && GlobalConstants.parentDynamicConfigEntity.getMine() != null;
    }


    /**
     * Delegates to the StrategyEntity overload, so a null entity, a null strategy or an empty
     * target all give "".
     */
    public static String getRedirect_to(DynamicConfigFeatureEntity dynamicConfigFeatureEntity) {
        if (dynamicConfigFeatureEntity == null) {
            return "";
        }
        return getRedirect_to(dynamicConfigFeatureEntity.getStrategy());
    }

    public static String getRedirect_to(String redirect_to) {
        // Maps null or "" to "" and returns any other string unchanged, so callers never receive
        // null.
        return TextUtils.isEmpty(redirect_to) ? "" : redirect_to;
    }

    public static String getRedirect_to(DynamicConfigFeatureEntity.StrategyEntity strategy) {
        if (strategy == null) {
            return "";
        }
        String redirect_to = strategy.getRedirect_to();
        if (TextUtils.isEmpty(redirect_to)) {
            return "";
        }
        return redirect_to;
    }

    public static final String TAG = "DynamicPresenter";

    /**
     * Builds a new use case on each call. The Boolean result is ignored, so callback.onSuccess
     * fires whatever its value; a null callback is allowed and hears nothing.
     */
    public void getDynamicConfigLN(String userID, final IDynamicConfigCallback callback) {
        final DynamicConfigUseCase useCase = new DynamicConfigUseCase(userID);
        useCase.execute(new FeedSubscriber<Boolean>() {

            @Override
            public void onFailed(Throwable e) {
                if (callback != null) {
                    callback.onFailed(e);
                }
            }

            @Override
            public void onSuccess(Boolean isUpdated) {
                if (callback != null) {
                    callback.onSuccess();
                }
            }
        }, mTransformer);
    }
}
