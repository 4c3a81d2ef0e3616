/*
 * Image preview built on BigImagePreviewActivity with a guarded save button. startPreview copies
 * the given lists into an intent, marks the source as 1 when StringUtils.isFilePath accepts the
 * item at position and 2 otherwise, and launches with a scale-in animation. The static labelType
 * carries the caller's label to the new screen. A save tap asks funControll whether the
 * class-moments save strategy blocks saving; if not, the base saveImageToLocal runs, and
 * onSaveImage hands the path to a SaveImagePresenter.
 */
package com.cmcc.hbb.android.phone.parents.base.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.commonalbum.imagepreview.BigImagePreviewActivity;
import com.cmcc.hbb.android.phone.parents.R;
import com.cmcc.hbb.android.phone.parents.aop.FastClickBlock;
import com.cmcc.hbb.android.phone.parents.base.presenter.DynamicPresenter;
import com.cmcc.hbb.android.phone.parents.base.presenter.SaveImagePresenter;
import com.telvavex.hbb.android.common.utils.StringUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

public class PreviewActivity extends BigImagePreviewActivity {
    /**
     * Static, so one value is shared by all instances; -1 means no label, and 1 is the only value
     * that triggers the strategy check.
     */
    public static int labelType=-1;

    public static void startPreview(Context context,List<String> list,List<String> localList,int position){
        // Reset on every launch so a label from an earlier preview does not carry over.
        labelType=-1;
        ArrayList<String> realList = new ArrayList<String>();
        realList.addAll(list);
        ArrayList<String> realLocalList = new ArrayList<String>();
        // A null local list becomes an empty extra; list itself must be non-null, since addAll is
        // called on it.
        if(localList!=null){
            realLocalList.addAll(localList);
        }
        if(realList!=null&&realList.size()>0){
            // position must be a valid index into list, or get throws before anything is launched.
            boolean tag = StringUtils.isFilePath(realList.get(position));
            Intent intent= new Intent(context,PreviewActivity.class);
            intent.putStringArrayListExtra("preview_list",realList);//混合类型的list
            intent.putStringArrayListExtra("local_list",realLocalList);
            intent.putExtra("position",position);
            intent.putExtra("source", tag? 1: 2);
            context.startActivity(intent);
            ((Activity)context).overridePendingTransition(R.anim.activity_scale_in,0);
        }
    }

    public static void startPreview(Context context,List<String> list,List<String> localList,int position,int label){
        startPreview(context,list,localList,position);
        // Set after startActivity returns; the activity launch runs later on the main thread, so
        // the new screen's save check sees this label.
        labelType =label;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        save.setOnClickListener(new View.OnClickListener() {
            @FastClickBlock
            @Override
            public void onClick(View v) {
                // A true result from funControll suppresses the save.
                if(!funControll()){
                    saveImageToLocal();
                }
            }
        });

    }

    @Override
    public void onSaveImage(String nativePath) {
        // A new presenter is made for each save, bound so its work stops when the activity is
        // destroyed.
        SaveImagePresenter presenter=new SaveImagePresenter(bindUntilEvent(ActivityEvent.DESTROY));
        presenter.saveImage(nativePath);
    }

    public boolean funControll(){
        boolean result=false;
        // Any label other than 1 is reset to -1. For label 1, each level of the global config is
        // null-checked, and a missing level leaves result false, so saving goes ahead.
        if(labelType!=-1&&labelType==1){
            if(GlobalConstants.parentDynamicConfigEntity!=null&&GlobalConstants.parentDynamicConfigEntity.getClass_monments()!=null){
                if(GlobalConstants.parentDynamicConfigEntity.getClass_monments().getHighlight_save_picture()!=null){
                    result= DynamicPresenter.functionControll(GlobalConstants.parentDynamicConfigEntity.getClass_monments().getHighlight_save_picture().getStrategy(), this);
                }
            }
        }else {
            labelType=-1;
        }
        return result;
    }
}
