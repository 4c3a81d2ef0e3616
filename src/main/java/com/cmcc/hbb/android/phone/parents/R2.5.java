package com.cmcc.hbb.android.phone.parents;

import android.support.annotation.ArrayRes;
import android.support.annotation.AttrRes;

/**
 * Each field is a static final int initialised with a literal, so each is a compile-time constant.
 * Java copies the value into every class that refers to it. Changing a number here does not change
 * callers that are already compiled until they are rebuilt. As constants, these fields can also be
 * used as annotation arguments and as switch case labels, where a non-final field would not
 * compile.
 */
public final class R2 {

    /**
     * These are array resource ids. All share the high bits 0x7f03 and run without gaps from
     * 0x7f030000 to 0x7f030016. That is 0x16 = 22 steps, so 23 names with low parts 0 through 22.
     */
    public static final class array {
        /**
         * ArrayRes lets lint flag an int from here when it is passed where another resource kind,
         * such as an attribute id, is expected. The Java compiler itself accepts any int.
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
        @ArrayRes
        public static final int contact_filter_date_arr = 0x7f030006;
        /**
         * The order is by character code, so an underscore sorts before a lower-case letter. That
         * is why contact_filter_date_arr (0x7f030006) precedes contactbook_array (0x7f030007).
         */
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
         * Ids follow the character order of the names, not the order in which the names might be
         * used together. For example, pref_entries_player (0x7f03000e) comes before
         * pref_entry_summaries_pixel_format (0x7f03000f) because "entri" sorts before "entry".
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
        @ArrayRes
        public static final int sex_arr = 0x7f030014;
        @ArrayRes
        public static final int smart_lab_activity_top_tab = 0x7f030015;
        @ArrayRes
        public static final int visible_range_arr = 0x7f030016;
    }

    /**
     * These are attribute ids. They share the high bits 0x7f04, while the arrays above use 0x7f03,
     * so no attribute id here can equal an array id. They run densely from 0x7f040191 to
     * 0x7f0402b8. That is 0x2b8 − 0x191 = 0x127 = 295 steps, so 296 names.
     */
    public static final class attr {
        /**
         * AttrRes marks the value for lint as an attribute id. Passing it where an array id or
         * another resource kind is expected is flagged by lint, not by the compiler.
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
        /**
         * Upper-case letters sort before lower-case ones. roundWithOverlayColor ('W') therefore
         * gets 0x7f0401d5, and roundedCornerRadius ('e') gets the next id, 0x7f0401d6. Where a new
         * name falls in the sequence depends on case, not just on spelling.
         */
        @AttrRes
        public static final int roundedCornerRadius = 0x7f0401d6;
        @AttrRes
        public static final int roundingBorderColor = 0x7f0401d7;
        @AttrRes
        public static final int roundingBorderPadding = 0x7f0401d8;
        @AttrRes
        public static final int roundingBorderWidth = 0x7f0401d9;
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
         * Within both classes every id is exactly one more than the id before it. Inserting,
         * removing or renaming a single entry therefore means renumbering all the entries after
         * it. Otherwise the class ends up with either a duplicate value or a break in the
         * ordering.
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
        /**
         * thumb_height follows thumbTintMode (0x7f04025a) because 'T' sorts before '_'. The thumb_
         * names form their own run from 0x7f04025b to 0x7f040261, after every thumb name written
         * in camel case.
         */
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
        @AttrRes
        public static final int titleText = 0x7f040270;
        @AttrRes
        public static final int titleTextAppearance = 0x7f040271;
        @AttrRes
        public static final int titleTextColor = 0x7f040272;
        @AttrRes
        public static final int titleTextStyle = 0x7f040273;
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
        /**
         * Short names such as type, value, theme and title can only be referred to through this
         * nested class, as R2.attr.type. Other nested classes may declare the same simple name
         * with a different value.
         */
        @AttrRes
        public static final int type = 0x7f040296;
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
         * This is the highest attribute id, 0x7f0402b8. The next id in the same sequence would be
         * 0x7f0402b9.
         */
        @AttrRes
        public static final int zxing_viewfinder_mask = 0x7f0402b8;
    }
}
