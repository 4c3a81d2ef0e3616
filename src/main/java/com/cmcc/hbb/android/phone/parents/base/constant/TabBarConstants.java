/*
 * Integer ids 0 to 4 for the tab-bar positions, running from home to the personal tab.
 */
package com.cmcc.hbb.android.phone.parents.base.constant;

public class TabBarConstants {
    public final static int TAG_ID_HOME = 0; //首页
    public final static int TAG_ID_BABY = 1;
    public final static int TAG_ID_CMS = 2;
    public final static int TAG_ID_MSG = 3; //信息
    public final static int TAG_ID_MIME = 4; //我的

}
