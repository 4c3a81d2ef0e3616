package com.hx.hbb.phone.hbbcommonlibrary.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import butterknife.ButterKnife;

import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

/**
 * Base of every activity. onCreate sets the layout from {@link #onLayoutInflater()}, binds the
 * ButterKnife fields, then runs the template methods in this order: {@link #initParams()},
 * {@link #initViews(Bundle)}, {@link #registerListener()}, {@link #bindData()}. So the fields
 * are bound when initParams runs, and the views are set up before any data is bound.
 *
 * Lifecycle-bound requests use bindUntilEvent(ActivityEvent) of RxAppCompatActivity.
 *
 * AppManager follows the activities itself (lifecycle callbacks); a finishing one no longer
 * counts, so a subclass's onDestroy that asks for the number left gets it without itself.
 */
public abstract class BaseHbbActivity extends RxAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(onLayoutInflater());
        // Views are left bound until the activity is gone: some subclasses still use them after
        // super.onDestroy().
        ButterKnife.bind(this);
        initParams();
        initViews(savedInstanceState);
        registerListener();
        bindData();
    }

    /** @return the layout resource of this activity */
    protected abstract int onLayoutInflater();

    /** Reads the intent and sets up fields; the bound views exist already. */
    protected void initParams() {
    }

    /** Sets up the views. */
    protected void initViews(Bundle savedInstanceState) {
    }

    /** Registers listeners on the views. */
    protected void registerListener() {
    }

    /** Loads and shows the data. */
    protected void bindData() {
    }

    /** Closes the soft keyboard, whichever view of this window has it. */
    public void hideSoftInput() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = getCurrentFocus();
        View view = focus != null ? focus : getWindow().getDecorView();
        if (imm != null && view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Puts the focus in the field and opens the soft keyboard for it. */
    public void showSoftInput(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /**
     * The back key lands here. By default it closes the keyboard and goes back as the system
     * would (pops a fragment or finishes). Screens that must ask first override it.
     */
    protected void goBack() {
        hideSoftInput();
        super.onBackPressed();
    }

    @Override
    public void onBackPressed() {
        goBack();
    }

    /**
     * Opens the screen of the intent from the given activity. The swipe-to-go-back page effect
     * of the original is not part of this build; the screen opens as any other.
     */
    public static void startParallaxSwipeBackActivty(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }
}
