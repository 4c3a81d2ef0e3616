/*
 * Holds one YunPan file's metadata as returned by the file listing, together with a client-side
 * selection state kept in an int. The class is Serializable, so instances can be passed between
 * components whole. Several accessor names differ from the field names they read, for example
 * getName returns file_name.
 */
package com.telvavex.hbb.data.yunpan.responseentity;

import java.io.Serializable;

/**
 * 文件的实体
 */
public class YunPanFileEntity implements Serializable {
    private String id;
    private String file_name;
    private long file_size;
    private String file_type;
    private String file_md5;
    private String last_revise_time;
    private String creator_id;
    private String createName;

    private String urlPath;

    private String parent_id;//父目录ID


    /**
     * The two allowed values of state. A new instance has state 0 because ints default to zero,
     * which makes it STATE_UNCHECKED.
     */
    public static final int STATE_UNCHECKED = 0;
    public static final int STATE_CHECKED = 1;

    /**
     * Set by client code through setState. Nothing in this class restricts it to the two
     * constants.
     */
    private int state;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * This and the next several accessors use shorter names than the underscore field names they
     * back.
     */
    public String getName() {
        return file_name;
    }

    public void setName(String name) {
        this.file_name = name;
    }

    public long getSize() {
        return file_size;
    }

    public void setSize(long size) {
        this.file_size = size;
    }

    public String getType() {
        return file_type;
    }

    public void setType(String type) {
        this.file_type = type;
    }

    public String getFile_md5() {
        return file_md5;
    }

    public void setFile_md5(String file_md5) {
        this.file_md5 = file_md5;
    }

    /**
     * Writes the same field as setFile_md5, so the two setters are interchangeable.
     */
    public void setMd5(String md5) {
        this.file_md5 = md5;
    }

    public String getLastReviseTime() {
        return last_revise_time;
    }

    public void setLastReviseTime(String lastReviseTime) {
        this.last_revise_time = lastReviseTime;
    }

    public String getCreateId() {
        return creator_id;
    }

    public void setCreateId(String createId) {
        this.creator_id = createId;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getUrlPath() {
        return urlPath;
    }

    public void setUrlPath(String urlPath) {
        this.urlPath = urlPath;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }
}
