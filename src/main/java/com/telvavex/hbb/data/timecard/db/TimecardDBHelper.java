/*
 * Keeps time cards in a local greenDAO table reached through DataDbInit.getInstance(). Cards are
 * listed by school and user, inserted from bind parameters, and deleted by card number. The write
 * methods report success as a boolean, which is false only when an exception was thrown and
 * printed.
 */
package com.telvavex.hbb.data.timecard.db;

import com.telvavex.hbb.data.DataDbInit;
import com.telvavex.hbb.data.greendaodb.TimecardModel;
import com.telvavex.hbb.data.greendaodb.TimecardModelDao;
import com.telvavex.hbb.data.timecard.requestentity.BindTimecardParam;
import com.telvavex.hbb.data.timecard.requestentity.TimecardListParam;

import java.util.Collections;
import java.util.List;

import org.greenrobot.greendao.query.DeleteQuery;

public class TimecardDBHelper {
    /**
     * 获取卡列表
     *
     * @param param
     * @return
     */
    public static List<TimecardModel> getTimecardDatas(TimecardListParam param) {
        // Both school_id and user_id must match. A null result is replaced by
        // Collections.emptyList(), which rejects additions.
        List<TimecardModel> list = DataDbInit.getInstance().getTimecardModelDao().queryBuilder().where(
                TimecardModelDao.Properties.School_id.eq(param.getSchool_id())
                , TimecardModelDao.Properties.User_id.eq(param.getUser_id())).list();
        if (list == null) {
            list = Collections.emptyList();
        }
        return list;
    }

    /**
     * 按卡号删除卡
     *
     * @param cardNo
     */
    public static boolean deleteTimecardById(String cardNo) {
        boolean flag = false;
        try {
            DeleteQuery<TimecardModel> query = DataDbInit.getInstance().getTimecardModelDao().queryBuilder()
                    .where(TimecardModelDao.Properties.CardNo.eq(cardNo)).buildDelete();
            // Removes every row with this card number and returns true even when none matched;
            // entities already loaded are not detached from the DAO's identity scope.
            query.executeDeleteWithoutDetachingEntities();
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }

    /**
     * 本地创建一张新卡
     *
     * @param param
     */
    public static boolean addNewTimecard(BindTimecardParam param) {
        boolean flag = false;
        try {
            TimecardModel model = new TimecardModel();
            model.setSchool_id(param.getSchool_id());
            model.setUser_id(param.getUser_id());
            model.setTitle(param.getTitle());
            model.setCardNo(param.getCard_no());
            // Only school, user, title and card number are set from the parameter, and false is
            // returned if the insert throws.
            DataDbInit.getInstance().getTimecardModelDao().insert(model);
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return flag;
    }
}
