package com.telvavex.hbb.data.main.entity;

import java.io.Serializable;

/**
 * The relation object of a moment ("relation_obj"), kept whole in one TEXT column through
 * RelationStringConvert. Nothing reads its parts; it is only stored and handed back.
 */
public class RelationEntity implements Serializable {
}
