/*
 * Reads and changes Processing rows that store unsent class-moment posts as JSON params, selected
 * by category MOMENT and operation ADD_MOMENT. Rows are parsed into request entities for resending
 * or into MomentEntity objects for display. Other methods delete a post along with its local image
 * files, reset failed posts so they can be retried, and gather the image paths of all pending
 * posts. Errors are caught and printed, and each method returns a partial result, null or false
 * instead of throwing.
 */
package com.telvavex.hbb.data.common.db;

import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.transformer.convertor.JsonConvertor;
import com.cmcc.hbb.android.phone.common_data.utils.FileUrlUtils;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.classmoment.responseentity.ProcessingImgEntity;
import com.telvavex.hbb.data.common.model.Processing;
import com.telvavex.hbb.data.contactbook.db.ContactBookDB;
import com.telvavex.hbb.domain.classmoment.models.MomentEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ProcessingDbHelper {

    /**
     * 包装出未发送成功的发布动态的entity
     */
    public List<MomentRequestEntity> getUnSendMoment() {
        // Only rows for the class in GlobalConstants.classId are returned. A row whose params fail
        // to parse is skipped, so the list can be shorter than the number of rows.
        List<Processing> processingList = new Select()
                .from(Processing.class)
                .where("category_type=? and operation_type=? and class_id=?", Processing.MOMENT, Processing.ADD_MOMENT, GlobalConstants.classId)
                .execute();
        List<MomentRequestEntity> momentRequestEntities = new ArrayList<>();
        for (int i = 0; i < processingList.size(); i++) {
            try {
                JSONObject jsonObject = new JSONObject(processingList.get(i).getParams());
                MomentRequestEntity momentRequestEntity = new MomentRequestEntity();
                momentRequestEntity = new JsonConvertor().jsonToBean(jsonObject,
                        momentRequestEntity);
                momentRequestEntities.add(momentRequestEntity);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return momentRequestEntities;
    }

    /**
     * 删除指定发布动态
     */
    public boolean delUnSendMoment(long id) {
        boolean ret = false;
        try {
            // The params are read before the row is deleted, so the local image paths stay
            // available for the cleanup below. Any exception returns false, even when the row was
            // already deleted by then. The results of the individual file deletes are ignored.
            Processing processing = Processing.load(Processing.class, id);
            String momentJsonParam = processing.getParams();
            processing.delete();
            ProcessingImgEntity imgEntity = JsonParser.parse(momentJsonParam, ProcessingImgEntity.class);
            if (imgEntity != null) {//删除当前发布动态的对应本地图片
                List<String> nativeImgs = imgEntity.getImages();
                if (nativeImgs != null && nativeImgs.size() > 0) {
                    for (String imgLocalUrl :
                            nativeImgs) {
                        File file = new File(imgLocalUrl);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
            }
            ret = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 包装出未发送成功的发布动态的entity
     */
    public List<MomentEntity> getUnSendMomentEntities(String classId) {
        // Newest posts come first by descending Id. The class's student count is read once and
        // used as the unread count for every post.
        List<Processing> processings = new Select()
                .from(Processing.class)
                .where("category_type=? and operation_type=? and class_id=?", Processing.MOMENT, Processing.ADD_MOMENT, classId)
                .orderBy("Id desc")
                .execute();
        List<MomentEntity> momentEntities = new ArrayList<>();

        int studentCount = ContactBookDB.getNativeStudentCount(classId);
        //将processing对象转为entity
        int size = processings != null ? processings.size() : 0;
        for (int i = 0; i < size; i++) {
            MomentEntity entity = convertProcessingToMomentEntity(processings.get(i), studentCount);
            if (entity != null) {
                momentEntities.add(entity);
            }
        }
        return momentEntities;
    }

    /**
     * 功能: 将processing实体转为MomentEntity,用来显示
     *
     * @param processing   包装处理
     * @param studentCount 班级学生数
     */
    public MomentEntity convertProcessingToMomentEntity(Processing processing, int studentCount) {
        // Display fields not in the stored JSON are filled with fixed values. With 25 students in
        // the class, the post shows 25 unread parents. _id takes the row id, so delUnSendMoment
        // can later be called with it.
        MomentEntity momentEntity = new MomentEntity();
        try {
            JSONObject jsonObject = new JSONObject(processing.getParams());
            momentEntity = new JsonConvertor().jsonToBean(jsonObject, momentEntity);
            // 本地图片路径
            momentEntity.setNativeImages(momentEntity.getImages());
            // 设置未读家长数
            momentEntity.setUnreaders_count(studentCount);
            momentEntity.set_id(processing.getId());
            momentEntity.setFailed_count(processing.getFailed_count());
            momentEntity.setAlready_read("100");
            momentEntity.setIs_owner(true);
            momentEntity.setCreator_avatar(FileUrlUtils.getImageUrlWithDomain(GlobalConstants.user_avatar));
            momentEntity.setComments(new ArrayList<>());
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return momentEntity;
    }

    /**
     * 把DB中发送失败(failed_count=-1)的状态改为0
     */
    public static boolean updateUnSendMomentStatus() {
        boolean flag = false;
        try {
            // The reset covers pending posts in every class, not only the current one. The method
            // returns true whenever the update does not throw, even when no row matched.
            new Update(Processing.class).set("failed_count=0")
                    .where("category_type=? and operation_type=? and failed_count=-1", Processing.MOMENT, Processing.ADD_MOMENT)
                    .execute();
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 待发动态所在图片列表
     */
    public static List<String> getAllUnSendMomentFiles() {
        List<String> unSendMomentFiles = new ArrayList<>();
        try {
            // Paths are collected across all classes. An exception stops the loop, and the paths
            // gathered so far are still returned.
            List<Processing> processings = new Select()
                    .from(Processing.class)
                    .where("category_type=? and operation_type=?", Processing.MOMENT, Processing.ADD_MOMENT)
                    .execute();
            int size = processings.size();
            for (int i = 0; i < size; i++) {
                Processing processing = processings.get(i);
                String momentJsonParam = processing.getParams();
                ProcessingImgEntity imgEntity = JsonParser.parse(momentJsonParam, ProcessingImgEntity.class);
                if (imgEntity != null) {
                    List<String> nativeImgs = imgEntity.getImages();
                    if (nativeImgs != null && nativeImgs.size() > 0) {
                        unSendMomentFiles.addAll(nativeImgs);
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return unSendMomentFiles;
    }
}
