/*
 * Copies a stored MomentModel, field by field, into the MomentEntity the screens use;
 * ClassMomentMapper calls it right after each moment is saved. It turns the int flags into
 * booleans and the stored images text back into a list of names.
 */
package com.telvavex.hbb.data.classmoment.mapper;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.classmoment.entity.MomentModel;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns locally kept class moments into the entities the screens show.
 */
public class ModelMapToEntity {

    /** The moment's own fields; comments and thumbups are set by the caller. Null gives null. */
    public static MomentEntity mapToMomentEntity(MomentModel model) {
        if (model == null) {
            return null;
        }
        MomentEntity entity = new MomentEntity();
        entity.setMoment_id(model.getMoment_id());
        entity.setPos(model.getPos());
        entity.setLabel_type(model.getLabel_type());
        entity.setTitle(model.getTitle());
        entity.setContent(model.getContent());
        entity.setResource_type(model.getResource_type());
        List<String> images = null;
        if (model.getImages() != null) {
            // Parses the stored JSON array of strings. A null column and the text "[]" both end as
            // an empty list below, so the entity's images are not null when this returns.
            images = JsonParser.parse(model.getImages(), new TypeToken<List<String>>() {
            }.getType());
        }
        entity.setImages(images != null ? images : new ArrayList<String>());
        entity.setCreator_id(model.getCreator_id());
        entity.setCreator_display_name(model.getCreator_display_name());
        entity.setCreator_avatar(model.getCreator_avatar());
        entity.setCreator_role(model.getCreator_role());
        entity.setCreated_at(model.getCreated_at());
        entity.setApproval_at(model.getApproval_at());
        entity.setClass_id(model.getClass_id());
        entity.setSchool_id(model.getSchool_id());
        // Only 1 becomes true; 0, the default for a field missing from the reply, and any other
        // number become false.
        entity.setIs_owner(model.getIs_owner() == 1);
        entity.setAlready_thumbup(model.getAlready_thumbup() == 1);
        entity.setAlready_read(model.getAlready_read());
        entity.setReaders_count(model.getReaders_count());
        entity.setUnreaders_count(model.getUnreaders_count());
        entity.setStatus(model.getStatus());
        return entity;
    }
}
