/*
 * Turns one page of the class-moment list reply into MomentEntity objects and mirrors it into the
 * MomentModel, MomentCommentModel and ThumbupModel tables. mapper() first checks return_code and
 * clears the current class's rows on a refresh. Then, for each moment, it fills a model through
 * convertMomentModel and saves it so it has a row id. Only then does dealSubModel replace that
 * moment's comments and thumbups by that id. Rows are tagged with GlobalConstants.classId at
 * mapping time, so the class must be set before mapper() runs.
 */
package com.telvavex.hbb.data.classmoment.mapper;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.telvavex.hbb.data.classmoment.entity.MomentCommentModel;
import com.telvavex.hbb.data.classmoment.entity.MomentModel;
import com.telvavex.hbb.data.classmoment.entity.ThumbupModel;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.ThumbupEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads class moments from the server's JSON, keeps them on the device (for the current class) and
 * gives the entities the screens show. A refresh (the newest page) first drops the class's kept
 * moments, so deleted ones disappear.
 */
public class ClassMomentMapper {

    private String mJsonData;
    private boolean mIsRefresh;

    public ClassMomentMapper(String jsonData, boolean isRefresh) {
        mJsonData = jsonData;
        mIsRefresh = isRefresh;
    }

    /** The moments of the reply ("moments"), each kept with its comments and thumbups. */
    public List<MomentEntity> mapper() throws Exception {
        List<MomentEntity> entities = new ArrayList<>();
        JSONObject json = new JSONObject(mJsonData);
        // optString turns a number into text, so a return_code of 0 or "0" both pass. A missing
        // code reads as an empty string and fails, and error_msg, empty when absent, becomes the
        // exception message.
        if (!"0".equals(json.optString("return_code"))) {
            throw new Exception(json.optString("error_msg"));
        }
        if (mIsRefresh) {
            // Children point at a moment only by its row id, so each moment's comments and
            // thumbups are deleted first and then the row itself. All of this happens before any
            // new moment is read, so a parse failure further on leaves the class with just the
            // moments saved before it.
            List<MomentModel> old = new Select().from(MomentModel.class).where("class_id=?", GlobalConstants.classId).execute();
            for (MomentModel model : old) {
                new Delete().from(MomentCommentModel.class).where("moment_model_id=?", model.getId()).execute();
                new Delete().from(ThumbupModel.class).where("moment_model_id=?", model.getId()).execute();
                model.delete();
            }
        }
        JSONArray moments = json.optJSONArray("moments");
        // A reply without a moments array gives an empty list, and on a refresh an emptied class.
        for (int i = 0; moments != null && i < moments.length(); i++) {
            JSONObject momentJson = moments.getJSONObject(i);
            MomentModel model = convertMomentModel(momentJson);
            model.setClass_id(GlobalConstants.classId);
            // Saving here gives a new model its row id before dealSubModel runs, so dealSubModel
            // finds an id and replaces the kept children.
            model.save();
            MomentEntity entity = ModelMapToEntity.mapToMomentEntity(model);
            entity.setComments(dealSubModel(MomentCommentModel.class, momentJson.optJSONArray("comments"), model));
            entity.setThumbups(dealSubModel(ThumbupModel.class, momentJson.optJSONArray("thumbups"), model));
            entities.add(entity);
        }
        return entities;
    }

    /**
     * A moment from its JSON, into the kept row of the same moment_id when there is one (so saving
     * it updates that row). A moment with no moment_id gives a model with none.
     */
    public static MomentModel convertMomentModel(JSONObject json) {
        // A missing moment_id gives null, which skips the lookup and leaves a fresh model; saving
        // it then inserts a new row each time.
        String momentId = json.optString("moment_id", null);
        MomentModel model = null;
        if (momentId != null) {
            // Reusing the kept row keeps its row id, so save() updates it in place and the
            // comments and thumbups tied to that id stay attached.
            model = new Select().from(MomentModel.class).where("moment_id=?", momentId).executeSingle();
        }
        if (model == null) {
            model = new MomentModel();
        }
        model.setMoment_id(momentId);
        // Number fields read as 0 when missing or not numeric; text fields read as null when
        // missing.
        model.setPos(json.optLong("pos"));
        model.setLabel_type(json.optInt("label_type"));
        model.setTitle(json.optString("title", null));
        model.setContent(json.optString("content", null));
        model.setResource_type(json.optInt("resource_type"));
        JSONArray images = json.optJSONArray("images");
        // optJSONArray gives null when the field is missing or not an array. That case is stored
        // as "[]", so the entity gets an empty list.
        model.setImages(images != null ? images.toString() : "[]");
        model.setCreator_id(json.optString("creator_id", null));
        model.setCreator_display_name(json.optString("creator_display_name", null));
        model.setCreator_avatar(json.optString("creator_avatar", null));
        model.setCreator_role(json.optInt("creator_role"));
        model.setCreated_at(json.optLong("created_at"));
        model.setApproval_at(json.optLong("approval_at"));
        model.setSchool_id(json.optString("school_id", null));
        model.setIs_owner(json.optInt("is_owner"));
        model.setAlready_thumbup(json.optInt("already_thumbup"));
        model.setAlready_read(json.optString("already_read", null));
        model.setReaders_count(json.optInt("readers_count"));
        model.setUnreaders_count(json.optInt("unreaders_count"));
        model.setStatus(json.optInt("status"));
        return model;
    }

    /**
     * The comments (type MomentCommentModel, giving CommentEntity) or thumbups (ThumbupModel,
     * giving ThumbupEntity) of a moment from their JSON. When the moment is kept (has a row), its
     * kept ones are replaced by these.
     */
    public List dealSubModel(Class type, JSONArray json, MomentModel momentModel) throws Exception {
        // A moment without a row id (never saved) gets entities only; nothing is deleted or
        // stored.
        boolean keep = momentModel.getId() != null;
        if (keep) {
            // Deleting the kept children first means a comment or thumbup gone from the reply is
            // gone locally too. A type other than the two handled still loses its rows here and
            // returns an empty list.
            new Delete().from(type).where("moment_model_id=?", momentModel.getId()).execute();
        }
        List entities = new ArrayList();
        for (int i = 0; json != null && i < json.length(); i++) {
            JSONObject item = json.getJSONObject(i);
            if (type == MomentCommentModel.class) {
                CommentEntity comment = new CommentEntity();
                comment.set_id(item.optString("_id", null));
                // The moment_id comes from the moment, not from the item's JSON.
                comment.setMoment_id(momentModel.getMoment_id());
                comment.setContent(item.optString("content", null));
                comment.setReply_to_user_id(item.optString("reply_to_user_id", null));
                comment.setReply_to_user_name(item.optString("reply_to_user_name", null));
                comment.setCreator_id(item.optString("creator_id", null));
                comment.setCreator_display_name(item.optString("creator_display_name", null));
                comment.setCreator_avatar(item.optString("creator_avatar", null));
                comment.setCreated_at(item.optLong("created_at"));
                entities.add(comment);
                if (keep) {
                    MomentCommentModel model = new MomentCommentModel();
                    // The stored row holds the comment id, content, creator id and name, time and
                    // the moment link, while the returned entity carries every field read above.
                    model.set_id(comment.get_id());
                    model.setContent(comment.getContent());
                    model.setCreator_id(comment.getCreator_id());
                    model.setCreator_display_name(comment.getCreator_display_name());
                    model.setCreated_at(comment.getCreated_at());
                    model.setMomentModel(momentModel);
                    model.save();
                }
            } else if (type == ThumbupModel.class) {
                ThumbupEntity thumbup = new ThumbupEntity();
                thumbup.setThumbup_id(item.optString("thumbup_id", null));
                thumbup.setMoment_id(momentModel.getMoment_id());
                thumbup.setUser_id(item.optString("user_id", null));
                thumbup.setUser_display_name(item.optString("user_display_name", null));
                thumbup.setUser_avatar(item.optString("user_avatar", null));
                // The same JSON long gives the entity a Date and the row its decimal text, e.g.
                // 1500 becomes new Date(1500) and "1500".
                thumbup.setCreated_at(new Date(item.optLong("created_at")));
                entities.add(thumbup);
                if (keep) {
                    ThumbupModel model = new ThumbupModel();
                    model.setThumbup_id(thumbup.getThumbup_id());
                    model.setUser_id(thumbup.getUser_id());
                    model.setUser_display_name(thumbup.getUser_display_name());
                    model.setUser_avatar(thumbup.getUser_avatar());
                    model.setCreated_at(String.valueOf(item.optLong("created_at")));
                    model.setMomentModel(momentModel);
                    model.save();
                }
            }
        }
        return entities;
    }
}
