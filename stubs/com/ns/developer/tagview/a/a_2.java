// Stand-in for the TagView library's entity Tag under its obfuscated name a_2: an id and a text.
package com.ns.developer.tagview.a;

public class a_2 {

	private final int id;
	private final String text;

	public a_2(int id, String text) {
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
