/*
 * Reads and maintains locally queued moments, stored as process-cache rows whose JSON data holds
 * the moment. Queued rows have operation type 1 and category 1 or 2. They are parsed back into
 * class group entities, optionally wrapped as home feed items, and deleted together with their
 * local image files. The helper also resets failed counts of -1 to 0 and gathers the local image
 * and video paths the queue refers to. The native id set on each parsed entity is the cache row id
 * that the lookup and delete methods take.
 */
package com.telvavex.hbb.data.main.db;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;
import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.classmoment.responseentity.ProcessingImgEntity;
import com.telvavex.hbb.data.greendaodb.DataProcessCacheModel;
import com.telvavex.hbb.data.greendaodb.DataProcessCacheModelDao;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.VideoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class CacheModelDBHelper {

    /**
     * publishType 2 selects category 2, and any other value selects category 1. Rows must have
     * operation type 1 and a unique_id that contains the argument as a substring. They come newest
     * first by row id, and rows that fail to convert are dropped.
     */
    public static List<ClassGroupEntity> getUnSendMomentEntities(int publishType, String unique_id){
        int category_type = 1;
        if(publishType == 2){
            category_type = 2;
        }
        List<DataProcessCacheModel> cacheModels =
                DataDbInit.getInstance().getDataProcessCacheModelDao().queryBuilder()
                        .where(DataProcessCacheModelDao.Properties.Category_type.eq(category_type))
                        .where(DataProcessCacheModelDao.Properties.Operation_type.eq(1))
                        .where(DataProcessCacheModelDao.Properties.Unique_id.like("%"+unique_id+"%"))
                        .orderDesc(DataProcessCacheModelDao.Properties.Data_process_cache_model_db_id)
                        .list();
        List<ClassGroupEntity> entities = new ArrayList<ClassGroupEntity>();
        int size = cacheModels!=null?cacheModels.size():0;
        for(int i = 0;i<size;i++){
            ClassGroupEntity entity = convert(cacheModels.get(i));
            if(entity!=null){
                entities.add(entity);
            }
        }
        return entities;
    }

    /**
     * Wraps each category 2 entity as a feed item, using the moment id as both item id and
     * business id and the label type as business type.
     */
    public static List<HomeAggregationEntity> getClassGroupUnSendMomentEntities(String unique_id){
        List<HomeAggregationEntity> aggregationEntities = new ArrayList<HomeAggregationEntity>();
        List<ClassGroupEntity> entities = getUnSendMomentEntities(2,unique_id);
        for(ClassGroupEntity entity : entities){
            HomeAggregationEntity aggregationEntity = new HomeAggregationEntity();
            aggregationEntity.set_id(entity.getMoment_id());
            aggregationEntity.setBusiness_id(entity.getMoment_id());
            aggregationEntity.setBusiness_type(entity.getLabel_type());
            aggregationEntity.setCreated_at(entity.getCreated_at());
            aggregationEntity.setDataObj(entity);
            aggregationEntities.add(aggregationEntity);
        }
        return aggregationEntities;
    }

    public static DataProcessCacheModel getUnSendMomentModelbyDBId(long id){
        DataProcessCacheModel model = DataDbInit.getInstance().getDataProcessCacheModelDao().queryBuilder()
                .where(DataProcessCacheModelDao.Properties.Data_process_cache_model_db_id.eq(id)).unique();
        return model;
    }

    /**
     * Returns null if cacheModel is null or if parsing throws or yields nothing, because the first
     * access then throws and is caught.
     */
    public static ClassGroupEntity convert(DataProcessCacheModel cacheModel){
        ClassGroupEntity classGroupEntity = null;
        try {
            classGroupEntity = JsonParser.parse(cacheModel.getJson_data(), ClassGroupEntity.class);
            // Marks the entity as a local moment owned by the current user: its local images
            // mirror its images, the unread count is zeroed, already_read is set to 1000, and the
            // native id keeps the cache row id for later delete calls.
            classGroupEntity.extra_type = 1;
            classGroupEntity.setNative_images(classGroupEntity.getImages());
            classGroupEntity.setUnreaders_count(0);
            classGroupEntity.setNative_id(cacheModel.getData_process_cache_model_db_id());
            classGroupEntity.failed_count = cacheModel.getFailed_count();
            classGroupEntity.setAlready_read(1000);
            classGroupEntity.setIs_owner(1);
            classGroupEntity.setCreator_avatar(GlobalConstants.user_avatar);
        } catch(Exception e){
            e.printStackTrace();
            classGroupEntity = null;
        }
        return classGroupEntity;
    }

    /**
     * Deletes the cache row and then the local image files listed in its JSON. A missing row still
     * returns true. The row is deleted before the JSON is parsed, so a parse failure returns false
     * and leaves the files on disk.
     */
    public static boolean delUnSendMoment(long native_id){
        boolean result = false;
        try {
            DataProcessCacheModel cacheModel = DataDbInit.getInstance().getDataProcessCacheModelDao().queryBuilder()
                    .where(DataProcessCacheModelDao.Properties.Data_process_cache_model_db_id.eq(native_id)).unique();
            if(cacheModel!=null){
                String momentJsonParam = cacheModel.getJson_data();
                DataDbInit.getInstance().getDataProcessCacheModelDao().delete(cacheModel);
                ProcessingImgEntity imgEntity = JsonParser.parse(momentJsonParam, ProcessingImgEntity.class);
                if(imgEntity!=null){
                    List<String> nativeImgs = imgEntity.getImages();
                    if(nativeImgs!=null && nativeImgs.size()>0){
                        for(String imgLocalUrl:nativeImgs){
                            File file = new File(imgLocalUrl);
                            if(file.exists()){
                                file.delete();
                            }
                        }
                    }
                }
            }
            result = true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Sets the failed count to 0 on each queued moment row whose failed count is -1; the
     * conditions combine as (category 1 or 2) and operation type 1 and failed count -1. An empty
     * match still returns true.
     */
    public static boolean updateUnSendMomentStatus(){
        boolean result = false;
        try {
            List<DataProcessCacheModel> cacheModels = DataDbInit.getInstance().getDataProcessCacheModelDao().queryBuilder()
                    .whereOr(DataProcessCacheModelDao.Properties.Category_type.eq(1),
                            DataProcessCacheModelDao.Properties.Category_type.eq(2))
                    .where(DataProcessCacheModelDao.Properties.Operation_type.eq(1))
                    .where(DataProcessCacheModelDao.Properties.Failed_count.eq(-1)).list();
            int size = cacheModels!=null?cacheModels.size():0;
            for(int i = 0;i<size;i++){
                cacheModels.get(i).setFailed_count(0);
            }
            DataDbInit.getInstance().getDataProcessCacheModelDao().updateInTx(cacheModels);
            result = true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Collects the local image paths, plus the video cover and video paths, of every queued
     * moment, without removing duplicates. If a parse throws partway through, the paths gathered
     * so far are returned.
     */
    public static List<String> getAllUnSendMomentFiles() {
        List<String> unSendMomentFiles = new ArrayList<String>();
        try {
            List<DataProcessCacheModel> cacheModels = DataDbInit.getInstance().getDataProcessCacheModelDao().queryBuilder()
                    .whereOr(DataProcessCacheModelDao.Properties.Category_type.eq(1),
                            DataProcessCacheModelDao.Properties.Category_type.eq(2))
                    .where(DataProcessCacheModelDao.Properties.Operation_type.eq(1)).list();
            int cacheModelsSize = cacheModels!=null?cacheModels.size():0;
            for (int i = 0; i < cacheModelsSize; i++) {
                DataProcessCacheModel cacheModel = cacheModels.get(i);
                String momentJsonParam = cacheModel.getJson_data();
                ProcessingImgEntity dataEntity = JsonParser.parse(momentJsonParam, ProcessingImgEntity.class);
                // Rows whose JSON yields no entity are skipped, and the scan continues.
                if (dataEntity == null) {
                    continue;
                }
                List<String> nativeImgs = dataEntity.getImages();
                if (nativeImgs != null && nativeImgs.size() > 0) {
                    unSendMomentFiles.addAll(nativeImgs);
                }
                VideoEntity videoEntity = dataEntity.getVideo();
                if (videoEntity != null) {
                    unSendMomentFiles.add(videoEntity.getLocalCoverUrl());
                    unSendMomentFiles.add(videoEntity.getLocalVideoUrl());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return unSendMomentFiles;
    }
}
