/*
 * Turns a home feed response into HomeAggregationEntity objects, one for each item that has a
 * business payload. When the mapper is built for a refresh, it also rebuilds the local cache.
 * mapper() first clears the cached rows for the current student or class, then parserDatas parses
 * each item, inserts its typed payload row and stores that row's id on the matching aggregation
 * model. The student id, class id and client role come from GlobalConstants and are read at parse
 * time. Without a refresh, results are returned and nothing is written.
 */
package com.telvavex.hbb.data.main.mapper;

import android.text.TextUtils;

import com.cmcc.hbb.android.phone.common_data.DataConvertorUtils;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.AttendanceModel;
import com.telvavex.hbb.data.greendaodb.BehaviorRecordModel;
import com.telvavex.hbb.data.greendaodb.ClassGroupModel;
import com.telvavex.hbb.data.greendaodb.CommentsModel;
import com.telvavex.hbb.data.greendaodb.FamilyActivityModel;
import com.telvavex.hbb.data.greendaodb.HomeAggregationModel;
import com.telvavex.hbb.data.greendaodb.ReceiptsModel;
import com.telvavex.hbb.data.greendaodb.TemperatureModel;
import com.telvavex.hbb.data.greendaodb.ThumbupsModel;
import com.telvavex.hbb.data.greendaodb.URLRelevantModel;
import com.telvavex.hbb.data.main.db.AggredationDBHelper;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeAggregationMapper {

    private String mJsonData;
    /**
     * When true, the local cache is cleared and every parsed item is written to the database.
     */
    private boolean mIsRefresh;

    public HomeAggregationMapper(String jsonData, boolean isRefresh) {
        this.mJsonData = jsonData;
        this.mIsRefresh = isRefresh;
    }

    /**
     * Throws if the text is not a JSON object. A missing "data" array yields an empty list.
     */
    public List<HomeAggregationEntity> mapper() throws Exception {
        List<HomeAggregationEntity> aggregationEntities = new ArrayList<>();
        JSONObject jsonObject = new JSONObject(mJsonData);
        //刷新清除本地缓存
        if (mIsRefresh) {
            // Role "1" clears the cache by student and role "0" clears it by class. Any other role
            // clears nothing, and the new rows are still inserted.
            if (GlobalConstants.client_role.equals("1")) {
                AggredationDBHelper.clearCacheStudentId(GlobalConstants.studentId);
            } else if (GlobalConstants.client_role.equals("0")) {
                AggredationDBHelper.clearCacheClassId(GlobalConstants.classId);
            }
        }

        JSONArray datas = jsonObject.optJSONArray("data");
        //解析业务数据
        parserDatas(datas, aggregationEntities);
        return aggregationEntities;
    }


    /**
     * 解析业务数据
     */
    private void parserDatas(JSONArray data, List<HomeAggregationEntity> aggregationEntities) throws Exception {
        if (data != null) {
            List<HomeAggregationModel> aggregationModels = new ArrayList<>();
            int dataSize = data.length();
            for (int i = 0; i < dataSize; i++) {
                // Throws if an element is not a JSON object, which aborts the whole parse.
                JSONObject aggregationJson = data.getJSONObject(i);
                HomeAggregationModel aggregationModel = new HomeAggregationModel();
                String _id = aggregationJson.optString("_id");
                String business_id = aggregationJson.optString("business_id");
                long created_at = aggregationJson.optLong("created_at");
                int business_type = aggregationJson.optInt("business_type");
                String business_data = aggregationJson.optString("business_data");

                // Items with an empty payload are neither returned nor cached. Because data_index
                // still uses the raw position i, indexes can have gaps: if item 1 is empty, the
                // stored indexes are 0 and 2.
                if (!TextUtils.isEmpty(business_data)) {
                    aggregationModel.set_id(_id);
                    aggregationModel.setBusiness_id(business_id);
                    aggregationModel.setCreated_at(created_at);
                    aggregationModel.setBusiness_type(business_type);
                    aggregationModel.setStudent_id(GlobalConstants.studentId);
                    aggregationModel.setClass_id(GlobalConstants.classId);
                    // Records each item's position in the response.
                    aggregationModel.setData_index(i);


                    HomeAggregationEntity aggregationEntity = new HomeAggregationEntity();
                    // The entity is built from the model before any database ids are set below,
                    // and those ids are only set on the model.
                    DataConvertorUtils.convertModelToEntity(aggregationModel, aggregationEntity);
                    aggregationEntities.add(aggregationEntity);

                    // Types 1 to 4 are all parsed as class-group moments.
                    if (business_type == 1 || business_type == 2 ||
                            business_type == 4 || business_type == 3) {
                        //动态
                        ClassGroupEntity classGroupEntity = JsonParser.parse(business_data, ClassGroupEntity.class);
                        // The wrapper's business id and type replace the moment's own id and label
                        // type, so the moment can be matched back to its feed item.
                        classGroupEntity.setMoment_id(business_id);
                        classGroupEntity.setLabel_type(business_type);
                        aggregationEntity.setDataObj(classGroupEntity);


                        ClassGroupModel classGroupModel = new ClassGroupModel();
                        DataConvertorUtils.convertEntityToModel(classGroupEntity, classGroupModel);
                        if (mIsRefresh) {
                            // The returned row id becomes the foreign key for the moment's
                            // thumbups, comments and receipts, and it is also stored on the
                            // aggregation model so the item can be joined back to its moment.
                            long insertId = DataDbInit.getInstance().getClassGroupModelDao().insertOrReplace(classGroupModel);
                            List<ThumbupsModel> thumbupsModels = classGroupEntity.getThumbups();
                            if (thumbupsModels != null && thumbupsModels.size() > 0) {
                                for (ThumbupsModel thumbupsModel : thumbupsModels) {
                                    thumbupsModel.setClass_group_model_db_id(insertId);
                                }
                                DataDbInit.getInstance().getThumbupsModelDao().insertOrReplaceInTx(thumbupsModels);
                            }

                            // Comments and receipts are linked to the moment through the same row
                            // id as the thumbups.
                            List<CommentsModel> commentsModels = classGroupEntity.getComments();
                            if (commentsModels != null && commentsModels.size() > 0) {
                                for (CommentsModel commentsModel : commentsModels) {
                                    commentsModel.setClass_group_model_db_id(insertId);
                                }
                                DataDbInit.getInstance().getCommentsModelDao().insertOrReplaceInTx(commentsModels);
                            }
                            List<ReceiptsModel> receiptsModels = classGroupEntity.getReceipts();
                            if (receiptsModels != null && receiptsModels.size() > 0) {
                                for (ReceiptsModel receiptsModel : receiptsModels) {
                                    receiptsModel.setClass_group_model_db_id(insertId);
                                }
                                DataDbInit.getInstance().getReceiptsModelDao().insertOrReplaceInTx(receiptsModels);
                            }
                            aggregationModel.setClass_group_model_db_id(insertId);
                        }

                    } else if (business_type == 6) {
                        //接送
                        AttendanceModel attendanceModel = JsonParser.parse(business_data, AttendanceModel.class);
                        aggregationEntity.setDataObj(attendanceModel);
                        if (mIsRefresh) {
                            // Types 6, 8, 7 and 5 each map to one table. Each stores its inserted
                            // row id in a separate field on the aggregation model.
                            long insertId = DataDbInit.getInstance().getAttendanceModelDao().insertOrReplace(attendanceModel);
                            aggregationModel.setAttendance_model_db_id(insertId);
                        }

                    } else if (business_type == 8) {
                        //体温
                        TemperatureModel temperatureModel = JsonParser.parse(business_data, TemperatureModel.class);
                        aggregationEntity.setDataObj(temperatureModel);
                        if (mIsRefresh) {
                            long insertId = DataDbInit.getInstance().getTemperatureModelDao().insertOrReplace(temperatureModel);
                            aggregationModel.setTemperature_model_db_id(insertId);
                        }

                    } else if (business_type == 7) {
                        //家庭活动
                        FamilyActivityModel familyActivityModel = JsonParser.parse(business_data, FamilyActivityModel.class);
                        aggregationEntity.setDataObj(familyActivityModel);
                        if (mIsRefresh) {
                            long insertId = DataDbInit.getInstance().getFamilyActivityModelDao().insertOrReplace(familyActivityModel);
                            aggregationModel.setFamily_activity_model_db_id(insertId);
                        }
                    } else if (business_type == 5) {
                        //表现
                        BehaviorRecordModel behaviorRecordModel = JsonParser.parse(business_data, BehaviorRecordModel.class);
                        aggregationEntity.setDataObj(behaviorRecordModel);
                        if (mIsRefresh) {
                            long insertId = DataDbInit.getInstance().getBehaviorRecordModelDao().insertOrReplace(behaviorRecordModel);
                            aggregationModel.setBehavior_record_model_db_id(insertId);
                        }
                    } else if (business_type == 10 ||
                            business_type == 9 ||
                            business_type == 11) {
                        //关联的URL
                        URLRelevantModel urlRelevantModel = JsonParser.parse(business_data, URLRelevantModel.class);
                        aggregationEntity.setDataObj(urlRelevantModel);
                        if (mIsRefresh) {
                            long insertId = DataDbInit.getInstance().getURLRelevantModelDao().insertOrReplace(urlRelevantModel);
                            aggregationModel.setUrl_relevant_model_model_db_id(insertId);
                        }
                    }
                    // Items with an unrecognized type, for example 12, are still returned and
                    // cached, but they have no data object and no linked row id.
                    aggregationModels.add(aggregationModel);
                }
            }
            if (mIsRefresh) {
                // Written in a single transaction after all payload rows, so every aggregation row
                // already carries its linked ids.
                DataDbInit.getInstance().getHomeAggregationModelDao().insertOrReplaceInTx(aggregationModels);
            }
        }
    }
}
