package com.telvavex.hbb.data.yunpan.requestentity;

/**
 * A file's new name, or the folder it moves to (either may be left null).
 */
public class RenameOrMoveFileParam {
    private String file_name;
    private String target_folder_id;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getTarget_folder_id() {
        return target_folder_id;
    }

    public void setTarget_folder_id(String target_folder_id) {
        this.target_folder_id = target_folder_id;
    }
}
