/*
 * Fills ScannerDeviceIdActivity's title bar and barcode view fields from the source view, and
 * clears them on unbind. The scanner setup in onCreate depends on barcodeView being set by this
 * binding.
 */
package com.cmcc.hbb.android.phone.parents.smartlab.view.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cmcc.hbb.android.phone.parents.R;
import com.hx.hbb.phone.widget.ColorTitleBar;
import com.journeyapps.barcodescanner.CompoundBarcodeView;

public class ScannerDeviceIdActivity_ViewBinding<T extends ScannerDeviceIdActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ScannerDeviceIdActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", ColorTitleBar.class);
    // The lookup fails when the id is missing or the view is not a CompoundBarcodeView.
    target.barcodeView = Utils.findRequiredViewAsType(source, R.id.barcode_scanner, "field 'barcodeView'", CompoundBarcodeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls target last, so a repeated call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.barcodeView = null;

    this.target = null;
  }
}
