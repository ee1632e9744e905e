/*
 * Lists message-board entries in a ListView. Each row view is inflated once, and its holder is
 * kept in the view's tag. On every bind, the author name, a full-width colon and the message text
 * are written as one colored string into the name TextView.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.MessageBoardData;
import com.brarerio.android.colleague.util.ColorSpanUtil;

import java.util.List;

public class MessageBoardAdapter2 extends BaseAdapter {

	private List<MessageBoardData> messages;
	private Context context;

	public MessageBoardAdapter2(Context context,
			List<MessageBoardData> messages) {
		this.context = context;
		this.messages = messages;
	}

	@Override
	public int getCount() {
		return messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MessageViewHolder holder = null;

		// A null convertView means the list has no row to recycle, so the layout is inflated and
		// its views are looked up once.
		if (convertView == null) {
			holder = new MessageViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_message_board, null);
			holder.nameText = (TextView) convertView.findViewById(R.id.text_name);
			holder.messageText = (TextView) convertView.findViewById(R.id.text_comment_content);
			convertView.setTag(holder);
		} else {
			holder = (MessageViewHolder) convertView.getTag();
		}
		
		// Three segments take three colors: the name gets the first, and the colon and the message
		// share the second.
		ColorSpanUtil.setColoredText(new String [] {messages.get(position).getName(), "：", messages.get(position).messagetext}, 
				new int [] {-11048043, -12303292, -12303292},
				holder.nameText);
		
		return convertView;
	}

}
