/*
 * Stores teacher and parent profiles in ActiveAndroid tables, with each row keeping its whole
 * profile as a JSON string in data. Save methods insert new rows. Update methods look a row up by
 * _id, matching GlobalConstants.userId for teachers or GlobalConstants.parentId for parents, then
 * change the JSON and save it back. The single-field setters funnel into three private helpers
 * that each patch one key, and student fields live in the parent row's students array. Every
 * lookup path catches and prints its exceptions, so a failed update is never reported to the
 * caller.
 */
package com.telvavex.hbb.data.auth.db;

import com.activeandroid.query.Select;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthParentEntity;
import com.cmcc.hbb.android.phone.common_data.responseentity.AuthTeacherEntity;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.auth.model.ParentModel;
import com.telvavex.hbb.data.auth.model.TeacherModel;

import org.json.JSONArray;
import org.json.JSONObject;

public class UserDBHelper {

    public UserDBHelper() {

    }

    /**
     * The grade_id argument is stored as _id and class_id as school_id; later teacher updates find
     * this row only if that _id equals GlobalConstants.userId.
     */
    public void saveTeacherInfo(String grade_id, String class_id, String res) {
        TeacherModel t = new TeacherModel();
        t.set_id(grade_id);
        t.setData(res);
        t.setSchool_id(class_id);
        t.save();
    }

    /**
     * Later parent and student updates find this row only when parent_id equals
     * GlobalConstants.parentId.
     */
    public void saveParentInfo(String parent_id, String res) {
        ParentModel p = new ParentModel();
        p.set_id(parent_id);
        p.setData(res);
        p.save();
    }


    /**
     * These wrappers differ only in the JSON key they patch: student keys go through the
     * current-student helper, and the others go through the parent or teacher helper.
     */
    public void updateCurrentStudentAvatar(String avatar) {
        updateCurrentStudentDBInfo("user_avatar",avatar);
    }

    public void updateCurrentStudentName(String name) {
        updateCurrentStudentDBInfo("user_display_name",name);
    }

    public void updateCurrentStudentBirthday(String birthday) {
        updateCurrentStudentDBInfo("birthday",birthday);
    }

    public void updateCurrentStudentGender(String gender){
        updateCurrentStudentDBInfo("gender",gender);
    }

    public void updateParentAvatar(String avatar) {
        updateParentDBInfo("avatar",avatar);
    }

    public void updateTeacherAvatar(String avatar) {
        updateTeacherDBInfo("user_avatar",avatar);
    }

    public void updateTeacherName(String name) {
        updateTeacherDBInfo("user_display_name",name);
    }

    public void updateTeacherBirthday(String birthday) {
        updateTeacherDBInfo("birthday",birthday);
    }
    public void updateTeacherGender(String gender){
        updateTeacherDBInfo("gender",gender);
    }

    public void updateCurrentStudentClassStatus(String classStatus) {
        updateCurrentStudentDBInfo("status",classStatus);
    }

    /**
     * Replaces the whole stored JSON with the serialized entity, so any key not present in that
     * serialization is no longer stored.
     */
    public void updateParentInfo(AuthParentEntity newParentEntity) {

        try {
            ParentModel parentModel = new Select().from(ParentModel.class).where("_id=?", GlobalConstants.parentId).executeSingle();
            String newParents = JsonParser.toJson(newParentEntity);
            parentModel.setData(newParents);
            parentModel.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateTeacherInfo(AuthTeacherEntity newTeacherEntity) {

        try {
            TeacherModel teacherModel = new Select().from(TeacherModel.class).where("_id=?", GlobalConstants.userId).executeSingle();
            String newTeachers = JsonParser.toJson(newTeacherEntity);
            teacherModel.setData(newTeachers);
            teacherModel.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * If no row matches, the model is null and getData throws; that case, like stored text that is
     * not valid JSON, is caught and printed and nothing is saved.
     */
    private void updateTeacherDBInfo(String dbFieldName,String dbFieldValue){
        try {
            TeacherModel teacherModel = new Select().from(TeacherModel.class).where("_id=?", GlobalConstants.userId).executeSingle();
            String teacherData = teacherModel.getData();
            JSONObject teacherJson = new JSONObject(teacherData);
            // put replaces an existing key or adds a new one; a null value removes the key
            // instead.
            teacherJson.put(dbFieldName,dbFieldValue);
            teacherModel.data = teacherJson.toString();
            teacherModel.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateParentDBInfo(String dbFieldName,String dbFieldValue){
        try {
            ParentModel parentModel = new Select().from(ParentModel.class).where("_id=?", GlobalConstants.parentId).executeSingle();
            String parentData = parentModel.getData();
            JSONObject parentJson = new JSONObject(parentData);
            parentJson.put(dbFieldName,dbFieldValue);
            parentModel.data = parentJson.toString();
            parentModel.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void updateCurrentStudentDBInfo(String dbFieldName,String dbFieldValue){
        try {
            ParentModel parentModel = new Select().from(ParentModel.class).where("_id=?", GlobalConstants.parentId).executeSingle();
            String parentData = parentModel.getData();
            JSONObject parentJson = new JSONObject(parentData);
            // getJSONArray throws when students is absent, so the whole update is skipped in that
            // case; getString below likewise throws for a student without user_id.
            JSONArray studentArray = parentJson.getJSONArray("students");
            for (int i = 0; i < studentArray.length(); i++) {
                JSONObject studentJson = studentArray.getJSONObject(i);
                String userId = studentJson.getString("user_id");
                // Only the first student whose user_id equals GlobalConstants.userId is patched.
                // For example, with students [{user_id:"a"},{user_id:"b"}] and userId "b", only
                // the second entry gets the new value. With no match, the row is still saved
                // unchanged.
                if(userId.equals(GlobalConstants.userId)){
                    studentJson.put(dbFieldName,dbFieldValue);
                    break;
                }
            }
            parentModel.data = parentJson.toString();
            parentModel.save();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
