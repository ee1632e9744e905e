/*
 * Lists ids of custom XML attributes. An id names an attribute; the value comes from a layout's
 * attribute set or a theme at run time, not from the number. The 91 static compile-time constants
 * fill 2130771968 through 2130772058 with no gap or repeat. The declaration order is alphabetical,
 * while the numbers are grouped by prefix, so position in this listing says nothing about numeric
 * order.
 */
package com.brarerio.android.colleague;

public final class R$attr {

		/**
		 * border_color is declared first yet holds the larger value: border_width is 2130772006
		 * and border_color is 2130772007.
		 */
		public static final int border_color = 2130772007;
		public static final int border_width = 2130772006;
		/**
		 * The cts and cvs list groups are separate families: ctsListPrimaryTextColor (2130772033)
		 * and cvsListPrimaryTextColor (2130772027) are distinct ids and cannot stand in for each
		 * other.
		 */
		public static final int ctsListInitialLetterBg = 2130772036;
		public static final int ctsListInitialLetterColor = 2130772037;
		public static final int ctsListPrimaryTextColor = 2130772033;
		public static final int ctsListPrimaryTextSize = 2130772034;
		public static final int ctsListShowSiderBar = 2130772035;
		public static final int cvsListPrimaryTextColor = 2130772027;
		public static final int cvsListPrimaryTextSize = 2130772030;
		public static final int cvsListSecondaryTextColor = 2130772028;
		public static final int cvsListSecondaryTextSize = 2130772031;
		public static final int cvsListTimeTextColor = 2130772029;
		public static final int cvsListTimeTextSize = 2130772032;
		public static final int deletableTextColor = 2130771985;
		public static final int deletableTextSize = 2130771986;
		public static final int emojiconColumns = 2130772039;
		public static final int emojiconRows = 2130772038;
		/**
		 * The internal group is numbered MinHeight 2130772053, MaxHeight 2130772054, MinWidth
		 * 2130772055, MaxWidth 2130772056, Layout 2130772057, unlike its alphabetical listing.
		 */
		public static final int internalLayout = 2130772057;
		public static final int internalMaxHeight = 2130772054;
		public static final int internalMaxWidth = 2130772056;
		public static final int internalMinHeight = 2130772053;
		public static final int internalMinWidth = 2130772055;
		public static final int isDeletable = 2130771984;
		public static final int maxLine = 2130772010;
		public static final int msgListMyBubbleBackground = 2130772023;
		public static final int msgListOtherBubbleBackground = 2130772024;
		public static final int msgListShowUserAvatar = 2130772025;
		public static final int msgListShowUserNick = 2130772026;
		public static final int numColumns = 2130772040;
		public static final int numberPickerStyle = 2130772048;
		public static final int numberProgressBarStyle = 2130772022;
		/**
		 * The progress_ attributes occupy 2130772012 to 2130772021 in this order: current, max,
		 * the two colours, the two bar heights, then text size, colour, offset and visibility.
		 * numberProgressBarStyle follows at 2130772022.
		 */
		public static final int progress_current = 2130772012;
		public static final int progress_max = 2130772013;
		public static final int progress_reached_bar_height = 2130772016;
		public static final int progress_reached_color = 2130772015;
		public static final int progress_text_color = 2130772019;
		public static final int progress_text_offset = 2130772020;
		public static final int progress_text_size = 2130772018;
		public static final int progress_text_visibility = 2130772021;
		public static final int progress_unreached_bar_height = 2130772017;
		public static final int progress_unreached_color = 2130772014;
		/**
		 * The eleven psts entries form the lowest block, 2130771968 to 2130771978, beginning with
		 * pstsIndicatorColor. The nineteen ptr entries come later, at 2130771987 to 2130772005.
		 */
		public static final int pstsDividerColor = 2130771970;
		public static final int pstsDividerPadding = 2130771973;
		public static final int pstsIndicatorColor = 2130771968;
		public static final int pstsIndicatorHeight = 2130771971;
		public static final int pstsScrollOffset = 2130771975;
		public static final int pstsShouldExpand = 2130771977;
		public static final int pstsTabBackground = 2130771976;
		public static final int pstsTabPaddingLeftRight = 2130771974;
		public static final int pstsTextAllCaps = 2130771978;
		public static final int pstsUnderlineColor = 2130771969;
		public static final int pstsUnderlineHeight = 2130771972;
		public static final int ptrAdapterViewBackground = 2130772003;
		public static final int ptrAnimationStyle = 2130771999;
		/**
		 * Within the ptr block the drawable attributes are split: ptrDrawable, Start and End are
		 * 2130771993 to 2130771995, while Top and Bottom come last at 2130772004 and 2130772005.
		 */
		public static final int ptrDrawable = 2130771993;
		public static final int ptrDrawableBottom = 2130772005;
		public static final int ptrDrawableEnd = 2130771995;
		public static final int ptrDrawableStart = 2130771994;
		public static final int ptrDrawableTop = 2130772004;
		public static final int ptrHeaderBackground = 2130771988;
		public static final int ptrHeaderSubTextColor = 2130771990;
		public static final int ptrHeaderTextAppearance = 2130771997;
		public static final int ptrHeaderTextColor = 2130771989;
		public static final int ptrListViewExtrasEnabled = 2130772001;
		public static final int ptrMode = 2130771991;
		public static final int ptrOverScroll = 2130771996;
		public static final int ptrRefreshableViewBackground = 2130771987;
		public static final int ptrRotateDrawableWhilePulling = 2130772002;
		public static final int ptrScrollingWhileRefreshingEnabled = 2130772000;
		public static final int ptrShowIndicator = 2130771992;
		public static final int ptrSubHeaderTextAppearance = 2130771998;
		public static final int roundHeight = 2130771980;
		public static final int roundWidth = 2130771979;
		public static final int selectionDivider = 2130772050;
		public static final int selectionDividerHeight = 2130772051;
		public static final int selectionDividersDistance = 2130772052;
		public static final int solidColor = 2130772049;
		public static final int switchCloseImage = 2130772046;
		public static final int switchOpenImage = 2130772045;
		public static final int switchStatus = 2130772047;
		public static final int tagLayoutColor = 2130771981;
		public static final int tagTextColor = 2130771982;
		public static final int tagTextSize = 2130771983;
		/**
		 * text, textColor and textSize are this table's own ids; the framework's android.R.attr
		 * fields of similar names are separate constants.
		 */
		public static final int text = 2130772011;
		public static final int textColor = 2130772009;
		public static final int textSize = 2130772008;
		public static final int titleBarBackground = 2130772044;
		public static final int titleBarLeftImage = 2130772042;
		public static final int titleBarRightImage = 2130772043;
		public static final int titleBarTitle = 2130772041;
		public static final int virtualButtonPressedDrawable = 2130772058;

		public R$attr() {
		}
	}
