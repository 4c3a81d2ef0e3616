/*
 * Wraps the home contact book reply: the shared base response fields plus a list of contact book
 * entries and a template flag. The flag is kept exactly as the server sends it, as a string.
 */
package com.telvavex.hbb.data.homecontactbook.responseentity;

import com.cmcc.hbb.android.phone.common_data.responseentity.BaseResponse;

import java.util.List;

public class HomeContactBookResponse extends BaseResponse {
    private List<HomeContactBookEntity> data;
    /**
     * Held as raw text and returned unchanged by its getter, so callers do any comparison or
     * parsing themselves.
     */
    private String is_exist_template;

    public List<HomeContactBookEntity> getData() {
        return data;
    }

    public void setData(List<HomeContactBookEntity> data) {
        this.data = data;
    }

    public String getIs_exist_template() {
        return is_exist_template;
    }

    public void setIs_exist_template(String is_exist_template) {
        this.is_exist_template = is_exist_template;
    }
}
