package com.telvavex.hbb.data.yunpan.responseentity;

import java.io.Serializable;

/**
 * A shared folder of the school: its id, name and how many files it holds.
 */
public class YunPanFolderEntity implements Serializable {
    private String id;
    private String folder_name;
    private int file_count;

    public String getId() {
        return id;
    }

    public String getFolder_name() {
        return folder_name;
    }

    public int getFile_count() {
        return file_count;
    }
}
