/*
 * Defines int constants that identify Android resources, with one nested class for each kind:
 * strings, drawables, dimensions, colors, booleans and theme attributes. Code reads a constant by
 * its qualified name, such as R2.string.action_ok, and passes the int to an Android API that loads
 * the resource it names. The constants hold identifiers, not the text, pixels, colors or flags
 * themselves. Each field carries the support annotation that matches its class, so Android lint
 * can flag an identifier of one kind passed where another kind is expected. Within each nested
 * class the values rise by one in declaration order, and each class has its own upper 16 bits, so
 * no two constants here share a value.
 */
package com.hx.hbb.phone.hbbcommonlibrary;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;

/**
 * Holds no instance state; all of its content sits in static nested classes, so callers never need
 * an R2 object. Each nested class has its own upper 16 bits: 0x7f15 for string, 0x7f09 for
 * drawable, 0x7f08 for dimen, 0x7f06 for color, 0x7f05 for bool and 0x7f04 for attr. Every field
 * is static, final and set from a literal, which makes it a constant variable under the Java
 * rules. The compiler copies the value into any class that uses it, and reading it does not load
 * the nested class. A changed value therefore reaches callers only when they are recompiled.
 */
public final class R2 {
  /**
   * Holds 313 string identifiers, from 0x7f150001 to 0x7f150139 with no gaps, in the same order as
   * the declarations. A caller turns one into text with Context.getString or Resources.getString,
   * or passes it to a view method that takes a string resource id. Names are sorted by character
   * code, so the underscore (0x5f) sorts after the capital letters and before the small ones.
   * Because the values are consecutive, a new entry in the middle moves the value of every entry
   * after it.
   */
  public static final class string {
    @StringRes
    public static final int abc_action_bar_home_description=0x7f150001;
    
    @StringRes
    public static final int abc_action_bar_home_description_format=0x7f150002;
    
    @StringRes
    public static final int abc_action_bar_home_subtitle_description_format=0x7f150003;
    
    @StringRes
    public static final int abc_action_bar_up_description=0x7f150004;
    
    @StringRes
    public static final int abc_action_menu_overflow_description=0x7f150005;
    
    @StringRes
    public static final int abc_action_mode_done=0x7f150006;
    
    @StringRes
    public static final int abc_activity_chooser_view_see_all=0x7f150007;
    
    @StringRes
    public static final int abc_activitychooserview_choose_application=0x7f150008;
    
    @StringRes
    public static final int abc_capital_off=0x7f150009;
    
    @StringRes
    public static final int abc_capital_on=0x7f15000a;
    
    @StringRes
    public static final int abc_font_family_body_1_material=0x7f15000b;
    
    @StringRes
    public static final int abc_font_family_body_2_material=0x7f15000c;
    
    @StringRes
    public static final int abc_font_family_button_material=0x7f15000d;
    
    @StringRes
    public static final int abc_font_family_caption_material=0x7f15000e;
    
    @StringRes
    public static final int abc_font_family_display_1_material=0x7f15000f;
    
    /**
     * The low byte runs out here: abc_font_family_display_1_material holds 0x7f15000f, and this
     * entry holds 0x7f150010. The step is still one, and the upper 16 bits stay 0x7f15, so the
     * order by value still matches the order of the names.
     */
    @StringRes
    public static final int abc_font_family_display_2_material=0x7f150010;
    
    @StringRes
    public static final int abc_font_family_display_3_material=0x7f150011;
    
    @StringRes
    public static final int abc_font_family_display_4_material=0x7f150012;
    
    @StringRes
    public static final int abc_font_family_headline_material=0x7f150013;
    
    @StringRes
    public static final int abc_font_family_menu_material=0x7f150014;
    
    @StringRes
    public static final int abc_font_family_subhead_material=0x7f150015;
    
    @StringRes
    public static final int abc_font_family_title_material=0x7f150016;
    
    @StringRes
    public static final int abc_search_hint=0x7f150017;
    
    @StringRes
    public static final int abc_searchview_description_clear=0x7f150018;
    
    @StringRes
    public static final int abc_searchview_description_query=0x7f150019;
    
    @StringRes
    public static final int abc_searchview_description_search=0x7f15001a;
    
    @StringRes
    public static final int abc_searchview_description_submit=0x7f15001b;
    
    @StringRes
    public static final int abc_searchview_description_voice=0x7f15001c;
    
    @StringRes
    public static final int abc_shareactionprovider_share_with=0x7f15001d;
    
    @StringRes
    public static final int abc_shareactionprovider_share_with_application=0x7f15001e;
    
    @StringRes
    public static final int abc_toolbar_collapse_description=0x7f15001f;
    
    /**
     * about_tip follows every abc_ name because the sort works one character at a time. After the
     * shared prefix "ab", 'c' (0x63) is less than 'o' (0x6f), so
     * "abc_toolbar_collapse_description" (0x7f15001f) comes before "about_tip" (0x7f150020).
     */
    @StringRes
    public static final int about_tip=0x7f150020;
    
    /**
     * The action_ entries each hold their own value, even where a name overlaps a shorter one
     * elsewhere in the list. For example, action_cancel is 0x7f150024 and cancel is 0x7f150071.
     * Resolving one of them never yields the other, and changing the text behind one leaves the
     * other as it was.
     */
    @StringRes
    public static final int action_alert_dialog_btn_cancel=0x7f150021;
    
    @StringRes
    public static final int action_alert_dialog_btn_ok=0x7f150022;
    
    @StringRes
    public static final int action_back=0x7f150023;
    
    @StringRes
    public static final int action_cancel=0x7f150024;
    
    @StringRes
    public static final int action_checking=0x7f150025;
    
    @StringRes
    public static final int action_click_get=0x7f150026;
    
    @StringRes
    public static final int action_common_search=0x7f150027;
    
    @StringRes
    public static final int action_common_send=0x7f150028;
    
    @StringRes
    public static final int action_complete_register=0x7f150029;
    
    @StringRes
    public static final int action_copy=0x7f15002a;
    
    @StringRes
    public static final int action_get_verification=0x7f15002b;
    
    @StringRes
    public static final int action_get_verification_again=0x7f15002c;
    
    @StringRes
    public static final int action_go_to_find=0x7f15002d;
    
    @StringRes
    public static final int action_im_cancel=0x7f15002e;
    
    @StringRes
    public static final int action_im_resend=0x7f15002f;
    
    @StringRes
    public static final int action_input_verification_note=0x7f150030;
    
    @StringRes
    public static final int action_input_verification_picture=0x7f150031;
    
    @StringRes
    public static final int action_listitem_delete=0x7f150032;
    
    @StringRes
    public static final int action_loading=0x7f150033;
    
    @StringRes
    public static final int action_login_right_now=0x7f150034;
    
    @StringRes
    public static final int action_next=0x7f150035;
    
    @StringRes
    public static final int action_no_net_dialog_ok=0x7f150036;
    
    @StringRes
    public static final int action_ok=0x7f150037;
    
    @StringRes
    public static final int action_register=0x7f150038;
    
    @StringRes
    public static final int action_rejected=0x7f150039;
    
    @StringRes
    public static final int action_reply=0x7f15003a;
    
    @StringRes
    public static final int action_settings=0x7f15003b;
    
    @StringRes
    public static final int action_titlebar_delete=0x7f15003c;
    
    @StringRes
    public static final int action_titlebar_reupload_all=0x7f15003d;
    
    @StringRes
    public static final int action_titlebar_send=0x7f15003e;
    
    @StringRes
    public static final int action_titlebar_set_all_readed=0x7f15003f;
    
    @StringRes
    public static final int action_upload_cancel=0x7f150040;
    
    @StringRes
    public static final int action_upload_continue=0x7f150041;
    
    @StringRes
    public static final int action_upload_delete=0x7f150042;
    
    @StringRes
    public static final int action_upload_resend=0x7f150043;
    
    @StringRes
    public static final int album_select_done=0x7f150044;
    
    @StringRes
    public static final int album_select_img=0x7f150045;
    
    @StringRes
    public static final int already_zan=0x7f150046;
    
    @StringRes
    public static final int app_name=0x7f150047;
    
    /**
     * appbar_scrolling_view_behavior (0x7f150048) sorts between app_name (0x7f150047) and
     * application_name (0x7f150049). That is because '_' (0x5f) is less than 'b' (0x62), and 'b'
     * is less than 'l' (0x6c), at the fourth character.
     */
    @StringRes
    public static final int appbar_scrolling_view_behavior=0x7f150048;
    
    @StringRes
    public static final int application_name=0x7f150049;
    
    @StringRes
    public static final int audio=0x7f15004a;
    
    @StringRes
    public static final int bottom_sheet_behavior=0x7f15004b;
    
    @StringRes
    public static final int btg_global_cancel=0x7f15004c;
    
    @StringRes
    public static final int btg_global_confirm=0x7f15004d;
    
    @StringRes
    public static final int btg_global_error=0x7f15004e;
    
    @StringRes
    public static final int btg_global_got_it=0x7f15004f;
    
    @StringRes
    public static final int btg_guide_sub_0=0x7f150050;
    
    @StringRes
    public static final int btg_guide_sub_1=0x7f150051;
    
    @StringRes
    public static final int btg_guide_sub_2=0x7f150052;
    
    @StringRes
    public static final int btg_guide_sub_3=0x7f150053;
    
    @StringRes
    public static final int btg_login_captcha=0x7f150054;
    
    @StringRes
    public static final int btg_login_captcha_needed=0x7f150055;
    
    @StringRes
    public static final int btg_login_do=0x7f150056;
    
    @StringRes
    public static final int btg_login_failed=0x7f150057;
    
    @StringRes
    public static final int btg_login_password=0x7f150058;
    
    @StringRes
    public static final int btg_login_password_empty=0x7f150059;
    
    @StringRes
    public static final int btg_login_progress=0x7f15005a;
    
    @StringRes
    public static final int btg_login_succeed=0x7f15005b;
    
    @StringRes
    public static final int btg_login_username=0x7f15005c;
    
    @StringRes
    public static final int btg_login_username_empty=0x7f15005d;
    
    @StringRes
    public static final int btg_logout_confirm=0x7f15005e;
    
    @StringRes
    public static final int btg_logout_do=0x7f15005f;
    
    @StringRes
    public static final int btg_logout_my_issue=0x7f150060;
    
    @StringRes
    public static final int btg_logout_title=0x7f150061;
    
    @StringRes
    public static final int btg_quick_signin_del=0x7f150062;
    
    @StringRes
    public static final int btg_quick_signin_desc=0x7f150063;
    
    @StringRes
    public static final int btg_quick_signin_title=0x7f150064;
    
    @StringRes
    public static final int btg_report_discard_alert=0x7f150065;
    
    @StringRes
    public static final int btg_report_start=0x7f150066;
    
    @StringRes
    public static final int btg_report_tag_bug=0x7f150067;
    
    @StringRes
    public static final int btg_report_tag_hint=0x7f150068;
    
    @StringRes
    public static final int btg_report_tag_improve=0x7f150069;
    
    @StringRes
    public static final int btg_restart_log_title=0x7f15006a;
    
    @StringRes
    public static final int btg_tag_menu_delete=0x7f15006b;
    
    @StringRes
    public static final int btg_tag_menu_edit=0x7f15006c;
    
    @StringRes
    public static final int btg_tag_menu_info=0x7f15006d;
    
    @StringRes
    public static final int btg_tag_num_max=0x7f15006e;
    
    @StringRes
    public static final int btg_tag_num_min=0x7f15006f;
    
    @StringRes
    public static final int calendar=0x7f150070;
    
    /**
     * Uses a value distinct from action_cancel, action_alert_dialog_btn_cancel, action_im_cancel,
     * action_upload_cancel and btg_global_cancel. Code that needs one of those texts must use the
     * constant for that exact name, because the ids share nothing but their upper 16 bits.
     */
    @StringRes
    public static final int cancel=0x7f150071;
    
    @StringRes
    public static final int character_counter_pattern=0x7f150072;
    
    @StringRes
    public static final int check_version=0x7f150073;
    
    @StringRes
    public static final int class_group_status_checking=0x7f150074;
    
    @StringRes
    public static final int class_group_status_deleted=0x7f150075;
    
    @StringRes
    public static final int class_group_status_publish_failed=0x7f150076;
    
    @StringRes
    public static final int class_group_status_publish_ing=0x7f150077;
    
    @StringRes
    public static final int class_group_status_rejected=0x7f150078;
    
    @StringRes
    public static final int class_group_status_shield=0x7f150079;
    
    @StringRes
    public static final int compress_image=0x7f15007a;
    
    @StringRes
    public static final int crop_image=0x7f15007b;
    
    @StringRes
    public static final int crop_use=0x7f15007c;
    
    @StringRes
    public static final int current_version=0x7f15007d;
    
    @StringRes
    public static final int date_hour_minute=0x7f15007e;
    
    @StringRes
    public static final int date_three_day_after=0x7f15007f;
    
    @StringRes
    public static final int date_three_day_ago=0x7f150080;
    
    @StringRes
    public static final int date_today=0x7f150081;
    
    @StringRes
    public static final int date_two_day_ago=0x7f150082;
    
    @StringRes
    public static final int date_yestoday=0x7f150083;
    
    @StringRes
    public static final int default_flower_loading_msg=0x7f150084;
    
    @StringRes
    public static final int default_flower_loading_submit_msg=0x7f150085;
    
    @StringRes
    public static final int delete=0x7f150086;
    
    @StringRes
    public static final int dialog_delete_baby_tip=0x7f150087;
    
    @StringRes
    public static final int dialog_delete_moment_unsenddata=0x7f150088;
    
    @StringRes
    public static final int dialog_im_connecting_tips=0x7f150089;
    
    @StringRes
    public static final int dialog_no=0x7f15008a;
    
    @StringRes
    public static final int dialog_operat_limit_tip=0x7f15008b;
    
    @StringRes
    public static final int dialog_register_login_tips=0x7f15008c;
    
    @StringRes
    public static final int dialog_title_register_success=0x7f15008d;
    
    @StringRes
    public static final int dialog_upload_network_tips=0x7f15008e;
    
    @StringRes
    public static final int dialog_video_loading=0x7f15008f;
    
    @StringRes
    public static final int dialog_yes=0x7f150090;
    
    @StringRes
    public static final int done=0x7f150091;
    
    @StringRes
    public static final int downloadmanager_error_message=0x7f150092;
    
    @StringRes
    public static final int downloadmanager_error_title=0x7f150093;
    
    @StringRes
    public static final int empty_button=0x7f150094;
    
    @StringRes
    public static final int empty_center_no_data=0x7f150095;
    
    @StringRes
    public static final int empty_message=0x7f150096;
    
    /**
     * The empty_ names show that '_' sorts before small letters. empty_msg_no_collection
     * (0x7f150098) and empty_msg_no_search_data (0x7f150099) come before empty_msgcenter_no_data
     * (0x7f15009a), because after "empty_msg" the character '_' (0x5f) is less than 'c' (0x63).
     */
    @StringRes
    public static final int empty_moment_upload_no_data=0x7f150097;
    
    @StringRes
    public static final int empty_msg_no_collection=0x7f150098;
    
    @StringRes
    public static final int empty_msg_no_search_data=0x7f150099;
    
    @StringRes
    public static final int empty_msgcenter_no_data=0x7f15009a;
    
    @StringRes
    public static final int enable_background_audio=0x7f15009b;
    
    @StringRes
    public static final int error_button=0x7f15009c;
    
    @StringRes
    public static final int error_drm_not_supported=0x7f15009d;
    
    @StringRes
    public static final int error_drm_unknown=0x7f15009e;
    
    @StringRes
    public static final int error_drm_unsupported_scheme=0x7f15009f;
    
    @StringRes
    public static final int error_fail_collect=0x7f1500a0;
    
    @StringRes
    public static final int error_fail_pwd=0x7f1500a1;
    
    @StringRes
    public static final int error_instantiating_decoder=0x7f1500a2;
    
    @StringRes
    public static final int error_message=0x7f1500a3;
    
    @StringRes
    public static final int error_no_decoder=0x7f1500a4;
    
    @StringRes
    public static final int error_no_net_dialog_msg=0x7f1500a5;
    
    @StringRes
    public static final int error_no_net_dialog_title=0x7f1500a6;
    
    @StringRes
    public static final int error_no_secure_decoder=0x7f1500a7;
    
    @StringRes
    public static final int error_pwd_not_null=0x7f1500a8;
    
    @StringRes
    public static final int error_querying_decoders=0x7f1500a9;
    
    @StringRes
    public static final int error_upload=0x7f1500aa;
    
    /**
     * Nothing in the constant says whether the resource text expects format arguments or how many.
     * That is set by the text the id resolves to. Before calling Context.getString(int, Object...)
     * with this id or the other format_ ids, check that text; a mismatch surfaces only at run
     * time.
     */
    @StringRes
    public static final int format_android_o_permission_install_packages=0x7f1500ab;
    
    @StringRes
    public static final int format_comment_from=0x7f1500ac;
    
    @StringRes
    public static final int format_comment_fromto=0x7f1500ad;
    
    @StringRes
    public static final int format_comment_reply=0x7f1500ae;
    
    @StringRes
    public static final int format_from_to=0x7f1500af;
    
    @StringRes
    public static final int format_register_pwd_tips=0x7f1500b0;
    
    @StringRes
    public static final int format_search_empty_data_tips=0x7f1500b1;
    
    @StringRes
    public static final int format_search_title_by_label_type=0x7f1500b2;
    
    @StringRes
    public static final int format_search_top_keyword_tips=0x7f1500b3;
    
    @StringRes
    public static final int format_search_top_type_tips=0x7f1500b4;
    
    @StringRes
    public static final int format_share_classmoment=0x7f1500b5;
    
    @StringRes
    public static final int format_share_classmoment_from=0x7f1500b6;
    
    @StringRes
    public static final int format_upload_fail_count_tips=0x7f1500b7;
    
    @StringRes
    public static final int format_upload_progress_tips=0x7f1500b8;
    
    @StringRes
    public static final int hint=0x7f1500b9;
    
    @StringRes
    public static final int hint_register_phone=0x7f1500ba;
    
    @StringRes
    public static final int hint_register_pic_code=0x7f1500bb;
    
    @StringRes
    public static final int hint_register_sms_code=0x7f1500bc;
    
    @StringRes
    public static final int hint_search_keyword=0x7f1500bd;
    
    @StringRes
    public static final int hint_search_keyword_label_type=0x7f1500be;
    
    @StringRes
    public static final int host_common_class_change=0x7f1500bf;
    
    @StringRes
    public static final int host_timeline_notice=0x7f1500c0;
    
    @StringRes
    public static final int if_clear_cache=0x7f1500c1;
    
    @StringRes
    public static final int if_del=0x7f1500c2;
    
    @StringRes
    public static final int if_del_comment=0x7f1500c3;
    
    @StringRes
    public static final int if_log_out=0x7f1500c4;
    
    @StringRes
    public static final int if_sign=0x7f1500c5;
    
    @StringRes
    public static final int im_group_destroyed=0x7f1500c6;
    
    @StringRes
    public static final int im_group_user_removed=0x7f1500c7;
    
    @StringRes
    public static final int im_please_to_talk=0x7f1500c8;
    
    @StringRes
    public static final int im_release_end=0x7f1500c9;
    
    @StringRes
    public static final int im_send_audio_fail=0x7f1500ca;
    
    @StringRes
    public static final int im_voice_cancel=0x7f1500cb;
    
    @StringRes
    public static final int im_voice_failure=0x7f1500cc;
    
    @StringRes
    public static final int im_voice_rec=0x7f1500cd;
    
    @StringRes
    public static final int im_voice_short=0x7f1500ce;
    
    /**
     * image comes after all the im_ names because, at the third character, '_' (0x5f) is less than
     * 'a' (0x61). So im_voice_short holds 0x7f1500ce and image holds 0x7f1500cf. A new im_ entry
     * would go before image and shift its value.
     */
    @StringRes
    public static final int image=0x7f1500cf;
    
    @StringRes
    public static final int image_num=0x7f1500d0;
    
    @StringRes
    public static final int imageview_content_description=0x7f1500d1;
    
    @StringRes
    public static final int input_all=0x7f1500d2;
    
    @StringRes
    public static final int input_correct_password=0x7f1500d3;
    
    @StringRes
    public static final int input_correct_phone=0x7f1500d4;
    
    @StringRes
    public static final int input_password=0x7f1500d5;
    
    @StringRes
    public static final int input_phone=0x7f1500d6;
    
    @StringRes
    public static final int intercept_continue=0x7f1500d7;
    
    @StringRes
    public static final int intercept_leave=0x7f1500d8;
    
    @StringRes
    public static final int intercept_message=0x7f1500d9;
    
    @StringRes
    public static final int is_submit=0x7f1500da;
    
    @StringRes
    public static final int list_course_plan=0x7f1500db;
    
    @StringRes
    public static final int list_exciting_moment=0x7f1500dc;
    
    @StringRes
    public static final int list_exciting_video=0x7f1500dd;
    
    @StringRes
    public static final int list_garden_style=0x7f1500de;
    
    @StringRes
    public static final int list_notification_class=0x7f1500df;
    
    @StringRes
    public static final int list_notification_principal=0x7f1500e0;
    
    @StringRes
    public static final int list_title_common_immediately_check=0x7f1500e1;
    
    @StringRes
    public static final int list_title_upload_fail=0x7f1500e2;
    
    @StringRes
    public static final int list_title_uploading=0x7f1500e3;
    
    @StringRes
    public static final int list_weekly_cookbook=0x7f1500e4;
    
    /**
     * loading_message (0x7f1500e5) sits between the list_ and logging names by the same
     * character-code rule. The entry order here is the sort order of the names, not a grouping by
     * use, so entries with related names can be far apart.
     */
    @StringRes
    public static final int loading_message=0x7f1500e5;
    
    @StringRes
    public static final int logging=0x7f1500e6;
    
    @StringRes
    public static final int logging_normal=0x7f1500e7;
    
    @StringRes
    public static final int logging_verbose=0x7f1500e8;
    
    /**
     * login comes after logging and its two suffixed forms, because at the fourth character 'g'
     * (0x67) is less than 'i' (0x69). So logging_verbose holds 0x7f1500e8 and login holds
     * 0x7f1500e9.
     */
    @StringRes
    public static final int login=0x7f1500e9;
    
    @StringRes
    public static final int login_hint_phone=0x7f1500ea;
    
    @StringRes
    public static final int login_hint_pwd=0x7f1500eb;
    
    @StringRes
    public static final int login_im_error=0x7f1500ec;
    
    @StringRes
    public static final int max_text_length=0x7f1500ed;
    
    @StringRes
    public static final int messge_scheme=0x7f1500ee;
    
    @StringRes
    public static final int msg_agree_protocol=0x7f1500ef;
    
    @StringRes
    public static final int msg_already_clean=0x7f1500f0;
    
    @StringRes
    public static final int msg_already_copy=0x7f1500f1;
    
    @StringRes
    public static final int msg_attachment_preview_tip=0x7f1500f2;
    
    @StringRes
    public static final int msg_build_num=0x7f1500f3;
    
    @StringRes
    public static final int msg_check_empty=0x7f1500f4;
    
    @StringRes
    public static final int msg_confirm=0x7f1500f5;
    
    @StringRes
    public static final int msg_confirm_pwd=0x7f1500f6;
    
    @StringRes
    public static final int msg_different_pwd=0x7f1500f7;
    
    @StringRes
    public static final int msg_fail=0x7f1500f8;
    
    @StringRes
    public static final int msg_fail_vedio=0x7f1500f9;
    
    @StringRes
    public static final int msg_go_setting=0x7f1500fa;
    
    @StringRes
    public static final int msg_have_account=0x7f1500fb;
    
    @StringRes
    public static final int msg_if_clear_cache=0x7f1500fc;
    
    @StringRes
    public static final int msg_input_phone=0x7f1500fd;
    
    @StringRes
    public static final int msg_input_right_note=0x7f1500fe;
    
    @StringRes
    public static final int msg_input_right_pwd=0x7f1500ff;
    
    /**
     * The second byte carries here: msg_input_right_pwd holds 0x7f1500ff, and this entry holds
     * 0x7f150100. Values keep rising by one across the carry. They stay inside the 0x7f15 upper
     * half, so no string id runs into another class's range.
     */
    @StringRes
    public static final int msg_input_right_verification=0x7f150100;
    
    @StringRes
    public static final int msg_input_verify=0x7f150101;
    
    @StringRes
    public static final int msg_load_data_error=0x7f150102;
    
    /**
     * msg_load_data_error (0x7f150102) comes before msg_loading (0x7f150103), because after
     * "msg_load" the '_' (0x5f) sorts below 'i' (0x69).
     */
    @StringRes
    public static final int msg_loading=0x7f150103;
    
    @StringRes
    public static final int msg_login_conflict_error=0x7f150104;
    
    @StringRes
    public static final int msg_net_busy_exception=0x7f150105;
    
    @StringRes
    public static final int msg_net_exception=0x7f150106;
    
    @StringRes
    public static final int msg_new_pwd=0x7f150107;
    
    @StringRes
    public static final int msg_no_camerapermission=0x7f150108;
    
    @StringRes
    public static final int msg_no_contatcts=0x7f150109;
    
    @StringRes
    public static final int msg_no_disturb=0x7f15010a;
    
    @StringRes
    public static final int msg_no_familyactivity=0x7f15010b;
    
    @StringRes
    public static final int msg_no_publish_familyactivity=0x7f15010c;
    
    @StringRes
    public static final int msg_no_student_contatcts=0x7f15010d;
    
    @StringRes
    public static final int msg_no_teacher_contatcts=0x7f15010e;
    
    /**
     * msg_none_publish (0x7f15010f) follows every msg_no_ entry, from msg_no_camerapermission
     * (0x7f150108) to msg_no_teacher_contatcts (0x7f15010e). At the seventh character, '_' (0x5f)
     * is less than 'n' (0x6e).
     */
    @StringRes
    public static final int msg_none_publish=0x7f15010f;
    
    @StringRes
    public static final int msg_none_publish_from_school=0x7f150110;
    
    @StringRes
    public static final int msg_only_num_and_letter=0x7f150111;
    
    @StringRes
    public static final int msg_phone=0x7f150112;
    
    @StringRes
    public static final int msg_pic_v=0x7f150113;
    
    @StringRes
    public static final int msg_register_different_pwd=0x7f150114;
    
    @StringRes
    public static final int msg_register_phone=0x7f150115;
    
    @StringRes
    public static final int msg_register_pic_code=0x7f150116;
    
    @StringRes
    public static final int msg_register_protocol=0x7f150117;
    
    @StringRes
    public static final int msg_register_set_pwd_success=0x7f150118;
    
    @StringRes
    public static final int msg_register_sms_code=0x7f150119;
    
    @StringRes
    public static final int msg_register_success=0x7f15011a;
    
    @StringRes
    public static final int msg_share_title_moment_other=0x7f15011b;
    
    @StringRes
    public static final int msg_share_title_moment_principal=0x7f15011c;
    
    @StringRes
    public static final int msg_six_to_twelve=0x7f15011d;
    
    @StringRes
    public static final int msg_small_video_load_fail=0x7f15011e;
    
    @StringRes
    public static final int msg_stop_vedio=0x7f15011f;
    
    @StringRes
    public static final int msg_success=0x7f150120;
    
    @StringRes
    public static final int msg_success_pwd=0x7f150121;
    
    @StringRes
    public static final int msg_unsave_quit=0x7f150122;
    
    @StringRes
    public static final int msg_verify_note=0x7f150123;
    
    @StringRes
    public static final int msg_version_check_update=0x7f150124;
    
    @StringRes
    public static final int new_hint=0x7f150125;
    
    @StringRes
    public static final int new_user=0x7f150126;
    
    @StringRes
    public static final int next=0x7f150127;
    
    /**
     * The name "no" is a strict prefix of the names that follow it, so it sorts before them. next
     * is 0x7f150127, no is 0x7f150128, then no_net is 0x7f150129, no_network is 0x7f15012a and
     * no_network_try_again is 0x7f15012b.
     */
    @StringRes
    public static final int no=0x7f150128;
    
    @StringRes
    public static final int no_net=0x7f150129;
    
    @StringRes
    public static final int no_network=0x7f15012a;
    
    @StringRes
    public static final int no_network_try_again=0x7f15012b;
    
    /**
     * no_phoneNum (0x7f15012c) comes before no_phone_or_no_password (0x7f15012d). After
     * "no_phone", the capital 'N' (0x4e) is less than '_' (0x5f). A capital letter in a name
     * therefore sorts ahead of an underscore in the same place.
     */
    @StringRes
    public static final int no_phoneNum=0x7f15012c;
    
    @StringRes
    public static final int no_phone_or_no_password=0x7f15012d;
    
    @StringRes
    public static final int off=0x7f15012e;
    
    @StringRes
    public static final int ok=0x7f15012f;
    
    @StringRes
    public static final int only_texy_deny=0x7f150130;
    
    @StringRes
    public static final int page_im_kick_out=0x7f150131;
    
    @StringRes
    public static final int page_im_login_out=0x7f150132;
    
    @StringRes
    public static final int page_im_network_error=0x7f150133;
    
    @StringRes
    public static final int page_im_reconnect=0x7f150134;
    
    @StringRes
    public static final int page_im_user_not_found_error=0x7f150135;
    
    @StringRes
    public static final int page_register_tips=0x7f150136;
    
    @StringRes
    public static final int password_toggle_content_description=0x7f150137;
    
    @StringRes
    public static final int path_password_eye=0x7f150138;
    
    /**
     * The last string entry. At 0x7f150139 it closes the run that began at 0x7f150001, which gives
     * the count 0x139, or 313 constants in this class.
     */
    @StringRes
    public static final int path_password_eye_mask_strike_through=0x7f150139;
    
  }
    /**
     * Holds 48 drawable identifiers, from 0x7f090115 to 0x7f090144 in steps of one, in declaration
     * order. Callers resolve one with ContextCompat.getDrawable or Resources.getDrawable, or pass
     * it to a view setter that takes a drawable resource id. As in the other classes, the names
     * are sorted by character code.
     */
    public static final class drawable {
        /**
         * The first drawable constant is 0x7f090115, not 0x7f090001, so in this class the low 16
         * bits start at 0x115. The count therefore comes from the two ends: 0x144 minus 0x115 plus
         * one is 0x30, or 48.
         */
        @DrawableRes
        public static final int record_cancel_normal = 0x7f090115;
        @DrawableRes
        public static final int record_cancel_press = 0x7f090116;
        @DrawableRes
        public static final int record_delete_check_normal = 0x7f090117;
        @DrawableRes
        public static final int record_delete_check_press = 0x7f090118;
        @DrawableRes
        public static final int record_delete_normal = 0x7f090119;
        @DrawableRes
        public static final int record_delete_press = 0x7f09011a;
        @DrawableRes
        public static final int record_delete_selector = 0x7f09011b;
        @DrawableRes
        public static final int record_next_normal = 0x7f09011c;
        @DrawableRes
        public static final int record_next_press = 0x7f09011d;
        @DrawableRes
        public static final int record_next_seletor = 0x7f09011e;
        @DrawableRes
        public static final int round_red_point = 0x7f09011f;
        /**
         * The low byte carries from 0x7f09011f (round_red_point) to 0x7f090120
         * (round_square_white_noline). The step is still one, so these two neighbouring names also
         * hold neighbouring values.
         */
        @DrawableRes
        public static final int round_square_white_noline = 0x7f090120;
        @DrawableRes
        public static final int sel_btn_comment_able_select = 0x7f090121;
        @DrawableRes
        public static final int sel_btn_share_able_select = 0x7f090122;
        /**
         * A name that is a prefix of another sorts first. sel_btn_zan (0x7f090123) comes before
         * sel_btn_zan_able_select (0x7f090124). sel_button_zan (0x7f090125) follows both, because
         * at the sixth character 't' (0x74) is less than 'u' (0x75).
         */
        @DrawableRes
        public static final int sel_btn_zan = 0x7f090123;
        @DrawableRes
        public static final int sel_btn_zan_able_select = 0x7f090124;
        @DrawableRes
        public static final int sel_button_zan = 0x7f090125;
        @DrawableRes
        public static final int sel_center_menu_item_bg = 0x7f090126;
        @DrawableRes
        public static final int sel_empty_layout_btn = 0x7f090127;
        @DrawableRes
        public static final int sel_eye = 0x7f090128;
        @DrawableRes
        public static final int sel_im_opt_bar_top_bottom_split_line_bg = 0x7f090129;
        @DrawableRes
        public static final int sel_line_edittext_bg = 0x7f09012a;
        @DrawableRes
        public static final int sel_round_btn_primary_bg = 0x7f09012b;
        @DrawableRes
        public static final int sel_round_edittext_bg = 0x7f09012c;
        @DrawableRes
        public static final int sel_shipin = 0x7f09012d;
        /**
         * shadow (0x7f09012e) sits between the sel_ and shape_ names. Comparing "sh" with "se",
         * 'e' (0x65) is less than 'h' (0x68). Comparing "shad" with "shap", 'd' (0x64) is less
         * than 'p' (0x70).
         */
        @DrawableRes
        public static final int shadow = 0x7f09012e;
        @DrawableRes
        public static final int shape_common_round_btn_120dp_bg = 0x7f09012f;
        @DrawableRes
        public static final int shape_edit_action = 0x7f090130;
        @DrawableRes
        public static final int shape_grid_remain_img_count_bg = 0x7f090131;
        @DrawableRes
        public static final int shape_im_btn_voice_normal_bg = 0x7f090132;
        @DrawableRes
        public static final int shape_im_btn_voice_pressed_bg = 0x7f090133;
        @DrawableRes
        public static final int shape_round_corner_voice_style = 0x7f090134;
        @DrawableRes
        public static final int shape_round_corner_voice_transparent_style = 0x7f090135;
        @DrawableRes
        public static final int shape_round_flower_loading_dialog_black_bg = 0x7f090136;
        @DrawableRes
        public static final int shape_round_grid_remain_img_count_50db_bg = 0x7f090137;
        @DrawableRes
        public static final int shape_round_loading_dialog_black_bg = 0x7f090138;
        @DrawableRes
        public static final int shape_round_video_play_bg = 0x7f090139;
        @DrawableRes
        public static final int shape_round_white_bg = 0x7f09013a;
        @DrawableRes
        public static final int shape_transparent = 0x7f09013b;
        @DrawableRes
        public static final int small_video_shoot = 0x7f09013c;
        @DrawableRes
        public static final int text_cursor_normal = 0x7f09013d;
        @DrawableRes
        public static final int tip_dialog_bg = 0x7f09013e;
        @DrawableRes
        public static final int tooltip_frame_dark = 0x7f09013f;
        /**
         * The low byte carries again: tooltip_frame_dark holds 0x7f09013f and this entry holds
         * 0x7f090140.
         */
        @DrawableRes
        public static final int tooltip_frame_light = 0x7f090140;
        @DrawableRes
        public static final int tv_addamount_selector = 0x7f090141;
        @DrawableRes
        public static final int tv_comment_selector = 0x7f090142;
        @DrawableRes
        public static final int tv_subamount_selector = 0x7f090143;
        /**
         * The last drawable constant, at 0x7f090144, the top of the 0x115 to 0x144 run.
         */
        @DrawableRes
        public static final int view_progress_dialog_bg = 0x7f090144;
    }

    /**
     * Holds 226 dimension identifiers, from 0x7f080001 to 0x7f0800e2 with no gaps. The int is an
     * id, not a size. Code gets the size by passing it to Resources.getDimension,
     * getDimensionPixelSize or getDimensionPixelOffset, which return a float, a rounded pixel
     * count and a truncated pixel count. Which one a caller uses changes the result by up to a
     * pixel.
     */
    public static final class dimen {
        /**
         * The first dimension id, 0x7f080001. Each later field in this class is one higher than
         * the one before, in the order declared.
         */
        @DimenRes
        public static final int abc_action_bar_content_inset_material = 0x7f080001;
        @DimenRes
        public static final int abc_action_bar_content_inset_with_nav = 0x7f080002;
        @DimenRes
        public static final int abc_action_bar_default_height_material = 0x7f080003;
        @DimenRes
        public static final int abc_action_bar_default_padding_end_material = 0x7f080004;
        @DimenRes
        public static final int abc_action_bar_default_padding_start_material = 0x7f080005;
        @DimenRes
        public static final int abc_action_bar_elevation_material = 0x7f080006;
        @DimenRes
        public static final int abc_action_bar_icon_vertical_padding_material = 0x7f080007;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_end_material = 0x7f080008;
        @DimenRes
        public static final int abc_action_bar_overflow_padding_start_material = 0x7f080009;
        @DimenRes
        public static final int abc_action_bar_progress_bar_size = 0x7f08000a;
        @DimenRes
        public static final int abc_action_bar_stacked_max_height = 0x7f08000b;
        @DimenRes
        public static final int abc_action_bar_stacked_tab_max_width = 0x7f08000c;
        @DimenRes
        public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f08000d;
        @DimenRes
        public static final int abc_action_bar_subtitle_top_margin_material = 0x7f08000e;
        @DimenRes
        public static final int abc_action_button_min_height_material = 0x7f08000f;
        /**
         * The low byte carries here: abc_action_button_min_height_material holds 0x7f08000f, and
         * this entry holds 0x7f080010.
         */
        @DimenRes
        public static final int abc_action_button_min_width_material = 0x7f080010;
        @DimenRes
        public static final int abc_action_button_min_width_overflow_material = 0x7f080011;
        @DimenRes
        public static final int abc_alert_dialog_button_bar_height = 0x7f080012;
        @DimenRes
        public static final int abc_alert_dialog_button_dimen = 0x7f080013;
        @DimenRes
        public static final int abc_button_inset_horizontal_material = 0x7f080014;
        @DimenRes
        public static final int abc_button_inset_vertical_material = 0x7f080015;
        @DimenRes
        public static final int abc_button_padding_horizontal_material = 0x7f080016;
        @DimenRes
        public static final int abc_button_padding_vertical_material = 0x7f080017;
        @DimenRes
        public static final int abc_cascading_menus_min_smallest_width = 0x7f080018;
        @DimenRes
        public static final int abc_config_prefDialogWidth = 0x7f080019;
        @DimenRes
        public static final int abc_control_corner_material = 0x7f08001a;
        @DimenRes
        public static final int abc_control_inset_material = 0x7f08001b;
        @DimenRes
        public static final int abc_control_padding_material = 0x7f08001c;
        @DimenRes
        public static final int abc_dialog_fixed_height_major = 0x7f08001d;
        @DimenRes
        public static final int abc_dialog_fixed_height_minor = 0x7f08001e;
        @DimenRes
        public static final int abc_dialog_fixed_width_major = 0x7f08001f;
        @DimenRes
        public static final int abc_dialog_fixed_width_minor = 0x7f080020;
        @DimenRes
        public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f080021;
        @DimenRes
        public static final int abc_dialog_list_padding_top_no_title = 0x7f080022;
        @DimenRes
        public static final int abc_dialog_list_padding_vertical_material = 0x7f080023;
        @DimenRes
        public static final int abc_dialog_min_width_major = 0x7f080024;
        @DimenRes
        public static final int abc_dialog_min_width_minor = 0x7f080025;
        @DimenRes
        public static final int abc_dialog_padding_material = 0x7f080026;
        @DimenRes
        public static final int abc_dialog_padding_top_material = 0x7f080027;
        @DimenRes
        public static final int abc_dialog_title_divider_material = 0x7f080028;
        @DimenRes
        public static final int abc_disabled_alpha_material_dark = 0x7f080029;
        @DimenRes
        public static final int abc_disabled_alpha_material_light = 0x7f08002a;
        @DimenRes
        public static final int abc_dropdownitem_icon_width = 0x7f08002b;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_left = 0x7f08002c;
        @DimenRes
        public static final int abc_dropdownitem_text_padding_right = 0x7f08002d;
        @DimenRes
        public static final int abc_edit_text_inset_bottom_material = 0x7f08002e;
        @DimenRes
        public static final int abc_edit_text_inset_horizontal_material = 0x7f08002f;
        @DimenRes
        public static final int abc_edit_text_inset_top_material = 0x7f080030;
        @DimenRes
        public static final int abc_floating_window_z = 0x7f080031;
        @DimenRes
        public static final int abc_list_item_padding_horizontal_material = 0x7f080032;
        @DimenRes
        public static final int abc_panel_menu_list_width = 0x7f080033;
        @DimenRes
        public static final int abc_progress_bar_height_material = 0x7f080034;
        @DimenRes
        public static final int abc_search_view_preferred_height = 0x7f080035;
        @DimenRes
        public static final int abc_search_view_preferred_width = 0x7f080036;
        @DimenRes
        public static final int abc_seekbar_track_background_height_material = 0x7f080037;
        @DimenRes
        public static final int abc_seekbar_track_progress_height_material = 0x7f080038;
        @DimenRes
        public static final int abc_select_dialog_padding_start_material = 0x7f080039;
        @DimenRes
        public static final int abc_switch_padding = 0x7f08003a;
        @DimenRes
        public static final int abc_text_size_body_1_material = 0x7f08003b;
        @DimenRes
        public static final int abc_text_size_body_2_material = 0x7f08003c;
        @DimenRes
        public static final int abc_text_size_button_material = 0x7f08003d;
        @DimenRes
        public static final int abc_text_size_caption_material = 0x7f08003e;
        @DimenRes
        public static final int abc_text_size_display_1_material = 0x7f08003f;
        @DimenRes
        public static final int abc_text_size_display_2_material = 0x7f080040;
        @DimenRes
        public static final int abc_text_size_display_3_material = 0x7f080041;
        @DimenRes
        public static final int abc_text_size_display_4_material = 0x7f080042;
        @DimenRes
        public static final int abc_text_size_headline_material = 0x7f080043;
        @DimenRes
        public static final int abc_text_size_large_material = 0x7f080044;
        @DimenRes
        public static final int abc_text_size_medium_material = 0x7f080045;
        @DimenRes
        public static final int abc_text_size_menu_header_material = 0x7f080046;
        @DimenRes
        public static final int abc_text_size_menu_material = 0x7f080047;
        @DimenRes
        public static final int abc_text_size_small_material = 0x7f080048;
        @DimenRes
        public static final int abc_text_size_subhead_material = 0x7f080049;
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f08004a;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f08004b;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f08004c;
        /**
         * The first entry after the abc_ block. Within "a…", the sort order is "abc_" (0x7f080001
         * to 0x7f08004c), then "action_button_" from 0x7f08004d, then activity_, then album_. So
         * action_button_height gets 0x7f08004d.
         */
        @DimenRes
        public static final int action_button_height = 0x7f08004d;
        @DimenRes
        public static final int action_button_min_width = 0x7f08004e;
        @DimenRes
        public static final int action_button_padding_horizontal = 0x7f08004f;
        @DimenRes
        public static final int action_button_text_size = 0x7f080050;
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f080051;
        @DimenRes
        public static final int activity_vertical_margin = 0x7f080052;
        @DimenRes
        public static final int album_foler_image_wh = 0x7f080053;
        @DimenRes
        public static final int album_grid_padding = 0x7f080054;
        @DimenRes
        public static final int album_preview_btn_padding = 0x7f080055;
        @DimenRes
        public static final int album_preview_btn_radius = 0x7f080056;
        @DimenRes
        public static final int big_button_height = 0x7f080057;
        @DimenRes
        public static final int btg_fab_action_offset = 0x7f080058;
        @DimenRes
        public static final int btg_fab_action_size = 0x7f080059;
        @DimenRes
        public static final int btg_fab_menu_base_size = 0x7f08005a;
        @DimenRes
        public static final int btg_fab_menu_item_overshoot = 0x7f08005b;
        @DimenRes
        public static final int btg_fab_menu_item_size = 0x7f08005c;
        @DimenRes
        public static final int btg_fab_menu_item_spacing = 0x7f08005d;
        @DimenRes
        public static final int btg_global_font_big = 0x7f08005e;
        @DimenRes
        public static final int btg_global_font_grand = 0x7f08005f;
        @DimenRes
        public static final int btg_global_font_great = 0x7f080060;
        @DimenRes
        public static final int btg_global_font_large = 0x7f080061;
        @DimenRes
        public static final int btg_global_font_less_big = 0x7f080062;
        @DimenRes
        public static final int btg_global_font_standard = 0x7f080063;
        @DimenRes
        public static final int btg_global_margin_great = 0x7f080064;
        @DimenRes
        public static final int btg_global_margin_large = 0x7f080065;
        @DimenRes
        public static final int btg_global_margin_standard = 0x7f080066;
        @DimenRes
        public static final int btg_global_margin_tiny = 0x7f080067;
        @DimenRes
        public static final int btg_guide_button_height = 0x7f080068;
        @DimenRes
        public static final int btg_guide_view_width = 0x7f080069;
        @DimenRes
        public static final int btg_login_captcha_width = 0x7f08006a;
        @DimenRes
        public static final int btg_login_dialog_width = 0x7f08006b;
        @DimenRes
        public static final int btg_login_logo_height = 0x7f08006c;
        @DimenRes
        public static final int btg_login_logo_width = 0x7f08006d;
        @DimenRes
        public static final int btg_login_margin_top = 0x7f08006e;
        @DimenRes
        public static final int btg_login_text_height = 0x7f08006f;
        @DimenRes
        public static final int btg_quick_signin_height = 0x7f080070;
        @DimenRes
        public static final int btg_quick_signin_item_height = 0x7f080071;
        @DimenRes
        public static final int btg_report_dialog_btn_height = 0x7f080072;
        @DimenRes
        public static final int btg_report_dialog_btn_width = 0x7f080073;
        @DimenRes
        public static final int btg_report_dialog_height = 0x7f080074;
        @DimenRes
        public static final int btg_report_dialog_margin_top = 0x7f080075;
        @DimenRes
        public static final int btg_report_dialog_picker_height = 0x7f080076;
        @DimenRes
        public static final int btg_report_dialog_width = 0x7f080077;
        @DimenRes
        public static final int btg_report_member_icon_size = 0x7f080078;
        @DimenRes
        public static final int btg_report_member_item_height = 0x7f080079;
        @DimenRes
        public static final int btg_report_member_item_width = 0x7f08007a;
        @DimenRes
        public static final int btg_report_tag_assignee_size = 0x7f08007b;
        @DimenRes
        public static final int btg_report_tag_state_text_width = 0x7f08007c;
        @DimenRes
        public static final int btg_report_top_height = 0x7f08007d;
        @DimenRes
        public static final int btg_tag_height_max = 0x7f08007e;
        @DimenRes
        public static final int btg_tag_ripple_foreground_size = 0x7f08007f;
        @DimenRes
        public static final int btg_tag_ripple_size = 0x7f080080;
        /**
         * button_height (0x7f080081) follows every btg_ entry and big_button_height (0x7f080057).
         * It comes after them because at the second character 'u' (0x75) is greater than 'i'
         * (0x69) and 't' (0x74).
         */
        @DimenRes
        public static final int button_height = 0x7f080081;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f080082;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f080083;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f080084;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f080085;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f080086;
        @DimenRes
        public static final int custom_tv_msg_padding = 0x7f080087;
        @DimenRes
        public static final int custom_tv_msg_text_size = 0x7f080088;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f080089;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f08008a;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f08008b;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f08008c;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f08008d;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f08008e;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f08008f;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f080090;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f080091;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f080092;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f080093;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f080094;
        @DimenRes
        public static final int design_fab_border_width = 0x7f080095;
        @DimenRes
        public static final int design_fab_elevation = 0x7f080096;
        @DimenRes
        public static final int design_fab_image_size = 0x7f080097;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f080098;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f080099;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f08009a;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f08009b;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f08009c;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f08009d;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f08009e;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f08009f;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f0800a0;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f0800a1;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f0800a2;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f0800a3;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f0800a4;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f0800a5;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f0800a6;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f0800a7;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f0800a8;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f0800a9;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f0800aa;
        @DimenRes
        public static final int design_tab_max_width = 0x7f0800ab;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f0800ac;
        @DimenRes
        public static final int design_tab_text_size = 0x7f0800ad;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f0800ae;
        @DimenRes
        public static final int dialog_alert_size = 0x7f0800af;
        @DimenRes
        public static final int dialog_tab_height = 0x7f0800b0;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f0800b1;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f0800b2;
        @DimenRes
        public static final int divider_height = 0x7f0800b3;
        /**
         * The dp_ block sorts its names as text, not by the number in them. dp_0 is 0x7f0800b4,
         * dp_0_3 is 0x7f0800b5, dp_0_5 is 0x7f0800b6 and dp_1 is 0x7f0800b7. The suffix is part of
         * the name only. The size each id resolves to is looked up at run time and cannot be read
         * from the constant.
         */
        @DimenRes
        public static final int dp_0 = 0x7f0800b4;
        @DimenRes
        public static final int dp_0_3 = 0x7f0800b5;
        @DimenRes
        public static final int dp_0_5 = 0x7f0800b6;
        @DimenRes
        public static final int dp_1 = 0x7f0800b7;
        @DimenRes
        public static final int dp_10 = 0x7f0800b8;
        /**
         * Text sorting puts dp_100 (0x7f0800b9) and dp_105 (0x7f0800ba) before dp_11 (0x7f0800bb).
         * The reason is that "dp_10" is a prefix of both, and '0' (0x30) is less than '1' (0x31)
         * at the fifth character. So the constants' order does not follow the numbers in their
         * names.
         */
        @DimenRes
        public static final int dp_100 = 0x7f0800b9;
        @DimenRes
        public static final int dp_105 = 0x7f0800ba;
        @DimenRes
        public static final int dp_11 = 0x7f0800bb;
        @DimenRes
        public static final int dp_110 = 0x7f0800bc;
        @DimenRes
        public static final int dp_12 = 0x7f0800bd;
        @DimenRes
        public static final int dp_120 = 0x7f0800be;
        @DimenRes
        public static final int dp_128 = 0x7f0800bf;
        @DimenRes
        public static final int dp_13 = 0x7f0800c0;
        @DimenRes
        public static final int dp_130 = 0x7f0800c1;
        @DimenRes
        public static final int dp_140 = 0x7f0800c2;
        @DimenRes
        public static final int dp_15 = 0x7f0800c3;
        @DimenRes
        public static final int dp_150 = 0x7f0800c4;
        @DimenRes
        public static final int dp_16 = 0x7f0800c5;
        @DimenRes
        public static final int dp_17 = 0x7f0800c6;
        @DimenRes
        public static final int dp_171 = 0x7f0800c7;
        @DimenRes
        public static final int dp_18 = 0x7f0800c8;
        @DimenRes
        public static final int dp_180 = 0x7f0800c9;
        @DimenRes
        public static final int dp_19 = 0x7f0800ca;
        @DimenRes
        public static final int dp_190 = 0x7f0800cb;
        /**
         * dp_1_5 (0x7f0800cc) comes after dp_190 (0x7f0800cb), not next to dp_1 (0x7f0800b7). At
         * the fifth character, '9' (0x39) is less than '_' (0x5f), so every dp_1 name with a digit
         * in that place sorts first.
         */
        @DimenRes
        public static final int dp_1_5 = 0x7f0800cc;
        @DimenRes
        public static final int dp_2 = 0x7f0800cd;
        @DimenRes
        public static final int dp_20 = 0x7f0800ce;
        @DimenRes
        public static final int dp_200 = 0x7f0800cf;
        @DimenRes
        public static final int dp_210 = 0x7f0800d0;
        @DimenRes
        public static final int dp_22 = 0x7f0800d1;
        @DimenRes
        public static final int dp_225 = 0x7f0800d2;
        @DimenRes
        public static final int dp_24 = 0x7f0800d3;
        @DimenRes
        public static final int dp_243 = 0x7f0800d4;
        @DimenRes
        public static final int dp_25 = 0x7f0800d5;
        @DimenRes
        public static final int dp_250 = 0x7f0800d6;
        @DimenRes
        public static final int dp_27 = 0x7f0800d7;
        @DimenRes
        public static final int dp_280 = 0x7f0800d8;
        @DimenRes
        public static final int dp_284 = 0x7f0800d9;
        @DimenRes
        public static final int dp_29 = 0x7f0800da;
        /**
         * dp_2_5 (0x7f0800db) likewise follows dp_29 (0x7f0800da) and comes before dp_3
         * (0x7f0800dc), by the same rule that digits sort below the underscore.
         */
        @DimenRes
        public static final int dp_2_5 = 0x7f0800db;
        @DimenRes
        public static final int dp_3 = 0x7f0800dc;
        @DimenRes
        public static final int dp_30 = 0x7f0800dd;
        @DimenRes
        public static final int dp_300 = 0x7f0800de;
        @DimenRes
        public static final int dp_32 = 0x7f0800df;
        @DimenRes
        public static final int dp_340 = 0x7f0800e0;
        @DimenRes
        public static final int dp_35 = 0x7f0800e1;
        /**
         * The last dimension id. 0x7f0800e2 ends the run from 0x7f080001, which gives the count
         * 0xe2, or 226.
         */
        @DimenRes
        public static final int dp_36 = 0x7f0800e2;

    }

	public static final class color {
		/**
		 * The first color id, 0x7f060001. The names follow character-code order, and the values
		 * rise by one down the list.
		 */
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
		@ColorRes
		public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
		@ColorRes
		public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
		@ColorRes
		public static final int abc_btn_colored_text_material = 0x7f060004;
		@ColorRes
		public static final int abc_color_highlight_material = 0x7f060005;
		@ColorRes
		public static final int abc_hint_foreground_material_dark = 0x7f060006;
		@ColorRes
		public static final int abc_hint_foreground_material_light = 0x7f060007;
		@ColorRes
		public static final int abc_input_method_navigation_guard = 0x7f060008;
		@ColorRes
		public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
		@ColorRes
		public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
		@ColorRes
		public static final int abc_primary_text_material_dark = 0x7f06000b;
		@ColorRes
		public static final int abc_primary_text_material_light = 0x7f06000c;
		@ColorRes
		public static final int abc_search_url_text = 0x7f06000d;
		@ColorRes
		public static final int abc_search_url_text_normal = 0x7f06000e;
		@ColorRes
		public static final int abc_search_url_text_pressed = 0x7f06000f;
		@ColorRes
		public static final int abc_search_url_text_selected = 0x7f060010;
		@ColorRes
		public static final int abc_secondary_text_material_dark = 0x7f060011;
		@ColorRes
		public static final int abc_secondary_text_material_light = 0x7f060012;
		@ColorRes
		public static final int abc_tint_btn_checkable = 0x7f060013;
		@ColorRes
		public static final int abc_tint_default = 0x7f060014;
		@ColorRes
		public static final int abc_tint_edittext = 0x7f060015;
		@ColorRes
		public static final int abc_tint_seek_thumb = 0x7f060016;
		@ColorRes
		public static final int abc_tint_spinner = 0x7f060017;
		@ColorRes
		public static final int abc_tint_switch_thumb = 0x7f060018;
		@ColorRes
		public static final int abc_tint_switch_track = 0x7f060019;
		@ColorRes
		public static final int accent_material_dark = 0x7f06001a;
		@ColorRes
		public static final int accent_material_light = 0x7f06001b;
		@ColorRes
		public static final int attachment_link_color = 0x7f06001c;
		@ColorRes
		public static final int back = 0x7f06001d;
		@ColorRes
		public static final int background_floating_material_dark = 0x7f06001e;
		@ColorRes
		public static final int background_floating_material_light = 0x7f06001f;
		@ColorRes
		public static final int background_material_dark = 0x7f060020;
		@ColorRes
		public static final int background_material_light = 0x7f060021;
		@ColorRes
		public static final int black = 0x7f060022;
		@ColorRes
		public static final int black_de = 0x7f060023;
		@ColorRes
		public static final int black_drak = 0x7f060024;
		@ColorRes
		public static final int black_grey = 0x7f060025;
		@ColorRes
		public static final int black_light = 0x7f060026;
		@ColorRes
		public static final int black_transparent_25 = 0x7f060027;
		@ColorRes
		public static final int black_transparent_50 = 0x7f060028;
		@ColorRes
		public static final int black_transparent_70 = 0x7f060029;
		@ColorRes
		public static final int black_transparent_80 = 0x7f06002a;
		@ColorRes
		public static final int block_gray_color = 0x7f06002b;
		@ColorRes
		public static final int blue_grey_selected = 0x7f06002c;
		@ColorRes
		public static final int bright_foreground_disabled_material_dark = 0x7f06002d;
		@ColorRes
		public static final int bright_foreground_disabled_material_light = 0x7f06002e;
		@ColorRes
		public static final int bright_foreground_inverse_material_dark = 0x7f06002f;
		@ColorRes
		public static final int bright_foreground_inverse_material_light = 0x7f060030;
		@ColorRes
		public static final int bright_foreground_material_dark = 0x7f060031;
		@ColorRes
		public static final int bright_foreground_material_light = 0x7f060032;
		@ColorRes
		public static final int btg_global_black = 0x7f060033;
		@ColorRes
		public static final int btg_global_black_content = 0x7f060034;
		@ColorRes
		public static final int btg_global_black_title = 0x7f060035;
		@ColorRes
		public static final int btg_global_gray = 0x7f060036;
		@ColorRes
		public static final int btg_global_light_white = 0x7f060037;
		@ColorRes
		public static final int btg_global_text_blue = 0x7f060038;
		@ColorRes
		public static final int btg_global_translucent_white = 0x7f060039;
		@ColorRes
		public static final int btg_global_transparent = 0x7f06003a;
		@ColorRes
		public static final int btn_back_bg_color = 0x7f06003b;
		@ColorRes
		public static final int btn_disable_bg_color = 0x7f06003c;
		@ColorRes
		public static final int btn_enable_bg_color = 0x7f06003d;
		@ColorRes
		public static final int button_material_dark = 0x7f06003e;
		@ColorRes
		public static final int button_material_light = 0x7f06003f;
		@ColorRes
		public static final int calendar_fg_selector = 0x7f060040;
		@ColorRes
		public static final int camera_bg = 0x7f060041;
		@ColorRes
		public static final int camera_bg_color = 0x7f060042;
		@ColorRes
		public static final int camera_progress_delete = 0x7f060043;
		@ColorRes
		public static final int camera_progress_overflow = 0x7f060044;
		@ColorRes
		public static final int camera_progress_split = 0x7f060045;
		@ColorRes
		public static final int camera_progress_three = 0x7f060046;
		@ColorRes
		public static final int card_background = 0x7f060047;
		@ColorRes
		public static final int card_shadow = 0x7f060048;
		@ColorRes
		public static final int classgroup_publish_fail_fg_color = 0x7f060049;
		/**
		 * The hex-looking part of color_381902 is only part of its name. The field's value is the
		 * id 0x7f06004a, and the color it resolves to is defined by the resource, not by these
		 * digits. The same holds for dark_gray_9999, grass_green_9cc0, gray_c4c4, red_ff8f and the
		 * other names with hex-style suffixes.
		 */
		@ColorRes
		public static final int color_381902 = 0x7f06004a;
		@ColorRes
		public static final int comment_back = 0x7f06004b;
		@ColorRes
		public static final int common_bottom_block_bgcolor = 0x7f06004c;
		@ColorRes
		public static final int common_link_color = 0x7f06004d;
		@ColorRes
		public static final int config_color_10_pure_black = 0x7f06004e;
		@ColorRes
		public static final int config_color_10_white = 0x7f06004f;
		@ColorRes
		public static final int config_color_15_pure_black = 0x7f060050;
		@ColorRes
		public static final int config_color_15_white = 0x7f060051;
		@ColorRes
		public static final int config_color_25_pure_black = 0x7f060052;
		@ColorRes
		public static final int config_color_25_white = 0x7f060053;
		@ColorRes
		public static final int config_color_50_pure_black = 0x7f060054;
		@ColorRes
		public static final int config_color_50_white = 0x7f060055;
		@ColorRes
		public static final int config_color_60_pure_black = 0x7f060056;
		@ColorRes
		public static final int config_color_75_pure_black = 0x7f060057;
		@ColorRes
		public static final int config_color_75_white = 0x7f060058;
		@ColorRes
		public static final int config_color_pure_black = 0x7f060059;
		@ColorRes
		public static final int config_color_transparent = 0x7f06005a;
		@ColorRes
		public static final int config_color_white = 0x7f06005b;
		@ColorRes
		public static final int crop__button_bar = 0x7f06005c;
		@ColorRes
		public static final int crop__button_text = 0x7f06005d;
		@ColorRes
		public static final int crop__selector_focused = 0x7f06005e;
		@ColorRes
		public static final int crop__selector_pressed = 0x7f06005f;
		@ColorRes
		public static final int dark_gray_9999 = 0x7f060060;
		@ColorRes
		public static final int dark_green_9a51 = 0x7f060061;
		@ColorRes
		public static final int dark_text_color = 0x7f060062;
		@ColorRes
		public static final int design_bottom_navigation_shadow_color = 0x7f060063;
		@ColorRes
		public static final int design_error = 0x7f060064;
		@ColorRes
		public static final int design_fab_shadow_end_color = 0x7f060065;
		@ColorRes
		public static final int design_fab_shadow_mid_color = 0x7f060066;
		@ColorRes
		public static final int design_fab_shadow_start_color = 0x7f060067;
		@ColorRes
		public static final int design_fab_stroke_end_inner_color = 0x7f060068;
		@ColorRes
		public static final int design_fab_stroke_end_outer_color = 0x7f060069;
		@ColorRes
		public static final int design_fab_stroke_top_inner_color = 0x7f06006a;
		@ColorRes
		public static final int design_fab_stroke_top_outer_color = 0x7f06006b;
		@ColorRes
		public static final int design_snackbar_background_color = 0x7f06006c;
		@ColorRes
		public static final int design_textinput_error_color_dark = 0x7f06006d;
		@ColorRes
		public static final int design_textinput_error_color_light = 0x7f06006e;
		@ColorRes
		public static final int design_tint_password_toggle = 0x7f06006f;
		/**
		 * dimGray_3 (0x7f060070) and dimGray_4 (0x7f060071) come before
		 * dim_foreground_disabled_material_dark (0x7f060072). At the fourth character the capital
		 * 'G' (0x47) is less than '_' (0x5f).
		 */
		@ColorRes
		public static final int dimGray_3 = 0x7f060070;
		@ColorRes
		public static final int dimGray_4 = 0x7f060071;
		@ColorRes
		public static final int dim_foreground_disabled_material_dark = 0x7f060072;
		@ColorRes
		public static final int dim_foreground_disabled_material_light = 0x7f060073;
		@ColorRes
		public static final int dim_foreground_material_dark = 0x7f060074;
		@ColorRes
		public static final int dim_foreground_material_light = 0x7f060075;
		@ColorRes
		public static final int divider_color = 0x7f060076;
		@ColorRes
		public static final int dot_loading_view_color1 = 0x7f060077;
		@ColorRes
		public static final int dot_loading_view_color2 = 0x7f060078;
		@ColorRes
		public static final int dot_loading_view_color3 = 0x7f060079;
		@ColorRes
		public static final int dot_loading_view_color4 = 0x7f06007a;
		@ColorRes
		public static final int drark_text_color = 0x7f06007b;
		@ColorRes
		public static final int error_color_material = 0x7f06007c;
		@ColorRes
		public static final int foreground_material_dark = 0x7f06007d;
		@ColorRes
		public static final int foreground_material_light = 0x7f06007e;
		@ColorRes
		public static final int from_familyactivity = 0x7f06007f;
		@ColorRes
		public static final int grass_green_9cc0 = 0x7f060080;
		@ColorRes
		public static final int gray_3 = 0x7f060081;
		@ColorRes
		public static final int gray_34 = 0x7f060082;
		@ColorRes
		public static final int gray_4 = 0x7f060083;
		@ColorRes
		public static final int gray_6 = 0x7f060084;
		@ColorRes
		public static final int gray_666 = 0x7f060085;
		@ColorRes
		public static final int gray_9 = 0x7f060086;
		@ColorRes
		public static final int gray_a = 0x7f060087;
		/**
		 * A shorter name that is a prefix sorts first, and then later characters decide. gray_b is
		 * 0x7f060088, and gray_b1, gray_b3 and gray_b8 follow as 0x7f060089 to 0x7f06008b. gray_c
		 * comes next at 0x7f06008c, then gray_c4c4, gray_ccc and gray_cd.
		 */
		@ColorRes
		public static final int gray_b = 0x7f060088;
		@ColorRes
		public static final int gray_b1 = 0x7f060089;
		@ColorRes
		public static final int gray_b3 = 0x7f06008a;
		@ColorRes
		public static final int gray_b8 = 0x7f06008b;
		@ColorRes
		public static final int gray_c = 0x7f06008c;
		@ColorRes
		public static final int gray_c4c4 = 0x7f06008d;
		@ColorRes
		public static final int gray_ccc = 0x7f06008e;
		@ColorRes
		public static final int gray_cd = 0x7f06008f;
		@ColorRes
		public static final int gray_d = 0x7f060090;
		@ColorRes
		public static final int gray_dcdc = 0x7f060091;
		@ColorRes
		public static final int gray_e = 0x7f060092;
		@ColorRes
		public static final int gray_e1 = 0x7f060093;
		@ColorRes
		public static final int gray_ed = 0x7f060094;
		@ColorRes
		public static final int gray_f = 0x7f060095;
		@ColorRes
		public static final int gray_f2 = 0x7f060096;
		@ColorRes
		public static final int green_48c = 0x7f060097;
		@ColorRes
		public static final int green_6ec = 0x7f060098;
		/**
		 * green_9ab (0x7f06009b) sorts after green_99dc (0x7f06009a), since at the eighth
		 * character '9' (0x39) is less than 'a' (0x61). green_color_on_selected (0x7f06009f)
		 * follows green_c67 (0x7f06009e) because '6' is less than 'o'.
		 */
		@ColorRes
		public static final int green_87ac = 0x7f060099;
		@ColorRes
		public static final int green_99dc = 0x7f06009a;
		@ColorRes
		public static final int green_9ab = 0x7f06009b;
		@ColorRes
		public static final int green_abc = 0x7f06009c;
		@ColorRes
		public static final int green_c1dc = 0x7f06009d;
		@ColorRes
		public static final int green_c67 = 0x7f06009e;
		@ColorRes
		public static final int green_color_on_selected = 0x7f06009f;
		@ColorRes
		public static final int grey_5e5 = 0x7f0600a0;
		@ColorRes
		public static final int grey_808080 = 0x7f0600a1;
		@ColorRes
		public static final int grey_9999 = 0x7f0600a2;
		@ColorRes
		public static final int grey_a8 = 0x7f0600a3;
		@ColorRes
		public static final int grey_bbbb = 0x7f0600a4;
		@ColorRes
		public static final int grey_c = 0x7f0600a5;
		@ColorRes
		public static final int grey_e0e = 0x7f0600a6;
		@ColorRes
		public static final int grey_ff5 = 0x7f0600a7;
		@ColorRes
		public static final int hbb_bg_color = 0x7f0600a8;
		@ColorRes
		public static final int hbb_border_line_color = 0x7f0600a9;
		@ColorRes
		public static final int hbb_disable_text_color = 0x7f0600aa;
		@ColorRes
		public static final int hbb_enable_text_color = 0x7f0600ab;
		@ColorRes
		public static final int hbb_main_color = 0x7f0600ac;
		@ColorRes
		public static final int hbb_main_text_color = 0x7f0600ad;
		@ColorRes
		public static final int hbb_secondary_blue_color = 0x7f0600ae;
		@ColorRes
		public static final int hbb_secondary_main_color = 0x7f0600af;
		@ColorRes
		public static final int hbb_secondary_orange_color = 0x7f0600b0;
		@ColorRes
		public static final int hbb_secondary_purple_color = 0x7f0600b1;
		@ColorRes
		public static final int hbb_secondary_red_color = 0x7f0600b2;
		@ColorRes
		public static final int hbb_secondary_text_color = 0x7f0600b3;
		@ColorRes
		public static final int hbb_secondary_title_text_color = 0x7f0600b4;
		@ColorRes
		public static final int hbb_secondary_yellow_color = 0x7f0600b5;
		@ColorRes
		public static final int hbb_special_text_color = 0x7f0600b6;
		@ColorRes
		public static final int hbb_split_line_color = 0x7f0600b7;
		@ColorRes
		public static final int highlighted_text_material_dark = 0x7f0600b8;
		@ColorRes
		public static final int highlighted_text_material_light = 0x7f0600b9;
		@ColorRes
		public static final int im_kick_out_tips_bg_color = 0x7f0600ba;
		@ColorRes
		public static final int im_kick_out_tips_fg_color = 0x7f0600bb;
		@ColorRes
		public static final int inform_diliver = 0x7f0600bc;
		/**
		 * lightGrey (0x7f0600bd) and lightPink (0x7f0600be) come before every light_ name, because
		 * capitals sort below '_'. lighter_white_f2f2 (0x7f0600c9) follows the light_ group,
		 * because '_' is less than 'e'. lightgreen_84 (0x7f0600ca) comes after that, because 'e'
		 * is less than 'g'.
		 */
		@ColorRes
		public static final int lightGrey = 0x7f0600bd;
		@ColorRes
		public static final int lightPink = 0x7f0600be;
		@ColorRes
		public static final int light_blue_0d5 = 0x7f0600bf;
		@ColorRes
		public static final int light_blue_0d8 = 0x7f0600c0;
		@ColorRes
		public static final int light_blue_3c5 = 0x7f0600c1;
		@ColorRes
		public static final int light_blue_5d1 = 0x7f0600c2;
		@ColorRes
		public static final int light_blue_5ef = 0x7f0600c3;
		@ColorRes
		public static final int light_blue_9cd = 0x7f0600c4;
		@ColorRes
		public static final int light_blue_abe = 0x7f0600c5;
		@ColorRes
		public static final int light_gray_cf = 0x7f0600c6;
		@ColorRes
		public static final int light_tab_color = 0x7f0600c7;
		@ColorRes
		public static final int light_text_color = 0x7f0600c8;
		@ColorRes
		public static final int lighter_white_f2f2 = 0x7f0600c9;
		@ColorRes
		public static final int lightgreen_84 = 0x7f0600ca;
		@ColorRes
		public static final int lite_blue = 0x7f0600cb;
		@ColorRes
		public static final int material_blue_grey_800 = 0x7f0600cc;
		@ColorRes
		public static final int material_blue_grey_900 = 0x7f0600cd;
		@ColorRes
		public static final int material_blue_grey_950 = 0x7f0600ce;
		@ColorRes
		public static final int material_deep_teal_200 = 0x7f0600cf;
		@ColorRes
		public static final int material_deep_teal_500 = 0x7f0600d0;
		@ColorRes
		public static final int material_grey_100 = 0x7f0600d1;
		@ColorRes
		public static final int material_grey_300 = 0x7f0600d2;
		/**
		 * material_grey_50 (0x7f0600d3) sorts between material_grey_300 and material_grey_600, by
		 * its first digit only. The run of material_grey_ names is therefore not in the order of
		 * their numeric suffixes.
		 */
		@ColorRes
		public static final int material_grey_50 = 0x7f0600d3;
		@ColorRes
		public static final int material_grey_600 = 0x7f0600d4;
		@ColorRes
		public static final int material_grey_800 = 0x7f0600d5;
		@ColorRes
		public static final int material_grey_850 = 0x7f0600d6;
		@ColorRes
		public static final int material_grey_900 = 0x7f0600d7;
		@ColorRes
		public static final int materialcalendarview_color_default = 0x7f0600d8;
		@ColorRes
		public static final int materialcalendarview_color_disable = 0x7f0600d9;
		@ColorRes
		public static final int materialcalendarview_color_grey_bg = 0x7f0600da;
		@ColorRes
		public static final int materialcalendarview_color_grey_border = 0x7f0600db;
		@ColorRes
		public static final int materialcalendarview_color_select = 0x7f0600dc;
		@ColorRes
		public static final int materialcalendarview_color_select_bg = 0x7f0600dd;
		@ColorRes
		public static final int materialcalendarview_color_select_board = 0x7f0600de;
		@ColorRes
		public static final int materialcalendarview_gray_dcdc = 0x7f0600df;
		@ColorRes
		public static final int materialcalendarview_green_abc = 0x7f0600e0;
		@ColorRes
		public static final int materialcalendarview_sample_accent = 0x7f0600e1;
		@ColorRes
		public static final int materialcalendarview_sample_primary = 0x7f0600e2;
		@ColorRes
		public static final int materialcalendarview_today_color_notselect = 0x7f0600e3;
		@ColorRes
		public static final int mcv_text_date_dark = 0x7f0600e4;
		@ColorRes
		public static final int mcv_text_date_light = 0x7f0600e5;
		@ColorRes
		public static final int notice_text_color = 0x7f0600e6;
		@ColorRes
		public static final int notification_action_color_filter = 0x7f0600e7;
		@ColorRes
		public static final int notification_icon_bg_color = 0x7f0600e8;
		@ColorRes
		public static final int notification_material_background_media_default_color = 0x7f0600e9;
		@ColorRes
		public static final int orange_color_on_selected = 0x7f0600ea;
		@ColorRes
		public static final int orange_selected_color = 0x7f0600eb;
		@ColorRes
		public static final int popwin_bg = 0x7f0600ec;
		@ColorRes
		public static final int preview_border = 0x7f0600ed;
		/**
		 * primaryColor, primaryGreen and primaryRed (0x7f0600ee to 0x7f0600f0) come before the
		 * primary_ entries, because their capitals sort below the underscore.
		 */
		@ColorRes
		public static final int primaryColor = 0x7f0600ee;
		@ColorRes
		public static final int primaryGreen = 0x7f0600ef;
		@ColorRes
		public static final int primaryRed = 0x7f0600f0;
		@ColorRes
		public static final int primary_dark_material_dark = 0x7f0600f1;
		@ColorRes
		public static final int primary_dark_material_light = 0x7f0600f2;
		@ColorRes
		public static final int primary_material_dark = 0x7f0600f3;
		@ColorRes
		public static final int primary_material_light = 0x7f0600f4;
		@ColorRes
		public static final int primary_text_default_material_dark = 0x7f0600f5;
		@ColorRes
		public static final int primary_text_default_material_light = 0x7f0600f6;
		@ColorRes
		public static final int primary_text_disabled_material_dark = 0x7f0600f7;
		@ColorRes
		public static final int primary_text_disabled_material_light = 0x7f0600f8;
		@ColorRes
		public static final int progress_color = 0x7f0600f9;
		@ColorRes
		public static final int qmui_config_color_50_blue = 0x7f0600fa;
		@ColorRes
		public static final int qmui_config_color_blue = 0x7f0600fb;
		@ColorRes
		public static final int qmui_s_link_color = 0x7f0600fc;
		@ColorRes
		public static final int red = 0x7f0600fd;
		@ColorRes
		public static final int red_ff8f = 0x7f0600fe;
		@ColorRes
		public static final int resend_text_color = 0x7f0600ff;
		/**
		 * The second byte carries here: resend_text_color holds 0x7f0600ff, and this entry holds
		 * 0x7f060100. The step is still one, and the upper half stays 0x7f06.
		 */
		@ColorRes
		public static final int ripple_material_dark = 0x7f060100;
		@ColorRes
		public static final int ripple_material_light = 0x7f060101;
		@ColorRes
		public static final int roundPoint = 0x7f060102;
		@ColorRes
		public static final int search_tip_bgcolor = 0x7f060103;
		@ColorRes
		public static final int secondary_text_default_material_dark = 0x7f060104;
		@ColorRes
		public static final int secondary_text_default_material_light = 0x7f060105;
		@ColorRes
		public static final int secondary_text_disabled_material_dark = 0x7f060106;
		@ColorRes
		public static final int secondary_text_disabled_material_light = 0x7f060107;
		@ColorRes
		public static final int sel_btn_text_color = 0x7f060108;
		@ColorRes
		public static final int sel_common_btn_able_text_color = 0x7f060109;
		@ColorRes
		public static final int sel_titlebar_right_text_color = 0x7f06010a;
		@ColorRes
		public static final int sel_titlebar_right_text_theme_color = 0x7f06010b;
		@ColorRes
		public static final int small_video_progress_color = 0x7f06010c;
		@ColorRes
		public static final int switch_button_on_color = 0x7f06010d;
		@ColorRes
		public static final int switch_thumb_disabled_material_dark = 0x7f06010e;
		@ColorRes
		public static final int switch_thumb_disabled_material_light = 0x7f06010f;
		@ColorRes
		public static final int switch_thumb_material_dark = 0x7f060110;
		@ColorRes
		public static final int switch_thumb_material_light = 0x7f060111;
		@ColorRes
		public static final int switch_thumb_normal_material_dark = 0x7f060112;
		@ColorRes
		public static final int switch_thumb_normal_material_light = 0x7f060113;
		@ColorRes
		public static final int tab_background = 0x7f060114;
		@ColorRes
		public static final int title_bar_text_color = 0x7f060115;
		@ColorRes
		public static final int titlebar_disable_text_color = 0x7f060116;
		@ColorRes
		public static final int titlebar_enable_text_color = 0x7f060117;
		@ColorRes
		public static final int tooltip_background_dark = 0x7f060118;
		@ColorRes
		public static final int tooltip_background_light = 0x7f060119;
		@ColorRes
		public static final int transparent = 0x7f06011a;
		@ColorRes
		public static final int transparent2 = 0x7f06011b;
		@ColorRes
		public static final int web_load_bar_color = 0x7f06011c;
		/**
		 * wheelpicker_BackgroundColor (0x7f06011d) leads the wheelpicker_ names because the
		 * capital 'B' (0x42) sorts below the small letters. The rest follow in order from
		 * canceltextcolor to topbackgroundcolor.
		 */
		@ColorRes
		public static final int wheelpicker_BackgroundColor = 0x7f06011d;
		@ColorRes
		public static final int wheelpicker_canceltextcolor = 0x7f06011e;
		@ColorRes
		public static final int wheelpicker_dividercolor = 0x7f06011f;
		@ColorRes
		public static final int wheelpicker_pressedtextcolor = 0x7f060120;
		@ColorRes
		public static final int wheelpicker_submittextcolor = 0x7f060121;
		@ColorRes
		public static final int wheelpicker_textcolorfocus = 0x7f060122;
		@ColorRes
		public static final int wheelpicker_textcolornormal = 0x7f060123;
		@ColorRes
		public static final int wheelpicker_topbackgroundcolor = 0x7f060124;
		@ColorRes
		public static final int white = 0x7f060125;
		/**
		 * The whiteSmoke_ names (0x7f060126 to 0x7f060129) sit between white (0x7f060125) and
		 * white_disable (0x7f06012a), because the capital 'S' (0x53) sorts below '_' (0x5f).
		 */
		@ColorRes
		public static final int whiteSmoke_e2 = 0x7f060126;
		@ColorRes
		public static final int whiteSmoke_f2 = 0x7f060127;
		@ColorRes
		public static final int whiteSmoke_f9 = 0x7f060128;
		@ColorRes
		public static final int whiteSmoke_fa = 0x7f060129;
		@ColorRes
		public static final int white_disable = 0x7f06012a;
		/**
		 * white_transparent_20 (0x7f06012b) and white_transparent_96 (0x7f06012c) come before
		 * white_transparnet_80 (0x7f06012d). At the sixteenth character, 'e' (0x65) is less than
		 * 'n' (0x6e). A caller must spell each name exactly as declared to reach its id.
		 */
		@ColorRes
		public static final int white_transparent_20 = 0x7f06012b;
		@ColorRes
		public static final int white_transparent_96 = 0x7f06012c;
		@ColorRes
		public static final int white_transparnet_80 = 0x7f06012d;
		@ColorRes
		public static final int window_background = 0x7f06012e;
		@ColorRes
		public static final int yellow_e98 = 0x7f06012f;
		@ColorRes
		public static final int yellow_ff = 0x7f060130;
		/**
		 * The last color id. 0x7f060131 ends the run from 0x7f060001, which gives the count 0x131,
		 * or 305.
		 */
		@ColorRes
		public static final int yellow_ff8 = 0x7f060131;
	}
	
	/**
	 * Holds five boolean identifiers, from 0x7f050001 to 0x7f050005. Code reads the flag with
	 * Resources.getBoolean. Because the flag is a resource, its value can differ by device
	 * configuration even though the id stays fixed.
	 */
	public static final class bool {
		/**
		 * The first of the five bool ids. The next four follow as 0x7f050002 to 0x7f050005, in the
		 * order of their names.
		 */
		@BoolRes
		public static final int abc_action_bar_embed_tabs = 0x7f050001;
		@BoolRes
		public static final int abc_allow_stacked_button_bar = 0x7f050002;
		@BoolRes
		public static final int abc_config_actionMenuItemAllCaps = 0x7f050003;
		@BoolRes
		public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050004;
		/**
		 * The last bool id, 0x7f050005. Between "abc_config_actionMenuItemAllCaps",
		 * "abc_config_closeDialogWhenTouchOutside" and
		 * "abc_config_showMenuShortcutsWhenKeyboardPresent", the letter after "abc_config_" sets
		 * the order.
		 */
		@BoolRes
		public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050005;
	}

	/**
	 * Attribute declarations.
	 */
	public static final class attr {
		/**
		 * Holds attribute ids, from 0x7f040001 to 0x7f040124, 292 in all. Code uses them to read
		 * theme or style values, for example as the attribute passed to Theme.resolveAttribute, or
		 * as the default style attribute passed to obtainStyledAttributes. ActionToolBarStyle
		 * comes first because its capital 'A' (0x41) sorts below every small letter that the other
		 * names start with.
		 */
		@AttrRes
		public static final int ActionToolBarStyle = 0x7f040001;
		@AttrRes
		public static final int actionBarDivider = 0x7f040002;
		@AttrRes
		public static final int actionBarItemBackground = 0x7f040003;
		@AttrRes
		public static final int actionBarPopupTheme = 0x7f040004;
		@AttrRes
		public static final int actionBarSize = 0x7f040005;
		@AttrRes
		public static final int actionBarSplitStyle = 0x7f040006;
		@AttrRes
		public static final int actionBarStyle = 0x7f040007;
		@AttrRes
		public static final int actionBarTabBarStyle = 0x7f040008;
		@AttrRes
		public static final int actionBarTabStyle = 0x7f040009;
		@AttrRes
		public static final int actionBarTabTextStyle = 0x7f04000a;
		@AttrRes
		public static final int actionBarTheme = 0x7f04000b;
		@AttrRes
		public static final int actionBarWidgetTheme = 0x7f04000c;
		@AttrRes
		public static final int actionButtonStyle = 0x7f04000d;
		@AttrRes
		public static final int actionDropDownStyle = 0x7f04000e;
		@AttrRes
		public static final int actionLayout = 0x7f04000f;
		@AttrRes
		public static final int actionMenuTextAppearance = 0x7f040010;
		@AttrRes
		public static final int actionMenuTextColor = 0x7f040011;
		@AttrRes
		public static final int actionModeBackground = 0x7f040012;
		@AttrRes
		public static final int actionModeCloseButtonStyle = 0x7f040013;
		@AttrRes
		public static final int actionModeCloseDrawable = 0x7f040014;
		@AttrRes
		public static final int actionModeCopyDrawable = 0x7f040015;
		@AttrRes
		public static final int actionModeCutDrawable = 0x7f040016;
		@AttrRes
		public static final int actionModeFindDrawable = 0x7f040017;
		@AttrRes
		public static final int actionModePasteDrawable = 0x7f040018;
		@AttrRes
		public static final int actionModePopupWindowStyle = 0x7f040019;
		@AttrRes
		public static final int actionModeSelectAllDrawable = 0x7f04001a;
		@AttrRes
		public static final int actionModeShareDrawable = 0x7f04001b;
		@AttrRes
		public static final int actionModeSplitBackground = 0x7f04001c;
		@AttrRes
		public static final int actionModeStyle = 0x7f04001d;
		@AttrRes
		public static final int actionModeWebSearchDrawable = 0x7f04001e;
		@AttrRes
		public static final int actionOverflowButtonStyle = 0x7f04001f;
		@AttrRes
		public static final int actionOverflowMenuStyle = 0x7f040020;
		@AttrRes
		public static final int actionProviderClass = 0x7f040021;
		@AttrRes
		public static final int actionText = 0x7f040022;
		@AttrRes
		public static final int actionViewClass = 0x7f040023;
		@AttrRes
		public static final int activityChooserViewStyle = 0x7f040024;
		@AttrRes
		public static final int actualImageResource = 0x7f040025;
		@AttrRes
		public static final int actualImageScaleType = 0x7f040026;
		@AttrRes
		public static final int actualImageUri = 0x7f040027;
		@AttrRes
		public static final int ahv_arc_height = 0x7f040028;
		@AttrRes
		public static final int ahv_control_point_offset = 0x7f040029;
		@AttrRes
		public static final int ahv_end_color = 0x7f04002a;
		@AttrRes
		public static final int ahv_show_img = 0x7f04002b;
		@AttrRes
		public static final int ahv_start_color = 0x7f04002c;
		@AttrRes
		public static final int ahv_top_img = 0x7f04002d;
		@AttrRes
		public static final int ahv_top_placeholder_img = 0x7f04002e;
		@AttrRes
		public static final int ahv_top_rect_height = 0x7f04002f;
		@AttrRes
		public static final int alertDialogButtonGroupStyle = 0x7f040030;
		@AttrRes
		public static final int alertDialogCenterButtons = 0x7f040031;
		@AttrRes
		public static final int alertDialogStyle = 0x7f040032;
		@AttrRes
		public static final int alertDialogTheme = 0x7f040033;
		@AttrRes
		public static final int allowStacking = 0x7f040034;
		@AttrRes
		public static final int alpha = 0x7f040035;
		@AttrRes
		public static final int alphabeticModifiers = 0x7f040036;
		/**
		 * animAlphaStart (0x7f040037) and animDuration (0x7f040038) come before animationVelocity
		 * (0x7f040039). At the fifth character, the capitals 'A' and 'D' sort below the small 'a'.
		 */
		@AttrRes
		public static final int animAlphaStart = 0x7f040037;
		@AttrRes
		public static final int animDuration = 0x7f040038;
		@AttrRes
		public static final int animationVelocity = 0x7f040039;
		@AttrRes
		public static final int arrowHeadLength = 0x7f04003a;
		@AttrRes
		public static final int arrowShaftLength = 0x7f04003b;
		@AttrRes
		public static final int autoCompleteTextViewStyle = 0x7f04003c;
		@AttrRes
		public static final int autoSizeMaxTextSize = 0x7f04003d;
		@AttrRes
		public static final int autoSizeMinTextSize = 0x7f04003e;
		@AttrRes
		public static final int autoSizePresetSizes = 0x7f04003f;
		@AttrRes
		public static final int autoSizeStepGranularity = 0x7f040040;
		@AttrRes
		public static final int autoSizeTextType = 0x7f040041;
		/**
		 * background (0x7f040042) is a prefix of the five names after it, backgroundImage to
		 * backgroundTintMode, so it sorts first. barBackground (0x7f040048) follows them, because
		 * 'c' (0x63) is less than 'r' (0x72) at the third character.
		 */
		@AttrRes
		public static final int background = 0x7f040042;
		@AttrRes
		public static final int backgroundImage = 0x7f040043;
		@AttrRes
		public static final int backgroundSplit = 0x7f040044;
		@AttrRes
		public static final int backgroundStacked = 0x7f040045;
		@AttrRes
		public static final int backgroundTint = 0x7f040046;
		@AttrRes
		public static final int backgroundTintMode = 0x7f040047;
		@AttrRes
		public static final int barBackground = 0x7f040048;
		@AttrRes
		public static final int barDividerColor = 0x7f040049;
		@AttrRes
		public static final int barDividerHeight = 0x7f04004a;
		@AttrRes
		public static final int barHeight = 0x7f04004b;
		@AttrRes
		public static final int barItemPadding = 0x7f04004c;
		@AttrRes
		public static final int barLength = 0x7f04004d;
		@AttrRes
		public static final int baseTitleBarStyle = 0x7f04004e;
		@AttrRes
		public static final int behavior_autoHide = 0x7f04004f;
		@AttrRes
		public static final int behavior_hideable = 0x7f040050;
		@AttrRes
		public static final int behavior_overlapTop = 0x7f040051;
		@AttrRes
		public static final int behavior_peekHeight = 0x7f040052;
		@AttrRes
		public static final int behavior_skipCollapsed = 0x7f040053;
		/**
		 * Mixed case and underscores sort strictly by character code. borderRadius (0x7f040054)
		 * and borderWidth (0x7f040055) come first. border_color, border_overlay and border_width
		 * follow (0x7f040056 to 0x7f040058), then borderlessButtonStyle (0x7f040059). In that
		 * order, 'R' and 'W' are below '_', and '_' is below 'l'.
		 */
		@AttrRes
		public static final int borderRadius = 0x7f040054;
		@AttrRes
		public static final int borderWidth = 0x7f040055;
		@AttrRes
		public static final int border_color = 0x7f040056;
		@AttrRes
		public static final int border_overlay = 0x7f040057;
		@AttrRes
		public static final int border_width = 0x7f040058;
		@AttrRes
		public static final int borderlessButtonStyle = 0x7f040059;
		@AttrRes
		public static final int bottomSheetDialogTheme = 0x7f04005a;
		@AttrRes
		public static final int bottomSheetStyle = 0x7f04005b;
		@AttrRes
		public static final int btg_dividerWidth = 0x7f04005c;
		@AttrRes
		public static final int btg_rv_background = 0x7f04005d;
		@AttrRes
		public static final int btg_rv_foreground = 0x7f04005e;
		@AttrRes
		public static final int buttonBarButtonStyle = 0x7f04005f;
		@AttrRes
		public static final int buttonBarNegativeButtonStyle = 0x7f040060;
		@AttrRes
		public static final int buttonBarNeutralButtonStyle = 0x7f040061;
		@AttrRes
		public static final int buttonBarPositiveButtonStyle = 0x7f040062;
		@AttrRes
		public static final int buttonBarStyle = 0x7f040063;
		@AttrRes
		public static final int buttonGravity = 0x7f040064;
		@AttrRes
		public static final int buttonIconDimen = 0x7f040065;
		@AttrRes
		public static final int buttonPanelSideLayout = 0x7f040066;
		@AttrRes
		public static final int buttonStyle = 0x7f040067;
		@AttrRes
		public static final int buttonStyleSmall = 0x7f040068;
		@AttrRes
		public static final int buttonTint = 0x7f040069;
		@AttrRes
		public static final int buttonTintMode = 0x7f04006a;
		@AttrRes
		public static final int cc_color = 0x7f04006b;
		@AttrRes
		public static final int checkboxStyle = 0x7f04006c;
		@AttrRes
		public static final int checkedTextViewStyle = 0x7f04006d;
		@AttrRes
		public static final int closeIcon = 0x7f04006e;
		@AttrRes
		public static final int closeItemLayout = 0x7f04006f;
		@AttrRes
		public static final int collapseContentDescription = 0x7f040070;
		@AttrRes
		public static final int collapseDrawable = 0x7f040071;
		@AttrRes
		public static final int collapseIcon = 0x7f040072;
		/**
		 * collapsedTitleGravity (0x7f040073) follows collapseIcon (0x7f040072) and
		 * collapseDrawable (0x7f040071). After "collapse", the capitals 'D' and 'I' sort below the
		 * small 'd'.
		 */
		@AttrRes
		public static final int collapsedTitleGravity = 0x7f040073;
		@AttrRes
		public static final int collapsedTitleTextAppearance = 0x7f040074;
		@AttrRes
		public static final int color = 0x7f040075;
		@AttrRes
		public static final int colorAccent = 0x7f040076;
		@AttrRes
		public static final int colorBackgroundFloating = 0x7f040077;
		@AttrRes
		public static final int colorButtonNormal = 0x7f040078;
		@AttrRes
		public static final int colorControlActivated = 0x7f040079;
		@AttrRes
		public static final int colorControlHighlight = 0x7f04007a;
		@AttrRes
		public static final int colorControlNormal = 0x7f04007b;
		@AttrRes
		public static final int colorError = 0x7f04007c;
		@AttrRes
		public static final int colorPrimary = 0x7f04007d;
		@AttrRes
		public static final int colorPrimaryDark = 0x7f04007e;
		@AttrRes
		public static final int colorSwitchThumbNormal = 0x7f04007f;
		@AttrRes
		public static final int commitIcon = 0x7f040080;
		@AttrRes
		public static final int contentDescription = 0x7f040081;
		@AttrRes
		public static final int contentInsetEnd = 0x7f040082;
		@AttrRes
		public static final int contentInsetEndWithActions = 0x7f040083;
		@AttrRes
		public static final int contentInsetLeft = 0x7f040084;
		@AttrRes
		public static final int contentInsetRight = 0x7f040085;
		@AttrRes
		public static final int contentInsetStart = 0x7f040086;
		@AttrRes
		public static final int contentInsetStartWithNavigation = 0x7f040087;
		@AttrRes
		public static final int contentScrim = 0x7f040088;
		@AttrRes
		public static final int controlBackground = 0x7f040089;
		@AttrRes
		public static final int coordinatorLayoutStyle = 0x7f04008a;
		@AttrRes
		public static final int counterEnabled = 0x7f04008b;
		@AttrRes
		public static final int counterMaxLength = 0x7f04008c;
		@AttrRes
		public static final int counterOverflowTextAppearance = 0x7f04008d;
		@AttrRes
		public static final int counterTextAppearance = 0x7f04008e;
		@AttrRes
		public static final int cttl_text_selected_color = 0x7f04008f;
		@AttrRes
		public static final int cttl_text_size = 0x7f040090;
		@AttrRes
		public static final int cttl_text_unselect_color = 0x7f040091;
		/**
		 * ctv_direction (0x7f040092) and the other ctv_ names come after the cttl_ names, because
		 * at the third character 't' (0x74) is less than 'v' (0x76).
		 */
		@AttrRes
		public static final int ctv_direction = 0x7f040092;
		@AttrRes
		public static final int ctv_progress = 0x7f040093;
		@AttrRes
		public static final int ctv_red_point_color = 0x7f040094;
		@AttrRes
		public static final int ctv_red_point_radius = 0x7f040095;
		@AttrRes
		public static final int ctv_text = 0x7f040096;
		@AttrRes
		public static final int ctv_text_selected_color = 0x7f040097;
		@AttrRes
		public static final int ctv_text_size = 0x7f040098;
		@AttrRes
		public static final int ctv_text_unselect_color = 0x7f040099;
		@AttrRes
		public static final int customNavigationLayout = 0x7f04009a;
		@AttrRes
		public static final int defaultQueryHint = 0x7f04009b;
		@AttrRes
		public static final int dialogPreferredPadding = 0x7f04009c;
		@AttrRes
		public static final int dialogTheme = 0x7f04009d;
		@AttrRes
		public static final int displayOptions = 0x7f04009e;
		@AttrRes
		public static final int divider = 0x7f04009f;
		@AttrRes
		public static final int dividerHorizontal = 0x7f0400a0;
		@AttrRes
		public static final int dividerPadding = 0x7f0400a1;
		@AttrRes
		public static final int dividerVertical = 0x7f0400a2;
		@AttrRes
		public static final int dotCount = 0x7f0400a3;
		@AttrRes
		public static final int drawableSize = 0x7f0400a4;
		@AttrRes
		public static final int drawerArrowStyle = 0x7f0400a5;
		/**
		 * dropDownListViewStyle (0x7f0400a6) comes before dropdownListPreferredItemHeight
		 * (0x7f0400a7), since the capital 'D' is less than the small 'd'. A caller must match the
		 * case exactly to reach the intended id.
		 */
		@AttrRes
		public static final int dropDownListViewStyle = 0x7f0400a6;
		@AttrRes
		public static final int dropdownListPreferredItemHeight = 0x7f0400a7;
		@AttrRes
		public static final int editTextBackground = 0x7f0400a8;
		@AttrRes
		public static final int editTextColor = 0x7f0400a9;
		@AttrRes
		public static final int editTextStyle = 0x7f0400aa;
		@AttrRes
		public static final int el_contentLayout = 0x7f0400ab;
		@AttrRes
		public static final int el_duration = 0x7f0400ac;
		@AttrRes
		public static final int el_headerLayout = 0x7f0400ad;
		/**
		 * elevation (0x7f0400ae) follows el_contentLayout, el_duration and el_headerLayout
		 * (0x7f0400ab to 0x7f0400ad), because at the third character '_' (0x5f) is less than 'e'
		 * (0x65).
		 */
		@AttrRes
		public static final int elevation = 0x7f0400ae;
		@AttrRes
		public static final int errorEnabled = 0x7f0400af;
		@AttrRes
		public static final int errorTextAppearance = 0x7f0400b0;
		@AttrRes
		public static final int expandActivityOverflowButtonDrawable = 0x7f0400b1;
		@AttrRes
		public static final int expandDrawable = 0x7f0400b2;
		@AttrRes
		public static final int expanded = 0x7f0400b3;
		@AttrRes
		public static final int expandedTitleGravity = 0x7f0400b4;
		@AttrRes
		public static final int expandedTitleMargin = 0x7f0400b5;
		@AttrRes
		public static final int expandedTitleMarginBottom = 0x7f0400b6;
		@AttrRes
		public static final int expandedTitleMarginEnd = 0x7f0400b7;
		@AttrRes
		public static final int expandedTitleMarginStart = 0x7f0400b8;
		@AttrRes
		public static final int expandedTitleMarginTop = 0x7f0400b9;
		@AttrRes
		public static final int expandedTitleTextAppearance = 0x7f0400ba;
		@AttrRes
		public static final int fabCustomSize = 0x7f0400bb;
		@AttrRes
		public static final int fabSize = 0x7f0400bc;
		@AttrRes
		public static final int fadeDuration = 0x7f0400bd;
		@AttrRes
		public static final int failureImage = 0x7f0400be;
		@AttrRes
		public static final int failureImageScaleType = 0x7f0400bf;
		@AttrRes
		public static final int fastScrollEnabled = 0x7f0400c0;
		@AttrRes
		public static final int fastScrollHorizontalThumbDrawable = 0x7f0400c1;
		@AttrRes
		public static final int fastScrollHorizontalTrackDrawable = 0x7f0400c2;
		@AttrRes
		public static final int fastScrollVerticalThumbDrawable = 0x7f0400c3;
		@AttrRes
		public static final int fastScrollVerticalTrackDrawable = 0x7f0400c4;
		@AttrRes
		public static final int flv_loading_view_color = 0x7f0400c5;
		@AttrRes
		public static final int flv_loading_view_size = 0x7f0400c6;
		@AttrRes
		public static final int font = 0x7f0400c7;
		@AttrRes
		public static final int fontFamily = 0x7f0400c8;
		@AttrRes
		public static final int fontProviderAuthority = 0x7f0400c9;
		@AttrRes
		public static final int fontProviderCerts = 0x7f0400ca;
		@AttrRes
		public static final int fontProviderFetchStrategy = 0x7f0400cb;
		@AttrRes
		public static final int fontProviderFetchTimeout = 0x7f0400cc;
		@AttrRes
		public static final int fontProviderPackage = 0x7f0400cd;
		@AttrRes
		public static final int fontProviderQuery = 0x7f0400ce;
		@AttrRes
		public static final int fontStyle = 0x7f0400cf;
		@AttrRes
		public static final int fontWeight = 0x7f0400d0;
		@AttrRes
		public static final int foregroundInsidePadding = 0x7f0400d1;
		@AttrRes
		public static final int gapBetweenBars = 0x7f0400d2;
		@AttrRes
		public static final int goIcon = 0x7f0400d3;
		@AttrRes
		public static final int headerLayout = 0x7f0400d4;
		@AttrRes
		public static final int height = 0x7f0400d5;
		@AttrRes
		public static final int hideOnContentScroll = 0x7f0400d6;
		@AttrRes
		public static final int hintAnimationEnabled = 0x7f0400d7;
		@AttrRes
		public static final int hintEnabled = 0x7f0400d8;
		@AttrRes
		public static final int hintTextAppearance = 0x7f0400d9;
		@AttrRes
		public static final int homeAsUpIndicator = 0x7f0400da;
		@AttrRes
		public static final int homeLayout = 0x7f0400db;
		@AttrRes
		public static final int icon = 0x7f0400dc;
		@AttrRes
		public static final int iconTint = 0x7f0400dd;
		@AttrRes
		public static final int iconTintMode = 0x7f0400de;
		/**
		 * iconifiedByDefault (0x7f0400df) comes after iconTint and iconTintMode (0x7f0400dd and
		 * 0x7f0400de), since the capital 'T' (0x54) is less than the small 'i' (0x69).
		 */
		@AttrRes
		public static final int iconifiedByDefault = 0x7f0400df;
		@AttrRes
		public static final int imageButtonStyle = 0x7f0400e0;
		@AttrRes
		public static final int indeterminateProgressStyle = 0x7f0400e1;
		@AttrRes
		public static final int initialActivityCount = 0x7f0400e2;
		@AttrRes
		public static final int insetBottom = 0x7f0400e3;
		@AttrRes
		public static final int insetForeground = 0x7f0400e4;
		@AttrRes
		public static final int insetLeft = 0x7f0400e5;
		@AttrRes
		public static final int insetRight = 0x7f0400e6;
		@AttrRes
		public static final int insetTop = 0x7f0400e7;
		@AttrRes
		public static final int isLightTheme = 0x7f0400e8;
		@AttrRes
		public static final int itemBackground = 0x7f0400e9;
		@AttrRes
		public static final int itemIconTint = 0x7f0400ea;
		@AttrRes
		public static final int itemPadding = 0x7f0400eb;
		@AttrRes
		public static final int itemTextAppearance = 0x7f0400ec;
		@AttrRes
		public static final int itemTextColor = 0x7f0400ed;
		@AttrRes
		public static final int keylines = 0x7f0400ee;
		@AttrRes
		public static final int layout = 0x7f0400ef;
		@AttrRes
		public static final int layoutManager = 0x7f0400f0;
		/**
		 * layout (0x7f0400ef) and layoutManager (0x7f0400f0) come before layout_anchor
		 * (0x7f0400f1) and the other layout_ names. That is because a prefix sorts first and the
		 * capital 'M' sorts below '_'.
		 */
		@AttrRes
		public static final int layout_anchor = 0x7f0400f1;
		@AttrRes
		public static final int layout_anchorGravity = 0x7f0400f2;
		@AttrRes
		public static final int layout_behavior = 0x7f0400f3;
		@AttrRes
		public static final int layout_collapseMode = 0x7f0400f4;
		@AttrRes
		public static final int layout_collapseParallaxMultiplier = 0x7f0400f5;
		@AttrRes
		public static final int layout_dodgeInsetEdges = 0x7f0400f6;
		@AttrRes
		public static final int layout_insetEdge = 0x7f0400f7;
		@AttrRes
		public static final int layout_keyline = 0x7f0400f8;
		@AttrRes
		public static final int layout_scrollFlags = 0x7f0400f9;
		@AttrRes
		public static final int layout_scrollInterpolator = 0x7f0400fa;
		@AttrRes
		public static final int lineColor = 0x7f0400fb;
		@AttrRes
		public static final int listChoiceBackgroundIndicator = 0x7f0400fc;
		@AttrRes
		public static final int listDividerAlertDialog = 0x7f0400fd;
		@AttrRes
		public static final int listItemLayout = 0x7f0400fe;
		@AttrRes
		public static final int listLayout = 0x7f0400ff;
		/**
		 * The second byte carries here: listMenuViewStyle holds 0x7f040100, one above listLayout
		 * at 0x7f0400ff.
		 */
		@AttrRes
		public static final int listMenuViewStyle = 0x7f040100;
		@AttrRes
		public static final int listPopupWindowStyle = 0x7f040101;
		@AttrRes
		public static final int listPreferredItemHeight = 0x7f040102;
		@AttrRes
		public static final int listPreferredItemHeightLarge = 0x7f040103;
		@AttrRes
		public static final int listPreferredItemHeightSmall = 0x7f040104;
		@AttrRes
		public static final int listPreferredItemPaddingLeft = 0x7f040105;
		@AttrRes
		public static final int listPreferredItemPaddingRight = 0x7f040106;
		@AttrRes
		public static final int logo = 0x7f040107;
		@AttrRes
		public static final int logoDescription = 0x7f040108;
		@AttrRes
		public static final int matProg_barColor = 0x7f040109;
		@AttrRes
		public static final int matProg_barSpinCycleTime = 0x7f04010a;
		@AttrRes
		public static final int matProg_barWidth = 0x7f04010b;
		@AttrRes
		public static final int matProg_circleRadius = 0x7f04010c;
		@AttrRes
		public static final int matProg_fillRadius = 0x7f04010d;
		@AttrRes
		public static final int matProg_linearProgress = 0x7f04010e;
		@AttrRes
		public static final int matProg_progressIndeterminate = 0x7f04010f;
		@AttrRes
		public static final int matProg_rimColor = 0x7f040110;
		@AttrRes
		public static final int matProg_rimWidth = 0x7f040111;
		@AttrRes
		public static final int matProg_spinSpeed = 0x7f040112;
		/**
		 * maxActionInlineWidth (0x7f040113) follows all the matProg_ names, which end at
		 * 0x7f040112. At the third character 't' (0x74) is less than 'x' (0x78). The mcv_ names
		 * come next, because 'a' is less than 'c'.
		 */
		@AttrRes
		public static final int maxActionInlineWidth = 0x7f040113;
		@AttrRes
		public static final int maxButtonHeight = 0x7f040114;
		@AttrRes
		public static final int maxCollapsedLines = 0x7f040115;
		@AttrRes
		public static final int maxValue = 0x7f040116;
		@AttrRes
		public static final int mcv_allowClickDaysOutsideCurrentMonth = 0x7f040117;
		@AttrRes
		public static final int mcv_arrowColor = 0x7f040118;
		@AttrRes
		public static final int mcv_calendarMode = 0x7f040119;
		@AttrRes
		public static final int mcv_dateTextAppearance = 0x7f04011a;
		@AttrRes
		public static final int mcv_firstDayOfWeek = 0x7f04011b;
		@AttrRes
		public static final int mcv_headerTextAppearance = 0x7f04011c;
		@AttrRes
		public static final int mcv_leftArrowMask = 0x7f04011d;
		@AttrRes
		public static final int mcv_monthLabels = 0x7f04011e;
		@AttrRes
		public static final int mcv_rightArrowMask = 0x7f04011f;
		@AttrRes
		public static final int mcv_selectionColor = 0x7f040120;
		@AttrRes
		public static final int mcv_showOtherDates = 0x7f040121;
		@AttrRes
		public static final int mcv_tileHeight = 0x7f040122;
		@AttrRes
		public static final int mcv_tileSize = 0x7f040123;
		/**
		 * The last attribute id. 0x7f040124 ends the run from 0x7f040001, which gives the count
		 * 0x124, or 292.
		 */
		@AttrRes
		public static final int mcv_tileWidth = 0x7f040124;
	}
}
