/*
 * Holds one evaluated item of a contact card (id, name, comment type, score and a list of comment
 * strings) as a serializable bean. The repository turns each instance into its own JSON string
 * before sending.
 */
package com.telvavex.hbb.data.homecontactbook.requestentity;

import com.cmcc.hbb.android.phone.common_data.transformer.anno.GenericType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CardContent implements Serializable {

    private String item_id;
    private String item_name;
    private int comment_type;
    private String score;
    /**
     * The annotation names ArrayList as the concrete class for this generic list field.
     */
    @GenericType(instantiate = ArrayList.class)
    private List<String> comment_item;

    public String getItem_id() {
        return item_id;
    }

    public void setItem_id(String item_id) {
        this.item_id = item_id;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getComment_type() {
        return comment_type;
    }

    public void setComment_type(int comment_type) {
        this.comment_type = comment_type;
    }

    public List<String> getComment_item() {
        return comment_item;
    }

    public void setComment_item(List<String> comment_item) {
        this.comment_item = comment_item;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * Scalars and strings are copied by reference, but the comment list is rebuilt as a new
     * ArrayList, so later changes to either list leave the other intact; a null source list
     * becomes an empty list, not null.
     */
    public void copyCardContent(CardContent info){
        this.item_id = info.getItem_id();
        this.item_name = info.getItem_name();
        this.comment_type = info.getComment_type();
        this.score = info.getScore();
        List<String> commentList = new ArrayList<>();
        this.comment_item = commentList;
        if(info.getComment_item() != null){
            for(String gradeText : info.getComment_item()){
                comment_item.add(gradeText);
            }
        }

    }
}
