package com.cmcc.hbb.android.phone.parents.classmoment.model;

/**
 * How a moment's label shows: its key (label_type * 100, plus 2 for a principal's post), the
 * text and its colour ("#rrggbb"), read from class_group_label_type_arr.
 */
public class LabelTypeEntity {
    public int id;
    public String text;
    public String fgColor;

    public LabelTypeEntity(int id, String text, String fgColor) {
        this.id = id;
        this.text = text;
        this.fgColor = fgColor;
    }
}
