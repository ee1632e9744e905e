/*
 * Turns a response's root JSON object into a JSONModel.
 */
package com.brarerio.android.colleague.count;

import com.brarerio.android.colleague.model.JSONModel;

import org.json.JSONObject;

public interface JsonModelParser {

	JSONModel parseJson(JSONObject root);
}
