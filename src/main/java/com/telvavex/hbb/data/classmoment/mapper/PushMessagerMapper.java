/*
 * Turns stored push message rows into the entities the domain layer uses, making one new entity
 * per row. The list form sizes its result to the input and calls the single-row form on each
 * element, so the output keeps the input order.
 */
package com.telvavex.hbb.data.classmoment.mapper;

import com.telvavex.hbb.data.classmoment.entity.PushMessageModel;
import com.telvavex.hbb.domain.classmoment.models.PushMessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored push messages (PushMessageModel rows) to the entities the screens use, field by field.
 */
public class PushMessagerMapper {

    /**
     * An empty list gives an empty list. A null list throws on models.size(), and a null element
     * throws inside the single-row form.
     */
    public static List<PushMessageEntity> modelToEntity(List<PushMessageModel> models) {
        List<PushMessageEntity> entities = new ArrayList<>(models.size());
        for (PushMessageModel model : models) {
            entities.add(modelToEntity(model));
        }
        return entities;
    }

    /**
     * Each column is passed to the setter with the same name. A null model throws before any
     * entity is built.
     */
    public static PushMessageEntity modelToEntity(PushMessageModel model) {
        PushMessageEntity entity = new PushMessageEntity();
        entity.setService_type(model.service_type);
        entity.setOperate_type(model.operate_type);
        entity.setItem_id(model.item_id);
        entity.setOperator_id(model.operator_id);
        entity.setOperator_name(model.operator_name);
        entity.setOperator_avatar(model.operator_avatar);
        entity.setOperator_content(model.operator_content);
        entity.setOperated_at(model.operated_at);
        entity.setIs_readed(model.is_readed);
        entity.setClass_id(model.class_id);
        entity.setClass_name(model.class_name);
        entity.setExtend(model.extend);
        entity.setUrl(model.url);
        return entity;
    }
}
