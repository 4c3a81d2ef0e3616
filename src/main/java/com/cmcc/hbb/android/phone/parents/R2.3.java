package com.cmcc.hbb.android.phone.parents;

import android.support.annotation.DimenRes;

/**
 * Holds only static int constants and declares no methods, so there is nothing to construct or
 * call. Because every field is a static final int with a constant initializer, each one is a
 * compile-time constant. That lets it appear as an annotation argument or a switch case label. It
 * also means javac copies the number into every class that reads it, so a changed value only takes
 * effect in callers after they are recompiled.
 */
public final class R2 {

    /**
     * Every id in this group shares the upper half 0x7f07 and the lower half counts up by one with
     * no gaps. It runs from 0x0048 for the first entry to 0x017e for the last, which is 0x17e -
     * 0x48 + 1 = 311 entries, matching the 311 fields listed. Entries are in plain string order of
     * their names. Adding or removing a name in the middle therefore shifts the number of every
     * entry after it. Code that stores one of these numbers outside the build, rather than reading
     * the field, would then point at a different dimension.
     */
    public static final class dimen {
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
        /**
         * The name is used exactly as spelled. Code reading it must use this field name, because
         * the field name is the only way to reach the id from Java.
         */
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
         * The "btg_" entries run from 0x7f07005b to 0x7f070083, which is 0x83 - 0x5b + 1 = 41 ids.
         * Names inside this run sort among themselves, so "btg_fab_" comes before "btg_global_"
         * and both come before "btg_guide_".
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
         * This name, like "round_aqure_r" further down, is the key that Java code uses to reach
         * the id. Renaming it changes its alphabetical slot and therefore the numbers of its
         * neighbours.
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
        /**
         * The "design_" entries run from 0x7f070097 to 0x7f0700bc, which is 0xbc - 0x97 + 1 = 38
         * consecutive ids.
         */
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
         * The dp_ names are ordered as strings, not as numbers. The number in a name is only part
         * of the key; nothing in this file ties it to the size the resource actually holds.
         */
        @DimenRes
        public static final int dp_0 = 0x7f0700c4;
        /**
         * "dp_0_3" comes right after "dp_0" because a name that is a prefix of another sorts
         * first.
         */
        @DimenRes
        public static final int dp_0_3 = 0x7f0700c5;
        @DimenRes
        public static final int dp_0_5 = 0x7f0700c6;
        @DimenRes
        public static final int dp_1 = 0x7f0700c7;
        /**
         * "dp_10" follows "dp_1" and comes before "dp_100" and "dp_11". Character-by-character
         * comparison puts '0' ahead of '1' in the fifth position, and the shorter "dp_10" ahead of
         * "dp_100". So 0x7f0700c8 belongs to dp_10 even though dp_2 has a smaller number in its
         * name.
         */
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
         * "dp_1_5" lands after "dp_190" and not next to "dp_1" because '_' (0x5F) sorts after
         * every digit ('9' is 0x39). That puts it at 0x7f0700dd, after the whole dp_1x and dp_1xx
         * run.
         */
        @DimenRes
        public static final int dp_1_5 = 0x7f0700dd;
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
        /**
         * For the same reason "dp_2_5" comes after "dp_29", at 0x7f0700ec. "dp_3_5" sits after
         * "dp_36" further down.
         */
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
        /**
         * Ordering continues past the dp_ run with "fastscroll_", so the ids step straight from
         * 0x7f070114 for dp_96 to 0x7f070115 with no reserved gap between groups.
         */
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
         * The "ksw_md_" entries sort between "item_" and "large_". Their ids, 0x7f070126 to
         * 0x7f07012d, are eight consecutive values, one for each name.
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
         * The "md_" entries form the largest contiguous run after dp_. They span 0x7f070133 to
         * 0x7f070156, which is 0x156 - 0x133 + 1 = 36 ids.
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
        /**
         * The "notification_" entries run from 0x7f07015c to 0x7f07016a, which is 15 ids, one per
         * field in this run.
         */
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
         * The sp_ names are also ordered as strings. Here all of them have two digits, so string
         * order and numeric order happen to agree: sp_10 to sp_15 take 0x7f07017a to 0x7f07017e.
         * Adding something like sp_9 would sort after sp_15 and push later entries back.
         */
        @DimenRes
        public static final int sp_10 = 0x7f07017a;
        @DimenRes
        public static final int sp_12 = 0x7f07017b;
        @DimenRes
        public static final int sp_13 = 0x7f07017c;
        @DimenRes
        public static final int sp_14 = 0x7f07017d;
        /**
         * This is the last and highest id in the group, 0x7f07017e. Any name that sorts after
         * "sp_15" would take 0x7f07017f and leave every existing value unchanged. A name that
         * sorts earlier renumbers everything from its position on.
         */
        @DimenRes
        public static final int sp_15 = 0x7f07017e;
    }
}
