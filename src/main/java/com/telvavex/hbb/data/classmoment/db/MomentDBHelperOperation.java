/*
 * Reads and writes the class moments kept on the device through ActiveAndroid queries. toEntity
 * turns a moment row into a MomentEntity and also loads its comment and thumbup rows through the
 * moment_model_id column, so each entity carries its children. The page query filters by
 * GlobalConstants.classId at call time, so it returns moments of the class the session is in now.
 * A comment the user writes is kept only under a moment already in the table; a comment is deleted
 * by its own id alone.
 */
package com.telvavex.hbb.data.classmoment.db;

import com.activeandroid.query.Delete;
import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.telvavex.hbb.data.classmoment.entity.MomentCommentModel;
import com.telvavex.hbb.data.classmoment.entity.MomentModel;
import com.telvavex.hbb.data.classmoment.entity.ThumbupModel;
import com.telvavex.hbb.data.classmoment.mapper.ModelMapToEntity;
import com.telvavex.hbb.domain.classmoment.models.ClassMomentCollection;
import com.telvavex.hbb.domain.classmoment.models.CommentEntity;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.models.ThumbupEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.CommentRequestEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads and changes the class moments kept on the device (MomentModel with its MomentCommentModel
 * and ThumbupModel rows).
 */
public class MomentDBHelperOperation {

    /**
     * The next older page of the current class's kept moments: at most count moments created
     * before minTime, newest first, of the label type (0 for all). source_form 1 marks it local.
     */
    public ClassMomentCollection getClassMomentMoreCollection(int count, String minTime, int label_type) {
        long before;
        // A minTime that is null or not a number makes parseLong throw. It then falls back to
        // Long.MAX_VALUE, so the page starts at the newest kept moment: minTime null gives
        // created_at < MAX and the first count rows.
        try {
            before = Long.parseLong(minTime);
        } catch (Exception e) {
            before = Long.MAX_VALUE;
        }
        List<MomentModel> models;
        // label_type 0 drops the label filter. Any other value adds it, even one no row has, which
        // yields an empty page.
        if (label_type == 0) {
            models = new Select().from(MomentModel.class)
                    .where("class_id=? AND created_at<?", GlobalConstants.classId, before)
                    .orderBy("created_at DESC").limit(count).execute();
        } else {
            models = new Select().from(MomentModel.class)
                    .where("class_id=? AND created_at<? AND label_type=?", GlobalConstants.classId, before, label_type)
                    .orderBy("created_at DESC").limit(count).execute();
        }
        // toEntity runs two more queries per moment, so a full page of 10 costs 1 + 2 × 10 = 21
        // queries.
        List<MomentEntity> moments = new ArrayList<>();
        for (MomentModel model : models) {
            moments.add(toEntity(model));
        }
        ClassMomentCollection collection = new ClassMomentCollection();
        collection.setSource_form(1);
        collection.setMoments(moments);
        // min_pos comes from the last, oldest moment's pos, and an empty page does not set it. The
        // next page passes this back as minTime, which is compared with created_at, so pos must
        // carry the created_at value for paging to continue where this page ended.
        if (!moments.isEmpty()) {
            collection.setMin_pos(String.valueOf(moments.get(moments.size() - 1).getPos()));
        }
        return collection;
    }

    /** A kept moment with its comments and thumbups, or null. */
    public MomentEntity getMomentEntity(String momentId) {
        // executeSingle returns one matching row, so a moment id stored twice yields just one of
        // them.
        MomentModel model = new Select().from(MomentModel.class).where("moment_id=?", momentId).executeSingle();
        return model == null ? null : toEntity(model);
    }

    /** Keeps a comment the user wrote under its moment, when the moment is kept. */
    public void saveCommentToDB(CommentRequestEntity comment) {
        MomentModel moment = new Select().from(MomentModel.class).where("moment_id=?", comment.getMoment_id()).executeSingle();
        // With no kept moment there is nothing to attach to, so the comment is dropped and no row
        // is written.
        if (moment == null) {
            return;
        }
        MomentCommentModel model = new MomentCommentModel();
        model.set_id(comment.get_id());
        model.setContent(comment.getContent());
        model.setCreator_id(comment.getCreator_id());
        model.setCreator_display_name(comment.getCreator_display_name());
        // created_at is the device clock at save time, not the server's time. It orders this
        // comment among the kept comments by when it was saved here.
        model.setCreated_at(System.currentTimeMillis());
        // Links the comment to the moment row; toEntity later finds it through the moment_model_id
        // column.
        model.setMomentModel(moment);
        model.save();
    }

    public void delCommentInDb(String _id) {
        // Deletes by the comment's own id without looking up its moment; an id with no row deletes
        // nothing.
        new Delete().from(MomentCommentModel.class).where("comment_id=?", _id).execute();
    }

    /**
     * Builds the domain entity in three steps. The mapper fills the moment's own fields. Then the
     * comments, oldest first, and the thumbups, in table order, are set as the entity's lists.
     */
    private MomentEntity toEntity(MomentModel model) {
        MomentEntity entity = ModelMapToEntity.mapToMomentEntity(model);
        List<CommentEntity> comments = new ArrayList<>();
        List<MomentCommentModel> commentModels = new Select().from(MomentCommentModel.class)
                .where("moment_model_id=?", model.getId()).orderBy("created_at ASC").execute();
        for (MomentCommentModel commentModel : commentModels) {
            CommentEntity comment = new CommentEntity();
            comment.set_id(commentModel.get_id());
            // Each child takes moment_id from the parent row, since comment and thumbup rows are
            // found by the row link rather than by moment_id.
            comment.setMoment_id(model.getMoment_id());
            comment.setContent(commentModel.getContent());
            comment.setCreator_id(commentModel.getCreator_id());
            comment.setCreator_display_name(commentModel.getCreator_display_name());
            comment.setCreated_at(commentModel.getCreated_at());
            comments.add(comment);
        }
        entity.setComments(comments);
        List<ThumbupEntity> thumbups = new ArrayList<>();
        List<ThumbupModel> thumbupModels = new Select().from(ThumbupModel.class)
                .where("moment_model_id=?", model.getId()).execute();
        for (ThumbupModel thumbupModel : thumbupModels) {
            ThumbupEntity thumbup = new ThumbupEntity();
            thumbup.setThumbup_id(thumbupModel.getThumbup_id());
            thumbup.setMoment_id(model.getMoment_id());
            thumbup.setUser_id(thumbupModel.getUser_id());
            thumbup.setUser_display_name(thumbupModel.getUser_display_name());
            thumbup.setUser_avatar(thumbupModel.getUser_avatar());
            // Thumbup created_at is kept as text of milliseconds; e.g. "1500" becomes a Date 1.5 s
            // after the epoch. Text that is null or not a number leaves the date null instead of
            // failing the whole moment.
            try {
                thumbup.setCreated_at(new Date(Long.parseLong(thumbupModel.getCreated_at())));
            } catch (Exception e) {
                thumbup.setCreated_at(null);
            }
            thumbups.add(thumbup);
        }
        entity.setThumbups(thumbups);
        return entity;
    }
}
