/*
 * Query for SearchApi.search. SearchRepoImpl turns it into a query map through DataConvertorUtils,
 * so the field names are the keys listed on SearchApi. The constructor fills the school, the class
 * and a count of "10", while the keyword, label type and page start null.
 */
package com.telvavex.hbb.data.main.requestentity;

import com.cmcc.hbb.android.phone.common_data.constant.GlobalConstants;

/**
 * A page of the moment search in the current school: by keyword, by label type, or both. current_page counts from 1.
 */
public class SearchParam {
    private String search_keyword;
    private String label_type;
    /**
     * Left null by the constructor; set it to "1" for the first page and raise it by one for each
     * further page, so the second request sends "2".
     */
    private String current_page;
    /**
     * Ten results per page unless setCount changes it.
     */
    private String count;
    private String school_id;
    private String class_id;

    public SearchParam() {
        school_id = GlobalConstants.schoolId;
        class_id = GlobalConstants.classId;
        count = "10";
    }

    public String getSearch_keyword() {
        return search_keyword;
    }

    public void setSearch_keyword(String search_keyword) {
        this.search_keyword = search_keyword;
    }

    public String getLabel_type() {
        return label_type;
    }

    public void setLabel_type(String label_type) {
        this.label_type = label_type;
    }

    public String getCurrent_page() {
        return current_page;
    }

    public void setCurrent_page(String current_page) {
        this.current_page = current_page;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getClass_id() {
        return class_id;
    }

    public void setClass_id(String class_id) {
        this.class_id = class_id;
    }
}
