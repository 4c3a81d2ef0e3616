/*
 * Reads and edits the locally cached home feed, stored as aggregation rows keyed by student or
 * class, each linking to a typed detail row. Readers fetch rows in ascending data index order and
 * convert them into entities whose payload is picked by business type. Writers mark class group
 * moments read or liked, add or replace their comments, likes and receipts, and delete rows by id,
 * business id or owner. Every call goes through the database singleton's DAOs. Many methods catch
 * exceptions and report success as a boolean, but the list readers, comment insertion and comment
 * deletion let exceptions reach the caller.
 */
package com.telvavex.hbb.data.main.db;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.AttendanceModel;
import com.telvavex.hbb.data.greendaodb.BehaviorRecordModel;
import com.telvavex.hbb.data.greendaodb.ClassGroupModel;
import com.telvavex.hbb.data.greendaodb.ClassGroupModelDao;
import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.telvavex.hbb.data.greendaodb.CommentsModelDao;
import com.telvavex.hbb.data.greendaodb.FamilyActivityModel;
import com.telvavex.hbb.data.greendaodb.HomeAggregationModel;
import com.telvavex.hbb.data.greendaodb.HomeAggregationModelDao;
import com.telvavex.hbb.data.greendaodb.ReceiptsModel;
import com.telvavex.hbb.data.greendaodb.TemperatureModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.data.greendaodb.URLRelevantModel;
import com.telvavex.hbb.data.main.constant.HomeConstants;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Holds only static methods and keeps no state of its own.
 */
public class AggredationDBHelper {

    /**
     * Cascade-deletes each cached aggregation row of the student, in ascending data index order.
     * An empty result still returns true; if a delete throws, rows already removed stay removed
     * and false is returned.
     */
    public static boolean clearCacheStudentId(String student_id){
        boolean result = false;
        try {
            List<HomeAggregationModel> aggregationModels = getAggregationModelsByStudentId(student_id);
            for(HomeAggregationModel aggregationModel : aggregationModels){
                aggregationModel.cascadeDelete();
            }
            result = true;
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns one less than the smallest data index cached for the student, so a row stored with
     * it sorts ahead of every existing row in the ascending readers; for indices 5, 7 and 9 it
     * returns 4. With no rows, or if the query throws, it returns 0.
     */
    public static int getNextMinDataIndexByStudentId(String student_id){
        int data_index = 0;
        try {
            // Ascending order with limit(1) makes unique() return the row holding the minimum
            // index.
            HomeAggregationModel aggregationModel =
                    DataDbInit.getInstance().getHomeAggregationModelDao().queryBuilder()
                            .where(HomeAggregationModelDao.Properties.Student_id.eq(student_id))
                            .orderAsc(HomeAggregationModelDao.Properties.Data_index)
                            .limit(1).unique();
            if(aggregationModel!=null){
                data_index = aggregationModel.getData_index()-1;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return data_index;
    }

    /**
     * Class-scoped form of the student variant: smallest cached index minus one, otherwise 0.
     */
    public static int getNextMinDataIndexByClassId(String classId){
        int data_index = 0;
        try {
            HomeAggregationModel aggregationModel =
                    DataDbInit.getInstance().getHomeAggregationModelDao().queryBuilder()
                            .where(HomeAggregationModelDao.Properties.Class_id.eq(classId))
                            .orderAsc(HomeAggregationModelDao.Properties.Data_index)
                            .limit(1).unique();
            if(aggregationModel!=null){
                data_index = aggregationModel.getData_index()-1;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return data_index;
    }

    /**
     * Class-scoped form of clearCacheStudentId, with the same partial deletion when a delete
     * throws.
     */
    public static boolean clearCacheClassId(String classId){
        boolean result = false;
        try {
            List<HomeAggregationModel> aggregationModels = getAggregationModelsByClassId(classId);
            for(HomeAggregationModel aggregationModel : aggregationModels){
                aggregationModel.cascadeDelete();
            }
            result = true;
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Builds feed entities for the student in ascending data index order; query exceptions are not
     * caught here.
     */
    public static List<HomeAggregationEntity> getCacheDatasByStudentId(String student_id){
        List<HomeAggregationModel> aggregationModels = getAggregationModelsByStudentId(student_id);
        List<HomeAggregationEntity> aggregationEntities = convertModelToEntity(aggregationModels);
        return aggregationEntities;
    }

    public static List<HomeAggregationEntity> getCacheDatasByClassId(String classId){
        List<HomeAggregationModel> aggregationModels = getAggregationModelsByClassId(classId);
        List<HomeAggregationEntity> aggregationEntities = convertModelToEntity(aggregationModels);
        return aggregationEntities;
    }

    /**
     * There is no try block here, so query errors propagate: the cache-clearing callers catch
     * them, the entity readers do not. A null result becomes an immutable empty list, so callers
     * must not add to it.
     */
    public static List<HomeAggregationModel> getAggregationModelsByStudentId(String student_id){
        List<HomeAggregationModel> aggregationModels = DataDbInit.getInstance().getHomeAggregationModelDao().queryBuilder()
                .where(HomeAggregationModelDao.Properties.Student_id.eq(student_id))
                .orderAsc(HomeAggregationModelDao.Properties.Data_index)
                .list();
        if(aggregationModels == null){
            aggregationModels = Collections.emptyList();
        }
        return aggregationModels;
    }

    /**
     * Copies each row's common fields into a new entity, then attaches a payload chosen by
     * business type. The four class group types (1, 2, 3, 4) get a converted ClassGroupEntity.
     * Attendance, temperature, family activity, behavior record and the URL-based types (9, 10,
     * 11) get the linked model object itself, unconverted. Types with no branch, such as 0 or 12,
     * leave the payload unset. Output order matches input order.
     */
    private static List<HomeAggregationEntity> convertModelToEntity(List<HomeAggregationModel> aggregationModels){
        List<HomeAggregationEntity> aggregationEntities = new ArrayList<HomeAggregationEntity>();
        for(HomeAggregationModel aggregationModel : aggregationModels){
            HomeAggregationEntity aggregationEntity = new HomeAggregationEntity();
            DataConvertorUtils.convertModelToEntity(aggregationModel, aggregationEntity);
            aggregationEntities.add(aggregationEntity);
            int business_type = aggregationModel.getBusiness_type();
            if(business_type == HomeConstants.TYPE_EXCITING_MOMENT || business_type == HomeConstants.TYPE_NOTIFICATION
                    || business_type == HomeConstants.TYPE_WEEKLY_COOKBOOK || business_type == HomeConstants.TYPE_COURSE_PLAN){
                ClassGroupModel classGroupModel = aggregationModel.getClassGroupModel();
                ClassGroupEntity classGroupEntity = new ClassGroupEntity();
                DataConvertorUtils.convertModelToEntity(classGroupModel, classGroupEntity);
                // Fills the entity's thumbups, comments and receipts from the model's relation
                // getters.
                classGroupEntity.setThumbups(classGroupModel.getThumbups());
                classGroupEntity.setComments(classGroupModel.getComments());
                classGroupEntity.setReceipts(classGroupModel.getReceipts());
                aggregationEntity.setDataObj(classGroupEntity);
            }  else if(business_type == HomeConstants.TYPE_ATTENDANCE){
                AttendanceModel attendanceModel = aggregationModel.getAttendanceModel();
                aggregationEntity.setDataObj(attendanceModel);
            } else if(business_type == HomeConstants.TYPE_TEMPERATURE){
                TemperatureModel temperatureModel = aggregationModel.getTemperatureModel();
                aggregationEntity.setDataObj(temperatureModel);
            } else if(business_type == HomeConstants.TYPE_FAMILY_ACTIVITY){
                FamilyActivityModel familyActivityModel = aggregationModel.getFamilyActivityModel();
                aggregationEntity.setDataObj(familyActivityModel);
            } else if(business_type == HomeConstants.TYPE_BEHAVIOR_RECORD){
                BehaviorRecordModel behaviorRecordModel = aggregationModel.getBehaviorRecordModel();
                aggregationEntity.setDataObj(behaviorRecordModel);
            } else if(business_type == HomeConstants.TYPE_EXCITING_ACTIVITY ||
                    business_type == HomeConstants.TYPE_PUSH_MSG ||
                    business_type == HomeConstants.TYPE_AD){
                URLRelevantModel urlRelevantModel = aggregationModel.getUrlRelevantModel();
                aggregationEntity.setDataObj(urlRelevantModel);
            }
        }
        return aggregationEntities;
    }

    public static List<HomeAggregationModel> getAggregationModelsByClassId(String classId){
        List<HomeAggregationModel> aggregationModels = DataDbInit.getInstance().getHomeAggregationModelDao().queryBuilder()
                .where(HomeAggregationModelDao.Properties.Class_id.eq(classId))
                .orderAsc(HomeAggregationModelDao.Properties.Data_index)
                .list();
        if(aggregationModels == null){
            aggregationModels = Collections.emptyList();
        }
        return aggregationModels;
    }

    /**
     * Marks the moment's cached class group row as read by setting already_read to 1. Returns
     * false when no row has that moment id, or when the query or update throws; greenDAO's
     * unique() throws when several rows match.
     */
    public static boolean confirmReceipts(String moment_id){
        boolean result = false;
        try {
            ClassGroupModel classGroupModel =
                    DataDbInit.getInstance().getClassGroupModelDao().queryBuilder()
                            .where(ClassGroupModelDao.Properties.Moment_id.eq(moment_id))
                            .unique();
            if(classGroupModel==null){
                return result;
            }
            classGroupModel.setAlready_read(1);
            DataDbInit.getInstance().getClassGroupModelDao().update(classGroupModel);
            result = true;
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Records a like by the current user: it flags the moment as thumbed up, then inserts a
     * ThumbupsModel linked through the group's db id and filled from the global session fields.
     * The flag is written before the insert, so a failed insert returns false but leaves the flag
     * set.
     */
    public static boolean thumbups(String moment_id, String thumbup_id){
        boolean result = false;
        try {
            ClassGroupModel classGroupModel =
                    DataDbInit.getInstance().getClassGroupModelDao().queryBuilder()
                            .where(ClassGroupModelDao.Properties.Moment_id.eq(moment_id))
                            .unique();
            if(classGroupModel==null){
                return result;
            }
            classGroupModel.setAlready_thumbup(1);
            DataDbInit.getInstance().getClassGroupModelDao().update(classGroupModel);
            ThumbupsModel thumbupsModel = new ThumbupsModel();
            thumbupsModel.setClass_group_model_db_id(classGroupModel.getClass_group_model_db_id());
            thumbupsModel.setCreated_at(System.currentTimeMillis());
            thumbupsModel.setThumbup_id(thumbup_id);
            thumbupsModel.setMoment_id(classGroupModel.getMoment_id());
            thumbupsModel.setSchool_id(GlobalConstants.schoolId);
            thumbupsModel.setClass_id(GlobalConstants.classId);
            thumbupsModel.setUser_id(GlobalConstants.userId);
            thumbupsModel.setUser_avatar(GlobalConstants.user_avatar);
            thumbupsModel.setUser_display_name(GlobalConstants.user_name);
            DataDbInit.getInstance().getThumbupsModelDao().insertOrReplace(thumbupsModel);
            result = true;
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Adds a comment by the current user to the cached moment and returns false if the moment is
     * not cached. Nothing is caught here, so DAO errors reach the caller.
     */
    public static boolean commments(String moment_id, String comment_id, String reply_to_user_id,
                                  String reply_to_user_display_name, String content){
        boolean result = false;
        ClassGroupModel classGroupModel =
                DataDbInit.getInstance().getClassGroupModelDao().queryBuilder()
                        .where(ClassGroupModelDao.Properties.Moment_id.eq(moment_id))
                        .unique();
        if(classGroupModel!=null){
            List<CommentsModel> comments = classGroupModel.getComments();
            // A null in-memory list is replaced so the new comment can still be appended at the
            // end.
            if(comments==null){
                comments = new ArrayList<CommentsModel>();
                classGroupModel.setComments(comments);
            }
            CommentsModel commentsModel = new CommentsModel();
            commentsModel.set_id(comment_id);
            commentsModel.setMoment_id(moment_id);
            commentsModel.setSchool_id(GlobalConstants.schoolId);
            commentsModel.setClass_id(GlobalConstants.classId);
            commentsModel.setContent(content);
            commentsModel.setReply_to_user_id(reply_to_user_id);
            commentsModel.setReply_to_user_name(reply_to_user_display_name);
            commentsModel.setCreator_id(GlobalConstants.userId);
            commentsModel.setCreator_display_name(GlobalConstants.user_name);
            commentsModel.setCreator_avatar(GlobalConstants.user_avatar);
            // created_at and updated_at come from two separate clock reads and can differ by a
            // millisecond.
            commentsModel.setCreated_at(System.currentTimeMillis());
            commentsModel.setUpdated_at(System.currentTimeMillis());
            // The group row is written first because insertOrReplace returns its row id, which
            // becomes the comment's foreign key before the comment itself is stored.
            long classGroupModelId = DataDbInit.getInstance().getClassGroupModelDao().insertOrReplace(classGroupModel);
            commentsModel.setClass_group_model_db_id(classGroupModelId);
            DataDbInit.getInstance().getCommentsModelDao().insertOrReplace(commentsModel);
            // Appending to the list the group holds keeps its in-memory comments in step with the
            // database without a reload.
            comments.add(commentsModel);
            result = true;
        }
        return result;
    }

    /**
     * Cascade-deletes the aggregation row with this id. A missing row still returns true; false
     * comes only from an exception, such as unique() finding several matches.
     */
    public static boolean deleteData(String aggregation_id){
        boolean result = false;
        try {
            HomeAggregationModel aggregationModel =
                    DataDbInit.getInstance().getHomeAggregationModelDao().queryBuilder()
                            .where(HomeAggregationModelDao.Properties._id.eq(aggregation_id))
                            .unique();
            if(aggregationModel!=null){
                aggregationModel.cascadeDelete();
            }
            result = true;
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Same as deleteData but matched on business id, so more than one cached row with that
     * business id makes unique() throw and the call return false.
     */
    public static boolean deleteDataByBusinessId(String business_id){
        boolean result = false;
        try {
            HomeAggregationModel aggregationModel =
                    DataDbInit.getInstance().getHomeAggregationModelDao().queryBuilder()
                            .where(HomeAggregationModelDao.Properties.Business_id.eq(business_id))
                            .unique();
            if(aggregationModel!=null){
                aggregationModel.cascadeDelete();
            }
            result = true;
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Replaces the cached comments, thumbups and receipts of a moment with those carried by
     * entity. Each kind is replaced only when the stored list is non-null: the old rows are
     * deleted, and the new ones are repointed at this group's db id and written with
     * insertOrReplace. Returns true when the moment is not cached.
     */
    public static boolean updateClassGroupMoment(String momentId, ClassGroupEntity entity){
        boolean result = false;
        try {
            ClassGroupModel groupModel =
                    DataDbInit.getInstance().getClassGroupModelDao().queryBuilder()
                            .where(ClassGroupModelDao.Properties.Moment_id.eq(momentId))
                            .unique();
            if(groupModel!=null){
                List<CommentsModel> comments = groupModel.getComments();
                if(comments!=null){
                    // Delete and insert run as separate transactions, so a failed insert leaves
                    // the moment with none of its old comments.
                    DataDbInit.getInstance().getCommentsModelDao()
                            .deleteInTx(comments);
                    // A null list in entity leaves the moment with no comments after the delete.
                    List<CommentsModel> newcomments = entity.getComments();
                    if(newcomments!=null){
                        for(CommentsModel model : newcomments){
                            model.setClass_group_model_db_id(groupModel.getClass_group_model_db_id());
                        }
                        DataDbInit.getInstance().getCommentsModelDao()
                                .insertOrReplaceInTx(newcomments);
                    }
                }
                List<ThumbupsModel> thumbups = groupModel.getThumbups();
                if(thumbups!=null){
                    DataDbInit.getInstance().getThumbupsModelDao()
                            .deleteInTx(thumbups);
                    List<ThumbupsModel> newthumbups = entity.getThumbups();
                    if(newthumbups!=null){
                        for(ThumbupsModel model : newthumbups){
                            model.setClass_group_model_db_id(groupModel.getClass_group_model_db_id());
                        }
                        DataDbInit.getInstance().getThumbupsModelDao()
                                .insertOrReplaceInTx(newthumbups);
                    }
                }
                List<ReceiptsModel> receipts = groupModel.getReceipts();
                if(receipts!=null){
                    DataDbInit.getInstance().getReceiptsModelDao()
                            .deleteInTx(receipts);
                    List<ReceiptsModel> newreceipts = entity.getReceipts();
                    if(newreceipts!=null){
                        for(ReceiptsModel model : newreceipts){
                            model.setClass_group_model_db_id(groupModel.getClass_group_model_db_id());
                        }
                        DataDbInit.getInstance().getReceiptsModelDao()
                                .insertOrReplaceInTx(newreceipts);
                    }
                }
            }
            result = true;
        } catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Deletes one cached comment matched on its database id column, which is given as a string;
     * returns true only when a row was found and deleted. Exceptions are not caught.
     */
    public static boolean deleteComment(String moment_dn_id){
        boolean result = false;
        CommentsModel commentsModel =
                DataDbInit.getInstance().getCommentsModelDao().queryBuilder()
                        .where(CommentsModelDao.Properties.Comments_model_db_id.eq(moment_dn_id))
                        .unique();
        if(commentsModel!=null){
            DataDbInit.getInstance().getCommentsModelDao().delete(commentsModel);
            result = true;
        }
        return result;
    }


}
