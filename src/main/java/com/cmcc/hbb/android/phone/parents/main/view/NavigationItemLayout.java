/*
 * Builds one navigation entry, an icon above or beside a title, from the layout_navigation_item
 * layout. The constructor inflates the children into this layout, then reads the icon and title
 * from XML attributes and applies them through the public setters.
 */
package com.cmcc.hbb.android.phone.parents.main.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;

public class NavigationItemLayout extends LinearLayout
{

    private ImageView ivIcon;
    private TextView tvTitle;
    private View itemView;

    public NavigationItemLayout(Context context) {
        this(context,null);
    }

    public NavigationItemLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews();
        bindData(attrs);
    }

    private void initViews() {
        // With a non-null root, View.inflate attaches the layout to this and returns the root, so
        // itemView is this layout itself.
        itemView = View.inflate(getContext(), R.layout.layout_navigation_item,this);

        ivIcon = (ImageView)itemView.findViewById(R.id.ivIcon);
        tvTitle = (TextView)itemView.findViewById(R.id.tvTitle);

    }

    private void bindData(AttributeSet attrs) {
        // styleable indices: 0 = icon, 1 = title
        TypedArray ta = getContext().obtainStyledAttributes(attrs,R.styleable.NavigationItemLayout);
        // Unlike MsgView, the absent values here, id 0 and a null title, are passed to the setters
        // unchecked.
        int resId = ta.getResourceId(0,0);
        String title = ta.getString(1);

        setIcon(resId);
        setTitle(title);

        ta.recycle();
    }


    public void setIcon(@DrawableRes int resId){
        ivIcon.setImageResource(resId);
    }

    public void setTitle(@StringRes int strId){
        // strId must name an existing string, or Resources.getString throws
        // Resources.NotFoundException.
        setTitle(getContext().getString(strId));
    }

    public void setTitle(String title){
        tvTitle.setText(title);
    }
}
