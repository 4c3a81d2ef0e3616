package com.hx.hbb.phone.hbbcommonlibrary;
import android.support.annotation.StringRes;

/**
 * Holds only static constants and a nested class, so no instance state is ever involved. Being
 * final, the class cannot be extended to add or shadow ids.
 */
public final class R2 {
  /**
   * Lowercase on purpose of use: callers write R2.string.name, so renaming this class changes
   * every reference. Every field inside is a public static final int with a constant initializer.
   * Java treats such fields as constant variables, so the values are copied into each calling
   * class at compile time. If a value here changes, callers that are not recompiled keep the old
   * number. Constant variables are also what lets these ids appear as annotation arguments and
   * switch case labels; a non-final or computed field would be rejected there.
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
    
    /**
     * Worked step: abc_capital_off is 0x7f150009, so the next entry is 0x7f150009 + 1 =
     * 0x7f15000a. The hex digits roll over here rather than skipping, because the step is always
     * 1.
     */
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
     * The order is by character code, so "abc_toolbar..." (0x7f15001f) sorts before "about_tip"
     * (0x7f150020). At the fourth character, 'c' (0x63) is below 'o' (0x6f). Inserting a name by
     * hand means finding its sorted slot and moving every later value up by one.
     */
    @StringRes
    public static final int about_tip=0x7f150020;
    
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
    
    /**
     * app_name and application_name are separate entries with separate ids (0x7f150047 and
     * 0x7f150049). Nothing in this class ties one to the other.
     */
    @StringRes
    public static final int app_name=0x7f150047;
    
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
    
    /**
     * Underscores and digits count in the ordering too. "dialog_im..." precedes "dialog_no"
     * because 'i' is below 'n', whatever the words mean.
     */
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
    
    @StringRes
    public static final int loading_message=0x7f1500e5;
    
    @StringRes
    public static final int logging=0x7f1500e6;
    
    @StringRes
    public static final int logging_normal=0x7f1500e7;
    
    @StringRes
    public static final int logging_verbose=0x7f1500e8;
    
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
    
    @StringRes
    public static final int msg_input_right_verification=0x7f150100;
    
    @StringRes
    public static final int msg_input_verify=0x7f150101;
    
    @StringRes
    public static final int msg_load_data_error=0x7f150102;
    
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
    
    @StringRes
    public static final int no=0x7f150128;
    
    @StringRes
    public static final int no_net=0x7f150129;
    
    @StringRes
    public static final int no_network=0x7f15012a;
    
    @StringRes
    public static final int no_network_try_again=0x7f15012b;
    
    /**
     * Names keep their exact case. no_phoneNum has an uppercase N, and the field must be
     * referenced with that spelling. In this list it sorts after no_network_try_again because 'p'
     * follows 'n' at the fourth character.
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
     * This is the last entry and holds the highest value, 0x7f150139. That is 0x7f150001 + 312,
     * which matches the 313 entries from 0x7f150001 to here with no gaps. Any entry added after
     * it, at the end of the order, would take 0x7f15013a.
     */
    @StringRes
    public static final int path_password_eye_mask_strike_through=0x7f150139;
    
  }
}
