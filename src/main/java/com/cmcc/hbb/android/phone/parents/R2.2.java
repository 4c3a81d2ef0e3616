package com.cmcc.hbb.android.phone.parents;

import android.support.annotation.IdRes;

/**
 * Holds view id constants as static final ints with literal values. Java treats them as
 * compile-time constants, so they can be used in annotation arguments and switch case labels. They
 * are also copied into every class that reads them, so a changed value only takes effect in
 * callers after those callers are recompiled.
 */
public final class R2 {

	/**
	 * Entries are listed in ASCII order of their names, and each value is one more than the one
	 * before it. A value must stay unique: two names sharing an id would make lookups for one view
	 * return the other.
	 */
	public static final class id {

		/**
		 * Android packs a resource id as package byte, type byte and a 16-bit entry index. Here
		 * 0x7f is the slot Android uses for the app's own resources, 0x09 is the type slot shared
		 * by every entry in this class, and 0x01a0 is the entry index.
		 */
		@IdRes
		public static final int listMode=0x7f0901a0;


		/**
		 * The entry index simply counts up, so listMode at 0x7f0901a0 is followed by listView at
		 * 0x7f0901a1.
		 */
		@IdRes
		public static final int listView=0x7f0901a1;


		@IdRes
		public static final int list_item=0x7f0901a2;


		@IdRes
		public static final int listview_pull_to_refresh=0x7f0901a3;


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
		 * ll_center follows llYear because ordering is by character code: '_' (0x5f) sorts after
		 * 'Y' (0x59), and lowercase letters come after both.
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
		 * The entry index carries into the next byte here: multiply at 0x7f0901ff plus one gives
		 * 0x7f090200, and the package and type bytes stay the same.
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
		/**
		 * The blank line between the annotation and the field does not detach it, because Java
		 * attaches an annotation to the next declaration regardless of whitespace. The same holds
		 * for refresh_layout, reply_content, reply_image and search_badge below.
		 */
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


		@IdRes
		public static final int progressBar=0x7f090231;


		/**
		 * progress_bar is a separate id from progressBar (0x7f090232 and 0x7f090231). Names that
		 * differ only by an underscore or by case are distinct entries, so swapping them points
		 * code at a different view.
		 */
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
		@IdRes

		public static final int refresh_layout=0x7f090256;

		@IdRes

		public static final int reply_content=0x7f090257;
		@IdRes

		public static final int reply_image=0x7f090258;

		@IdRes
		public static final int reply_text=0x7f090259;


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


		@IdRes
		public static final int surfaceView=0x7f0902b4;


		/**
		 * surfaceview and surfaceView differ only in the case of one letter, yet they are two ids,
		 * 0x7f0902b5 and 0x7f0902b4. Uppercase 'V' sorts before lowercase 'v', which is why
		 * surfaceView comes first.
		 */
		@IdRes
		public static final int surfaceview=0x7f0902b5;


		@IdRes
		public static final int svContent=0x7f0902b6;


		/**
		 * sv_content (0x7f0902b7) and svContent (0x7f0902b6) are likewise two separate ids. Each
		 * one locates only the view declared with that exact name.
		 */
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


		@IdRes
		public static final int time=0x7f0902cf;


		@IdRes
		public static final int title=0x7f0902d0;


		@IdRes
		public static final int titleBar=0x7f0902d1;


		@IdRes
		public static final int titleDividerNoCustom=0x7f0902d2;


		@IdRes
		public static final int titleText=0x7f0902d3;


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
		 * This is the highest entry here, 0x7f090309. Any id added after it must not reuse a value
		 * already assigned above.
		 */
		@IdRes
		public static final int tvExeciseMsg=0x7f090309;
	}
}
