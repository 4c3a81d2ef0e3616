package com.cmcc.hbb.android.phone.parents.smartlab.view;

import java.util.List;
import com.telvavex.hbb.domain.smartlab.reponseentity.DeviceWrapper;

/**
 * The device kinds of the smart lab loaded (or none, or a failure).

 */
public interface ISmartLabListView {

    void onSuccess(List<DeviceWrapper> list);

    void onFail();

    void onEmpty();
}
