package com.brarerio.android.colleague.model;

/**
 * Base of the JSON-filled models. Subclasses declare their own fields (named as the JSON keys);
 * list loaders fill a clone of a template per item.
 */
public abstract class JSONModel implements Cloneable {

	@Override
	public JSONModel clone() {
		try {
			// Shallow copy: the clone shares the template's field objects.
			return (JSONModel) super.clone();
		} catch (CloneNotSupportedException e) {
			// Unreachable, since JSONModel implements Cloneable.
			return null;
		}
	}
}
