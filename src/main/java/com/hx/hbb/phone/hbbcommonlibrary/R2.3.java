package com.hx.hbb.phone.hbbcommonlibrary;
import android.support.annotation.ColorRes;

/**
 * Every field is a static final int with a literal initializer, so it is a compile-time constant.
 * It can appear in annotation arguments and switch case labels, and javac copies the value into
 * each class that reads it. Changing a value here does not update classes already compiled against
 * the old one; they must be rebuilt as well.
 */
public final class R2 {

	/**
	 * This class mirrors the color group of the resource table, so references read R2.color.name.
	 * Each ID uses the Android 0xPPTTEEEE layout: package byte 0x7f, type byte 0x06 shared by all
	 * entries here, then a 16-bit entry index. For example, hbb_main_color = 0x7f0600ac is entry
	 * 0xac, which is 172.
	 */
	public static final class color {
		/**
		 * Entry indices start at 1 and rise by exactly one per field, in ASCII order of the names,
		 * with no gaps. Adding or removing a name shifts every later value by one. For example, a
		 * new name sorting before "black" would move black from 0x7f060022 to 0x7f060023, along
		 * with every line after it.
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
		 * ASCII puts uppercase letters before '_', so lightGrey and lightPink take 0xbd and 0xbe
		 * ahead of light_blue_0d5 at 0xbf. A case-insensitive sort would place them differently
		 * and change these indices.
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
		 * The same ordering rule applies here: 'B' sorts before any lowercase letter, so
		 * wheelpicker_BackgroundColor takes 0x11d ahead of wheelpicker_canceltextcolor at 0x11e.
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
		 * The whiteSmoke_* entries precede white_disable because 'S' is below '_' in ASCII.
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
		 * This is the last entry, and 0x131 - 0x001 + 1 gives 305 colors. A value here only works
		 * while it equals the ID the build's resource table gives the same name. If the two drift
		 * apart, a lookup returns a different color or finds none.
		 */
		@ColorRes
		public static final int yellow_ff8 = 0x7f060131;
	}
}
