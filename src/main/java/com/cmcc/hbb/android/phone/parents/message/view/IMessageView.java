package com.cmcc.hbb.android.phone.parents.message.view;

import com.cmcc.hbb.android.phone.common_data.responseentity.TeacherEntity;

import java.util.List;

/**
 * The teachers a parent can call, sorted by name letter. isFromNet tells the stored list (false)
 * from the server's (true).
 */
public interface IMessageView {

    void onSuccess(List<TeacherEntity> datas, boolean isFromNet);

    void onEmpty(boolean isFromNet);

    void onFail(Throwable e, boolean isFromNet);
}
