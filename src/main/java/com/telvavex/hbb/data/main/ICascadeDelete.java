package com.telvavex.hbb.data.main;

/**
 * A cached row that owns other rows. cascadeDelete removes the rows it owns and then the row
 * itself, so no orphans stay behind in the local database.
 */
public interface ICascadeDelete {

    void cascadeDelete();
}
