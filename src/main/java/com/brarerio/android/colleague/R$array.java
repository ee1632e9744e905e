/*
 * Holds ids of string-array resources, read through getResources().getStringArray. The nine values
 * fill 2131361792 to 2131361800 but not in name order: gender_type is 2131361795, and
 * search_fragment_text2 sits below text1.
 */
package com.brarerio.android.colleague;

public final class R$array {

		public static final int activity_instruction_register_industry = 2131361792;
		public static final int activity_instruction_register_scale = 2131361793;
		public static final int activity_instruction_register_type = 2131361794;
		public static final int enterprise_pic_choose = 2131361798;
		public static final int enterprise_register_submit = 2131361800;
		public static final int gender_type = 2131361795;
		public static final int notify_fragment_type_dialog = 2131361799;
		public static final int search_fragment_text1 = 2131361797;
		public static final int search_fragment_text2 = 2131361796;

		public R$array() {
		}
	}
