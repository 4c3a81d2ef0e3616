/*
 * Turns the feedback list reply into view entities in two steps. jsonToModel pulls the "data"
 * array out of the raw JSON text and maps it to model objects with Gson. modelToEntity then copies
 * each model into a display entity, adds the image domain to avatar paths and turns the anonymity
 * flag into a boolean.
 */
package com.telvavex.hbb.data.mailfeedback.convert;

import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvavex.hbb.data.mailfeedback.entity.MailFeedbackEntity;
import com.telvavex.hbb.data.mailfeedback.model.MailFeedbackModel;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MailListConvert {

    /**
     * Parses the text with org.json only to extract "data", then turns that array back into a
     * string for Gson; a reply with no "data" array makes getJSONArray throw.
     */
    public static List<MailFeedbackModel> jsonToModel(String result) throws Exception {
        JSONObject jsonObject = new JSONObject(result);
        // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
        // MailFeedbackModel objects instead of untyped maps.
        Type listType = new TypeToken<List<MailFeedbackModel>>() {
        }.getType();
        List<MailFeedbackModel> list = new Gson().fromJson(jsonObject.getJSONArray("data").toString(), listType);

        return list;
    }

    /**
     * Produces one entity per model in the same order; an empty input list gives an empty output
     * list.
     */
    public static List<MailFeedbackEntity> modelToEntity(List<MailFeedbackModel> list) {
        List<MailFeedbackEntity> listEntity = new ArrayList<>();
        for (MailFeedbackModel model : list) {
            MailFeedbackEntity entity = new MailFeedbackEntity();
            // The paging position is the creation time, the same value stored as createTime.
            entity.setPos(model.getCreated_at());
            entity.setUserAvatar(FileUrlUtils.getImageUrlWithDomain(model.getCreator_avatar()));
            entity.setUserName(model.getCreator_display_name());
            entity.setClassName(model.getClass_name());
            entity.setCreateTime(model.getCreated_at());
            entity.setContent(model.getContent());
            // Only the exact string "1" marks a message anonymous, so "0" or any other value gives
            // false; getIs_anonymous() must not be null because equals is called on it.
            entity.setIsAnonymous(model.getIs_anonymous().equals("1"));
            listEntity.add(entity);
        }
        return listEntity;
    }
}
