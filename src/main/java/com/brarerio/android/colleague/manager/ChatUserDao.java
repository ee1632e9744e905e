package com.brarerio.android.colleague.manager;

import android.content.Context;

import com.brarerio.android.colleague.model.ChatUserInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat contacts of the school layer, by uid, in a preferences file (nick and avatar as JSON).
 */
public class ChatUserDao
{
	private static final String FILE = "chat_users";

	public static void save(ChatUserInfo user, Context context)
	{
		// Without a uid or a context, nothing is stored.
		if (user == null || user.uid == null || context == null)
		{
			return;
		}
		JSONObject row = new JSONObject();
		try
		{
			row.put("nick", user.nick);
			row.put("nipicurl", user.nipicurl);
		}
		catch (JSONException e)
		{
			return;
		}
		// Rows are keyed by uid, so saving again replaces the row. org.json's put drops a null
		// nick or picture from the row.
		context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
				.putString(user.uid, row.toString()).apply();
	}
}
