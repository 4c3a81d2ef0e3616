/*
 * Checks that a class moment waiting in the upload queue is turned into a home feed item by
 * CacheModelDBHelper. The test opens the databases through DataDbInit and writes one
 * DataProcessCacheModel row whose json_data is a serialized MomentRequestEntity. It then asks for
 * the unsent moments of the class id stored as that row's unique_id. The resulting entity must
 * carry the row's id, the local image paths, the upload progress and the posting user.
 */
package com.telvavex.hbb.data.main.db;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.cmcc.hbb.android.phone.common_data.utils.JsonParser;
import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.DataProcessCacheModel;
import com.telvavex.hbb.data.main.responseentity.ClassGroupEntity;
import com.telvavex.hbb.data.main.responseentity.HomeAggregationEntity;
import com.telvavex.hbb.domain.classmoment.requestentity.MomentRequestEntity;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CacheModelDBHelperTest {

    @Test
    public void aQueuedClassMomentIsListedAsALocalFeedItem() {
        DataDbInit.getInstance().init(RuntimeEnvironment.getApplication(), "cache_test_");
        MomentRequestEntity moment = new MomentRequestEntity();
        moment.setPublish_type(2);
        moment.setLabel_type(1);
        moment.setUser_id("5a2000000000000000000001");
        moment.setContent("Our class garden");
        moment.setImages(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"));
        // totalSize and totalProgress are public fields set directly. Only the progress is checked
        // later, to be copied as 300.
        moment.totalSize = 800;
        moment.totalProgress = 300;
        DataProcessCacheModel row = new DataProcessCacheModel();
        row.setCategory_type(2);
        row.setOperation_type(1);
        row.setUnique_id("5a3000000000000000000001");
        row.setFailed_count(0);
        row.setJson_data(JsonParser.toJson(moment));
        // The id that insert returns is the one the feed entity must report as native_id, which
        // ties the item back to its queue row.
        long rowId = DataDbInit.getInstance().getDataProcessCacheModelDao().insert(row);

        // The lookup key must equal the row's unique_id set above, or the row is not found.
        List<HomeAggregationEntity> items = CacheModelDBHelper.getClassGroupUnSendMomentEntities("5a3000000000000000000001");

        assertEquals(1, items.size());
        assertEquals(1, items.get(0).getBusiness_type());
        ClassGroupEntity entity = (ClassGroupEntity) items.get(0).getDataObj();
        assertEquals(rowId, entity.getNative_id());
        // The local item is expected to be marked with extra_type 1 and business type 1.
        assertEquals(1, entity.extra_type);
        assertEquals(Arrays.asList("/sdcard/a.jpg", "/sdcard/b.jpg"), entity.getNative_images());
        assertEquals(300, entity.getTotalProgress());
        assertEquals("5a2000000000000000000001", entity.user_id);
    }
}
