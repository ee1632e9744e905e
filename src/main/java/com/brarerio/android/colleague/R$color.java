/*
 * Maps colour resource names to integer ids. Each value identifies a colour but is not the colour,
 * so it must be resolved first, for example through getResources().getColor. Handing an id
 * straight to a method that expects an ARGB int, such as setTextColor, paints with the id's own
 * bits. The 212 static compile-time constants fill 2131099648 through 2131099859 without gap or
 * repeat. They are numbered by group rather than in the alphabetical order of the listing, and
 * their values are copied into every class compiled against them.
 */
package com.brarerio.android.colleague;

public final class R$color {

		/**
		 * act_normal_txt_color is listed first but takes 2131099744, so listing order carries no
		 * numeric meaning.
		 */
		public static final int act_normal_txt_color = 2131099744;
		public static final int actionbar_bg_color = 2131099653;
		public static final int actionbar_title_txt_color = 2131099654;
		public static final int activity_bg_color = 2131099764;
		public static final int activity_bg_default_color = 2131099735;
		public static final int activity_color_back = 2131099741;
		public static final int activity_shop_bg_color = 2131099765;
		/**
		 * The three attendance_tishi colours are numbered in reverse of their listing: yellow
		 * 2131099681, red 2131099682, green 2131099683. attendance_work_state comes just before
		 * them at 2131099680.
		 */
		public static final int attendance_tishi_green = 2131099683;
		public static final int attendance_tishi_red = 2131099682;
		public static final int attendance_tishi_yellow = 2131099681;
		public static final int attendance_work_state = 2131099680;
		public static final int background_tab_pressed = 2131099734;
		public static final int black_deep = 2131099836;
		public static final int black_overlay = 2131099756;
		public static final int bottom_bar_bg_color = 2131099763;
		public static final int bottom_bar_normal_bg = 2131099819;
		public static final int bottom_tab_circle_color = 2131099655;
		public static final int bottom_text_color_normal = 2131099820;
		/**
		 * Normal/pressed pairs are not ordered uniformly: btn_answer_normal (2131099838) sits one
		 * above btn_answer_pressed (2131099837), while btn_login_normal (2131099805) sits one
		 * below btn_login_pressed (2131099806).
		 */
		public static final int btn_answer_normal = 2131099838;
		public static final int btn_answer_pressed = 2131099837;
		public static final int btn_blue_normal = 2131099828;
		public static final int btn_blue_pressed = 2131099829;
		/**
		 * There are three grey button entries: btn_gray_normal 2131099825, btn_gray_pressed_status
		 * 2131099826 and btn_gray_pressed 2131099827. They are separate from gray_normal and
		 * gray_pressed further down (2131099832 and 2131099831).
		 */
		public static final int btn_gray_normal = 2131099825;
		public static final int btn_gray_pressed = 2131099827;
		public static final int btn_gray_pressed_status = 2131099826;
		public static final int btn_green_noraml = 2131099823;
		public static final int btn_green_pressed = 2131099824;
		public static final int btn_login_normal = 2131099805;
		public static final int btn_login_pressed = 2131099806;
		public static final int btn_logout_normal = 2131099807;
		public static final int btn_logout_pressed = 2131099808;
		public static final int btn_pressed_green_solid = 2131099815;
		public static final int btn_register_normal = 2131099809;
		public static final int btn_register_pressed = 2131099810;
		public static final int btn_white_normal = 2131099821;
		public static final int btn_white_pressed = 2131099822;
		public static final int chuang_txt_bg_color = 2131099660;
		public static final int common_bg = 2131099814;
		/**
		 * common_bottom_bar_normal_bg (2131099811) and common_bottom_bar_selected_bg (2131099812)
		 * differ from bottom_bar_normal_bg (2131099819) and bottom_bar_bg_color (2131099763); each
		 * is its own resource.
		 */
		public static final int common_bottom_bar_normal_bg = 2131099811;
		public static final int common_bottom_bar_selected_bg = 2131099812;
		public static final int common_botton_bar_blue = 2131099813;
		public static final int common_top_bar_blue = 2131099804;
		public static final int dialog_activity_background = 2131099774;
		public static final int divider_list = 2131099816;
		public static final int dlg_btn_sure_txt_color = 2131099757;
		public static final int dlg_ernie_btn_txt_color = 2131099759;
		public static final int dlg_no_chance_btn_txt_color = 2131099758;
		public static final int ernie_txt_color = 2131099755;
		public static final int error_item_color = 2131099818;
		/**
		 * The find_ group runs from 2131099728 to 2131099731. Its
		 * find_postion_list_item_title_txt_color_18 (2131099730) is not the same id as
		 * list_item_title_txt_color_18 (2131099688).
		 */
		public static final int find_near_bg_color = 2131099728;
		public static final int find_postion_btn_color = 2131099731;
		public static final int find_postion_hint_color = 2131099729;
		public static final int find_postion_list_item_title_txt_color_18 = 2131099730;
		public static final int free_get_desc_txt_color = 2131099775;
		public static final int gift_detail_desc_txt_color = 2131099766;
		public static final int gray_normal = 2131099832;
		public static final int gray_pressed = 2131099831;
		/**
		 * green is 2131099745, distinct from attendance_tishi_green (2131099683) and the btn_green
		 * entries; sharing a word does not make one name an alias of another.
		 */
		public static final int green = 2131099745;
		public static final int grid_state_focused = 2131099834;
		public static final int grid_state_pressed = 2131099833;
		/**
		 * The holo_ names match colours the framework defines under android.R.color, but these
		 * fields are this package's own ids, 2131099841 to 2131099844. R$color.holo_red_light and
		 * android.R.color.holo_red_light are separate constants.
		 */
		public static final int holo_blue_bright = 2131099841;
		public static final int holo_green_light = 2131099842;
		public static final int holo_orange_light = 2131099843;
		public static final int holo_red_light = 2131099844;
		public static final int info_bottom_bg_color = 2131099737;
		public static final int info_bottom_txt_color = 2131099738;
		public static final int info_title_bg_color = 2131099736;
		public static final int internet_unavailable_txt_color = 2131099803;
		public static final int job_space_lock_txt_color_1 = 2131099748;
		public static final int job_space_lock_txt_color_2 = 2131099749;
		public static final int job_space_resume_txt_color_1 = 2131099750;
		public static final int job_space_share_txt_color_1 = 2131099751;
		public static final int job_space_share_txt_color_2 = 2131099752;
		public static final int job_space_share_txt_color_3 = 2131099753;
		public static final int job_space_share_txt_color_4 = 2131099754;
		public static final int job_space_tab_sel_color = 2131099747;
		public static final int job_space_txt_color_3 = 2131099746;
		public static final int list_company_txt_color_1 = 2131099715;
		public static final int list_free_back_color = 2131099791;
		public static final int list_hr_text_color_1 = 2131099726;
		public static final int list_hr_text_color_2 = 2131099727;
		public static final int list_info_tag_color_1 = 2131099714;
		public static final int list_itease_primary_color = 2131099840;
		public static final int list_itease_secondary_color = 2131099839;
		public static final int list_item_color_1 = 2131099787;
		public static final int list_item_color_2 = 2131099788;
		public static final int list_item_free_duration_text_color = 2131099792;
		/**
		 * The redpoint pair is numbered sel before nosel: list_item_sel_redpoint is 2131099684 and
		 * list_item_nosel_redpoint is 2131099685.
		 */
		public static final int list_item_nosel_redpoint = 2131099685;
		public static final int list_item_sel_redpoint = 2131099684;
		public static final int list_item_smile_content_text_color = 2131099796;
		public static final int list_item_text_color = 2131099789;
		public static final int list_item_text_gray_color = 2131099790;
		public static final int list_item_text_read_color = 2131099795;
		public static final int list_item_text_unread_color = 2131099794;
		/**
		 * The list_item_title_txt_color_N series is listed in string order, so _1 is followed by
		 * _10 through _17 before _2. Numerically, _1 to _17 run from 2131099662 to 2131099678,
		 * which makes _2 2131099663 and _10 2131099671.
		 */
		public static final int list_item_title_txt_color_1 = 2131099662;
		public static final int list_item_title_txt_color_10 = 2131099671;
		public static final int list_item_title_txt_color_11 = 2131099672;
		public static final int list_item_title_txt_color_12 = 2131099673;
		public static final int list_item_title_txt_color_13 = 2131099674;
		/**
		 * Suffixed variants have their own ids apart from their base: _13_1 is 2131099686 while
		 * _13 is 2131099674, and _7_before is 2131099679 while _7 is 2131099668.
		 */
		public static final int list_item_title_txt_color_13_1 = 2131099686;
		public static final int list_item_title_txt_color_14 = 2131099675;
		public static final int list_item_title_txt_color_14_1 = 2131099687;
		public static final int list_item_title_txt_color_15 = 2131099676;
		public static final int list_item_title_txt_color_16 = 2131099677;
		public static final int list_item_title_txt_color_17 = 2131099678;
		/**
		 * From _18 the series resumes at 2131099688 and adds one for each step or variant. _21_1,
		 * _22_1 and _22_2 are slotted in after their bases, and _38 lands on 2131099711.
		 */
		public static final int list_item_title_txt_color_18 = 2131099688;
		public static final int list_item_title_txt_color_19 = 2131099689;
		public static final int list_item_title_txt_color_2 = 2131099663;
		public static final int list_item_title_txt_color_20 = 2131099690;
		public static final int list_item_title_txt_color_21 = 2131099691;
		public static final int list_item_title_txt_color_21_1 = 2131099692;
		public static final int list_item_title_txt_color_22 = 2131099693;
		public static final int list_item_title_txt_color_22_1 = 2131099694;
		public static final int list_item_title_txt_color_22_2 = 2131099695;
		public static final int list_item_title_txt_color_23 = 2131099696;
		public static final int list_item_title_txt_color_24 = 2131099697;
		public static final int list_item_title_txt_color_25 = 2131099698;
		public static final int list_item_title_txt_color_26 = 2131099699;
		public static final int list_item_title_txt_color_27 = 2131099700;
		public static final int list_item_title_txt_color_28 = 2131099701;
		public static final int list_item_title_txt_color_29 = 2131099702;
		public static final int list_item_title_txt_color_3 = 2131099664;
		public static final int list_item_title_txt_color_30 = 2131099703;
		public static final int list_item_title_txt_color_31 = 2131099704;
		public static final int list_item_title_txt_color_32 = 2131099705;
		public static final int list_item_title_txt_color_33 = 2131099706;
		public static final int list_item_title_txt_color_34 = 2131099707;
		public static final int list_item_title_txt_color_35 = 2131099708;
		public static final int list_item_title_txt_color_36 = 2131099709;
		public static final int list_item_title_txt_color_37 = 2131099710;
		public static final int list_item_title_txt_color_38 = 2131099711;
		public static final int list_item_title_txt_color_4 = 2131099665;
		/**
		 * No _39 constant is declared. _40 follows _38 numerically at 2131099712, and _41 is
		 * 2131099713.
		 */
		public static final int list_item_title_txt_color_40 = 2131099712;
		public static final int list_item_title_txt_color_41 = 2131099713;
		public static final int list_item_title_txt_color_5 = 2131099666;
		public static final int list_item_title_txt_color_6 = 2131099667;
		public static final int list_item_title_txt_color_7 = 2131099668;
		public static final int list_item_title_txt_color_7_before = 2131099679;
		public static final int list_item_title_txt_color_8 = 2131099669;
		public static final int list_item_title_txt_color_9 = 2131099670;
		public static final int list_item_txt_color = 2131099743;
		public static final int list_job_0_bg_color = 2131099716;
		public static final int list_job_0_search_txt_color = 2131099718;
		public static final int list_job_0_txt_color = 2131099717;
		public static final int list_job_intro_text_color = 2131099721;
		public static final int list_job_name_text_color = 2131099719;
		public static final int list_job_ping_text_color = 2131099720;
		/**
		 * The four list_job_property colours are consecutive, 2131099722 to 2131099725, in the
		 * same order as their suffixes 1 to 4.
		 */
		public static final int list_job_property_text_color_1 = 2131099722;
		public static final int list_job_property_text_color_2 = 2131099723;
		public static final int list_job_property_text_color_3 = 2131099724;
		public static final int list_job_property_text_color_4 = 2131099725;
		public static final int list_school_story_bg_color_1 = 2131099733;
		public static final int list_split_item_color = 2131099793;
		public static final int list_story_text_color_1 = 2131099732;
		public static final int no_message_hint = 2131099845;
		public static final int orange = 2131099830;
		public static final int rect_red_edge_color = 2131099740;
		public static final int reg_new_back_color = 2131099798;
		public static final int reg_new_btn_txt_color = 2131099801;
		public static final int reg_new_btn_txt_color_2 = 2131099802;
		public static final int reg_new_input_hint_color = 2131099799;
		public static final int reg_new_little_title_color = 2131099800;
		/**
		 * The score_wall_ entries span 2131099776 to 2131099783, not in listing order: the topbar
		 * text colour has the lowest value, and score_wall_back_color is 2131099777.
		 * scorewall_list_item_txt_color_1 is a separate entry at 2131099786.
		 */
		public static final int score_wall_back_color = 2131099777;
		public static final int score_wall_btn_back_color = 2131099779;
		public static final int score_wall_detail_divider_color = 2131099782;
		public static final int score_wall_detail_down_back_color = 2131099783;
		public static final int score_wall_detail_up_back_color = 2131099781;
		public static final int score_wall_item_title_color = 2131099778;
		public static final int score_wall_new_item_txt_color = 2131099780;
		public static final int score_wall_topbar_txt_color = 2131099776;
		public static final int scorewall_list_item_txt_color_1 = 2131099786;
		public static final int selected_txt_color = 2131099656;
		public static final int sex_boy = 2131099650;
		public static final int sex_gril = 2131099651;
		public static final int share_txt_bg_color = 2131099661;
		public static final int tb_munion_item_force = 2131099846;
		public static final int top_and_buttom_color_black = 2131099797;
		public static final int top_bar_normal_bg = 2131099817;
		public static final int topbar_bg_color = 2131099760;
		public static final int topbar_color_txt = 2131099739;
		public static final int topbar_txt_color = 2131099761;
		public static final int topbar_txt_color_2 = 2131099762;
		/**
		 * trans_color (2131099652) and transparent (2131099742) are two separate ids; whether they
		 * resolve to the same colour is decided by the resource values, not here.
		 */
		public static final int trans_color = 2131099652;
		public static final int transparent = 2131099742;
		/**
		 * The txt_ base colours 2131099767 to 2131099773 run desc, normal, white, 2nd_black,
		 * black, blue, red. txt_color_1 and txt_color_2 sit far lower at 2131099658 and
		 * 2131099659, and txt_color_black and txt_color_orange are at 2131099784 and 2131099785.
		 */
		public static final int txt_2nd_black_color = 2131099770;
		public static final int txt_black_color = 2131099771;
		public static final int txt_blue_color = 2131099772;
		public static final int txt_color_1 = 2131099658;
		public static final int txt_color_2 = 2131099659;
		public static final int txt_color_black = 2131099784;
		public static final int txt_color_orange = 2131099785;
		public static final int txt_desc_color = 2131099767;
		public static final int txt_normal_color = 2131099768;
		public static final int txt_red_color = 2131099773;
		public static final int txt_white_color = 2131099769;
		/**
		 * The umeng_socialize_ entries take the top block, 2131099847 to 2131099859, ending with
		 * grid_divider_line as the highest colour id.
		 */
		public static final int umeng_socialize_color_group = 2131099848;
		public static final int umeng_socialize_comments_bg = 2131099847;
		public static final int umeng_socialize_divider = 2131099851;
		public static final int umeng_socialize_edit_bg = 2131099858;
		public static final int umeng_socialize_grid_divider_line = 2131099859;
		public static final int umeng_socialize_list_item_bgcolor = 2131099850;
		public static final int umeng_socialize_list_item_textcolor = 2131099849;
		public static final int umeng_socialize_text_friends_list = 2131099854;
		public static final int umeng_socialize_text_share_content = 2131099855;
		public static final int umeng_socialize_text_time = 2131099852;
		public static final int umeng_socialize_text_title = 2131099853;
		public static final int umeng_socialize_text_ucenter = 2131099857;
		public static final int umeng_socialize_ucenter_bg = 2131099856;
		public static final int unselected_txt_color = 2131099657;
		public static final int voip_interface_text_color = 2131099835;
		/**
		 * wheel_timebtn_nor and wheel_timebtn_pre hold the two lowest values, 2131099648 and
		 * 2131099649.
		 */
		public static final int wheel_timebtn_nor = 2131099648;
		public static final int wheel_timebtn_pre = 2131099649;

		public R$color() {
		}
	}
