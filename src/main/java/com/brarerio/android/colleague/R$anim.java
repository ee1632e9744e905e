/*
 * Maps animation resource names to the integer ids that the Android resource system uses to find
 * them. A caller passes such an id to an API like AnimationUtils.loadAnimation; the number itself
 * does not describe the animation. The class holds only static constants and no state. Each field
 * is a compile-time constant, so Java copies its value into every class compiled against it, and a
 * changed number here reaches a user class only after that class is recompiled.
 */
package com.brarerio.android.colleague;

public final class R$anim {

		/**
		 * The 54 values run from 2130968576 to 2130968629 without a gap. They rise by one per line
		 * in the same alphabetical order as the names, so every id is unique here, and none falls
		 * inside the ranges of the other tables in this package.
		 */
		public static final int activity_instruction = 2130968576;
		public static final int attend_cup_bottom_anim = 2130968577;
		public static final int attend_cup_top_anim = 2130968578;
		public static final int customprogressdialog_set = 2130968579;
		/**
		 * Many names come in pairs, such as fade_in/fade_out (2130968580 and 2130968581) or
		 * slide_in_from_left/slide_out_to_left (2130968607 and 2130968611). Each half of a pair is
		 * a separate id, so entering and leaving each need their own constant.
		 */
		public static final int fade_in = 2130968580;
		public static final int fade_out = 2130968581;
		public static final int head_in = 2130968582;
		public static final int head_out = 2130968583;
		public static final int hold = 2130968584;
		public static final int jb_space_alpha_0 = 2130968585;
		public static final int jb_space_alpha_1 = 2130968586;
		public static final int jb_space_downtoup = 2130968587;
		public static final int jb_space_uptodown = 2130968588;
		public static final int pic_alphaanimation = 2130968589;
		public static final int pop_more_inputodown = 2130968590;
		public static final int pop_more_outdowntoup = 2130968591;
		public static final int pop_prise_hide = 2130968592;
		public static final int pop_prise_show = 2130968593;
		public static final int pop_sel_inputodown = 2130968594;
		public static final int pop_sel_outdowntoup = 2130968595;
		public static final int popuphide = 2130968596;
		public static final int popushow = 2130968597;
		public static final int push_bottom_in = 2130968598;
		public static final int push_bottom_out = 2130968599;
		public static final int push_top_in = 2130968600;
		public static final int push_top_in2 = 2130968601;
		public static final int push_top_out = 2130968602;
		public static final int push_top_out2 = 2130968603;
		public static final int sharefragment_alpha = 2130968604;
		public static final int sharefragment_alpha2 = 2130968605;
		public static final int slide_in_from_bottom = 2130968606;
		public static final int slide_in_from_left = 2130968607;
		public static final int slide_in_from_right = 2130968608;
		public static final int slide_in_from_top = 2130968609;
		public static final int slide_out_to_bottom = 2130968610;
		public static final int slide_out_to_left = 2130968611;
		public static final int slide_out_to_right = 2130968612;
		public static final int slide_out_to_top = 2130968613;
		public static final int sliding_in_left2right = 2130968614;
		public static final int sliding_in_right2left = 2130968615;
		public static final int sliding_out_left2right = 2130968616;
		public static final int sliding_out_right2left = 2130968617;
		public static final int splash_fade_in = 2130968618;
		public static final int splash_fade_out = 2130968619;
		public static final int timepicker_anim_enter_bottom = 2130968620;
		public static final int timepicker_anim_exit_bottom = 2130968621;
		public static final int umeng_socialize_fade_in = 2130968622;
		public static final int umeng_socialize_fade_out = 2130968623;
		public static final int umeng_socialize_shareboard_animation_in = 2130968624;
		public static final int umeng_socialize_shareboard_animation_out = 2130968625;
		public static final int umeng_socialize_slide_in_from_bottom = 2130968626;
		public static final int umeng_socialize_slide_out_from_bottom = 2130968627;
		public static final int voice_from_icon = 2130968628;
		public static final int voice_to_icon = 2130968629;

		/**
		 * There are no instance fields, so an instance holds nothing; every constant is read
		 * through the class name.
		 */
		public R$anim() {
		}
	}
