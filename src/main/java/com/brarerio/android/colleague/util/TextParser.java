package com.brarerio.android.colleague.util;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Turns a stored profile text into display text: a JSON array becomes its items joined by "、",
 * HTML line breaks and spaces become plain ones; null becomes "".
 */
public class TextParser {

	public String parse(String text) {
		if (text == null) {
			return "";
		}
		String value = text.trim();
		// Only bracketed text is tried as JSON. A parse failure falls through to the plain text
		// path.
		if (value.startsWith("[") && value.endsWith("]")) {
			try {
				JSONArray items = new JSONArray(value);
				StringBuilder joined = new StringBuilder();
				for (int i = 0; i < items.length(); i++) {
					// Blank items are dropped, so ["a"," ","b"] becomes "a、b".
					String item = items.optString(i).trim();
					if (item.length() > 0) {
						if (joined.length() > 0) {
							joined.append("、");
						}
						joined.append(item);
					}
				}
				return joined.toString();
			} catch (JSONException e) {
				// not an array: shown as text
			}
		}
		// Matches <br>, <br/> and <BR /> in any case. "&nbsp;" is replaced before "&nbsp", so no
		// stray ";" is left.
		return value.replaceAll("(?i)<br\\s*/?>", "\n").replace("&nbsp;", " ")
				.replace("&nbsp", " ");
	}
}
