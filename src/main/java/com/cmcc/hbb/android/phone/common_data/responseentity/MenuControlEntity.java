package com.cmcc.hbb.android.phone.common_data.responseentity;

import java.io.Serializable;

/**
 * The menu switches of the account (data part of the menu-control reply). No screen reads its
 * entries yet.
 */
public class MenuControlEntity implements Serializable {
}
