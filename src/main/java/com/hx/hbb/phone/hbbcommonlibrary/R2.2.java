package com.hx.hbb.phone.hbbcommonlibrary;

import android.support.annotation.DimenRes;
import android.support.annotation.DrawableRes;

/**
 * Holds resource IDs as static final int fields with constant initializers. Java treats each one
 * as a compile-time constant. That lets callers use them where only constants are allowed, such as
 * switch case labels and annotation arguments. It also means each value is copied into every class
 * that reads it when that class is compiled. If a number here changes, callers compiled earlier
 * keep the old one until they are recompiled.
 */
public final class R2 {
    public static final class drawable {
        /**
         * IDs follow the Android 0xPPTTEEEE layout: package byte, type byte, then a 16-bit entry
         * index. Here the package byte is 0x7f and the type byte is 0x09, so every field in this
         * class must start with 0x7f09. A drawable ID with a different type byte would resolve to
         * some other kind of resource, or fail with Resources.NotFoundException.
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
        /**
         * A selector is listed like any other drawable. The ID names the resource file only, and
         * which state image shows is decided when the drawable is inflated, not here.
         */
        @DrawableRes
        public static final int record_delete_selector = 0x7f09011b;
        @DrawableRes
        public static final int record_next_normal = 0x7f09011c;
        @DrawableRes
        public static final int record_next_press = 0x7f09011d;
        /**
         * Entries rise by exactly one per field in name order. For example, record_next_press is
         * 0x011d, this field is 0x011e and round_red_point is 0x011f. A name placed out of order
         * here would break the pairing between names and numbers.
         */
        @DrawableRes
        public static final int record_next_seletor = 0x7f09011e;
        @DrawableRes
        public static final int round_red_point = 0x7f09011f;
        @DrawableRes
        public static final int round_square_white_noline = 0x7f090120;
        @DrawableRes
        public static final int sel_btn_comment_able_select = 0x7f090121;
        @DrawableRes
        public static final int sel_btn_share_able_select = 0x7f090122;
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
        @DrawableRes
        public static final int tooltip_frame_light = 0x7f090140;
        @DrawableRes
        public static final int tv_addamount_selector = 0x7f090141;
        @DrawableRes
        public static final int tv_comment_selector = 0x7f090142;
        @DrawableRes
        public static final int tv_subamount_selector = 0x7f090143;
        /**
         * This is the last drawable entry shown. The drawable IDs here run without gaps from
         * 0x7f090115 to 0x7f090144, which is 0x30, or 48, fields.
         */
        @DrawableRes
        public static final int view_progress_dialog_bg = 0x7f090144;
    }

    public static final class dimen {
        /**
         * Numbering here starts at entry index 0x0001 and climbs by one per field in name order,
         * so this field is 0x7f080001.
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
        /**
         * Both alpha entries sit in the dimen type because that is where they are declared. Their
         * IDs follow the same dimen numbering, whatever value the resource holds.
         */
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
         * The dp_ names are ordered as strings, not by the number in the name. So dp_0, dp_0_3,
         * dp_0_5 and dp_1 come first, and dp_10 and dp_100 follow dp_1 ahead of dp_11.
         */
        @DimenRes
        public static final int dp_0 = 0x7f0800b4;
        @DimenRes
        public static final int dp_0_3 = 0x7f0800b5;
        @DimenRes
        public static final int dp_0_5 = 0x7f0800b6;
        @DimenRes
        public static final int dp_1 = 0x7f0800b7;
        /**
         * dp_10 (0x00b8) is followed by dp_100 (0x00b9) and dp_105 (0x00ba) before dp_11 (0x00bb).
         * Character-by-character comparison puts "dp_100" before "dp_11" because '0' sorts before
         * '1'.
         */
        @DimenRes
        public static final int dp_10 = 0x7f0800b8;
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
         * dp_1_5 sits after dp_19 and dp_190 and just before dp_2. The underscore, 0x5F, sorts
         * after every digit, 0x30 to 0x39. So "dp_1_" comes after any "dp_1" followed by a digit.
         */
        @DimenRes
        public static final int dp_1_5 = 0x7f0800cc;
        @DimenRes
        public static final int dp_2 = 0x7f0800cd;
        /**
         * Because indices are handed out in name order without gaps, adding a dimen moves the IDs
         * after it. For example, a new dp_14 would sort between dp_130 (0x00c1) and dp_140
         * (0x00c2). It would take 0x00c2, and dp_140 and every later dimen would shift up by one.
         * Keep these numbers in step with the resource table rather than adjusting single values
         * by hand.
         */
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
         * dp_2_5 follows dp_29 for the same reason as dp_1_5: the underscore sorts after the
         * digits, so every "dp_2" plus digit comes first.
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
         * This is the last dimen entry shown, at index 0x00e2. Entries from 0x0001 through 0x00e2
         * are all listed above, 226 fields in all.
         */
        @DimenRes
        public static final int dp_36 = 0x7f0800e2;

    }
}
