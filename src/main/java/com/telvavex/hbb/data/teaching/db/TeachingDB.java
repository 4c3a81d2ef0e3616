/*
 * Caches home-interaction records locally in the HomeInteractionModel table through ActiveAndroid,
 * keeping each record's raw JSON next to the columns used to filter and sort it. saveHomeInteract
 * writes rows from a server JSON array, and getNativeFamilyEntity reads them back ten at a time as
 * FamilyActivityEntity objects. getOneHomeInteract and delHomeInteract look up one row by its _id.
 * Writes and paged reads both use GlobalConstants.classId, so rows saved under one class id are
 * not returned once that value changes.
 */
package com.telvavex.hbb.data.teaching.db;

import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.telvavex.hbb.data.teaching.model.HomeInteractionModel;
import com.telvavex.hbb.domain.teaching.responseentity.ActivityDetailEntity;
import com.telvavex.hbb.domain.teaching.responseentity.FamilyActivityEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class TeachingDB {


    /**
     * Pages by date. min_pos is the date of the oldest item already shown, and each call returns
     * up to ten rows, newest first, that are strictly older than it. For example, passing the date
     * of the tenth row of the first page returns the next ten older rows. A null min_pos returns
     * the newest page.
     */
    public static List<FamilyActivityEntity> getNativeFamilyEntity(String min_pos, int status){


        List<FamilyActivityEntity> familyActivityEntitys = new ArrayList<>();

        List<HomeInteractionModel> homeInteractionModels;

        // The date column holds the updated_at string written by saveHomeInteract, so both the
        // cut-off and the ordering follow how those stored values compare.
        if (min_pos != null) {
            homeInteractionModels = new Select()
                    .from(HomeInteractionModel.class)
                    .where("class_id=? and date<? and status=?", GlobalConstants.classId, min_pos, status)
                    .orderBy("date DESC")
                    .limit(10)
                    .execute();

        } else {
            homeInteractionModels = new Select()
                    .from(HomeInteractionModel.class)
                    .where("class_id=? and status=? ", GlobalConstants.classId, status)
                    .orderBy("date DESC")
                    .limit(10)
                    .execute();
        }

        if(homeInteractionModels.size() != 0) {
            for (HomeInteractionModel homeInteractionModel : homeInteractionModels) {

                // A row whose stored JSON fails to parse or convert is left out, so a page can
                // hold fewer than ten entities even when ten rows matched.
                try {
                    JSONObject jsonObject = new JSONObject(homeInteractionModel.getData());
                    FamilyActivityEntity familyActivityEntity = new FamilyActivityEntity();
                    familyActivityEntity = new JsonConvertor().jsonToBean(jsonObject, familyActivityEntity);
                    familyActivityEntitys.add(familyActivityEntity);
                } catch (Exception e) {
                }
            }
        }

        if(familyActivityEntitys.size() != 0){

        }

        return  familyActivityEntitys;

    }


    /**
     * Returns null when no row has this _id. If the row exists but its JSON cannot be parsed, the
     * freshly made empty entity is returned instead, so callers can tell a missing row from an
     * unreadable one.
     */
    public static ActivityDetailEntity getOneHomeInteract(String activity_id) {


        ActivityDetailEntity activityDetailEntity = new ActivityDetailEntity();

        HomeInteractionModel oneHomeInteractionModel = new Select()
                .from(HomeInteractionModel.class)
                .where("_id=?", activity_id)
                .executeSingle();

        if (oneHomeInteractionModel != null) {
            try {
                JSONObject jsonObject = new JSONObject(oneHomeInteractionModel.getData());
                activityDetailEntity = new JsonConvertor().jsonToBean(jsonObject, activityDetailEntity);
            } catch (Exception e) {
            }

        } else {
            activityDetailEntity = null;
        }

        return activityDetailEntity;

    }


    /**
     * Each element must carry _id and updated_at. An element missing either, or one that is not an
     * object, is skipped and the loop goes on to the next. The whole element JSON is stored as
     * data so the readers can rebuild entities from it.
     */
    public static void saveHomeInteract(JSONArray dataArray, int status){

        for(int i=0;i<dataArray.length();i++){
            try {
                JSONObject jsonObject = dataArray.getJSONObject(i);
                HomeInteractionModel oneHomeInteractionModel = new HomeInteractionModel();
                oneHomeInteractionModel.set_id(jsonObject.getString("_id"));
                oneHomeInteractionModel.setDate(jsonObject.getString("updated_at"));
                oneHomeInteractionModel.setClass_id(GlobalConstants.classId);
                oneHomeInteractionModel.setStatus(status);
                oneHomeInteractionModel.setData(jsonObject.toString());
                oneHomeInteractionModel.save();
            }catch (Exception e){}

        }
    }

    /**
     * Only the row returned by executeSingle is removed, and an unknown id does nothing.
     */
    public static  void  delHomeInteract(String activity_id){

        HomeInteractionModel oneHomeInteractionModel = new Select()
                .from(HomeInteractionModel.class)
                .where("_id=?", activity_id)
                .executeSingle();

        if (oneHomeInteractionModel != null) {
            oneHomeInteractionModel.delete();
        }

    }


}
