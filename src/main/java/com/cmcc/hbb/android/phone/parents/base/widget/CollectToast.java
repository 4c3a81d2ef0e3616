/*
 * Wraps a Toast that shows a custom layout of one image and one text line, centered on screen for
 * the short duration. The constructor inflates the layout and builds the toast once. The show
 * overloads chain from image to text to display, so a call that leaves out the image or the text
 * reuses whatever the previous call set.
 */
package com.cmcc.hbb.android.phone.parents.base.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.cmcc.hbb.android.phone.parents.R;

public class CollectToast {
    private TextView text;
    private ImageView image;
    private Context context;
    private View convertView;
    private Toast toast;
    public CollectToast(Context context) {
        this.context = context;
        convertView = LayoutInflater.from(context).inflate(R.layout.layout_image_toast,null);
        initView();
    }

    /**
     * Assigns the view and toast fields, so it must run before any show or changeImage call; the
     * constructor calls it, and calling it again builds a new Toast around the same inflated view.
     */
    public void initView() {
        text = ((TextView) convertView.findViewById(R.id.toast_text));
        image = ((ImageView) convertView.findViewById(R.id.toast_image));
        toast = new Toast(context);
        // 设置Toast的位置
         toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(convertView);
    }

    public void changeImage(int resID){
        image.setImageResource(resID);
    }
    public void show(int resID,String message) {
        changeImage(resID);
        show(message);
    }
    public void show(String message) {
        text.setText(message);
        show();
    }
    public void show() {
        toast.show();
    }
}
