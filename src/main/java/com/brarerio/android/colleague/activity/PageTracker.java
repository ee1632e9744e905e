package com.brarerio.android.colleague.activity;

/**
 * Another name of UnreadCountLoader (PageTracker.forKey(..).fetchNewsBefore(..)).
 */
public class PageTracker extends UnreadCountLoader {

	/**
	 * The constructor is private, so no other class can create a PageTracker with new.
	 */
	private PageTracker(String key) {
		super(key);
	}
}
