/*
 * Declares int constants that name Android resources by id, grouped into one nested class per
 * resource kind: strings, integers, view ids, dimensions, colors, arrays and theme attributes.
 * There are no methods or instance state, so nothing calls into this code; other code reads a
 * field such as R2.string.title_mine and passes it to a resource or view API. Each field is static
 * final with a literal initializer, which makes it a compile-time constant that javac copies into
 * every class reading it, and which lets it appear in annotation arguments and switch case labels.
 * Each value uses the packed resource id layout: top byte 0x7f for the app package, then a type
 * byte, then a 16-bit entry index. Each constant carries the support annotation for its kind, so
 * lint can flag an id passed where a different kind is expected.
 */
package com.cmcc.hbb.android.phone.parents;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.IdRes;
import android.support.annotation.IntegerRes;
import android.support.annotation.StringRes;

/**
 * Final holder of the nested id classes; members are reached statically, as R2.color.black, and no
 * instance is ever needed. Because callers hold inlined copies of these literals, changing a value
 * here changes nothing in already compiled callers until they are rebuilt too. A value that no
 * longer matches the package's resource table makes lookups return a different resource or throw
 * Resources.NotFoundException.
 */
public final class R2 {
	/**
	 * String resource ids, all with type byte 0x0e, from 0x03da (entry 986) up to 0x04dc (entry
	 * 1244). Pass one to Context.getString or Resources.getText to get text for the active locale;
	 * one id covers every translated values folder, so adding a language needs no new constant
	 * here.
	 */
	public static final class string {
		/**
		 * Worked value: 0x7f0e03da is 0x7f000000 (2130706432) plus 0x0e0000 (917504) plus 0x03da
		 * (986), giving 2131624922. It is positive because the top byte 0x7f leaves the int sign
		 * bit clear.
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
		/**
		 * R2.string.start is 0x7f0e03e0 while R2.id.start is 0x7f0902a6; the shared name lives in
		 * two nested classes with different type bytes, so always qualify with the class, as a
		 * bare static import of both would be ambiguous.
		 */
		@StringRes
		public static final int start=0x7f0e03e0;
		/**
		 * These static_integral_rank constants sit next to each other because their names share a
		 * prefix and the entries here rise in name order; leftdesc (0x03e1) precedes
		 * parent_make_task (0x03e2) because 'l' sorts before 'p'.
		 */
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
		 * Entry 0x03ea (1002); reading it with getString yields plain text, while getText keeps
		 * any styling spans the resource defines.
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
		/**
		 * The tab_ strings occupy entries 0x03f2 to 0x03f9; tab_message_box_dealed precedes
		 * tab_message_box_not_deal because 'd' sorts before 'n'.
		 */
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
		/**
		 * Entry index steps from 0x03ff (1023) on the line above to 0x0400 (1024) here; the carry
		 * stays inside the low 16 bits, so the type byte 0x0e is untouched, and the index could
		 * grow to 0xffff (65535) before spilling into it.
		 */
		@StringRes
		public static final int text_of_post=0x7f0e0400;
		@StringRes
		public static final int thing_leave=0x7f0e0401;
		/**
		 * R2.string.time is 0x7f0e0402 and R2.id.time is 0x7f0902cf, another name reused across
		 * kinds with unrelated values.
		 */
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
		/**
		 * The title_ strings run from entry 0x040c to 0x044f; title_back (0x0411) sorts after
		 * title_baby_timeline (0x0410) because 'c' follows 'b' in the third letter after the
		 * prefix.
		 */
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
		/**
		 * The toast_ strings run from entry 0x0450 (1104) to 0x0478 (1144), ordered by full name
		 * character by character.
		 */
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
		/**
		 * Entry 0x0479 (1145); today_is_holiday sorts before toggle_player because 'd' precedes
		 * 'g' at the third character.
		 */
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
		/**
		 * trip_go_bus precedes trip_go_bus_time because a name that is a prefix of another sorts
		 * first, giving 0x0481 then 0x0482.
		 */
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
		/**
		 * Entry 0x0493 (1171); the names sharing this prefix continue up to 0x04c0 (1216) and are
		 * ordered alphabetically within it.
		 */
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
		/**
		 * Entry 0x04c1 (1217); update_downloding precedes update_later since 'd' sorts before 'l'.
		 */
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
		 * Entry 0x04c8 (1224); as with every string here, the id names a resource and is not
		 * itself text, so concatenating it into a String inserts the number, not the resource
		 * content.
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
		/**
		 * Entry 0x04d0 (1232); wating precedes who_seem because 'a' sorts before 'h'.
		 */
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
		/**
		 * Entry 0x04d7 (1239); yes precedes zan only by first letter.
		 */
		@StringRes
		public static final int yes=0x7f0e04d7;
		@StringRes
		public static final int zan=0x7f0e04d8;
		@StringRes
		public static final int zxing_app_name=0x7f0e04d9;
		@StringRes
		public static final int zxing_button_ok=0x7f0e04da;
		@StringRes
		public static final int zxing_msg_camera_framework_bug=0x7f0e04db;
		/**
		 * Highest string id here: 0x7f0e04dc, entry 1244, which is 2131624922 + 258 = 2131625180.
		 */
		@StringRes
		public static final int zxing_msg_default_status=0x7f0e04dc;
	}

	/**
	 * Integer resource ids, type byte 0x0a, read with Resources.getInteger. The thirteen entries
	 * run from 0x0000 to 0x000c, one per field. A configuration-qualified values folder can
	 * override the integer behind an id without any change here.
	 */
	public static final class integer {
		/**
		 * Worked value: 0x7f0a0000 is 2130706432 + 655360 (0x0a times 65536) + 0 = 2131361792;
		 * this name gets entry 0 as the first in sorted order.
		 */
		@IntegerRes
		public static final int abc_config_activityDefaultDur=0x7f0a0000;
		/**
		 * activityDefaultDur precedes activityShortDur because 'D' sorts before 'S'.
		 */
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
		@IntegerRes
		public static final int hide_password_duration=0x7f0a0007;
		/**
		 * Entry 0x0008 (8); getInteger returns the stored int, and whatever uses it as a limit
		 * reads the value at run time, not this id.
		 */
		@IntegerRes
		public static final int name_max_length=0x7f0a0008;
		/**
		 * Entry 0x0009 (9); the name follows name_max_length because 'p' sorts after 'n'.
		 */
		@IntegerRes
		public static final int phone_max_length=0x7f0a0009;
		@IntegerRes
		public static final int search_key_word_max_length=0x7f0a000a;
		@IntegerRes
		public static final int show_password_duration=0x7f0a000b;
		/**
		 * Entry 0x000c (12), the highest in this class, giving 2131361792 + 12 = 2131361804.
		 */
		@IntegerRes
		public static final int status_bar_notification_info_maxnum=0x7f0a000c;
	}

	/**
	 * View id constants, type byte 0x09, for use with findViewById, setId or switch labels on
	 * View.getId. findViewById returns null when no view in the searched hierarchy has the id. One
	 * id can be set on views in several layouts, and the first match found in the tree is
	 * returned.
	 */
	public static final class id {
		/**
		 * Worked value: 0x7f090000 is 2130706432 + 589824 (0x09 times 65536) = 2131296256. ALT
		 * gets entry 0 because uppercase letters (0x41 to 0x5a) sort before lowercase ones in
		 * ASCII, so the six uppercase names come first.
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
		/**
		 * action0 (0x0006) precedes action_bar (0x0007) because the digit '0' (0x30) sorts before
		 * '_' (0x5f).
		 */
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
		/**
		 * actions (0x001b) follows action_text (0x001a) because '_' (0x5f) sorts before 's'
		 * (0x73).
		 */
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
		/**
		 * Entry 0x0035 (53); btnAudio precedes btnEnter by 'A' before 'E'.
		 */
		@IdRes
		public static final int btnEnter=0x7f090035;

		/**
		 * Entry 0x01a0 (416). listMode, listView, list_item and listview_pull_to_refresh appear in
		 * that order because 'M' (0x4d) < 'V' (0x56) < '_' (0x5f) < 'v' (0x76).
		 */
		@IdRes
		public static final int listMode=0x7f0901a0;

		@IdRes
		public static final int listView=0x7f0901a1;

		@IdRes
		public static final int list_item=0x7f0901a2;

		@IdRes
		public static final int listview_pull_to_refresh=0x7f0901a3;

		/**
		 * The ll names with an uppercase third letter, from llAllergyRecords (0x01a4) to llYear
		 * (0x01c6), all come before the ll_ names.
		 */
		@IdRes
		public static final int llAllergyRecords=0x7f0901a4;

		@IdRes
		public static final int llBabyInfo=0x7f0901a5;

		@IdRes
		public static final int llBottom=0x7f0901a6;

		@IdRes
		public static final int llCenter=0x7f0901a7;

		@IdRes
		public static final int llContainer=0x7f0901a8;

		@IdRes
		public static final int llContent=0x7f0901a9;

		@IdRes
		public static final int llCourseContainer=0x7f0901aa;

		@IdRes
		public static final int llDivider=0x7f0901ab;

		@IdRes
		public static final int llFamilyMember=0x7f0901ac;

		@IdRes
		public static final int llFamilyMemberCount=0x7f0901ad;

		@IdRes
		public static final int llHealthReprots=0x7f0901ae;

		@IdRes
		public static final int llIMExceptionTips=0x7f0901af;

		@IdRes
		public static final int llIntroduce=0x7f0901b0;

		@IdRes
		public static final int llJoinClass=0x7f0901b1;

		@IdRes
		public static final int llLike=0x7f0901b2;

		@IdRes
		public static final int llLikeCount=0x7f0901b3;

		@IdRes
		public static final int llLoadingTips=0x7f0901b4;

		@IdRes
		public static final int llMyFamily=0x7f0901b5;

		/**
		 * Entry 0x01b6 (438); llQiandao is kept as written and sorts between llMyFamily and
		 * llSelect.
		 */
		@IdRes
		public static final int llQiandao=0x7f0901b6;

		@IdRes
		public static final int llSelect=0x7f0901b7;

		@IdRes
		public static final int llShell=0x7f0901b8;

		@IdRes
		public static final int llShellTask=0x7f0901b9;

		@IdRes
		public static final int llShowTime=0x7f0901ba;

		@IdRes
		public static final int llSign=0x7f0901bb;

		@IdRes
		public static final int llSplitTitle=0x7f0901bc;

		@IdRes
		public static final int llSyncToClass=0x7f0901bd;

		@IdRes
		public static final int llTip=0x7f0901be;

		@IdRes
		public static final int llTitleBarCenter=0x7f0901bf;

		@IdRes
		public static final int llTitleBarContainer=0x7f0901c0;

		@IdRes
		public static final int llTitleBarContent=0x7f0901c1;

		@IdRes
		public static final int llTitleBarLeft=0x7f0901c2;

		@IdRes
		public static final int llTitleBarRight=0x7f0901c3;

		@IdRes
		public static final int llTop=0x7f0901c4;

		@IdRes
		public static final int llUserName=0x7f0901c5;

		@IdRes
		public static final int llYear=0x7f0901c6;

		/**
		 * ll_center (0x01c7) follows llYear (0x01c6) because '_' (0x5f) sorts after 'Y' (0x59) but
		 * before any lowercase letter.
		 */
		@IdRes
		public static final int ll_center=0x7f0901c7;

		@IdRes
		public static final int ll_comment=0x7f0901c8;

		@IdRes
		public static final int ll_container=0x7f0901c9;

		@IdRes
		public static final int ll_content=0x7f0901ca;

		@IdRes
		public static final int ll_contentLayout=0x7f0901cb;

		@IdRes
		public static final int ll_left=0x7f0901cc;

		@IdRes
		public static final int ll_line=0x7f0901cd;

		@IdRes
		public static final int ll_notcardLayout=0x7f0901ce;

		@IdRes
		public static final int ll_parentLayout=0x7f0901cf;

		@IdRes
		public static final int ll_right=0x7f0901d0;

		@IdRes
		public static final int ll_tips=0x7f0901d1;

		@IdRes
		public static final int ll_vertical_line=0x7f0901d2;

		/**
		 * loadMoreRecylerContainer (0x01d3) precedes loading_text (0x01d4): at the fifth character
		 * 'M' sorts before 'i'.
		 */
		@IdRes
		public static final int loadMoreRecylerContainer=0x7f0901d3;

		@IdRes
		public static final int loading_text=0x7f0901d4;

		@IdRes
		public static final int loadmore_layout=0x7f0901d5;

		@IdRes
		public static final int lv_filterDate=0x7f0901d6;

		@IdRes
		public static final int masked=0x7f0901d7;

		@IdRes
		public static final int match_parent=0x7f0901d8;

		@IdRes
		public static final int material_background=0x7f0901d9;

		@IdRes
		public static final int max_hint_text=0x7f0901da;

		@IdRes
		public static final int mcv_pager=0x7f0901db;

		/**
		 * The md_ ids run from 0x01dc to 0x01eb; md_buttonDefaultNegative, Neutral and Positive
		 * are three separate ids and a view lookup must use the one set in the layout.
		 */
		@IdRes
		public static final int md_buttonDefaultNegative=0x7f0901dc;

		@IdRes
		public static final int md_buttonDefaultNeutral=0x7f0901dd;

		@IdRes
		public static final int md_buttonDefaultPositive=0x7f0901de;

		@IdRes
		public static final int md_content=0x7f0901df;

		@IdRes
		public static final int md_contentListViewFrame=0x7f0901e0;

		@IdRes
		public static final int md_contentRecyclerView=0x7f0901e1;

		@IdRes
		public static final int md_contentScrollView=0x7f0901e2;

		@IdRes
		public static final int md_control=0x7f0901e3;

		@IdRes
		public static final int md_customViewFrame=0x7f0901e4;

		@IdRes
		public static final int md_icon=0x7f0901e5;

		@IdRes
		public static final int md_label=0x7f0901e6;

		@IdRes
		public static final int md_minMax=0x7f0901e7;

		@IdRes
		public static final int md_promptCheckbox=0x7f0901e8;

		@IdRes
		public static final int md_root=0x7f0901e9;

		@IdRes
		public static final int md_title=0x7f0901ea;

		@IdRes
		public static final int md_titleFrame=0x7f0901eb;

		@IdRes
		public static final int me_image=0x7f0901ec;

		@IdRes
		public static final int me_recyle=0x7f0901ed;

		@IdRes
		public static final int me_text=0x7f0901ee;

		/**
		 * Entry 0x01ef (495); media_actions precedes mediacontroller_file_name because '_' sorts
		 * before 'c'.
		 */
		@IdRes
		public static final int media_actions=0x7f0901ef;

		@IdRes
		public static final int mediacontroller_file_name=0x7f0901f0;

		@IdRes
		public static final int mediacontroller_play_pause=0x7f0901f1;

		@IdRes
		public static final int mediacontroller_seekbar=0x7f0901f2;

		@IdRes
		public static final int mediacontroller_time_current=0x7f0901f3;

		@IdRes
		public static final int mediacontroller_time_total=0x7f0901f4;

		@IdRes
		public static final int menu_listview=0x7f0901f5;

		@IdRes
		public static final int message=0x7f0901f6;

		@IdRes
		public static final int message_content_root=0x7f0901f7;

		@IdRes
		public static final int message_content_view=0x7f0901f8;

		@IdRes
		public static final int middle=0x7f0901f9;

		@IdRes
		public static final int middleText=0x7f0901fa;

		@IdRes
		public static final int mini=0x7f0901fb;

		@IdRes
		public static final int moment_new_num=0x7f0901fc;

		@IdRes
		public static final int monday=0x7f0901fd;

		@IdRes
		public static final int month=0x7f0901fe;

		@IdRes
		public static final int multiply=0x7f0901ff;

		/**
		 * Entry 0x0200 (512); the index crosses into the third hex digit here without disturbing
		 * the type byte.
		 */
		@IdRes
		public static final int name=0x7f090200;

		@IdRes
		public static final int nameText=0x7f090201;

		@IdRes
		public static final int name_layout=0x7f090202;

		@IdRes
		public static final int navBusinessOpen=0x7f090203;

		@IdRes
		public static final int navIntegralMall=0x7f090204;

		@IdRes
		public static final int navIntegralTask=0x7f090205;

		@IdRes
		public static final int navMemberBusiness=0x7f090206;

		@IdRes
		public static final int navMyBaby=0x7f090207;
		@IdRes

		public static final int navMyCollection=0x7f090208;

		@IdRes
		public static final int navPayment_manage=0x7f090209;

		@IdRes
		public static final int navSystemSetting=0x7f09020a;

		@IdRes
		public static final int navigation_header_container=0x7f09020b;

		@IdRes
		public static final int never=0x7f09020c;

		@IdRes
		public static final int new_activity=0x7f09020d;

		@IdRes
		public static final int new_msg=0x7f09020e;

		@IdRes
		public static final int new_msg_count=0x7f09020f;

		@IdRes
		public static final int new_msg_image=0x7f090210;

		@IdRes
		public static final int new_msg_parent=0x7f090211;

		@IdRes
		public static final int nonVideoLayout=0x7f090212;

		@IdRes
		public static final int none=0x7f090213;

		@IdRes
		public static final int normal=0x7f090214;

		@IdRes
		public static final int notice_done=0x7f090215;

		@IdRes
		public static final int notification_background=0x7f090216;

		@IdRes
		public static final int notification_main_column=0x7f090217;

		@IdRes
		public static final int notification_main_column_container=0x7f090218;

		/**
		 * Entry 0x0219 (537); the name obsertionLayout is used as written, and findViewById must
		 * be passed exactly this constant.
		 */
		@IdRes
		public static final int obsertionLayout=0x7f090219;

		@IdRes
		public static final int okButton=0x7f09021a;

		@IdRes
		public static final int other_months=0x7f09021b;

		@IdRes
		public static final int out_of_range=0x7f09021c;

		@IdRes
		public static final int parallax=0x7f09021d;

		@IdRes
		public static final int parentPanel=0x7f09021e;

		@IdRes
		public static final int parent_matrix=0x7f09021f;

		@IdRes
		public static final int parent_simpleDraweeView=0x7f090220;

		@IdRes
		public static final int passwordText=0x7f090221;

		@IdRes
		public static final int pbPublishProgress=0x7f090222;

		@IdRes
		public static final int persinal_image=0x7f090223;

		@IdRes
		public static final int personal_bar=0x7f090224;

		@IdRes
		public static final int personal_change=0x7f090225;

		@IdRes
		public static final int personal_changepwd=0x7f090226;

		@IdRes
		public static final int personal_class=0x7f090227;

		@IdRes
		public static final int personal_name=0x7f090228;

		@IdRes
		public static final int pickerLayout=0x7f090229;

		@IdRes
		public static final int pie_chart=0x7f09022a;

		@IdRes
		public static final int pin=0x7f09022b;

		@IdRes
		public static final int pinImage=0x7f09022c;

		@IdRes
		public static final int point=0x7f09022d;

		@IdRes
		public static final int preview_layout=0x7f09022e;

		@IdRes
		public static final int priorityPickView=0x7f09022f;

		@IdRes
		public static final int priorityView=0x7f090230;

		/**
		 * progressBar (0x0231) and progress_bar (0x0232) are distinct ids; looking up a view with
		 * one when the layout sets the other returns null or a different view.
		 */
		@IdRes
		public static final int progressBar=0x7f090231;

		@IdRes
		public static final int progress_bar=0x7f090232;

		@IdRes
		public static final int progress_bar_parent=0x7f090233;

		@IdRes
		public static final int progress_circular=0x7f090234;

		@IdRes
		public static final int progress_horizontal=0x7f090235;

		@IdRes
		public static final int progress_name=0x7f090236;

		@IdRes
		public static final int progress_wheel=0x7f090237;

		/**
		 * The ptr_classic_header_rotate_view ids occupy 0x0238 to 0x023c; the bare name comes
		 * first because it is a prefix of the four longer ones.
		 */
		@IdRes
		public static final int ptr_classic_header_rotate_view=0x7f090238;

		@IdRes
		public static final int ptr_classic_header_rotate_view_header_last_update=0x7f090239;

		@IdRes
		public static final int ptr_classic_header_rotate_view_header_text=0x7f09023a;

		@IdRes
		public static final int ptr_classic_header_rotate_view_header_title=0x7f09023b;

		@IdRes
		public static final int ptr_classic_header_rotate_view_progressbar=0x7f09023c;

		@IdRes
		public static final int ptvTab=0x7f09023d;

		@IdRes
		public static final int publish_layout=0x7f09023e;

		@IdRes
		public static final int publish_text=0x7f09023f;

		@IdRes
		public static final int pushContainer=0x7f090240;

		@IdRes
		public static final int push_btn=0x7f090241;

		@IdRes
		public static final int quickSignIn=0x7f090242;

		@IdRes
		public static final int radio=0x7f090243;

		@IdRes
		public static final int radio_all_brand=0x7f090244;

		@IdRes
		public static final int radio_group=0x7f090245;

		@IdRes
		public static final int radio_my_brand=0x7f090246;

		@IdRes
		public static final int ratingBarView=0x7f090247;

		@IdRes
		public static final int rbSeak=0x7f090248;

		@IdRes
		public static final int rbThing=0x7f090249;

		@IdRes
		public static final int rc_audio_state_image=0x7f09024a;

		@IdRes
		public static final int rc_audio_state_text=0x7f09024b;

		@IdRes
		public static final int rc_audio_timer=0x7f09024c;

		@IdRes
		public static final int recommendTop=0x7f09024d;

		/**
		 * recyclerView (0x024e) and recycler_view (0x0253) are separate ids, as are
		 * recylerViewRefreshLayout (0x0254) with its own spelling; each must match the id used in
		 * the layout.
		 */
		@IdRes
		public static final int recyclerView=0x7f09024e;

		@IdRes
		public static final int recyclerViewBaby=0x7f09024f;

		@IdRes
		public static final int recyclerViewComment=0x7f090250;

		@IdRes
		public static final int recyclerViewFamilyMember=0x7f090251;

		@IdRes
		public static final int recyclerViewNav=0x7f090252;

		@IdRes
		public static final int recycler_view=0x7f090253;

		@IdRes
		public static final int recylerViewRefreshLayout=0x7f090254;

		@IdRes
		public static final int refreshLayout=0x7f090255;
		/**
		 * Another annotation separated from its field by a blank line; refresh_layout (0x0256) and
		 * refreshLayout on the line above are two ids.
		 */
		@IdRes

		public static final int refresh_layout=0x7f090256;

		/**
		 * Entry 0x0257 (599); the reply_ ids are ordered content, image, text by their fifth
		 * letter.
		 */
		@IdRes

		public static final int reply_content=0x7f090257;
		@IdRes

		public static final int reply_image=0x7f090258;

		@IdRes
		public static final int reply_text=0x7f090259;

		/**
		 * Entry 0x025a (602); rgLeave precedes right because 'g' sorts before 'i'.
		 */
		@IdRes
		public static final int rgLeave=0x7f09025a;

		@IdRes
		public static final int right=0x7f09025b;

		@IdRes
		public static final int rightImage=0x7f09025c;

		@IdRes
		public static final int right_icon=0x7f09025d;

		@IdRes
		public static final int right_layout=0x7f09025e;

		/**
		 * right_layout2 (0x025f) follows right_layout (0x025e) because the shorter name is a
		 * prefix of the longer one.
		 */
		@IdRes
		public static final int right_layout2=0x7f09025f;

		@IdRes
		public static final int right_more_button=0x7f090260;

		@IdRes
		public static final int right_side=0x7f090261;

		@IdRes
		public static final int right_text=0x7f090262;

		@IdRes
		public static final int rlAttention=0x7f090263;

		@IdRes
		public static final int rlAudio=0x7f090264;

		@IdRes
		public static final int rlBottem=0x7f090265;

		@IdRes
		public static final int rlContainer=0x7f090266;

		@IdRes
		public static final int rlContent=0x7f090267;

		@IdRes
		public static final int rlDone=0x7f090268;

		@IdRes
		public static final int rlNav=0x7f090269;

		@IdRes
		public static final int rlOptContainer=0x7f09026a;

		@IdRes
		public static final int rlPublish=0x7f09026b;

		@IdRes
		public static final int rlTopView=0x7f09026c;

		@IdRes
		public static final int rl_name=0x7f09026d;

		@IdRes
		public static final int rl_parentLayout=0x7f09026e;

		@IdRes
		public static final int rl_teacherLayout=0x7f09026f;

		@IdRes
		public static final int rv_alert=0x7f090270;

		@IdRes
		public static final int rvp_fragment_container=0x7f090271;

		/**
		 * Entry 0x0272 (626); the weekday names here share the same sequence as other names and
		 * carry no order of their own.
		 */
		@IdRes
		public static final int saturday=0x7f090272;

		@IdRes
		public static final int save=0x7f090273;

		@IdRes
		public static final int save_image_matrix=0x7f090274;

		@IdRes
		public static final int save_non_transition_alpha=0x7f090275;

		@IdRes
		public static final int save_scale_type=0x7f090276;

		@IdRes
		public static final int sbNoDisturb=0x7f090277;

		@IdRes
		public static final int sbSync_to_class=0x7f090278;

		@IdRes
		public static final int screen=0x7f090279;

		@IdRes
		public static final int scroll=0x7f09027a;

		@IdRes
		public static final int scrollIndicatorDown=0x7f09027b;

		@IdRes
		public static final int scrollIndicatorUp=0x7f09027c;

		@IdRes
		public static final int scrollView=0x7f09027d;

		@IdRes
		public static final int scrollable=0x7f09027e;

		/**
		 * The sdv ids run from 0x027f to 0x0286 and come before search_badge (0x0287) because 'd'
		 * sorts before 'e'.
		 */
		@IdRes
		public static final int sdvAd=0x7f09027f;

		@IdRes
		public static final int sdvBoy=0x7f090280;

		@IdRes
		public static final int sdvExpert_avatar=0x7f090281;

		@IdRes
		public static final int sdvGirl=0x7f090282;

		@IdRes
		public static final int sdvImage=0x7f090283;

		@IdRes
		public static final int sdvImg=0x7f090284;

		@IdRes
		public static final int sdvSign=0x7f090285;

		@IdRes
		public static final int sdvUser_avatar=0x7f090286;
		/**
		 * Blank line after the annotation again; search_badge begins the search_ ids, 0x0287 to
		 * 0x0290.
		 */
		@IdRes

		public static final int search_badge=0x7f090287;

		@IdRes
		public static final int search_bar=0x7f090288;

		@IdRes
		public static final int search_button=0x7f090289;

		@IdRes
		public static final int search_close_btn=0x7f09028a;

		@IdRes
		public static final int search_edit_frame=0x7f09028b;

		@IdRes
		public static final int search_go_btn=0x7f09028c;

		@IdRes
		public static final int search_mag_icon=0x7f09028d;

		@IdRes
		public static final int search_plate=0x7f09028e;

		@IdRes
		public static final int search_src_text=0x7f09028f;

		@IdRes
		public static final int search_voice_btn=0x7f090290;

		@IdRes
		public static final int section_divider=0x7f090291;

		@IdRes
		public static final int select_dialog_listview=0x7f090292;

		@IdRes
		public static final int setting=0x7f090293;

		@IdRes
		public static final int share=0x7f090294;

		@IdRes
		public static final int shortcut=0x7f090295;

		@IdRes
		public static final int showCustom=0x7f090296;

		@IdRes
		public static final int showHome=0x7f090297;

		/**
		 * R2.id.showTitle is 0x7f090298 while R2.attr.showTitle is 0x7f040207; one names a view
		 * and the other a theme attribute.
		 */
		@IdRes
		public static final int showTitle=0x7f090298;

		@IdRes
		public static final int simpleDraweeView=0x7f090299;

		@IdRes
		public static final int sliding_layout=0x7f09029a;

		@IdRes
		public static final int smallLabel=0x7f09029b;

		@IdRes
		public static final int snackbar_action=0x7f09029c;

		@IdRes
		public static final int snackbar_text=0x7f09029d;

		@IdRes
		public static final int snap=0x7f09029e;

		@IdRes
		public static final int socialize_image_view=0x7f09029f;

		@IdRes
		public static final int socialize_text_view=0x7f0902a0;

		@IdRes
		public static final int spacer=0x7f0902a1;

		@IdRes
		public static final int split_action_bar=0x7f0902a2;

		@IdRes
		public static final int src_atop=0x7f0902a3;

		@IdRes
		public static final int src_in=0x7f0902a4;

		@IdRes
		public static final int src_over=0x7f0902a5;

		/**
		 * R2.id.start is 0x7f0902a6 (entry 678), unrelated to the string of the same name.
		 */
		@IdRes
		public static final int start=0x7f0902a6;

		@IdRes
		public static final int start_line=0x7f0902a7;

		@IdRes
		public static final int status=0x7f0902a8;

		@IdRes
		public static final int status_bar_latest_event_content=0x7f0902a9;

		@IdRes
		public static final int statusbarutil_fake_status_bar_view=0x7f0902aa;

		@IdRes
		public static final int statusbarutil_translucent_view=0x7f0902ab;

		@IdRes
		public static final int stickyNavLayout=0x7f0902ac;

		@IdRes
		public static final int stvRedPoint=0x7f0902ad;

		@IdRes
		public static final int stvRedPointMsgCenter=0x7f0902ae;

		@IdRes
		public static final int stvRedPointNum=0x7f0902af;

		@IdRes
		public static final int sub_title=0x7f0902b0;

		@IdRes
		public static final int submenuarrow=0x7f0902b1;

		@IdRes
		public static final int submit_area=0x7f0902b2;

		@IdRes
		public static final int sunday=0x7f0902b3;

		/**
		 * surfaceView (0x02b4) and surfaceview (0x02b5) differ only by case; 'V' (0x56) sorts
		 * before 'v' (0x76), and the two ids are not interchangeable.
		 */
		@IdRes
		public static final int surfaceView=0x7f0902b4;

		@IdRes
		public static final int surfaceview=0x7f0902b5;

		/**
		 * svContent (0x02b6) and sv_content (0x02b7) are two ids; 'C' sorts before '_'.
		 */
		@IdRes
		public static final int svContent=0x7f0902b6;

		@IdRes
		public static final int sv_content=0x7f0902b7;

		@IdRes
		public static final int swipeRefreshLayout=0x7f0902b8;

		@IdRes
		public static final int swipe_container=0x7f0902b9;

		@IdRes
		public static final int switch_button=0x7f0902ba;

		@IdRes
		public static final int tabBarItemGroup=0x7f0902bb;

		/**
		 * R2.id.tabMode is 0x7f0902bc and R2.attr.tabMode is 0x7f04023b.
		 */
		@IdRes
		public static final int tabMode=0x7f0902bc;

		@IdRes
		public static final int table=0x7f0902bd;

		@IdRes
		public static final int tagCloudView=0x7f0902be;

		@IdRes
		public static final int tag_layout_helper_bg=0x7f0902bf;

		@IdRes
		public static final int tag_transition_group=0x7f0902c0;

		@IdRes
		public static final int teacher_simpleDraweeView=0x7f0902c1;

		@IdRes
		public static final int temperatureView=0x7f0902c2;

		/**
		 * Entry 0x02c3 (707), the view id counterpart of R2.string.text; text2 follows it because
		 * a prefix sorts first.
		 */
		@IdRes
		public static final int text=0x7f0902c3;

		@IdRes
		public static final int text2=0x7f0902c4;

		@IdRes
		public static final int textGradeView=0x7f0902c5;

		@IdRes
		public static final int textSpacerNoButtons=0x7f0902c6;

		@IdRes
		public static final int textSpacerNoTitle=0x7f0902c7;

		@IdRes
		public static final int textViewMessage=0x7f0902c8;

		@IdRes
		public static final int text_class_name=0x7f0902c9;

		@IdRes
		public static final int text_input_password_toggle=0x7f0902ca;

		@IdRes
		public static final int text_reply_time=0x7f0902cb;

		@IdRes
		public static final int textinput_counter=0x7f0902cc;

		@IdRes
		public static final int textinput_error=0x7f0902cd;

		@IdRes
		public static final int thursday=0x7f0902ce;

		/**
		 * Entry 0x02cf (719), the view id counterpart of R2.string.time.
		 */
		@IdRes
		public static final int time=0x7f0902cf;

		/**
		 * R2.id.title (0x7f0902d0) and R2.attr.title (0x7f040267) share a name but differ in type
		 * byte, 0x09 against 0x04.
		 */
		@IdRes
		public static final int title=0x7f0902d0;

		@IdRes
		public static final int titleBar=0x7f0902d1;

		@IdRes
		public static final int titleDividerNoCustom=0x7f0902d2;

		/**
		 * titleText (0x02d3), title_text (0x02d6) and R2.attr.titleText (0x7f040270) are three
		 * unrelated ids.
		 */
		@IdRes
		public static final int titleText=0x7f0902d3;

		/**
		 * title_bar (0x02d4) and titleBar (0x02d1) are distinct; the camel-case ones come first
		 * since uppercase sorts before '_'.
		 */
		@IdRes
		public static final int title_bar=0x7f0902d4;

		@IdRes
		public static final int title_template=0x7f0902d5;

		@IdRes
		public static final int title_text=0x7f0902d6;

		@IdRes
		public static final int toast_image=0x7f0902d7;

		@IdRes
		public static final int toast_text=0x7f0902d8;

		@IdRes
		public static final int today_time=0x7f0902d9;

		@IdRes
		public static final int tool_bar=0x7f0902da;

		@IdRes
		public static final int top=0x7f0902db;

		@IdRes
		public static final int topPanel=0x7f0902dc;

		@IdRes
		public static final int topView=0x7f0902dd;

		@IdRes
		public static final int totalRatingBarView=0x7f0902de;

		@IdRes
		public static final int touch_outside=0x7f0902df;

		@IdRes
		public static final int transition_current_scene=0x7f0902e0;

		@IdRes
		public static final int transition_layout_save=0x7f0902e1;

		@IdRes
		public static final int transition_position=0x7f0902e2;

		@IdRes
		public static final int transition_scene_layoutid_cache=0x7f0902e3;

		@IdRes
		public static final int transition_transform=0x7f0902e4;

		@IdRes
		public static final int trip_type=0x7f0902e5;

		@IdRes
		public static final int tuesday=0x7f0902e6;

		/**
		 * tv (0x02e7) precedes tvAdmin because it is a prefix of every following tv name.
		 */
		@IdRes
		public static final int tv=0x7f0902e7;

		@IdRes
		public static final int tvAdmin=0x7f0902e8;

		@IdRes
		public static final int tvAge=0x7f0902e9;

		@IdRes
		public static final int tvBabyCount=0x7f0902ea;

		@IdRes
		public static final int tvBirthday=0x7f0902eb;

		@IdRes
		public static final int tvCancel=0x7f0902ec;

		@IdRes
		public static final int tvCancelInvite=0x7f0902ed;

		@IdRes
		public static final int tvCardNo=0x7f0902ee;

		@IdRes
		public static final int tvCardStatus=0x7f0902ef;

		@IdRes
		public static final int tvCenterMsg=0x7f0902f0;

		@IdRes
		public static final int tvCheckinMsg=0x7f0902f1;

		@IdRes
		public static final int tvClass=0x7f0902f2;

		@IdRes
		public static final int tvClassName=0x7f0902f3;

		/**
		 * tvClassNum (0x02f4) precedes tvClass_name (0x02f5) because 'N' sorts before '_', while
		 * tvClassName (0x02f3) comes first on 'a' against 'u' at the eighth character.
		 */
		@IdRes
		public static final int tvClassNum=0x7f0902f4;

		@IdRes
		public static final int tvClass_name=0x7f0902f5;

		@IdRes
		public static final int tvComment=0x7f0902f6;

		@IdRes
		public static final int tvCommonScreen=0x7f0902f7;

		@IdRes
		public static final int tvCommonType=0x7f0902f8;

		@IdRes
		public static final int tvConfirmReceipt=0x7f0902f9;

		@IdRes
		public static final int tvContent=0x7f0902fa;

		@IdRes
		public static final int tvCreateTime=0x7f0902fb;

		@IdRes
		public static final int tvCreatedAt=0x7f0902fc;

		@IdRes
		public static final int tvCreatorDisplayName=0x7f0902fd;

		@IdRes
		public static final int tvDate=0x7f0902fe;

		@IdRes
		public static final int tvDateTime=0x7f0902ff;

		@IdRes
		public static final int tvDay=0x7f090300;

		@IdRes
		public static final int tvDelete=0x7f090301;

		@IdRes
		public static final int tvDesc=0x7f090302;

		@IdRes
		public static final int tvDescription=0x7f090303;

		@IdRes
		public static final int tvDetail=0x7f090304;

		@IdRes
		public static final int tvDisplayTitle=0x7f090305;

		@IdRes
		public static final int tvDone=0x7f090306;

		@IdRes
		public static final int tvDuration=0x7f090307;

		@IdRes
		public static final int tvEntranceName=0x7f090308;

		/**
		 * Highest view id here: 0x7f090309, entry 777, equal to 2131296256 + 777 = 2131297033.
		 */
		@IdRes
		public static final int tvExeciseMsg=0x7f090309;
	}

    /**
     * Dimension resource ids, type byte 0x07. Resources.getDimension returns pixels as a float;
     * getDimensionPixelSize rounds to an int and turns a non-zero value into at least one pixel;
     * getDimensionPixelOffset truncates. Density-specific values folders can supply different
     * sizes under the same id.
     */
    public static final class dimen {
        /**
         * Worked value: 0x7f070048 is 2130706432 + 458752 (0x07 times 65536) + 72 = 2131165256.
         */
        @DimenRes
        public static final int abc_text_size_subtitle_material_toolbar = 0x7f070048;
        @DimenRes
        public static final int abc_text_size_title_material = 0x7f070049;
        @DimenRes
        public static final int abc_text_size_title_material_toolbar = 0x7f07004a;
        @DimenRes
        public static final int action_button_height = 0x7f07004b;
        @DimenRes
        public static final int action_button_min_width = 0x7f07004c;
        @DimenRes
        public static final int action_button_padding_horizontal = 0x7f07004d;
        @DimenRes
        public static final int action_button_text_size = 0x7f07004e;
        @DimenRes
        public static final int activity_horizontal_margin = 0x7f07004f;
        @DimenRes
        public static final int activity_vertical_margin = 0x7f070050;
        @DimenRes
        public static final int album_foler_image_wh = 0x7f070051;
        @DimenRes
        public static final int album_grid_padding = 0x7f070052;
        @DimenRes
        public static final int album_preview_btn_padding = 0x7f070053;
        @DimenRes
        public static final int album_preview_btn_radius = 0x7f070054;
        @DimenRes
        public static final int alphabet_size = 0x7f070055;
        @DimenRes
        public static final int avatar_border_width = 0x7f070056;
        @DimenRes
        public static final int baby_fusion_item_divider_height = 0x7f070057;
        @DimenRes
        public static final int baby_fusion_item_divider_margin_left = 0x7f070058;
        @DimenRes
        public static final int baby_fusion_stick_round_radius = 0x7f070059;
        @DimenRes
        public static final int big_button_height = 0x7f07005a;
        /**
         * The btg_ dimensions run from 0x005b to 0x0083 in name order; btg_fab_ precedes
         * btg_global_ by 'f' before 'g'.
         */
        @DimenRes
        public static final int btg_fab_action_offset = 0x7f07005b;
        @DimenRes
        public static final int btg_fab_action_size = 0x7f07005c;
        @DimenRes
        public static final int btg_fab_menu_base_size = 0x7f07005d;
        @DimenRes
        public static final int btg_fab_menu_item_overshoot = 0x7f07005e;
        @DimenRes
        public static final int btg_fab_menu_item_size = 0x7f07005f;
        @DimenRes
        public static final int btg_fab_menu_item_spacing = 0x7f070060;
        @DimenRes
        public static final int btg_global_font_big = 0x7f070061;
        @DimenRes
        public static final int btg_global_font_grand = 0x7f070062;
        @DimenRes
        public static final int btg_global_font_great = 0x7f070063;
        @DimenRes
        public static final int btg_global_font_large = 0x7f070064;
        @DimenRes
        public static final int btg_global_font_less_big = 0x7f070065;
        @DimenRes
        public static final int btg_global_font_standard = 0x7f070066;
        @DimenRes
        public static final int btg_global_margin_great = 0x7f070067;
        @DimenRes
        public static final int btg_global_margin_large = 0x7f070068;
        @DimenRes
        public static final int btg_global_margin_standard = 0x7f070069;
        @DimenRes
        public static final int btg_global_margin_tiny = 0x7f07006a;
        @DimenRes
        public static final int btg_guide_button_height = 0x7f07006b;
        @DimenRes
        public static final int btg_guide_view_width = 0x7f07006c;
        @DimenRes
        public static final int btg_login_captcha_width = 0x7f07006d;
        @DimenRes
        public static final int btg_login_dialog_width = 0x7f07006e;
        @DimenRes
        public static final int btg_login_logo_height = 0x7f07006f;
        @DimenRes
        public static final int btg_login_logo_width = 0x7f070070;
        @DimenRes
        public static final int btg_login_margin_top = 0x7f070071;
        @DimenRes
        public static final int btg_login_text_height = 0x7f070072;
        @DimenRes
        public static final int btg_quick_signin_height = 0x7f070073;
        @DimenRes
        public static final int btg_quick_signin_item_height = 0x7f070074;
        @DimenRes
        public static final int btg_report_dialog_btn_height = 0x7f070075;
        @DimenRes
        public static final int btg_report_dialog_btn_width = 0x7f070076;
        @DimenRes
        public static final int btg_report_dialog_height = 0x7f070077;
        @DimenRes
        public static final int btg_report_dialog_margin_top = 0x7f070078;
        @DimenRes
        public static final int btg_report_dialog_picker_height = 0x7f070079;
        @DimenRes
        public static final int btg_report_dialog_width = 0x7f07007a;
        @DimenRes
        public static final int btg_report_member_icon_size = 0x7f07007b;
        @DimenRes
        public static final int btg_report_member_item_height = 0x7f07007c;
        @DimenRes
        public static final int btg_report_member_item_width = 0x7f07007d;
        @DimenRes
        public static final int btg_report_tag_assignee_size = 0x7f07007e;
        @DimenRes
        public static final int btg_report_tag_state_text_width = 0x7f07007f;
        @DimenRes
        public static final int btg_report_top_height = 0x7f070080;
        @DimenRes
        public static final int btg_tag_height_max = 0x7f070081;
        @DimenRes
        public static final int btg_tag_ripple_foreground_size = 0x7f070082;
        @DimenRes
        public static final int btg_tag_ripple_size = 0x7f070083;
        @DimenRes
        public static final int button_height = 0x7f070084;
        @DimenRes
        public static final int cardview_compat_inset_shadow = 0x7f070085;
        @DimenRes
        public static final int cardview_default_elevation = 0x7f070086;
        @DimenRes
        public static final int cardview_default_radius = 0x7f070087;
        /**
         * Entry 0x0088 (136); chechin_sildepanle_height is used as written and precedes
         * checkin_item_margin because 'c' sorts before 'c' then 'h' before 'k' at the fifth
         * character.
         */
        @DimenRes
        public static final int chechin_sildepanle_height = 0x7f070088;
        @DimenRes
        public static final int checkin_item_margin = 0x7f070089;
        @DimenRes
        public static final int circular_progress_border = 0x7f07008a;
        @DimenRes
        public static final int class_group_user_image_size = 0x7f07008b;
        @DimenRes
        public static final int class_group_user_photo_right = 0x7f07008c;
        @DimenRes
        public static final int classgroup_alert_item_reply_size = 0x7f07008d;
        @DimenRes
        public static final int classgroup_alert_item_text_margin = 0x7f07008e;
        @DimenRes
        public static final int classgroup_headimage_height = 0x7f07008f;
        @DimenRes
        public static final int compat_button_inset_horizontal_material = 0x7f070090;
        @DimenRes
        public static final int compat_button_inset_vertical_material = 0x7f070091;
        @DimenRes
        public static final int compat_button_padding_horizontal_material = 0x7f070092;
        @DimenRes
        public static final int compat_button_padding_vertical_material = 0x7f070093;
        @DimenRes
        public static final int compat_control_corner_material = 0x7f070094;
        @DimenRes
        public static final int custom_tv_msg_padding = 0x7f070095;
        @DimenRes
        public static final int custom_tv_msg_text_size = 0x7f070096;
        @DimenRes
        public static final int design_appbar_elevation = 0x7f070097;
        @DimenRes
        public static final int design_bottom_navigation_active_item_max_width = 0x7f070098;
        @DimenRes
        public static final int design_bottom_navigation_active_text_size = 0x7f070099;
        @DimenRes
        public static final int design_bottom_navigation_elevation = 0x7f07009a;
        @DimenRes
        public static final int design_bottom_navigation_height = 0x7f07009b;
        @DimenRes
        public static final int design_bottom_navigation_item_max_width = 0x7f07009c;
        @DimenRes
        public static final int design_bottom_navigation_item_min_width = 0x7f07009d;
        @DimenRes
        public static final int design_bottom_navigation_margin = 0x7f07009e;
        @DimenRes
        public static final int design_bottom_navigation_shadow_height = 0x7f07009f;
        @DimenRes
        public static final int design_bottom_navigation_text_size = 0x7f0700a0;
        @DimenRes
        public static final int design_bottom_sheet_modal_elevation = 0x7f0700a1;
        @DimenRes
        public static final int design_bottom_sheet_peek_height_min = 0x7f0700a2;
        @DimenRes
        public static final int design_fab_border_width = 0x7f0700a3;
        @DimenRes
        public static final int design_fab_elevation = 0x7f0700a4;
        @DimenRes
        public static final int design_fab_image_size = 0x7f0700a5;
        @DimenRes
        public static final int design_fab_size_mini = 0x7f0700a6;
        @DimenRes
        public static final int design_fab_size_normal = 0x7f0700a7;
        @DimenRes
        public static final int design_fab_translation_z_pressed = 0x7f0700a8;
        @DimenRes
        public static final int design_navigation_elevation = 0x7f0700a9;
        @DimenRes
        public static final int design_navigation_icon_padding = 0x7f0700aa;
        @DimenRes
        public static final int design_navigation_icon_size = 0x7f0700ab;
        @DimenRes
        public static final int design_navigation_max_width = 0x7f0700ac;
        @DimenRes
        public static final int design_navigation_padding_bottom = 0x7f0700ad;
        @DimenRes
        public static final int design_navigation_separator_vertical_padding = 0x7f0700ae;
        @DimenRes
        public static final int design_snackbar_action_inline_max_width = 0x7f0700af;
        @DimenRes
        public static final int design_snackbar_background_corner_radius = 0x7f0700b0;
        @DimenRes
        public static final int design_snackbar_elevation = 0x7f0700b1;
        @DimenRes
        public static final int design_snackbar_extra_spacing_horizontal = 0x7f0700b2;
        @DimenRes
        public static final int design_snackbar_max_width = 0x7f0700b3;
        @DimenRes
        public static final int design_snackbar_min_width = 0x7f0700b4;
        @DimenRes
        public static final int design_snackbar_padding_horizontal = 0x7f0700b5;
        @DimenRes
        public static final int design_snackbar_padding_vertical = 0x7f0700b6;
        @DimenRes
        public static final int design_snackbar_padding_vertical_2lines = 0x7f0700b7;
        @DimenRes
        public static final int design_snackbar_text_size = 0x7f0700b8;
        @DimenRes
        public static final int design_tab_max_width = 0x7f0700b9;
        @DimenRes
        public static final int design_tab_scrollable_min_width = 0x7f0700ba;
        @DimenRes
        public static final int design_tab_text_size = 0x7f0700bb;
        @DimenRes
        public static final int design_tab_text_size_2line = 0x7f0700bc;
        @DimenRes
        public static final int dialog_alert_size = 0x7f0700bd;
        @DimenRes
        public static final int dialog_large_margin = 0x7f0700be;
        @DimenRes
        public static final int dialog_round_radius = 0x7f0700bf;
        @DimenRes
        public static final int dialog_tab_height = 0x7f0700c0;
        @DimenRes
        public static final int disabled_alpha_material_dark = 0x7f0700c1;
        @DimenRes
        public static final int disabled_alpha_material_light = 0x7f0700c2;
        @DimenRes
        public static final int divider_height = 0x7f0700c3;
        /**
         * The dp_ names sort by character, not by number: dp_10 (0x00c8) precedes dp_100 (0x00c9),
         * dp_105 (0x00ca) and dp_11 (0x00cb). A name says nothing reliable about its size; read
         * the value with getDimension.
         */
        @DimenRes
        public static final int dp_0 = 0x7f0700c4;
        @DimenRes
        public static final int dp_0_3 = 0x7f0700c5;
        @DimenRes
        public static final int dp_0_5 = 0x7f0700c6;
        @DimenRes
        public static final int dp_1 = 0x7f0700c7;
        @DimenRes
        public static final int dp_10 = 0x7f0700c8;
        @DimenRes
        public static final int dp_100 = 0x7f0700c9;
        @DimenRes
        public static final int dp_105 = 0x7f0700ca;
        @DimenRes
        public static final int dp_11 = 0x7f0700cb;
        @DimenRes
        public static final int dp_110 = 0x7f0700cc;
        @DimenRes
        public static final int dp_12 = 0x7f0700cd;
        @DimenRes
        public static final int dp_120 = 0x7f0700ce;
        @DimenRes
        public static final int dp_128 = 0x7f0700cf;
        @DimenRes
        public static final int dp_13 = 0x7f0700d0;
        @DimenRes
        public static final int dp_130 = 0x7f0700d1;
        @DimenRes
        public static final int dp_140 = 0x7f0700d2;
        @DimenRes
        public static final int dp_15 = 0x7f0700d3;
        @DimenRes
        public static final int dp_150 = 0x7f0700d4;
        @DimenRes
        public static final int dp_16 = 0x7f0700d5;
        @DimenRes
        public static final int dp_17 = 0x7f0700d6;
        @DimenRes
        public static final int dp_171 = 0x7f0700d7;
        @DimenRes
        public static final int dp_175 = 0x7f0700d8;
        @DimenRes
        public static final int dp_18 = 0x7f0700d9;
        @DimenRes
        public static final int dp_180 = 0x7f0700da;
        @DimenRes
        public static final int dp_19 = 0x7f0700db;
        @DimenRes
        public static final int dp_190 = 0x7f0700dc;
        /**
         * dp_1_5 (0x00dd) lands after dp_190 (0x00dc) because '_' (0x5f) sorts after every digit
         * (0x30 to 0x39).
         */
        @DimenRes
        public static final int dp_1_5 = 0x7f0700dd;
        /**
         * Entry 0x00de (222); dp_2 precedes dp_20 because a prefix sorts first.
         */
        @DimenRes
        public static final int dp_2 = 0x7f0700de;
        @DimenRes
        public static final int dp_20 = 0x7f0700df;
        @DimenRes
        public static final int dp_200 = 0x7f0700e0;
        @DimenRes
        public static final int dp_210 = 0x7f0700e1;
        @DimenRes
        public static final int dp_22 = 0x7f0700e2;
        @DimenRes
        public static final int dp_225 = 0x7f0700e3;
        @DimenRes
        public static final int dp_24 = 0x7f0700e4;
        @DimenRes
        public static final int dp_243 = 0x7f0700e5;
        @DimenRes
        public static final int dp_25 = 0x7f0700e6;
        @DimenRes
        public static final int dp_250 = 0x7f0700e7;
        @DimenRes
        public static final int dp_27 = 0x7f0700e8;
        @DimenRes
        public static final int dp_280 = 0x7f0700e9;
        @DimenRes
        public static final int dp_284 = 0x7f0700ea;
        @DimenRes
        public static final int dp_29 = 0x7f0700eb;
        @DimenRes
        public static final int dp_2_5 = 0x7f0700ec;
        @DimenRes
        public static final int dp_3 = 0x7f0700ed;
        @DimenRes
        public static final int dp_30 = 0x7f0700ee;
        @DimenRes
        public static final int dp_300 = 0x7f0700ef;
        @DimenRes
        public static final int dp_32 = 0x7f0700f0;
        @DimenRes
        public static final int dp_340 = 0x7f0700f1;
        @DimenRes
        public static final int dp_35 = 0x7f0700f2;
        @DimenRes
        public static final int dp_36 = 0x7f0700f3;
        @DimenRes
        public static final int dp_3_5 = 0x7f0700f4;
        @DimenRes
        public static final int dp_4 = 0x7f0700f5;
        @DimenRes
        public static final int dp_40 = 0x7f0700f6;
        @DimenRes
        public static final int dp_41 = 0x7f0700f7;
        /**
         * dp_420 (0x00f8) sits between dp_41 and dp_44 because comparison stops at the third
         * character, '2' against '4'.
         */
        @DimenRes
        public static final int dp_420 = 0x7f0700f8;
        @DimenRes
        public static final int dp_44 = 0x7f0700f9;
        @DimenRes
        public static final int dp_45 = 0x7f0700fa;
        @DimenRes
        public static final int dp_47 = 0x7f0700fb;
        @DimenRes
        public static final int dp_48 = 0x7f0700fc;
        @DimenRes
        public static final int dp_49 = 0x7f0700fd;
        @DimenRes
        public static final int dp_5 = 0x7f0700fe;
        @DimenRes
        public static final int dp_50 = 0x7f0700ff;
        @DimenRes
        public static final int dp_52 = 0x7f070100;
        @DimenRes
        public static final int dp_54 = 0x7f070101;
        @DimenRes
        public static final int dp_55 = 0x7f070102;
        @DimenRes
        public static final int dp_56 = 0x7f070103;
        /**
         * dp_6 (0x0104) follows dp_56 (0x0103) because the first character after dp_ decides, '5'
         * before '6'.
         */
        @DimenRes
        public static final int dp_6 = 0x7f070104;
        @DimenRes
        public static final int dp_60 = 0x7f070105;
        @DimenRes
        public static final int dp_63 = 0x7f070106;
        @DimenRes
        public static final int dp_64 = 0x7f070107;
        @DimenRes
        public static final int dp_65 = 0x7f070108;
        @DimenRes
        public static final int dp_7 = 0x7f070109;
        @DimenRes
        public static final int dp_70 = 0x7f07010a;
        @DimenRes
        public static final int dp_72 = 0x7f07010b;
        @DimenRes
        public static final int dp_74 = 0x7f07010c;
        @DimenRes
        public static final int dp_75 = 0x7f07010d;
        @DimenRes
        public static final int dp_8 = 0x7f07010e;
        @DimenRes
        public static final int dp_80 = 0x7f07010f;
        @DimenRes
        public static final int dp_82 = 0x7f070110;
        @DimenRes
        public static final int dp_85 = 0x7f070111;
        @DimenRes
        public static final int dp_9 = 0x7f070112;
        @DimenRes
        public static final int dp_90 = 0x7f070113;
        @DimenRes
        public static final int dp_96 = 0x7f070114;
        @DimenRes
        public static final int fastscroll_default_thickness = 0x7f070115;
        @DimenRes
        public static final int fastscroll_margin = 0x7f070116;
        @DimenRes
        public static final int fastscroll_minimum_range = 0x7f070117;
        @DimenRes
        public static final int highlight_alpha_material_colored = 0x7f070118;
        @DimenRes
        public static final int highlight_alpha_material_dark = 0x7f070119;
        @DimenRes
        public static final int highlight_alpha_material_light = 0x7f07011a;
        @DimenRes
        public static final int hint_alpha_material_dark = 0x7f07011b;
        @DimenRes
        public static final int hint_alpha_material_light = 0x7f07011c;
        @DimenRes
        public static final int hint_pressed_alpha_material_dark = 0x7f07011d;
        @DimenRes
        public static final int hint_pressed_alpha_material_light = 0x7f07011e;
        @DimenRes
        public static final int ijk_horizontal_margin = 0x7f07011f;
        @DimenRes
        public static final int ijk_vertical_margin = 0x7f070120;
        @DimenRes
        public static final int index_tab_height = 0x7f070121;
        @DimenRes
        public static final int item_me_tab_height = 0x7f070122;
        @DimenRes
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070123;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070124;
        @DimenRes
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f070125;
        /**
         * Entry 0x0126 (294); the ksw_md_thumb dimensions run to 0x012d.
         */
        @DimenRes
        public static final int ksw_md_thumb_ripple_size = 0x7f070126;
        @DimenRes
        public static final int ksw_md_thumb_shadow_inset = 0x7f070127;
        @DimenRes
        public static final int ksw_md_thumb_shadow_inset_bottom = 0x7f070128;
        @DimenRes
        public static final int ksw_md_thumb_shadow_inset_top = 0x7f070129;
        @DimenRes
        public static final int ksw_md_thumb_shadow_offset = 0x7f07012a;
        @DimenRes
        public static final int ksw_md_thumb_shadow_size = 0x7f07012b;
        @DimenRes
        public static final int ksw_md_thumb_solid_inset = 0x7f07012c;
        @DimenRes
        public static final int ksw_md_thumb_solid_size = 0x7f07012d;
        @DimenRes
        public static final int large_layout_padding = 0x7f07012e;
        @DimenRes
        public static final int large_text_size = 0x7f07012f;
        @DimenRes
        public static final int layout_padding = 0x7f070130;
        @DimenRes
        public static final int line_width = 0x7f070131;
        @DimenRes
        public static final int list_round_img_size = 0x7f070132;
        /**
         * The md_ dimensions run from 0x0133 to 0x0156, ordered so that md_button_ precedes
         * md_content_ and md_dialog_.
         */
        @DimenRes
        public static final int md_action_corner_radius = 0x7f070133;
        @DimenRes
        public static final int md_bg_corner_radius = 0x7f070134;
        @DimenRes
        public static final int md_button_frame_vertical_padding = 0x7f070135;
        @DimenRes
        public static final int md_button_height = 0x7f070136;
        @DimenRes
        public static final int md_button_inset_horizontal = 0x7f070137;
        @DimenRes
        public static final int md_button_inset_vertical = 0x7f070138;
        @DimenRes
        public static final int md_button_min_width = 0x7f070139;
        @DimenRes
        public static final int md_button_padding_frame_side = 0x7f07013a;
        @DimenRes
        public static final int md_button_padding_horizontal = 0x7f07013b;
        @DimenRes
        public static final int md_button_padding_horizontal_internalexternal = 0x7f07013c;
        @DimenRes
        public static final int md_button_padding_vertical = 0x7f07013d;
        @DimenRes
        public static final int md_button_textpadding_horizontal = 0x7f07013e;
        @DimenRes
        public static final int md_button_textsize = 0x7f07013f;
        @DimenRes
        public static final int md_content_padding_bottom = 0x7f070140;
        @DimenRes
        public static final int md_content_padding_top = 0x7f070141;
        @DimenRes
        public static final int md_content_textsize = 0x7f070142;
        @DimenRes
        public static final int md_dialog_frame_margin = 0x7f070143;
        @DimenRes
        public static final int md_dialog_horizontal_margin = 0x7f070144;
        @DimenRes
        public static final int md_dialog_max_width = 0x7f070145;
        @DimenRes
        public static final int md_dialog_vertical_margin = 0x7f070146;
        @DimenRes
        public static final int md_divider_height = 0x7f070147;
        @DimenRes
        public static final int md_icon_margin = 0x7f070148;
        @DimenRes
        public static final int md_icon_max_size = 0x7f070149;
        @DimenRes
        public static final int md_listitem_control_margin = 0x7f07014a;
        @DimenRes
        public static final int md_listitem_height = 0x7f07014b;
        @DimenRes
        public static final int md_listitem_margin_left = 0x7f07014c;
        @DimenRes
        public static final int md_listitem_textsize = 0x7f07014d;
        @DimenRes
        public static final int md_listitem_vertical_margin = 0x7f07014e;
        @DimenRes
        public static final int md_listitem_vertical_margin_choice = 0x7f07014f;
        @DimenRes
        public static final int md_neutral_button_margin = 0x7f070150;
        @DimenRes
        public static final int md_notitle_vertical_padding = 0x7f070151;
        @DimenRes
        public static final int md_notitle_vertical_padding_more = 0x7f070152;
        @DimenRes
        public static final int md_simplelistitem_padding_top = 0x7f070153;
        @DimenRes
        public static final int md_title_frame_margin_bottom = 0x7f070154;
        @DimenRes
        public static final int md_title_frame_margin_bottom_less = 0x7f070155;
        @DimenRes
        public static final int md_title_textsize = 0x7f070156;
        @DimenRes
        public static final int mid_round_radius = 0x7f070157;
        @DimenRes
        public static final int middle_button_height = 0x7f070158;
        @DimenRes
        public static final int middle_text_size = 0x7f070159;
        @DimenRes
        public static final int mini_text_size = 0x7f07015a;
        @DimenRes
        public static final int negative_statusbar_view_height = 0x7f07015b;
        @DimenRes
        public static final int notification_action_icon_size = 0x7f07015c;
        @DimenRes
        public static final int notification_action_text_size = 0x7f07015d;
        @DimenRes
        public static final int notification_big_circle_margin = 0x7f07015e;
        @DimenRes
        public static final int notification_content_margin_start = 0x7f07015f;
        @DimenRes
        public static final int notification_large_icon_height = 0x7f070160;
        @DimenRes
        public static final int notification_large_icon_width = 0x7f070161;
        @DimenRes
        public static final int notification_main_column_padding_top = 0x7f070162;
        @DimenRes
        public static final int notification_media_narrow_margin = 0x7f070163;
        @DimenRes
        public static final int notification_right_icon_size = 0x7f070164;
        @DimenRes
        public static final int notification_right_side_padding_top = 0x7f070165;
        @DimenRes
        public static final int notification_small_icon_background_padding = 0x7f070166;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 0x7f070167;
        @DimenRes
        public static final int notification_subtext_size = 0x7f070168;
        @DimenRes
        public static final int notification_top_pad = 0x7f070169;
        @DimenRes
        public static final int notification_top_pad_large_text = 0x7f07016a;
        @DimenRes
        public static final int page_content_top_margin = 0x7f07016b;
        @DimenRes
        public static final int publish_action_padding_bottom = 0x7f07016c;
        @DimenRes
        public static final int publish_listitem_padding = 0x7f07016d;
        @DimenRes
        public static final int publish_middle_text_size = 0x7f07016e;
        @DimenRes
        public static final int publish_padding = 0x7f07016f;
        @DimenRes
        public static final int publish_text_margin_top = 0x7f070170;
        @DimenRes
        public static final int publish_text_size = 0x7f070171;
        @DimenRes
        public static final int round_aqure_r = 0x7f070172;
        @DimenRes
        public static final int round_btn_height = 0x7f070173;
        @DimenRes
        public static final int round_radius = 0x7f070174;
        @DimenRes
        public static final int small_button_height = 0x7f070175;
        @DimenRes
        public static final int small_padding = 0x7f070176;
        @DimenRes
        public static final int small_round_radius = 0x7f070177;
        @DimenRes
        public static final int small_text_size = 0x7f070178;
        @DimenRes
        public static final int smaller_round_radius = 0x7f070179;
        /**
         * The sp_ names follow the same character ordering as the dp_ ones, from sp_10 (0x017a)
         * upward; getDimension on a scaled-pixel value also applies the user's font scale.
         */
        @DimenRes
        public static final int sp_10 = 0x7f07017a;
        @DimenRes
        public static final int sp_12 = 0x7f07017b;
        @DimenRes
        public static final int sp_13 = 0x7f07017c;
        @DimenRes
        public static final int sp_14 = 0x7f07017d;
        @DimenRes
        public static final int sp_15 = 0x7f07017e;
// This file is an excerpt of the larger R2 class. It holds the nested dimen and color
// resource-id classes, with their dimension and color constants.
        @DimenRes
        public static final int sp_16 = 0x7f07017f;
        @DimenRes
        public static final int sp_17 = 0x7f070180;
        @DimenRes
        public static final int sp_18 = 0x7f070181;
        /**
         * sp_20 (0x0182) follows sp_18 because '2' sorts after '1'.
         */
        @DimenRes
        public static final int sp_20 = 0x7f070182;
        @DimenRes
        public static final int sp_22 = 0x7f070183;
        @DimenRes
        public static final int sp_34 = 0x7f070184;
        @DimenRes
        public static final int statusbar_view_height = 0x7f070185;
        @DimenRes
        public static final int super_large_layout_padding = 0x7f070186;
        @DimenRes
        public static final int super_large_text_size = 0x7f070187;
        @DimenRes
        public static final int super_small_text_size = 0x7f070188;
        @DimenRes
        public static final int text_margin = 0x7f070189;
        @DimenRes
        public static final int toolbar_height = 0x7f07018a;
        @DimenRes
        public static final int toolbar_item_padding = 0x7f07018b;
        @DimenRes
        public static final int toolbar_title_text_size = 0x7f07018c;
        @DimenRes
        public static final int tooltip_corner_radius = 0x7f07018d;
        @DimenRes
        public static final int tooltip_horizontal_padding = 0x7f07018e;
        @DimenRes
        public static final int tooltip_margin = 0x7f07018f;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 0x7f070190;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 0x7f070191;
        @DimenRes
        public static final int tooltip_vertical_padding = 0x7f070192;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 0x7f070193;
        @DimenRes
        public static final int tooltip_y_offset_touch = 0x7f070194;

        @DimenRes
        public static final int umeng_socialize_pad_window_height = 0x7f070195;
        @DimenRes
        public static final int umeng_socialize_pad_window_width = 0x7f070196;

        /**
         * Entry 0x0197 (407); user_image_size precedes view_margin on first letter.
         */
        @DimenRes
        public static final int user_image_size = 0x7f070197;
        /**
         * Highest dimension id here: 0x7f070198, entry 408, equal to 2131165184 + 408 =
         * 2131165592.
         */
        @DimenRes
        public static final int view_margin = 0x7f070198;
    }

    public static final class color {
        /**
         * Worked value: 0x7f060000 is 2130706432 + 393216 (0x06 times 65536) = 2131099648.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 0x7f060000;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 0x7f060001;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 0x7f060002;
        @ColorRes
        public static final int abc_btn_colored_text_material = 0x7f060003;
        @ColorRes
        public static final int abc_color_highlight_material = 0x7f060004;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 0x7f060005;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 0x7f060006;
        @ColorRes
        public static final int abc_input_method_navigation_guard = 0x7f060007;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 0x7f060008;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 0x7f060009;
        @ColorRes
        public static final int abc_primary_text_material_dark = 0x7f06000a;
        @ColorRes
        public static final int abc_primary_text_material_light = 0x7f06000b;
        @ColorRes
        public static final int abc_search_url_text = 0x7f06000c;
        @ColorRes
        public static final int abc_search_url_text_normal = 0x7f06000d;
        @ColorRes
        public static final int abc_search_url_text_pressed = 0x7f06000e;
        @ColorRes
        public static final int abc_search_url_text_selected = 0x7f06000f;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 0x7f060010;
        @ColorRes
        public static final int abc_secondary_text_material_light = 0x7f060011;
        @ColorRes
        public static final int abc_tint_btn_checkable = 0x7f060012;
        @ColorRes
        public static final int abc_tint_default = 0x7f060013;
        @ColorRes
        public static final int abc_tint_edittext = 0x7f060014;
        @ColorRes
        public static final int abc_tint_seek_thumb = 0x7f060015;
        @ColorRes
        public static final int abc_tint_spinner = 0x7f060016;
        @ColorRes
        public static final int abc_tint_switch_track = 0x7f060017;
        @ColorRes
        public static final int accent_material_dark = 0x7f060018;
        @ColorRes
        public static final int accent_material_light = 0x7f060019;
        @ColorRes
        public static final int attachment_link_color = 0x7f06001a;
        @ColorRes
        public static final int attendance_blue = 0x7f06001b;
        @ColorRes
        public static final int attendance_blue_half = 0x7f06001c;
        @ColorRes
        public static final int attendance_green = 0x7f06001d;
        @ColorRes
        public static final int attendance_green_half = 0x7f06001e;
        @ColorRes
        public static final int attendance_red = 0x7f06001f;
        @ColorRes
        public static final int avatar_border_bgcolor = 0x7f060020;
        @ColorRes
        public static final int baby_fusion_divider_color = 0x7f060021;
        @ColorRes
        public static final int baby_fusion_indicator_color = 0x7f060022;
        @ColorRes
        public static final int baby_fusion_list_item_border_color = 0x7f060023;
        @ColorRes
        public static final int baby_fusion_stick_bg_color = 0x7f060024;
        @ColorRes
        public static final int baby_fusion_text_color = 0x7f060025;
        @ColorRes
        public static final int baby_recommed_topic_expert_bgcolor = 0x7f060026;
        @ColorRes
        public static final int baby_recommed_topic_expert_fgcolor = 0x7f060027;
        @ColorRes
        public static final int baby_recommed_topic_tag_bgcolor = 0x7f060028;
        @ColorRes
        public static final int baby_time_line_bgcolor = 0x7f060029;
        @ColorRes
        public static final int baby_time_tag_bgcolor = 0x7f06002a;
        @ColorRes
        public static final int baby_time_timeyear_fgcolor = 0x7f06002b;
        @ColorRes
        public static final int baby_type_tag_class_member_fgcolor = 0x7f06002c;
        @ColorRes
        public static final int baby_type_tag_exciting_moment_fgcolor = 0x7f06002d;
        @ColorRes
        public static final int baby_type_tag_family_activity_fgcolor = 0x7f06002e;
        @ColorRes
        public static final int baby_type_tag_notification_fgcolor = 0x7f06002f;
        @ColorRes
        public static final int back = 0x7f060030;
        @ColorRes
        public static final int backgroundGreen = 0x7f060031;
        @ColorRes
        public static final int background_floating_material_dark = 0x7f060032;
        @ColorRes
        public static final int background_floating_material_light = 0x7f060033;
        @ColorRes
        public static final int background_material_dark = 0x7f060034;
        @ColorRes
        public static final int background_material_light = 0x7f060035;
        /**
         * Entry 0x0036 (54). Passing this id straight to setTextColor(int) would treat 0x7f060036
         * as ARGB, with alpha 0x7f, about half opaque, instead of the resolved color.
         */
        @ColorRes
        public static final int black = 0x7f060036;
        @ColorRes
        public static final int black_de = 0x7f060037;
        @ColorRes
        public static final int black_drak = 0x7f060038;
        @ColorRes
        public static final int black_grey = 0x7f060039;
        @ColorRes
        public static final int black_light = 0x7f06003a;
        @ColorRes
        public static final int black_overlay = 0x7f06003b;
        /**
         * 文本的black
         */
        @ColorRes
        public static final int black_text_color = 0x7f06003c;
        /**
         * The black_transparent_ ids run 0x003d to 0x0040 in name order: 25, 50, 70, 80.
         */
        @ColorRes
        public static final int black_transparent_25 = 0x7f06003d;
        @ColorRes
        public static final int black_transparent_50 = 0x7f06003e;
        @ColorRes
        public static final int black_transparent_70 = 0x7f06003f;
        @ColorRes
        public static final int black_transparent_80 = 0x7f060040;
        @ColorRes
        public static final int block_gray_color = 0x7f060041;
        @ColorRes
        public static final int blue_68a2 = 0x7f060042;
        @ColorRes
        public static final int blue_grey_selected = 0x7f060043;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 0x7f060044;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 0x7f060045;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 0x7f060046;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 0x7f060047;
        @ColorRes
        public static final int bright_foreground_material_dark = 0x7f060048;
        @ColorRes
        public static final int bright_foreground_material_light = 0x7f060049;
        /**
         * The btg_global_ color ids run 0x004a to 0x0051; black precedes black_content and
         * black_title because a prefix sorts first.
         */
        @ColorRes
        public static final int btg_global_black = 0x7f06004a;
        @ColorRes
        public static final int btg_global_black_content = 0x7f06004b;
        @ColorRes
        public static final int btg_global_black_title = 0x7f06004c;
        @ColorRes
        public static final int btg_global_gray = 0x7f06004d;
        @ColorRes
        public static final int btg_global_light_white = 0x7f06004e;
        @ColorRes
        public static final int btg_global_text_blue = 0x7f06004f;
        @ColorRes
        public static final int btg_global_translucent_white = 0x7f060050;
        @ColorRes
        public static final int btg_global_transparent = 0x7f060051;
        @ColorRes
        public static final int btn_back_bg_color = 0x7f060052;
        @ColorRes
        public static final int btn_disable_bg_color = 0x7f060053;
        @ColorRes
        public static final int btn_enable_bg_color = 0x7f060054;
        @ColorRes
        public static final int btn_home_list_notification_confirm_bgcolor = 0x7f060055;
        @ColorRes
        public static final int btn_home_list_notification_confirm_fgcolor = 0x7f060056;
        @ColorRes
        public static final int business_execise_lable_bg = 0x7f060057;
        @ColorRes
        public static final int business_execise_top_bg = 0x7f060058;
        @ColorRes
        public static final int button_material_dark = 0x7f060059;
        @ColorRes
        public static final int button_material_light = 0x7f06005a;
        @ColorRes
        public static final int calendar_fg_selector = 0x7f06005b;
        @ColorRes
        public static final int calendar_green = 0x7f06005c;
        @ColorRes
        public static final int calendar_orange = 0x7f06005d;
        @ColorRes
        public static final int calendar_red = 0x7f06005e;
        @ColorRes
        public static final int camera_bg = 0x7f06005f;
        @ColorRes
        public static final int camera_bg_color = 0x7f060060;
        @ColorRes
        public static final int camera_progress_delete = 0x7f060061;
        @ColorRes
        public static final int camera_progress_overflow = 0x7f060062;
        @ColorRes
        public static final int camera_progress_split = 0x7f060063;
        @ColorRes
        public static final int camera_progress_three = 0x7f060064;
        @ColorRes
        public static final int card_background = 0x7f060065;
        @ColorRes
        public static final int card_shadow = 0x7f060066;
        @ColorRes
        public static final int cardview_dark_background = 0x7f060067;
        @ColorRes
        public static final int cardview_light_background = 0x7f060068;
        @ColorRes
        public static final int cardview_shadow_end_color = 0x7f060069;
        @ColorRes
        public static final int cardview_shadow_start_color = 0x7f06006a;
        @ColorRes
        public static final int classgroup_comment_text_bgcolor = 0x7f06006b;
        @ColorRes
        public static final int classgroup_detail_bottom_comment_border_fg_color = 0x7f06006c;
        @ColorRes
        public static final int classgroup_publish_fail_fg_color = 0x7f06006d;
        /**
         * colorAccent (0x006e), colorPrimary (0x006f) and colorPrimaryDark (0x0070) come before
         * color_381902 (0x0071) because uppercase letters sort before '_'.
         */
        @ColorRes
        public static final int colorAccent = 0x7f06006e;
        @ColorRes
        public static final int colorPrimary = 0x7f06006f;
        @ColorRes
        public static final int colorPrimaryDark = 0x7f060070;
        /**
         * Entry 0x0071 (113); the digits in this name are part of the identifier only.
         */
        @ColorRes
        public static final int color_381902 = 0x7f060071;
        @ColorRes
        public static final int comment_back = 0x7f060072;
        @ColorRes
        public static final int comment_name_color = 0x7f060073;
        @ColorRes
        public static final int common_bottom_block_bgcolor = 0x7f060074;
        @ColorRes
        public static final int common_link_color = 0x7f060075;
        /**
         * 黑 10%透明
         */
        @ColorRes
        public static final int config_color_10_pure_black = 0x7f060076;
        /**
         * 白 10%透明
         */
        @ColorRes
        public static final int config_color_10_white = 0x7f060077;
        /**
         * 黑 15%透明
         */
        @ColorRes
        public static final int config_color_15_pure_black = 0x7f060078;
        /**
         * 白 15%透明
         */
        @ColorRes
        public static final int config_color_15_white = 0x7f060079;
        /**
         * 黑 25%透明
         */
        @ColorRes
        public static final int config_color_25_pure_black = 0x7f06007a;
        /**
         * 白 25%透明
         */
        @ColorRes
        public static final int config_color_25_white = 0x7f06007b;
        /**
         * 黑 50%透明
         */
        @ColorRes
        public static final int config_color_50_pure_black = 0x7f06007c;
        /**
         * 白 50%透明
         */
        @ColorRes
        public static final int config_color_50_white = 0x7f06007d;
        /**
         * 黑 60%透明
         */
        @ColorRes
        public static final int config_color_60_pure_black = 0x7f06007e;
        /**
         * 黑 75%透明
         */
        @ColorRes
        public static final int config_color_75_pure_black = 0x7f06007f;
        /**
         * 白 75%透明
         */
        @ColorRes
        public static final int config_color_75_white = 0x7f060080;
        /**
         * 纯黑
         */
        @ColorRes
        public static final int config_color_pure_black = 0x7f060081;
        /**
         * 透明
         */
        @ColorRes
        public static final int config_color_transparent = 0x7f060082;
        /**
         * 白
         */
        @ColorRes
        public static final int config_color_white = 0x7f060083;
        /**
         * crop__button_bar (0x0084) precedes crop_highlight (0x0088) because the second '_' (0x5f)
         * sorts before 'h'.
         */
        @ColorRes
        public static final int crop__button_bar = 0x7f060084;
        @ColorRes
        public static final int crop__button_text = 0x7f060085;
        @ColorRes
        public static final int crop__selector_focused = 0x7f060086;
        @ColorRes
        public static final int crop__selector_pressed = 0x7f060087;
        @ColorRes
        public static final int crop_highlight = 0x7f060088;
        @ColorRes
        public static final int current_tick_circle = 0x7f060089;
        @ColorRes
        public static final int current_tick_line_color = 0x7f06008a;
        @ColorRes
        public static final int dark_gray_9999 = 0x7f06008b;
        @ColorRes
        public static final int dark_green_9a51 = 0x7f06008c;
        /**
         * dark_text_color (0x008d), drak_text_color (0x00a9) and drark_text_color (0x00aa) are
         * three ids; using the wrong one compiles and quietly resolves another color.
         */
        @ColorRes
        public static final int dark_text_color = 0x7f06008d;
        @ColorRes
        public static final int design_bottom_navigation_shadow_color = 0x7f06008e;
        @ColorRes
        public static final int design_error = 0x7f06008f;
        @ColorRes
        public static final int design_fab_shadow_end_color = 0x7f060090;
        @ColorRes
        public static final int design_fab_shadow_mid_color = 0x7f060091;
        @ColorRes
        public static final int design_fab_shadow_start_color = 0x7f060092;
        @ColorRes
        public static final int design_fab_stroke_end_inner_color = 0x7f060093;
        @ColorRes
        public static final int design_fab_stroke_end_outer_color = 0x7f060094;
        @ColorRes
        public static final int design_fab_stroke_top_inner_color = 0x7f060095;
        @ColorRes
        public static final int design_fab_stroke_top_outer_color = 0x7f060096;
        @ColorRes
        public static final int design_snackbar_background_color = 0x7f060097;
        @ColorRes
        public static final int design_tint_password_toggle = 0x7f060098;
        @ColorRes
        public static final int dialog_area_bg = 0x7f060099;
        @ColorRes
        public static final int dialog_bg = 0x7f06009a;
        @ColorRes
        public static final int dialog_btn_press = 0x7f06009b;
        @ColorRes
        public static final int dialog_btn_text_color = 0x7f06009c;
        @ColorRes
        public static final int dialog_tv_normal_fore_color = 0x7f06009d;
        @ColorRes
        public static final int dimGray_3 = 0x7f06009e;
        @ColorRes
        public static final int dimGray_4 = 0x7f06009f;
        @ColorRes
        public static final int dim_foreground_disabled_material_dark = 0x7f0600a0;
        @ColorRes
        public static final int dim_foreground_disabled_material_light = 0x7f0600a1;
        @ColorRes
        public static final int dim_foreground_material_dark = 0x7f0600a2;
        @ColorRes
        public static final int dim_foreground_material_light = 0x7f0600a3;
        @ColorRes
        public static final int divider_color = 0x7f0600a4;
        @ColorRes
        public static final int dot_loading_view_color1 = 0x7f0600a5;
        @ColorRes
        public static final int dot_loading_view_color2 = 0x7f0600a6;
        @ColorRes
        public static final int dot_loading_view_color3 = 0x7f0600a7;
        @ColorRes
        public static final int dot_loading_view_color4 = 0x7f0600a8;
        @ColorRes
        public static final int drak_text_color = 0x7f0600a9;
        @ColorRes
        public static final int drark_text_color = 0x7f0600aa;
        @ColorRes
        public static final int error_color_material = 0x7f0600ab;
        @ColorRes
        public static final int et_replay_bg = 0x7f0600ac;
        @ColorRes
        public static final int et_replay_textcolor = 0x7f0600ad;
        @ColorRes
        public static final int expand_collapse_text_color = 0x7f0600ae;
        @ColorRes
        public static final int foreground_material_dark = 0x7f0600af;
        @ColorRes
        public static final int foreground_material_light = 0x7f0600b0;
        @ColorRes
        public static final int fragment_me_shell_task_bg = 0x7f0600b1;
        @ColorRes
        public static final int from_familyactivity = 0x7f0600b2;
        @ColorRes
        public static final int grass_green_9cc0 = 0x7f0600b3;
        /**
         * gray_3 (0x00b4), gray_34 (0x00b5) and gray_4 (0x00b6) show prefix-first ordering again;
         * gray_ and grey_ names are separate families with their own ids.
         */
        @ColorRes
        public static final int gray_3 = 0x7f0600b4;
        @ColorRes
        public static final int gray_34 = 0x7f0600b5;
        @ColorRes
        public static final int gray_4 = 0x7f0600b6;
        @ColorRes
        public static final int gray_6 = 0x7f0600b7;
        @ColorRes
        public static final int gray_666 = 0x7f0600b8;
        @ColorRes
        public static final int gray_7e88 = 0x7f0600b9;
        @ColorRes
        public static final int gray_8585 = 0x7f0600ba;
        @ColorRes
        public static final int gray_9 = 0x7f0600bb;
        @ColorRes
        public static final int gray_a = 0x7f0600bc;
        @ColorRes
        public static final int gray_b = 0x7f0600bd;
        @ColorRes
        public static final int gray_b1 = 0x7f0600be;
        @ColorRes
        public static final int gray_b3 = 0x7f0600bf;
        @ColorRes
        public static final int gray_b8 = 0x7f0600c0;
        @ColorRes
        public static final int gray_c = 0x7f0600c1;
        @ColorRes
        public static final int gray_c4c4 = 0x7f0600c2;
        @ColorRes
        public static final int gray_ccc = 0x7f0600c3;
        @ColorRes
        public static final int gray_cd = 0x7f0600c4;
        @ColorRes
        public static final int gray_d = 0x7f0600c5;
        @ColorRes
        public static final int gray_dcdc = 0x7f0600c6;
        @ColorRes
        public static final int gray_e = 0x7f0600c7;
        @ColorRes
        public static final int gray_e1 = 0x7f0600c8;
        @ColorRes
        public static final int gray_e6e8 = 0x7f0600c9;
        @ColorRes
        public static final int gray_ece7 = 0x7f0600ca;
        @ColorRes
        public static final int gray_ed = 0x7f0600cb;
        @ColorRes
        public static final int gray_f = 0x7f0600cc;
        @ColorRes
        public static final int gray_f2 = 0x7f0600cd;
        @ColorRes
        public static final int gray_f8f8 = 0x7f0600ce;
        @ColorRes
        public static final int green_48c = 0x7f0600cf;
        @ColorRes
        public static final int green_6d9c = 0x7f0600d0;
        @ColorRes
        public static final int green_6ec = 0x7f0600d1;
        @ColorRes
        public static final int green_7faf = 0x7f0600d2;
        @ColorRes
        public static final int green_81af = 0x7f0600d3;
        @ColorRes
        public static final int green_87ac = 0x7f0600d4;
        @ColorRes
        public static final int green_99dc = 0x7f0600d5;
        @ColorRes
        public static final int green_9ab = 0x7f0600d6;
        @ColorRes
        public static final int green_a9bf = 0x7f0600d7;
        @ColorRes
        public static final int green_abc = 0x7f0600d8;
        @ColorRes
        public static final int green_b6da = 0x7f0600d9;
        @ColorRes
        public static final int green_c1dc = 0x7f0600da;
        @ColorRes
        public static final int green_c67 = 0x7f0600db;
        @ColorRes
        public static final int green_color_on_selected = 0x7f0600dc;
        /**
         * The grey_ ids run 0x00dd to 0x00e4 and follow every gray_ and green_ id because "gre"
         * comes after "gra" and 'y' after 'e'.
         */
        @ColorRes
        public static final int grey_5e5 = 0x7f0600dd;
        @ColorRes
        public static final int grey_808080 = 0x7f0600de;
        @ColorRes
        public static final int grey_9999 = 0x7f0600df;
        @ColorRes
        public static final int grey_a8 = 0x7f0600e0;
        @ColorRes
        public static final int grey_bbbb = 0x7f0600e1;
        @ColorRes
        public static final int grey_c = 0x7f0600e2;
        @ColorRes
        public static final int grey_e0e = 0x7f0600e3;
        @ColorRes
        public static final int grey_ff5 = 0x7f0600e4;
        /**
         * The hbb_ color ids run 0x00e5 to 0x00f4 in name order.
         */
        @ColorRes
        public static final int hbb_bg_color = 0x7f0600e5;
        @ColorRes
        public static final int hbb_border_line_color = 0x7f0600e6;
        @ColorRes
        public static final int hbb_disable_text_color = 0x7f0600e7;
        @ColorRes
        public static final int hbb_enable_text_color = 0x7f0600e8;
        @ColorRes
        public static final int hbb_main_color = 0x7f0600e9;
        @ColorRes
        public static final int hbb_main_text_color = 0x7f0600ea;
        @ColorRes
        public static final int hbb_secondary_blue_color = 0x7f0600eb;
        @ColorRes
        public static final int hbb_secondary_main_color = 0x7f0600ec;
        @ColorRes
        public static final int hbb_secondary_orange_color = 0x7f0600ed;
        @ColorRes
        public static final int hbb_secondary_purple_color = 0x7f0600ee;
        @ColorRes
        public static final int hbb_secondary_red_color = 0x7f0600ef;
        @ColorRes
        public static final int hbb_secondary_text_color = 0x7f0600f0;
        @ColorRes
        public static final int hbb_secondary_title_text_color = 0x7f0600f1;
        @ColorRes
        public static final int hbb_secondary_yellow_color = 0x7f0600f2;
        @ColorRes
        public static final int hbb_special_text_color = 0x7f0600f3;
        @ColorRes
        public static final int hbb_split_line_color = 0x7f0600f4;
        @ColorRes
        public static final int high_hot_temperature_rect = 0x7f0600f5;
        @ColorRes
        public static final int higher_hot_temperature_rect = 0x7f0600f6;
        @ColorRes
        public static final int highlighted_text_material_dark = 0x7f0600f7;
        @ColorRes
        public static final int highlighted_text_material_light = 0x7f0600f8;
        /**
         * The home_list_ color ids run 0x00f9 to 0x010c; each bgcolor precedes its fgcolor by 'b'
         * before 'f'.
         */
        @ColorRes
        public static final int home_list_abnormality_temperature = 0x7f0600f9;
        @ColorRes
        public static final int home_list_attendance_bgcolor = 0x7f0600fa;
        @ColorRes
        public static final int home_list_attendance_fgcolor = 0x7f0600fb;
        @ColorRes
        public static final int home_list_attendance_tag_bgcolor = 0x7f0600fc;
        @ColorRes
        public static final int home_list_attendance_tag_fgcolor = 0x7f0600fd;
        @ColorRes
        public static final int home_list_baby_grow_up_bgcolor = 0x7f0600fe;
        @ColorRes
        public static final int home_list_baby_grow_up_fgcolor = 0x7f0600ff;
        @ColorRes
        public static final int home_list_behavior_bgcolor = 0x7f060100;
        @ColorRes
        public static final int home_list_behavior_fgcolor = 0x7f060101;
        @ColorRes
        public static final int home_list_behavior_review_bgcolor = 0x7f060102;
        @ColorRes
        public static final int home_list_behavior_review_fgcolor = 0x7f060103;
        @ColorRes
        public static final int home_list_check_detail_bgcolor = 0x7f060104;
        @ColorRes
        public static final int home_list_exciting_activity_bgcolor = 0x7f060105;
        @ColorRes
        public static final int home_list_exciting_activity_fgcolor = 0x7f060106;
        @ColorRes
        public static final int home_list_family_activity_bgcolor = 0x7f060107;
        @ColorRes
        public static final int home_list_family_activity_fgcolor = 0x7f060108;
        @ColorRes
        public static final int home_list_normal_temperature = 0x7f060109;
        @ColorRes
        public static final int home_list_recent_news_fgcolor = 0x7f06010a;
        @ColorRes
        public static final int home_list_temperature_tag_bgcolor = 0x7f06010b;
        @ColorRes
        public static final int home_list_temperature_tag_fgcolor = 0x7f06010c;
        @ColorRes
        public static final int home_status_bar_bgcolor = 0x7f06010d;
        @ColorRes
        public static final int home_top_bgcolor = 0x7f06010e;
        /**
         * The ijk_color_blue_ ids order 100, 200, 300, 400, 50, 500 because "50" is compared
         * character by character: '5' after '4' gives 0x0113 after 0x0112, and the prefix rule
         * puts it before 500 (0x0114).
         */
        @ColorRes
        public static final int ijk_color_blue_100 = 0x7f06010f;
        @ColorRes
        public static final int ijk_color_blue_200 = 0x7f060110;
        @ColorRes
        public static final int ijk_color_blue_300 = 0x7f060111;
        @ColorRes
        public static final int ijk_color_blue_400 = 0x7f060112;
        @ColorRes
        public static final int ijk_color_blue_50 = 0x7f060113;
        @ColorRes
        public static final int ijk_color_blue_500 = 0x7f060114;
        @ColorRes
        public static final int ijk_color_blue_600 = 0x7f060115;
        @ColorRes
        public static final int ijk_color_blue_700 = 0x7f060116;
        @ColorRes
        public static final int ijk_color_blue_800 = 0x7f060117;
        /**
         * Highest color id here: 0x7f060118, entry 280, equal to 2131099648 + 280 = 2131099928.
         */
        @ColorRes
        public static final int ijk_color_blue_900 = 0x7f060118;
    }

    /**
     * Array resource ids, type byte 0x03. Resources.getStringArray or getIntArray read plain
     * arrays; obtainTypedArray returns a TypedArray that must be recycled after use. The 23 fields
     * take entries 0x0000 to 0x0016.
     */
    public static final class array {
        /**
         * Worked value: 0x7f030000 is 2130706432 + 196608 (0x03 times 65536) = 2130903040.
         */
        @ArrayRes
        public static final int avatar_color = 0x7f030000;
        @ArrayRes
        public static final int baby_sex_arr = 0x7f030001;
        @ArrayRes
        public static final int btg_report_tag_priority_name = 0x7f030002;
        @ArrayRes
        public static final int btg_tag_priority_res = 0x7f030003;
        @ArrayRes
        public static final int class_group_filter_arr = 0x7f030004;
        @ArrayRes
        public static final int class_group_label_type_arr = 0x7f030005;
        /**
         * contact_filter_date_arr (0x0006) precedes contactbook_array (0x0007) because '_' sorts
         * before 'b'.
         */
        @ArrayRes
        public static final int contact_filter_date_arr = 0x7f030006;
        @ArrayRes
        public static final int contactbook_array = 0x7f030007;
        @ArrayRes
        public static final int custom_weekdays = 0x7f030008;
        @ArrayRes
        public static final int family_activity_deal_status = 0x7f030009;
        @ArrayRes
        public static final int mine_baby_activity_top_tab = 0x7f03000a;
        @ArrayRes
        public static final int msg_center_safety_bus_type_arr = 0x7f03000b;
        @ArrayRes
        public static final int personally_relationship_arr = 0x7f03000c;
        /**
         * pref_entries_ names (0x000d, 0x000e) precede pref_entry_ names because "entri" sorts
         * before "entry" on 'i' against 'y'.
         */
        @ArrayRes
        public static final int pref_entries_pixel_format = 0x7f03000d;
        @ArrayRes
        public static final int pref_entries_player = 0x7f03000e;
        @ArrayRes
        public static final int pref_entry_summaries_pixel_format = 0x7f03000f;
        @ArrayRes
        public static final int pref_entry_summaries_player = 0x7f030010;
        @ArrayRes
        public static final int pref_entry_values_pixel_format = 0x7f030011;
        @ArrayRes
        public static final int pref_entry_values_player = 0x7f030012;
        @ArrayRes
        public static final int search_label_type_arr = 0x7f030013;
        /**
         * sex_arr (0x0014) follows search_label_type_arr because 'x' sorts after 'a'.
         */
        @ArrayRes
        public static final int sex_arr = 0x7f030014;
        @ArrayRes
        public static final int smart_lab_activity_top_tab = 0x7f030015;
        /**
         * Highest array id: entry 22, so 2130903040 + 22 = 2130903062.
         */
        @ArrayRes
        public static final int visible_range_arr = 0x7f030016;
    }

    /**
     * Theme attribute ids, type byte 0x04. Such an id names an attribute, not its value:
     * Theme.resolveAttribute(id, typedValue, true) fills the value and returns false when the
     * theme defines none, and styleable arrays of these ids feed obtainStyledAttributes, whose
     * TypedArray must be recycled.
     */
    public static final class attr {
        /**
         * Worked value: 0x7f040191 is 2130706432 + 262144 (0x04 times 65536) + 401 = 2130968977.
         */
        @AttrRes
        public static final int paddingTopNoTitle = 0x7f040191;
        @AttrRes
        public static final int panelBackground = 0x7f040192;
        @AttrRes
        public static final int panelMenuListTheme = 0x7f040193;
        @AttrRes
        public static final int panelMenuListWidth = 0x7f040194;
        @AttrRes
        public static final int passwordToggleContentDescription = 0x7f040195;
        @AttrRes
        public static final int passwordToggleDrawable = 0x7f040196;
        @AttrRes
        public static final int passwordToggleEnabled = 0x7f040197;
        @AttrRes
        public static final int passwordToggleTint = 0x7f040198;
        @AttrRes
        public static final int passwordToggleTintMode = 0x7f040199;
        @AttrRes
        public static final int placeholderImage = 0x7f04019a;
        @AttrRes
        public static final int placeholderImageScaleType = 0x7f04019b;
        @AttrRes
        public static final int popupMenuStyle = 0x7f04019c;
        @AttrRes
        public static final int popupTheme = 0x7f04019d;
        @AttrRes
        public static final int popupWindowStyle = 0x7f04019e;
        @AttrRes
        public static final int preserveIconSpacing = 0x7f04019f;
        @AttrRes
        public static final int pressedStateOverlayImage = 0x7f0401a0;
        @AttrRes
        public static final int pressedTranslationZ = 0x7f0401a1;
        @AttrRes
        public static final int progressBarAutoRotateInterval = 0x7f0401a2;
        @AttrRes
        public static final int progressBarImage = 0x7f0401a3;
        @AttrRes
        public static final int progressBarImageScaleType = 0x7f0401a4;
        @AttrRes
        public static final int progressBarPadding = 0x7f0401a5;
        @AttrRes
        public static final int progressBarStyle = 0x7f0401a6;
        /**
         * The ptr_ attributes (0x01a7 to 0x01af) precede the ptv ones because 'r' sorts before
         * 'v'.
         */
        @AttrRes
        public static final int ptr_content = 0x7f0401a7;
        @AttrRes
        public static final int ptr_duration_to_close = 0x7f0401a8;
        @AttrRes
        public static final int ptr_duration_to_close_header = 0x7f0401a9;
        @AttrRes
        public static final int ptr_header = 0x7f0401aa;
        @AttrRes
        public static final int ptr_keep_header_when_refresh = 0x7f0401ab;
        @AttrRes
        public static final int ptr_pull_to_fresh = 0x7f0401ac;
        @AttrRes
        public static final int ptr_ratio_of_header_height_to_refresh = 0x7f0401ad;
        @AttrRes
        public static final int ptr_resistance = 0x7f0401ae;
        @AttrRes
        public static final int ptr_rotate_ani_time = 0x7f0401af;
        /**
         * The ptv attributes run 0x01b0 to 0x01bd, camel-case names ordered by their letters after
         * the prefix.
         */
        @AttrRes
        public static final int ptvBgColor = 0x7f0401b0;
        @AttrRes
        public static final int ptvBorderColor = 0x7f0401b1;
        @AttrRes
        public static final int ptvBorderWidth = 0x7f0401b2;
        @AttrRes
        public static final int ptvCornerRadius = 0x7f0401b3;
        @AttrRes
        public static final int ptvDefaultTextColor = 0x7f0401b4;
        @AttrRes
        public static final int ptvDividerColor = 0x7f0401b5;
        @AttrRes
        public static final int ptvDividerMargin = 0x7f0401b6;
        @AttrRes
        public static final int ptvDividerWidth = 0x7f0401b7;
        @AttrRes
        public static final int ptvSelectItemIndex = 0x7f0401b8;
        @AttrRes
        public static final int ptvSelectedTextColor = 0x7f0401b9;
        @AttrRes
        public static final int ptvTabChangedCallback = 0x7f0401ba;
        @AttrRes
        public static final int ptvTabHeight = 0x7f0401bb;
        @AttrRes
        public static final int ptvTabItems = 0x7f0401bc;
        @AttrRes
        public static final int ptvTextSize = 0x7f0401bd;
        @AttrRes
        public static final int qmui_linkBackgroundColor = 0x7f0401be;
        @AttrRes
        public static final int qmui_linkTextColor = 0x7f0401bf;
        @AttrRes
        public static final int queryBackground = 0x7f0401c0;
        @AttrRes
        public static final int queryHint = 0x7f0401c1;
        @AttrRes
        public static final int radioButtonStyle = 0x7f0401c2;
        @AttrRes
        public static final int radius = 0x7f0401c3;
        @AttrRes
        public static final int ratingBarStyle = 0x7f0401c4;
        @AttrRes
        public static final int ratingBarStyleIndicator = 0x7f0401c5;
        @AttrRes
        public static final int ratingBarStyleSmall = 0x7f0401c6;
        @AttrRes
        public static final int retryImage = 0x7f0401c7;
        @AttrRes
        public static final int retryImageScaleType = 0x7f0401c8;
        @AttrRes
        public static final int reverseLayout = 0x7f0401c9;
        @AttrRes
        public static final int rippleColor = 0x7f0401ca;
        /**
         * rl_border_width (0x01cb) follows rippleColor because 'l' sorts after 'i'.
         */
        @AttrRes
        public static final int rl_border_width = 0x7f0401cb;
        @AttrRes
        public static final int rl_inverseColor = 0x7f0401cc;
        @AttrRes
        public static final int rl_primaryColor = 0x7f0401cd;
        @AttrRes
        public static final int rl_radius = 0x7f0401ce;
        @AttrRes
        public static final int rl_selected = 0x7f0401cf;
        @AttrRes
        public static final int roundAsCircle = 0x7f0401d0;
        @AttrRes
        public static final int roundBottomLeft = 0x7f0401d1;
        @AttrRes
        public static final int roundBottomRight = 0x7f0401d2;
        @AttrRes
        public static final int roundTopLeft = 0x7f0401d3;
        @AttrRes
        public static final int roundTopRight = 0x7f0401d4;
        @AttrRes
        public static final int roundWithOverlayColor = 0x7f0401d5;
        @AttrRes
        public static final int roundedCornerRadius = 0x7f0401d6;
        @AttrRes
        public static final int roundingBorderColor = 0x7f0401d7;
        @AttrRes
        public static final int roundingBorderPadding = 0x7f0401d8;
        @AttrRes
        public static final int roundingBorderWidth = 0x7f0401d9;
        /**
         * The rpv attributes run 0x01da to 0x01e2; rpvRingBorderColor precedes rpvRingColor as 'B'
         * sorts before 'C'.
         */
        @AttrRes
        public static final int rpvCurrentProgress = 0x7f0401da;
        @AttrRes
        public static final int rpvMaxProgress = 0x7f0401db;
        @AttrRes
        public static final int rpvRingBorderColor = 0x7f0401dc;
        @AttrRes
        public static final int rpvRingBorderWidth = 0x7f0401dd;
        @AttrRes
        public static final int rpvRingColor = 0x7f0401de;
        @AttrRes
        public static final int rpvRingProgressColor = 0x7f0401df;
        @AttrRes
        public static final int rpvRingWidth = 0x7f0401e0;
        @AttrRes
        public static final int rpvTextColor = 0x7f0401e1;
        @AttrRes
        public static final int rpvTextSize = 0x7f0401e2;
        @AttrRes
        public static final int rvp_flingFactor = 0x7f0401e3;
        @AttrRes
        public static final int rvp_singlePageFling = 0x7f0401e4;
        @AttrRes
        public static final int rvp_triggerOffset = 0x7f0401e5;
        @AttrRes
        public static final int scrimAnimationDuration = 0x7f0401e6;
        @AttrRes
        public static final int scrimVisibleHeightTrigger = 0x7f0401e7;
        @AttrRes
        public static final int searchHintIcon = 0x7f0401e8;
        @AttrRes
        public static final int searchIcon = 0x7f0401e9;
        @AttrRes
        public static final int searchViewStyle = 0x7f0401ea;
        @AttrRes
        public static final int secondAngle = 0x7f0401eb;
        @AttrRes
        public static final int secondColor = 0x7f0401ec;
        @AttrRes
        public static final int seekBarStyle = 0x7f0401ed;
        @AttrRes
        public static final int selectableItemBackground = 0x7f0401ee;
        @AttrRes
        public static final int selectableItemBackgroundBorderless = 0x7f0401ef;
        @AttrRes
        public static final int selectedColor = 0x7f0401f0;
        @AttrRes
        public static final int selectedImg = 0x7f0401f1;
        /**
         * The sgcv attributes run 0x01f2 to 0x01fd; sgcvSeepEndColor is kept as written and sorts
         * before sgcvShowStaticTime.
         */
        @AttrRes
        public static final int sgcvCenterTipText = 0x7f0401f2;
        @AttrRes
        public static final int sgcvCenterTipTextColor = 0x7f0401f3;
        @AttrRes
        public static final int sgcvCenterTipTextSize = 0x7f0401f4;
        @AttrRes
        public static final int sgcvSeepEndColor = 0x7f0401f5;
        @AttrRes
        public static final int sgcvShowStaticTime = 0x7f0401f6;
        @AttrRes
        public static final int sgcvSweepStartColor = 0x7f0401f7;
        @AttrRes
        public static final int sgcvTimeText = 0x7f0401f8;
        @AttrRes
        public static final int sgcvTimeTextColor = 0x7f0401f9;
        @AttrRes
        public static final int sgcvTimeTextSize = 0x7f0401fa;
        @AttrRes
        public static final int sgcvTitle = 0x7f0401fb;
        @AttrRes
        public static final int sgcvTitleTextColor = 0x7f0401fc;
        @AttrRes
        public static final int sgcvTitleTextSize = 0x7f0401fd;
        @AttrRes
        public static final int showAsAction = 0x7f0401fe;
        @AttrRes
        public static final int showBackBtn = 0x7f0401ff;
        @AttrRes
        public static final int showCircle = 0x7f040200;
        @AttrRes
        public static final int showCloseBtn = 0x7f040201;
        @AttrRes
        public static final int showDivider = 0x7f040202;
        @AttrRes
        public static final int showDividers = 0x7f040203;
        @AttrRes
        public static final int showHandles = 0x7f040204;
        @AttrRes
        public static final int showText = 0x7f040205;
        @AttrRes
        public static final int showThirds = 0x7f040206;
        @AttrRes
        public static final int showTitle = 0x7f040207;
        @AttrRes
        public static final int singleChoiceItemLayout = 0x7f040208;
        @AttrRes
        public static final int spanCount = 0x7f040209;
        @AttrRes
        public static final int spinBars = 0x7f04020a;
        @AttrRes
        public static final int spinnerDropDownItemStyle = 0x7f04020b;
        @AttrRes
        public static final int spinnerStyle = 0x7f04020c;
        @AttrRes
        public static final int splitTrack = 0x7f04020d;
        @AttrRes
        public static final int srcCompat = 0x7f04020e;
        /**
         * The sriv_ attributes run 0x020f to 0x0215, with left_ before right_ and oval between
         * them.
         */
        @AttrRes
        public static final int sriv_border_color = 0x7f04020f;
        @AttrRes
        public static final int sriv_border_width = 0x7f040210;
        @AttrRes
        public static final int sriv_left_bottom_corner_radius = 0x7f040211;
        @AttrRes
        public static final int sriv_left_top_corner_radius = 0x7f040212;
        @AttrRes
        public static final int sriv_oval = 0x7f040213;
        @AttrRes
        public static final int sriv_right_bottom_corner_radius = 0x7f040214;
        @AttrRes
        public static final int sriv_right_top_corner_radius = 0x7f040215;
        @AttrRes
        public static final int stackFromEnd = 0x7f040216;
        @AttrRes
        public static final int starCount = 0x7f040217;
        @AttrRes
        public static final int starEmpty = 0x7f040218;
        @AttrRes
        public static final int starFill = 0x7f040219;
        @AttrRes
        public static final int starImageSize = 0x7f04021a;
        @AttrRes
        public static final int starPadingRight = 0x7f04021b;
        @AttrRes
        public static final int starSelect = 0x7f04021c;
        /**
         * state_1, state_2 and state_4 (0x021d to 0x021f) precede state_above_anchor because
         * digits sort before letters.
         */
        @AttrRes
        public static final int state_1 = 0x7f04021d;
        @AttrRes
        public static final int state_2 = 0x7f04021e;
        @AttrRes
        public static final int state_4 = 0x7f04021f;
        @AttrRes
        public static final int state_above_anchor = 0x7f040220;
        @AttrRes
        public static final int state_boardable = 0x7f040221;
        @AttrRes
        public static final int state_collapsed = 0x7f040222;
        @AttrRes
        public static final int state_collapsible = 0x7f040223;
        @AttrRes
        public static final int state_disable = 0x7f040224;
        @AttrRes
        public static final int state_selectable = 0x7f040225;
        /**
         * statusBarBackground (0x0226) follows state_selectable because "statu" sorts after
         * "state".
         */
        @AttrRes
        public static final int statusBarBackground = 0x7f040226;
        @AttrRes
        public static final int statusBarScrim = 0x7f040227;
        @AttrRes
        public static final int stickyListHeadersListViewStyle = 0x7f040228;
        @AttrRes
        public static final int subMenuArrow = 0x7f040229;
        @AttrRes
        public static final int submitBackground = 0x7f04022a;
        @AttrRes
        public static final int subtitle = 0x7f04022b;
        @AttrRes
        public static final int subtitleTextAppearance = 0x7f04022c;
        @AttrRes
        public static final int subtitleTextColor = 0x7f04022d;
        @AttrRes
        public static final int subtitleTextStyle = 0x7f04022e;
        @AttrRes
        public static final int suggestionRowLayout = 0x7f04022f;
        @AttrRes
        public static final int switchMinWidth = 0x7f040230;
        @AttrRes
        public static final int switchPadding = 0x7f040231;
        @AttrRes
        public static final int switchStyle = 0x7f040232;
        @AttrRes
        public static final int switchTextAppearance = 0x7f040233;
        @AttrRes
        public static final int tabBackground = 0x7f040234;
        @AttrRes
        public static final int tabContentStart = 0x7f040235;
        @AttrRes
        public static final int tabGravity = 0x7f040236;
        @AttrRes
        public static final int tabIndicatorColor = 0x7f040237;
        @AttrRes
        public static final int tabIndicatorHeight = 0x7f040238;
        @AttrRes
        public static final int tabMaxWidth = 0x7f040239;
        @AttrRes
        public static final int tabMinWidth = 0x7f04023a;
        @AttrRes
        public static final int tabMode = 0x7f04023b;
        @AttrRes
        public static final int tabPadding = 0x7f04023c;
        @AttrRes
        public static final int tabPaddingBottom = 0x7f04023d;
        @AttrRes
        public static final int tabPaddingEnd = 0x7f04023e;
        @AttrRes
        public static final int tabPaddingStart = 0x7f04023f;
        @AttrRes
        public static final int tabPaddingTop = 0x7f040240;
        @AttrRes
        public static final int tabSelectedTextColor = 0x7f040241;
        @AttrRes
        public static final int tabTextAppearance = 0x7f040242;
        @AttrRes
        public static final int tabTextColor = 0x7f040243;
        /**
         * tag_gravity (0x0244) follows the tab attributes because "tag" sorts after "tab".
         */
        @AttrRes
        public static final int tag_gravity = 0x7f040244;
        @AttrRes
        public static final int textAllCaps = 0x7f040245;
        @AttrRes
        public static final int textAppearanceLargePopupMenu = 0x7f040246;
        @AttrRes
        public static final int textAppearanceListItem = 0x7f040247;
        @AttrRes
        public static final int textAppearanceListItemSecondary = 0x7f040248;
        @AttrRes
        public static final int textAppearanceListItemSmall = 0x7f040249;
        @AttrRes
        public static final int textAppearancePopupMenuHeader = 0x7f04024a;
        @AttrRes
        public static final int textAppearanceSearchResultSubtitle = 0x7f04024b;
        @AttrRes
        public static final int textAppearanceSearchResultTitle = 0x7f04024c;
        @AttrRes
        public static final int textAppearanceSmallPopupMenu = 0x7f04024d;
        @AttrRes
        public static final int textColorAlertDialogListItem = 0x7f04024e;
        @AttrRes
        public static final int textColorError = 0x7f04024f;
        @AttrRes
        public static final int textColorSearchUrl = 0x7f040250;
        @AttrRes
        public static final int theme = 0x7f040251;
        @AttrRes
        public static final int thickness = 0x7f040252;
        @AttrRes
        public static final int thirdAngle = 0x7f040253;
        @AttrRes
        public static final int thirdColor = 0x7f040254;
        @AttrRes
        public static final int thumbColor = 0x7f040255;
        @AttrRes
        public static final int thumbDrawable = 0x7f040256;
        @AttrRes
        public static final int thumbPressedColor = 0x7f040257;
        @AttrRes
        public static final int thumbTextPadding = 0x7f040258;
        @AttrRes
        public static final int thumbTint = 0x7f040259;
        @AttrRes
        public static final int thumbTintMode = 0x7f04025a;
        @AttrRes
        public static final int thumb_height = 0x7f04025b;
        @AttrRes
        public static final int thumb_margin = 0x7f04025c;
        @AttrRes
        public static final int thumb_marginBottom = 0x7f04025d;
        @AttrRes
        public static final int thumb_marginLeft = 0x7f04025e;
        @AttrRes
        public static final int thumb_marginRight = 0x7f04025f;
        @AttrRes
        public static final int thumb_marginTop = 0x7f040260;
        @AttrRes
        public static final int thumb_width = 0x7f040261;
        @AttrRes
        public static final int tickMark = 0x7f040262;
        @AttrRes
        public static final int tickMarkTint = 0x7f040263;
        @AttrRes
        public static final int tickMarkTintMode = 0x7f040264;
        @AttrRes
        public static final int tint = 0x7f040265;
        @AttrRes
        public static final int tintMode = 0x7f040266;
        /**
         * R2.attr.title is 0x7f040267; titleEnabled and the other title attributes follow it as
         * longer names.
         */
        @AttrRes
        public static final int title = 0x7f040267;
        @AttrRes
        public static final int titleEnabled = 0x7f040268;
        @AttrRes
        public static final int titleIcon = 0x7f040269;
        @AttrRes
        public static final int titleMargin = 0x7f04026a;
        @AttrRes
        public static final int titleMarginBottom = 0x7f04026b;
        @AttrRes
        public static final int titleMarginEnd = 0x7f04026c;
        @AttrRes
        public static final int titleMarginStart = 0x7f04026d;
        @AttrRes
        public static final int titleMarginTop = 0x7f04026e;
        @AttrRes
        public static final int titleMargins = 0x7f04026f;
        /**
         * R2.attr.titleText is 0x7f040270, distinct from R2.id.titleText (0x7f0902d3).
         */
        @AttrRes
        public static final int titleText = 0x7f040270;
        @AttrRes
        public static final int titleTextAppearance = 0x7f040271;
        @AttrRes
        public static final int titleTextColor = 0x7f040272;
        @AttrRes
        public static final int titleTextStyle = 0x7f040273;
        /**
         * The tlv attributes run 0x0274 to 0x0283; each is a separate id from the similarly named
         * ptv attribute.
         */
        @AttrRes
        public static final int tlvBgColor = 0x7f040274;
        @AttrRes
        public static final int tlvBorderColor = 0x7f040275;
        @AttrRes
        public static final int tlvBorderWidth = 0x7f040276;
        @AttrRes
        public static final int tlvDefaultTextColor = 0x7f040277;
        @AttrRes
        public static final int tlvDividerColor = 0x7f040278;
        @AttrRes
        public static final int tlvDividerMargin = 0x7f040279;
        @AttrRes
        public static final int tlvDividerWidth = 0x7f04027a;
        @AttrRes
        public static final int tlvIndicatorColor = 0x7f04027b;
        @AttrRes
        public static final int tlvIndicatorExtendWidth = 0x7f04027c;
        @AttrRes
        public static final int tlvIndicatorHeight = 0x7f04027d;
        @AttrRes
        public static final int tlvSelectItemIndex = 0x7f04027e;
        @AttrRes
        public static final int tlvSelectedTextColor = 0x7f04027f;
        @AttrRes
        public static final int tlvTabChangedCallback = 0x7f040280;
        @AttrRes
        public static final int tlvTabHeight = 0x7f040281;
        @AttrRes
        public static final int tlvTabItems = 0x7f040282;
        @AttrRes
        public static final int tlvTextSize = 0x7f040283;
        /**
         * The toolbar attributes run 0x0284 to 0x028e; toolbarId precedes toolbarItemPadding
         * because 'd' sorts before 't'.
         */
        @AttrRes
        public static final int toolbarBackground = 0x7f040284;
        @AttrRes
        public static final int toolbarDividerColor = 0x7f040285;
        @AttrRes
        public static final int toolbarDividerHeight = 0x7f040286;
        @AttrRes
        public static final int toolbarHeight = 0x7f040287;
        @AttrRes
        public static final int toolbarId = 0x7f040288;
        @AttrRes
        public static final int toolbarItemPadding = 0x7f040289;
        @AttrRes
        public static final int toolbarItemTextSize = 0x7f04028a;
        @AttrRes
        public static final int toolbarNavigationButtonStyle = 0x7f04028b;
        @AttrRes
        public static final int toolbarStyle = 0x7f04028c;
        @AttrRes
        public static final int toolbarTextColor = 0x7f04028d;
        @AttrRes
        public static final int toolbarTitleTextSize = 0x7f04028e;
        @AttrRes
        public static final int tooltipForegroundColor = 0x7f04028f;
        @AttrRes
        public static final int tooltipFrameBackground = 0x7f040290;
        @AttrRes
        public static final int tooltipText = 0x7f040291;
        @AttrRes
        public static final int track = 0x7f040292;
        @AttrRes
        public static final int trackTint = 0x7f040293;
        @AttrRes
        public static final int trackTintMode = 0x7f040294;
        @AttrRes
        public static final int translucentStatusBar = 0x7f040295;
        @AttrRes
        public static final int type = 0x7f040296;
        /**
         * The umano attributes run 0x0297 to 0x02a2 in name order.
         */
        @AttrRes
        public static final int umanoAnchorPoint = 0x7f040297;
        @AttrRes
        public static final int umanoClipPanel = 0x7f040298;
        @AttrRes
        public static final int umanoDragView = 0x7f040299;
        @AttrRes
        public static final int umanoFadeColor = 0x7f04029a;
        @AttrRes
        public static final int umanoFlingVelocity = 0x7f04029b;
        @AttrRes
        public static final int umanoInitialState = 0x7f04029c;
        @AttrRes
        public static final int umanoOverlay = 0x7f04029d;
        @AttrRes
        public static final int umanoPanelHeight = 0x7f04029e;
        @AttrRes
        public static final int umanoParallaxOffset = 0x7f04029f;
        @AttrRes
        public static final int umanoScrollInterpolator = 0x7f0402a0;
        @AttrRes
        public static final int umanoScrollableView = 0x7f0402a1;
        @AttrRes
        public static final int umanoShadowHeight = 0x7f0402a2;
        @AttrRes
        public static final int unSelectedColor = 0x7f0402a3;
        @AttrRes
        public static final int unSelectedImg = 0x7f0402a4;
        @AttrRes
        public static final int useCompatPadding = 0x7f0402a5;
        @AttrRes
        public static final int value = 0x7f0402a6;
        @AttrRes
        public static final int viewAspectRatio = 0x7f0402a7;
        @AttrRes
        public static final int viewInflaterClass = 0x7f0402a8;
        @AttrRes
        public static final int voiceIcon = 0x7f0402a9;
        /**
         * The window attributes run 0x02aa to 0x02b3; windowActionBar precedes
         * windowActionBarOverlay by the prefix rule.
         */
        @AttrRes
        public static final int windowActionBar = 0x7f0402aa;
        @AttrRes
        public static final int windowActionBarOverlay = 0x7f0402ab;
        @AttrRes
        public static final int windowActionModeOverlay = 0x7f0402ac;
        @AttrRes
        public static final int windowFixedHeightMajor = 0x7f0402ad;
        @AttrRes
        public static final int windowFixedHeightMinor = 0x7f0402ae;
        @AttrRes
        public static final int windowFixedWidthMajor = 0x7f0402af;
        @AttrRes
        public static final int windowFixedWidthMinor = 0x7f0402b0;
        @AttrRes
        public static final int windowMinWidthMajor = 0x7f0402b1;
        @AttrRes
        public static final int windowMinWidthMinor = 0x7f0402b2;
        @AttrRes
        public static final int windowNoTitle = 0x7f0402b3;
        @AttrRes
        public static final int zxing_possible_result_points = 0x7f0402b4;
        @AttrRes
        public static final int zxing_result_view = 0x7f0402b5;
        @AttrRes
        public static final int zxing_scanner_layout = 0x7f0402b6;
        @AttrRes
        public static final int zxing_viewfinder_laser = 0x7f0402b7;
        /**
         * Highest attribute id here: 0x7f0402b8, entry 696, equal to 2130968576 + 696 =
         * 2130969272.
         */
        @AttrRes
        public static final int zxing_viewfinder_mask = 0x7f0402b8;
    }
}
