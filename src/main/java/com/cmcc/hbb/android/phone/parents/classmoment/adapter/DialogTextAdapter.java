/*
 * Feeds a list view two fixed text rows, "copy" and "favorite", each shown in the tv text view of
 * the dialog_item layout.
 */
package com.cmcc.hbb.android.phone.parents.classmoment.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcc.hbb.android.phone.parents.R;

import java.util.ArrayList;
import java.util.List;

public class DialogTextAdapter extends BaseAdapter {
    private Context context;
    private List<String> contents = new ArrayList<>();

    public DialogTextAdapter(Context context) {
        this.context = context;
        contents.add("复制");
        contents.add("收藏");
    }

    @Override
    public int getCount() {
        return contents != null ? contents.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return contents.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the item id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new view is inflated for every row, and the view passed in is never reused.
        view = View.inflate(context, R.layout.dialog_item, null);
        TextView con = (TextView) view.findViewById(R.id.tv);
        con.setText(contents.get(i));

        return view;
    }
}
