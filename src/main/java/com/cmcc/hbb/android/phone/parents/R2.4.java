package com.cmcc.hbb.android.phone.parents;

import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

// This file is an excerpt of the larger R2 class. It holds the nested dimen and color
// resource-id classes, with their dimension and color constants.
public final class R2 {
	
    /**
     * Holds the dimension resource ids. Each field is a static final int with a constant
     * initializer, so javac copies the number into every class that reads it. Changing a value
     * here therefore does not reach callers that are already compiled until they are rebuilt.
     */
    public static final class dimen {
        @DimenRes
        public static final int sp_16 = 0x7f07017f;
        /**
         * Entry indices in this class go up by exactly one per field. sp_16 is 0x017f and sp_17 is
         * 0x0180, and the run has no gaps.
         */
        @DimenRes
        public static final int sp_17 = 0x7f070180;
        @DimenRes
        public static final int sp_18 = 0x7f070181;
        @DimenRes
        public static final int sp_20 = 0x7f070182;
        /**
         * The number in an sp_ name is not the entry index. sp_20 is 0x0182 and sp_22 is 0x0183,
         * so the ids count fields and do not track the sizes in the names.
         */
        @DimenRes
        public static final int sp_22 = 0x7f070183;
        @DimenRes
        public static final int sp_34 = 0x7f070184;
        /**
         * Fields are in ASCII order of their names, and the ids follow that order.
         * statusbar_view_height comes after the sp_ entries because 't' sorts after 'p'. Every id
         * must stay unique within its type, or two names would resolve to the same resource.
         */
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

        /**
         * The blank line above does not start a new range. tooltip_y_offset_touch is 0x0194 and
         * this field is 0x0195, with nothing skipped.
         */
        @DimenRes
        public static final int umeng_socialize_pad_window_height = 0x7f070195;
        @DimenRes
        public static final int umeng_socialize_pad_window_width = 0x7f070196;

        @DimenRes
        public static final int user_image_size = 0x7f070197;
        /**
         * This is the last dimension entry, 0x0198. Counting from 0x017f gives 0x0198 - 0x017f + 1
         * = 26 ids, which matches the 26 fields in this class.
         */
        @DimenRes
        public static final int view_margin = 0x7f070198;
    }

    /**
     * Holds the color resource ids. Color ids use type byte 0x06, one below the 0x07 of dimen,
     * even though this class comes second in the file. The id order follows the type byte, not the
     * place in the source.
     */
    public static final class color {
        /**
         * This is the first color entry, index 0. The number is a resource id, not an ARGB value,
         * so it has to be resolved through Resources before it can be used as a color. Passing it
         * straight to something that expects a color int gives whatever color those bits happen to
         * encode.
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
        /**
         * The abc_ run ends at 0x0017 and accent_material_dark continues at 0x0018. The id
         * sequence does not reset between name prefixes.
         */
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
        /**
         * backgroundGreen sorts before background_floating_material_dark because 'G' (0x47) comes
         * before '_' (0x5F) in ASCII. A capital letter in a name moves the field ahead of
         * underscore-separated names that share its prefix.
         */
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
        @ColorRes
        public static final int black = 0x7f060036;
        /**
         * black_de, black_drak and black_grey show the character-by-character order. 'e' comes
         * before 'r' at the second letter after the underscore, and 'd' comes before 'g' at the
         * first.
         */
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
        @ColorRes
        public static final int colorAccent = 0x7f06006e;
        @ColorRes
        public static final int colorPrimary = 0x7f06006f;
        @ColorRes
        public static final int colorPrimaryDark = 0x7f060070;
        /**
         * The digits in this name play no part in the id. The field is entry 0x0071, placed by its
         * name like any other.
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
         * The double underscore in the crop__ names sorts before crop_highlight, because '_'
         * (0x5F) is lower than 'h' (0x68). That puts the four crop__ fields at 0x0084 to 0x0087
         * and crop_highlight after them at 0x0088.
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
        /**
         * dimGray_3 falls between the dialog_ fields and dim_foreground_, because "dimG" compares
         * 'G' (0x47) against '_' (0x5F) and wins.
         */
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
        /**
         * The numeric suffixes 1 to 4 line up with entries 0x00a5 to 0x00a8 only because these
         * four names are adjacent in sort order. The suffix is not read to produce the id.
         */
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
         * The gray_ fields run in string order, not numeric order. gray_3 comes before gray_34,
         * which comes before gray_4, and after the digits the letters follow as gray_9, gray_a,
         * gray_b.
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
         * grey_ with an 'e' sorts after every green_ field, because at the fourth letter 'y'
         * (0x79) is higher than 'e' (0x65). The gray_ fields sort earlier still, since 'a' is
         * lower than 'e' at the third letter.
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
         * The home_list_ fields keep the same one-step sequence as the rest, from 0x00f9 through
         * 0x010c. The bgcolor and fgcolor pairs are adjacent only because their names share
         * everything up to that suffix.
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
         * The ijk_color_blue_ names compare as strings, so blue_400 (0x0112) comes before blue_50
         * (0x0113), which comes before blue_500 (0x0114). '4' is lower than '5', and a name that
         * is a prefix of another sorts first.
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
         * This is the last color entry, 0x0118, which is 280. With indices running from 0 without
         * gaps, this class holds 281 color ids.
         */
        @ColorRes
        public static final int ijk_color_blue_900 = 0x7f060118;
    }
}
