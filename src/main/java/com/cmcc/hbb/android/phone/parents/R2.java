package com.cmcc.hbb.android.phone.parents;

import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * All constants here are compile-time constants, so javac copies each value into every class that
 * reads it. A changed value reaches already-compiled callers only after they are rebuilt. Each
 * value must equal the ID the app's resource table gives the same name, or a lookup resolves to
 * another resource or to none.
 */
public final class R2 {
	/**
	 * Each ID packs three fields. The top byte is the package (0x7f for the app), the next byte is
	 * the resource type, and the low 16 bits are the entry index. Every string here has type 0x0e.
	 * For shoule_be_num, 0x7f0e03da gives entry 0x03da, which is 986. With a top byte below 0x80,
	 * every value is a positive int.
	 */
	public static final class string {
		/**
		 * Names run in ascending ASCII order and the entry rises by exactly one per line, from
		 * 0x03da to 0x04dc, which is 259 strings. No two names may share a value, or one lookup
		 * would return the other's text.
		 */
		@StringRes
		public static final int shoule_be_num=0x7f0e03da;
		@StringRes
		public static final int show_info=0x7f0e03db;
		@StringRes
		public static final int show_more_resource=0x7f0e03dc;
		@StringRes
		public static final int sickLeave=0x7f0e03dd;
		@StringRes
		public static final int smart_lab=0x7f0e03de;
		@StringRes
		public static final int snapshot=0x7f0e03df;
		@StringRes
		public static final int start=0x7f0e03e0;
		@StringRes
		public static final int static_integral_rank_leftdesc=0x7f0e03e1;
		@StringRes
		public static final int static_integral_rank_parent_make_task=0x7f0e03e2;
		@StringRes
		public static final int static_integral_rank_parent_middledesc=0x7f0e03e3;
		@StringRes
		public static final int static_integral_rank_parent_rank=0x7f0e03e4;
		@StringRes
		public static final int static_integral_rank_parent_rightdesc=0x7f0e03e5;
		@StringRes
		public static final int static_integral_rank_teacher_make_task=0x7f0e03e6;
		@StringRes
		public static final int static_integral_rank_teacher_middledesc=0x7f0e03e7;
		@StringRes
		public static final int static_integral_rank_teacher_rank=0x7f0e03e8;
		@StringRes
		public static final int static_integral_rank_teacher_rightdesc=0x7f0e03e9;
		/**
		 * This ID and status_bar_notification_info_maxnum share a name prefix but sit in different
		 * type classes (0x0e versus 0x0a). Neither can be passed where the other's type is
		 * expected.
		 */
		@StringRes
		public static final int status_bar_notification_info_overflow=0x7f0e03ea;
		@StringRes
		public static final int storage_permission_denied=0x7f0e03eb;
		@StringRes
		public static final int submitting=0x7f0e03ec;
		@StringRes
		public static final int success_in_leaaving=0x7f0e03ed;
		@StringRes
		public static final int success_saving=0x7f0e03ee;
		@StringRes
		public static final int success_scanner=0x7f0e03ef;
		@StringRes
		public static final int success_update_avatar=0x7f0e03f0;
		@StringRes
		public static final int sure_pwd=0x7f0e03f1;
		@StringRes
		public static final int tab_baby=0x7f0e03f2;
		@StringRes
		public static final int tab_cms=0x7f0e03f3;
		@StringRes
		public static final int tab_home=0x7f0e03f4;
		@StringRes
		public static final int tab_message_box_dealed=0x7f0e03f5;
		@StringRes
		public static final int tab_message_box_not_deal=0x7f0e03f6;
		@StringRes
		public static final int tab_message_center=0x7f0e03f7;
		@StringRes
		public static final int tab_mine=0x7f0e03f8;
		@StringRes
		public static final int tab_msg=0x7f0e03f9;
		@StringRes
		public static final int take_photo=0x7f0e03fa;
		@StringRes
		public static final int take_video=0x7f0e03fb;
		@StringRes
		public static final int teacher_name=0x7f0e03fc;
		@StringRes
		public static final int teacher_replay=0x7f0e03fd;
		@StringRes
		public static final int teaching_plan=0x7f0e03fe;
		@StringRes
		public static final int text=0x7f0e03ff;
		@StringRes
		public static final int text_of_post=0x7f0e0400;
		@StringRes
		public static final int thing_leave=0x7f0e0401;
		@StringRes
		public static final int time=0x7f0e0402;
		@StringRes
		public static final int time_hour_before=0x7f0e0403;
		@StringRes
		public static final int time_just_moment=0x7f0e0404;
		@StringRes
		public static final int time_min_before=0x7f0e0405;
		@StringRes
		public static final int time_one_year_after=0x7f0e0406;
		@StringRes
		public static final int time_two_day_after=0x7f0e0407;
		@StringRes
		public static final int time_two_day_ago=0x7f0e0408;
		@StringRes
		public static final int time_yestoday=0x7f0e0409;
		@StringRes
		public static final int tip_leave=0x7f0e040a;
		@StringRes
		public static final int tip_register_set_pwd=0x7f0e040b;
		@StringRes
		public static final int title_about=0x7f0e040c;
		@StringRes
		public static final int title_apply_join_school=0x7f0e040d;
		@StringRes
		public static final int title_attendance_record=0x7f0e040e;
		@StringRes
		public static final int title_baby_grow=0x7f0e040f;
		@StringRes
		public static final int title_baby_timeline=0x7f0e0410;
		@StringRes
		public static final int title_back=0x7f0e0411;
		@StringRes
		public static final int title_business_execise=0x7f0e0412;
		@StringRes
		public static final int title_change_pwd=0x7f0e0413;
		@StringRes
		public static final int title_class_teacher_select=0x7f0e0414;
		@StringRes
		public static final int title_classgroup_detail=0x7f0e0415;
		@StringRes
		public static final int title_close=0x7f0e0416;
		@StringRes
		public static final int title_cms=0x7f0e0417;
		@StringRes
		public static final int title_confirm_pwd=0x7f0e0418;
		@StringRes
		public static final int title_contactbook=0x7f0e0419;
		@StringRes
		public static final int title_edit_mine_baby_info=0x7f0e041a;
		@StringRes
		public static final int title_empty=0x7f0e041b;
		@StringRes
		public static final int title_family_activity=0x7f0e041c;
		@StringRes
		public static final int title_family_detail=0x7f0e041d;
		@StringRes
		public static final int title_family_member=0x7f0e041e;
		@StringRes
		public static final int title_find_pwd=0x7f0e041f;
		@StringRes
		public static final int title_grid_temperature=0x7f0e0420;
		@StringRes
		public static final int title_health=0x7f0e0421;
		@StringRes
		public static final int title_home_news=0x7f0e0422;
		@StringRes
		public static final int title_me_name_change=0x7f0e0423;
		@StringRes
		public static final int title_me_setting=0x7f0e0424;
		@StringRes
		public static final int title_member_business=0x7f0e0425;
		@StringRes
		public static final int title_message=0x7f0e0426;
		@StringRes
		public static final int title_message_box=0x7f0e0427;
		@StringRes
		public static final int title_message_box_detail=0x7f0e0428;
		@StringRes
		public static final int title_message_box_publish=0x7f0e0429;
		@StringRes
		public static final int title_message_center=0x7f0e042a;
		@StringRes
		public static final int title_mine=0x7f0e042b;
		@StringRes
		public static final int title_mine_baby=0x7f0e042c;
		@StringRes
		public static final int title_msg=0x7f0e042d;
		@StringRes
		public static final int title_msg_home_news=0x7f0e042e;
		@StringRes
		public static final int title_msg_input_verify_note=0x7f0e042f;
		@StringRes
		public static final int title_msg_like=0x7f0e0430;
		@StringRes
		public static final int title_msg_minecomment=0x7f0e0431;
		@StringRes
		public static final int title_msg_recommend=0x7f0e0432;
		@StringRes
		public static final int title_msg_set_pwd=0x7f0e0433;
		@StringRes
		public static final int title_msgcenter_contactbook=0x7f0e0434;
		@StringRes
		public static final int title_msgcenter_contactbook_list=0x7f0e0435;
		@StringRes
		public static final int title_my_collection=0x7f0e0436;
		@StringRes
		public static final int title_new_pwd=0x7f0e0437;
		@StringRes
		public static final int title_old_pwd=0x7f0e0438;
		@StringRes
		public static final int title_pay_record=0x7f0e0439;
		@StringRes
		public static final int title_protocal=0x7f0e043a;
		@StringRes
		public static final int title_publish=0x7f0e043b;
		@StringRes
		public static final int title_publish_small_video=0x7f0e043c;
		@StringRes
		public static final int title_pwd_setting=0x7f0e043d;
		@StringRes
		public static final int title_rank_parent=0x7f0e043e;
		@StringRes
		public static final int title_rank_principal=0x7f0e043f;
		@StringRes
		public static final int title_rank_teacher=0x7f0e0440;
		@StringRes
		public static final int title_register=0x7f0e0441;
		@StringRes
		public static final int title_rewards_teacher_integral=0x7f0e0442;
		@StringRes
		public static final int title_rule_desc=0x7f0e0443;
		@StringRes
		public static final int title_safe_bus=0x7f0e0444;
		@StringRes
		public static final int title_scan=0x7f0e0445;
		@StringRes
		public static final int title_search=0x7f0e0446;
		@StringRes
		public static final int title_search_category=0x7f0e0447;
		@StringRes
		public static final int title_settings=0x7f0e0448;
		@StringRes
		public static final int title_shell_detail=0x7f0e0449;
		@StringRes
		public static final int title_shell_task=0x7f0e044a;
		@StringRes
		public static final int title_smart_hardware=0x7f0e044b;
		@StringRes
		public static final int title_smart_lab=0x7f0e044c;
		@StringRes
		public static final int title_timecard_list=0x7f0e044d;
		@StringRes
		public static final int title_upload_list=0x7f0e044e;
		@StringRes
		public static final int title_video_list=0x7f0e044f;
		@StringRes
		public static final int toast_android_o_permission_install_packages_fail=0x7f0e0450;
		@StringRes
		public static final int toast_app_background_secure_tips=0x7f0e0451;
		@StringRes
		public static final int toast_class_group_deleted=0x7f0e0452;
		@StringRes
		public static final int toast_common_data_deleted=0x7f0e0453;
		@StringRes
		public static final int toast_common_has_copied=0x7f0e0454;
		@StringRes
		public static final int toast_common_opt_failed=0x7f0e0455;
		@StringRes
		public static final int toast_common_opt_success=0x7f0e0456;
		@StringRes
		public static final int toast_common_send_bad_img=0x7f0e0457;
		@StringRes
		public static final int toast_common_uploading_avatar=0x7f0e0458;
		@StringRes
		public static final int toast_common_user_phone_not_allow_update=0x7f0e0459;
		@StringRes
		public static final int toast_delete_failure=0x7f0e045a;
		@StringRes
		public static final int toast_get_dynamic_data_failed=0x7f0e045b;
		@StringRes
		public static final int toast_input_rewards_integral_empty=0x7f0e045c;
		@StringRes
		public static final int toast_input_rewards_integral_error=0x7f0e045d;
		@StringRes
		public static final int toast_input_rewards_integral_more=0x7f0e045e;
		@StringRes
		public static final int toast_invitation_code_error=0x7f0e045f;
		@StringRes
		public static final int toast_login_failed=0x7f0e0460;
		@StringRes
		public static final int toast_msg_create_baby_error_phone=0x7f0e0461;
		@StringRes
		public static final int toast_msg_create_baby_null_birthday=0x7f0e0462;
		@StringRes
		public static final int toast_msg_create_baby_null_invitation_code=0x7f0e0463;
		@StringRes
		public static final int toast_msg_create_baby_null_parent_name=0x7f0e0464;
		@StringRes
		public static final int toast_msg_create_baby_null_relation=0x7f0e0465;
		@StringRes
		public static final int toast_msg_create_baby_null_student_avatar=0x7f0e0466;
		@StringRes
		public static final int toast_msg_create_baby_null_student_name=0x7f0e0467;
		@StringRes
		public static final int toast_msg_create_baby_success=0x7f0e0468;
		@StringRes
		public static final int toast_msg_im_content_empty=0x7f0e0469;
		@StringRes
		public static final int toast_msg_message_box_content_empty=0x7f0e046a;
		@StringRes
		public static final int toast_msg_message_box_delete_failure=0x7f0e046b;
		@StringRes
		public static final int toast_msg_message_box_delete_success=0x7f0e046c;
		@StringRes
		public static final int toast_msg_message_box_publish_failure=0x7f0e046d;
		@StringRes
		public static final int toast_msg_message_box_publish_success=0x7f0e046e;
		@StringRes
		public static final int toast_no_camera_tips=0x7f0e046f;
		@StringRes
		public static final int toast_on_file_upload_fail_opt_tips=0x7f0e0470;
		@StringRes
		public static final int toast_on_file_uploading_opt_tips=0x7f0e0471;
		@StringRes
		public static final int toast_please_select_photo=0x7f0e0472;
		@StringRes
		public static final int toast_publish_fail=0x7f0e0473;
		@StringRes
		public static final int toast_publish_success=0x7f0e0474;
		@StringRes
		public static final int toast_publish_uploading_tips=0x7f0e0475;
		@StringRes
		public static final int toast_push_msg_all_readed_failure=0x7f0e0476;
		@StringRes
		public static final int toast_push_msg_all_readed_success=0x7f0e0477;
		@StringRes
		public static final int toast_search_key_empty=0x7f0e0478;
		@StringRes
		public static final int today_is_holiday=0x7f0e0479;
		@StringRes
		public static final int toggle_player=0x7f0e047a;
		@StringRes
		public static final int toggle_ratio=0x7f0e047b;
		@StringRes
		public static final int toggle_render=0x7f0e047c;
		@StringRes
		public static final int top_popwin_detail=0x7f0e047d;
		@StringRes
		public static final int toreplay_teacher=0x7f0e047e;
		@StringRes
		public static final int tracks=0x7f0e047f;
		@StringRes
		public static final int transfer=0x7f0e0480;
		@StringRes
		public static final int trip_go_bus=0x7f0e0481;
		@StringRes
		public static final int trip_go_bus_time=0x7f0e0482;
		@StringRes
		public static final int trip_go_home=0x7f0e0483;
		@StringRes
		public static final int trip_go_school=0x7f0e0484;
		@StringRes
		public static final int trip_go_school_time=0x7f0e0485;
		@StringRes
		public static final int trip_leave=0x7f0e0486;
		@StringRes
		public static final int trip_out_bus=0x7f0e0487;
		@StringRes
		public static final int trip_out_bus_time=0x7f0e0488;
		@StringRes
		public static final int trip_out_school=0x7f0e0489;
		@StringRes
		public static final int trip_out_school_time=0x7f0e048a;
		@StringRes
		public static final int trip_time=0x7f0e048b;
		@StringRes
		public static final int trip_wait_go_school=0x7f0e048c;
		@StringRes
		public static final int trip_wait_out_school=0x7f0e048d;
		@StringRes
		public static final int type_data_now=0x7f0e048e;
		@StringRes
		public static final int type_tag_class_member=0x7f0e048f;
		@StringRes
		public static final int type_tag_exciting_moment=0x7f0e0490;
		@StringRes
		public static final int type_tag_family_activity=0x7f0e0491;
		@StringRes
		public static final int type_tag_notification=0x7f0e0492;
		@StringRes
		public static final int umeng_example_home_btn_plus=0x7f0e0493;
		@StringRes
		public static final int umeng_socialize_cancel_btn_str=0x7f0e0494;
		@StringRes
		public static final int umeng_socialize_content_hint=0x7f0e0495;
		@StringRes
		public static final int umeng_socialize_female=0x7f0e0496;
		@StringRes
		public static final int umeng_socialize_mail=0x7f0e0497;
		@StringRes
		public static final int umeng_socialize_male=0x7f0e0498;
		@StringRes
		public static final int umeng_socialize_send_btn_str=0x7f0e0499;
		@StringRes
		public static final int umeng_socialize_share=0x7f0e049a;
		@StringRes
		public static final int umeng_socialize_sina=0x7f0e049b;
		@StringRes
		public static final int umeng_socialize_sms=0x7f0e049c;
		@StringRes
		public static final int umeng_socialize_text_add_custom_platform=0x7f0e049d;
		@StringRes
		public static final int umeng_socialize_text_alipay_key=0x7f0e049e;
		@StringRes
		public static final int umeng_socialize_text_dingding_key=0x7f0e049f;
		@StringRes
		public static final int umeng_socialize_text_douban_key=0x7f0e04a0;
		@StringRes
		public static final int umeng_socialize_text_dropbox_key=0x7f0e04a1;
		@StringRes
		public static final int umeng_socialize_text_evernote_key=0x7f0e04a2;
		@StringRes
		public static final int umeng_socialize_text_facebook_key=0x7f0e04a3;
		@StringRes
		public static final int umeng_socialize_text_facebookmessager_key=0x7f0e04a4;
		@StringRes
		public static final int umeng_socialize_text_flickr_key=0x7f0e04a5;
		@StringRes
		public static final int umeng_socialize_text_foursquare_key=0x7f0e04a6;
		@StringRes
		public static final int umeng_socialize_text_googleplus_key=0x7f0e04a7;
		@StringRes
		public static final int umeng_socialize_text_instagram_key=0x7f0e04a8;
		@StringRes
		public static final int umeng_socialize_text_kakao_key=0x7f0e04a9;
		@StringRes
		public static final int umeng_socialize_text_laiwangdynamic_key=0x7f0e04aa;
		@StringRes
		public static final int umeng_socialize_text_line_key=0x7f0e04ab;
		@StringRes
		public static final int umeng_socialize_text_linkedin_key=0x7f0e04ac;
		@StringRes
		public static final int umeng_socialize_text_more_key=0x7f0e04ad;
		@StringRes
		public static final int umeng_socialize_text_pinterest_key=0x7f0e04ae;
		@StringRes
		public static final int umeng_socialize_text_pocket_key=0x7f0e04af;
		@StringRes
		public static final int umeng_socialize_text_qq_key=0x7f0e04b0;
		@StringRes
		public static final int umeng_socialize_text_qq_zone_key=0x7f0e04b1;
		@StringRes
		public static final int umeng_socialize_text_renren_key=0x7f0e04b2;
		@StringRes
		public static final int umeng_socialize_text_sina_key=0x7f0e04b3;
		@StringRes
		public static final int umeng_socialize_text_tencent_key=0x7f0e04b4;
		@StringRes
		public static final int umeng_socialize_text_tumblr_key=0x7f0e04b5;
		@StringRes
		public static final int umeng_socialize_text_twitter_key=0x7f0e04b6;
		@StringRes
		public static final int umeng_socialize_text_vkontakte_key=0x7f0e04b7;
		@StringRes
		public static final int umeng_socialize_text_waitting_share=0x7f0e04b8;
		@StringRes
		public static final int umeng_socialize_text_weixin_circle_key=0x7f0e04b9;
		@StringRes
		public static final int umeng_socialize_text_weixin_fav_key=0x7f0e04ba;
		@StringRes
		public static final int umeng_socialize_text_weixin_key=0x7f0e04bb;
		@StringRes
		public static final int umeng_socialize_text_wenxin_fav=0x7f0e04bc;
		@StringRes
		public static final int umeng_socialize_text_whatsapp_key=0x7f0e04bd;
		@StringRes
		public static final int umeng_socialize_text_ydnote_key=0x7f0e04be;
		@StringRes
		public static final int umeng_socialize_text_yixin_key=0x7f0e04bf;
		@StringRes
		public static final int umeng_socialize_text_yixincircle_key=0x7f0e04c0;
		@StringRes
		public static final int update_downloding=0x7f0e04c1;
		@StringRes
		public static final int update_later=0x7f0e04c2;
		@StringRes
		public static final int update_newest=0x7f0e04c3;
		@StringRes
		public static final int update_no_message=0x7f0e04c4;
		@StringRes
		public static final int update_now=0x7f0e04c5;
		@StringRes
		public static final int update_title=0x7f0e04c6;
		@StringRes
		public static final int upload_image=0x7f0e04c7;
		/**
		 * The string behind this ID is read at runtime. The constant itself carries no text, so
		 * comparing it with a string or parsing it as a URI is meaningless.
		 */
		@StringRes
		public static final int uri_parents_common_class_change=0x7f0e04c8;
		@StringRes
		public static final int uri_teachers_common_class_change=0x7f0e04c9;
		@StringRes
		public static final int user_name=0x7f0e04ca;
		@StringRes
		public static final int v_cache=0x7f0e04cb;
		@StringRes
		public static final int vdec=0x7f0e04cc;
		@StringRes
		public static final int video=0x7f0e04cd;
		@StringRes
		public static final int vitamio_init_decoders=0x7f0e04ce;
		@StringRes
		public static final int vitamio_library_app_name=0x7f0e04cf;
		@StringRes
		public static final int wating=0x7f0e04d0;
		@StringRes
		public static final int who_seem=0x7f0e04d1;
		@StringRes
		public static final int wipe_star=0x7f0e04d2;
		@StringRes
		public static final int woman=0x7f0e04d3;
		@StringRes
		public static final int write_replay=0x7f0e04d4;
		@StringRes
		public static final int wrong_password=0x7f0e04d5;
		@StringRes
		public static final int wrong_password_or_wrong_phone=0x7f0e04d6;
		@StringRes
		public static final int yes=0x7f0e04d7;
		@StringRes
		public static final int zan=0x7f0e04d8;
		/**
		 * The zxing_ entries follow the same ASCII order and sit at the end of the string range,
		 * 0x04d9 to 0x04dc.
		 */
		@StringRes
		public static final int zxing_app_name=0x7f0e04d9;
		@StringRes
		public static final int zxing_button_ok=0x7f0e04da;
		@StringRes
		public static final int zxing_msg_camera_framework_bug=0x7f0e04db;
		@StringRes
		public static final int zxing_msg_default_status=0x7f0e04dc;
	}

	/**
	 * Integer IDs have type 0x0a and run from entry 0 to 0x000c, 13 entries in all. Each constant
	 * is the ID of an integer, not the integer itself; read the number through
	 * Resources.getInteger with this ID.
	 */
	public static final class integer {
		@IntegerRes
		public static final int abc_config_activityDefaultDur=0x7f0a0000;
		@IntegerRes
		public static final int abc_config_activityShortDur=0x7f0a0001;
		@IntegerRes
		public static final int app_bar_elevation_anim_duration=0x7f0a0002;
		@IntegerRes
		public static final int bottom_sheet_slide_duration=0x7f0a0003;
		@IntegerRes
		public static final int cancel_button_image_alpha=0x7f0a0004;
		@IntegerRes
		public static final int config_tooltipAnimTime=0x7f0a0005;
		@IntegerRes
		public static final int design_snackbar_text_max_lines=0x7f0a0006;
		/**
		 * This is the ID of the duration, not the duration. Passing it straight to an animation or
		 * a delay would use a value above two billion.
		 */
		@IntegerRes
		public static final int hide_password_duration=0x7f0a0007;
		/**
		 * This holds an ID, not a length. Used directly as a limit, 0x7f0a0008 equals
		 * 2,131,361,800, so a length check against it would never trigger. The same holds for
		 * phone_max_length and search_key_word_max_length.
		 */
		@IntegerRes
		public static final int name_max_length=0x7f0a0008;
		@IntegerRes
		public static final int phone_max_length=0x7f0a0009;
		@IntegerRes
		public static final int search_key_word_max_length=0x7f0a000a;
		@IntegerRes
		public static final int show_password_duration=0x7f0a000b;
		/**
		 * Like every integer here, this is an ID. Any maximum it stands for comes from
		 * Resources.getInteger, not from 0x7f0a000c.
		 */
		@IntegerRes
		public static final int status_bar_notification_info_maxnum=0x7f0a000c;
	}

	/**
	 * View IDs have type 0x09 and run from entry 0 to 0x35, 54 in all. ASCII order puts uppercase
	 * before lowercase, so ALT through SYM take the lowest entries ahead of action0.
	 */
	public static final class id {
		/**
		 * ALT, CTRL, FUNCTION, META, SHIFT and SYM are resource IDs like every other entry in this
		 * class. Their values are not key codes or modifier flags and cannot stand in for them.
		 */
		@IdRes
		public static final int ALT=0x7f090000;
		@IdRes
		public static final int CTRL=0x7f090001;
		@IdRes
		public static final int FUNCTION=0x7f090002;
		@IdRes
		public static final int META=0x7f090003;
		@IdRes
		public static final int SHIFT=0x7f090004;
		@IdRes
		public static final int SYM=0x7f090005;
		@IdRes
		public static final int action0=0x7f090006;
		@IdRes
		public static final int action_bar=0x7f090007;
		@IdRes
		public static final int action_bar_activity_content=0x7f090008;
		@IdRes
		public static final int action_bar_container=0x7f090009;
		@IdRes
		public static final int action_bar_root=0x7f09000a;
		@IdRes
		public static final int action_bar_spinner=0x7f09000b;
		@IdRes
		public static final int action_bar_subtitle=0x7f09000c;
		@IdRes
		public static final int action_bar_title=0x7f09000d;
		@IdRes
		public static final int action_container=0x7f09000e;
		@IdRes
		public static final int action_context_bar=0x7f09000f;
		@IdRes
		public static final int action_divider=0x7f090010;
		@IdRes
		public static final int action_grid=0x7f090011;
		@IdRes
		public static final int action_image=0x7f090012;
		@IdRes
		public static final int action_layout=0x7f090013;
		@IdRes
		public static final int action_menu_divider=0x7f090014;
		@IdRes
		public static final int action_menu_presenter=0x7f090015;
		@IdRes
		public static final int action_mode_bar=0x7f090016;
		@IdRes
		public static final int action_mode_bar_stub=0x7f090017;
		@IdRes
		public static final int action_mode_close_button=0x7f090018;
		@IdRes
		public static final int action_name=0x7f090019;
		@IdRes
		public static final int action_text=0x7f09001a;
		@IdRes
		public static final int actions=0x7f09001b;
		@IdRes
		public static final int activity_chooser_view_content=0x7f09001c;
		@IdRes
		public static final int activity_content=0x7f09001d;
		@IdRes
		public static final int activity_layout=0x7f09001e;
		@IdRes
		public static final int activity_linear=0x7f09001f;
		@IdRes
		public static final int add=0x7f090020;
		@IdRes
		public static final int album_checkbox=0x7f090021;
		@IdRes
		public static final int album_image=0x7f090022;
		@IdRes
		public static final int alertTitle=0x7f090023;
		@IdRes
		public static final int alert_message=0x7f090024;
		@IdRes
		public static final int all=0x7f090025;
		@IdRes
		public static final int always=0x7f090026;
		@IdRes
		public static final int amountView=0x7f090027;
		@IdRes
		public static final int anchored=0x7f090028;
		@IdRes
		public static final int assigneeListView=0x7f090029;
		@IdRes
		public static final int assigneeView=0x7f09002a;
		@IdRes
		public static final int async=0x7f09002b;
		@IdRes
		public static final int auto=0x7f09002c;
		@IdRes
		public static final int back_today=0x7f09002d;
		@IdRes
		public static final int barcode_scanner=0x7f09002e;
		@IdRes
		public static final int beginning=0x7f09002f;
		@IdRes
		public static final int black_layout=0x7f090030;
		@IdRes
		public static final int blocking=0x7f090031;
		@IdRes
		public static final int bottom=0x7f090032;
		@IdRes
		public static final int bottomView=0x7f090033;
		@IdRes
		public static final int btnAudio=0x7f090034;
		@IdRes
		public static final int btnEnter=0x7f090035;
	}
}
