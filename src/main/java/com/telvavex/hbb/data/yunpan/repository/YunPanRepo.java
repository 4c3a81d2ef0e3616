/*
 * Returns the school's shared folders and files as raw Observables that do not declare what they
 * emit, so each caller must know the item type the implementation sends.
 */
package com.telvavex.hbb.data.yunpan.repository;

import com.telvavex.hbb.data.yunpan.requestentity.RenameOrMoveFileParam;

import rx.Observable;

/**
 * The school's shared folders and files.
 */
public interface YunPanRepo {

    Observable getYunPanFolder(String schoolId);

    Observable getYunPanFile(String folderId);

    Observable deleteFile(String folderId, String fileId, String role);

    Observable renameOrMoveFile(String folderId, String fileId, RenameOrMoveFileParam param);
}
