/*
 * Holds six menu resource ids, 2131558400 to 2131558405 in listing order, for use with
 * MenuInflater.inflate.
 */
package com.brarerio.android.colleague;

public final class R$menu {

		public static final int em_context_contact_list = 2131558400;
		public static final int em_context_tab_contact = 2131558401;
		public static final int em_delete_contact = 2131558402;
		public static final int em_delete_message = 2131558403;
		public static final int em_remove_from_blacklist = 2131558404;
		public static final int main = 2131558405;

		public R$menu() {
		}
	}
