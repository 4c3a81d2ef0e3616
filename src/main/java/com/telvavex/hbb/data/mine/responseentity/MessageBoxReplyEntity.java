/*
 * Parcels a reply as three values: id, content and creation time. writeToParcel writes them, and
 * the Parcel constructor that CREATOR calls reads them back in the same order. MessageBoxEntity
 * relies on this CREATOR to rebuild its reply list.
 */
package com.telvavex.hbb.data.mine.responseentity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A reply to a mailbox letter: its id, text and time (ms). Parcelable so a letter travels with its
 * replies between screens.
 */
public class MessageBoxReplyEntity implements Parcelable {

    private String _id;
    private String content;
    private long created_at;

    public MessageBoxReplyEntity() {
    }

    /**
     * The read order must match writeToParcel exactly: string, string, then long.
     */
    protected MessageBoxReplyEntity(Parcel in) {
        _id = in.readString();
        content = in.readString();
        created_at = in.readLong();
    }

    public String get_id() {
        return _id;
    }

    public String getContent() {
        return content;
    }

    public long getCreated_at() {
        return created_at;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(_id);
        dest.writeString(content);
        dest.writeLong(created_at);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    public static final Creator<MessageBoxReplyEntity> CREATOR = new Creator<MessageBoxReplyEntity>() {
        @Override
        public MessageBoxReplyEntity createFromParcel(Parcel in) {
            return new MessageBoxReplyEntity(in);
        }

        @Override
        public MessageBoxReplyEntity[] newArray(int size) {
            return new MessageBoxReplyEntity[size];
        }
    };
}
