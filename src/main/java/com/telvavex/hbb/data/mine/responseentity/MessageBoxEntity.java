/*
 * Carries one mailbox letter between screens by flattening it into an Android Parcel and
 * rebuilding it from one. writeToParcel writes the eleven fields in a fixed order. The Parcel
 * constructor, reached through CREATOR, reads them back in that same order. The replies go through
 * MessageBoxReplyEntity's own parcel code.
 */
package com.telvavex.hbb.data.mine.responseentity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A letter in the principal's mailbox: id, time (ms), writer, class and school, text, whether it
 * was sent anonymously (1) and its replies. Parcelable: screens hand letters to each other.
 */
public class MessageBoxEntity implements Parcelable {

    private String _id;
    private long created_at;
    private String creator_id;
    private String creator_display_name;
    private String creator_avatar;
    private String class_id;
    private String class_name;
    private String school_id;
    private String content;
    private int is_anonymous;
    private List<MessageBoxReplyEntity> reply;

    /**
     * Leaves the strings null, created_at and is_anonymous 0 and reply null until they are set.
     */
    public MessageBoxEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Changing or reordering a
     * field on one side only shifts every later read, for example a string would be read where the
     * long created_at was written.
     */
    protected MessageBoxEntity(Parcel in) {
        _id = in.readString();
        created_at = in.readLong();
        creator_id = in.readString();
        creator_display_name = in.readString();
        creator_avatar = in.readString();
        class_id = in.readString();
        class_name = in.readString();
        school_id = in.readString();
        content = in.readString();
        is_anonymous = in.readInt();
        // createTypedArrayList rebuilds each reply through MessageBoxReplyEntity.CREATOR, so the
        // reply class's own read order must hold too.
        reply = in.createTypedArrayList(MessageBoxReplyEntity.CREATOR);
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public long getCreated_at() {
        return created_at;
    }

    public void setCreated_at(long created_at) {
        this.created_at = created_at;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCreator_display_name() {
        return creator_display_name;
    }

    public void setCreator_display_name(String creator_display_name) {
        this.creator_display_name = creator_display_name;
    }

    public String getCreator_avatar() {
        return creator_avatar;
    }

    public void setCreator_avatar(String creator_avatar) {
        this.creator_avatar = creator_avatar;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getIs_anonymous() {
        return is_anonymous;
    }

    public void setIs_anonymous(int is_anonymous) {
        this.is_anonymous = is_anonymous;
    }

    public List<MessageBoxReplyEntity> getReply() {
        return reply;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeLong(created_at);
        dest.writeString(creator_id);
        dest.writeString(creator_display_name);
        dest.writeString(creator_avatar);
        dest.writeString(class_id);
        dest.writeString(class_name);
        dest.writeString(school_id);
        dest.writeString(content);
        dest.writeInt(is_anonymous);
        // A null reply list is written as an empty one, so a letter sent without replies comes
        // back with an empty list rather than null.
        dest.writeTypedList(reply == null ? new ArrayList<MessageBoxReplyEntity>() : reply);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor, the only content flag Parcelable
        // defines.
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild letters; newArray serves typed
     * arrays of them.
     */
    public static final Creator<MessageBoxEntity> CREATOR = new Creator<MessageBoxEntity>() {
        @Override
        public MessageBoxEntity createFromParcel(Parcel in) {
            return new MessageBoxEntity(in);
        }

        @Override
        public MessageBoxEntity[] newArray(int size) {
            return new MessageBoxEntity[size];
        }
    };
}
