// Stand-in for the TagView library's entity Tag: an id and a text.
package com.ns.developer.tagview.a;

public class Tag {

	private final int id;
	private final String text;

	public Tag(int id, String text) {
		this.id = id;
		this.text = text;
	}

	public int getId() {
		return id;
	}

	public String getText() {
		return text;
	}
}
