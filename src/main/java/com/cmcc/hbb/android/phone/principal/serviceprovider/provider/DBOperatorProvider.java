package com.cmcc.hbb.android.phone.principal.serviceprovider.provider;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A module's database operations offered to other modules: type names the operation, jsonParam
 * carries its argument (as text; its form depends on the type).
 */
public interface DBOperatorProvider extends IProvider {

    void optDB(int type, String jsonParam);
}
