package com.brarerio.android.colleague.model;

import java.io.Serializable;

/**
 * One colleague-search keyword of the history list (stored per user as a serialized list).
 */
public class HotSearchHistory implements Serializable {

	/**
	 * Fixed so stored history lists still deserialize after field changes.
	 */
	private static final long serialVersionUID = 1L;

	public String content;

	public HotSearchHistory(String content) {
		this.content = content;
	}
}
