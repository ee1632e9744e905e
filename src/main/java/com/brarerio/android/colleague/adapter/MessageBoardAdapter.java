/*
 * Lists message-board messages, each row showing the author's avatar, name, position, project with
 * work address, text and formatted time, plus a nested list of that message's replies. On every
 * bind the replies are picked from allReplies by message id and handed to a MessageBoardAdapter2
 * in a disabled MyListView. Taps and long presses on the row's action layout go to the
 * MessageActionListener by position, while avatar and name taps open the author's space.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.MessageBoardData;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.widget.CirclrImageView;
import com.brarerio.android.colleague.widget.MyListView;

import java.util.ArrayList;
import java.util.List;

public class MessageBoardAdapter extends BaseAdapter{
	
	Context context;
	MessageActionListener listener;
	private List<MessageBoardData> messages;
	/**
	 * Replies to all messages together; getView filters them per row.
	 */
	private List<MessageBoardData> allReplies;
	/**
	 * Replaced with a new list on every getView, holding only the replies of the row being bound.
	 */
	private List<MessageBoardData> replies;
	
	public MessageBoardAdapter(Context c, List<MessageBoardData> msg,
			List<MessageBoardData> replay, MessageActionListener listener){
		this.context=c;
		this.listener=listener;
		messages=msg;
		allReplies=replay;
	}


	/**
	 * Listeners are made anew on every bind so a recycled row acts on its current position and
	 * message.
	 */
	private void bindActions(MessageBoardViewHolder holder, int position, MessageBoardData root) {
		holder.actionLayout.setOnLongClickListener(new MessageLongClickListener(this, position));
		holder.actionLayout.setOnClickListener(new MessageClickListener(this, position));
		holder.avatar.setOnClickListener(new MessageAvatarClickListener(this, root));
		holder.nameText.setOnClickListener(new MessageNameClickListener(this, root));
	}

	private void bindData(MessageBoardViewHolder holder, MessageBoardData root) {
		holder.nameText.setText(root.getName());
		holder.messageText.setText(root.getMessagetext());
		holder.positionText.setText(root.getPosition());
		holder.timeText.setText(DialogUtil.formatTime(root.getMessagetime()));
		// Project and work address share one view, joined by a slash: project "A" and address "B"
		// show as "A/B".
		holder.projectText.setText(root.getProject()+ "/" +root.getWorkaddress());
		ImageLoader.getInstance().displayImage(root.napicurl, holder.avatar, MyApplication
				.getInstance().circleImageOptions);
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
		MessageBoardViewHolder holder = null;

		if (convertView==null) {
			holder = new MessageBoardViewHolder(this);
			convertView=LayoutInflater.from(context).inflate(R.layout.item_message_board, null);
			holder.avatar=(CirclrImageView)convertView.findViewById(R.id.ims_iv_avatar);
			holder.nameText=(TextView)convertView.findViewById(R.id.ims_tv_name);
			holder.messageText=(TextView)convertView.findViewById(R.id.ims_tv_message);
			holder.projectText=(TextView)convertView.findViewById(R.id.ims_tv_project);
			holder.positionText=(TextView)convertView.findViewById(R.id.ims_tv_position);
			holder.timeText=(TextView)convertView.findViewById(R.id.ims_tv_date);
			holder.repliesList = (MyListView)convertView.findViewById(R.id.ims_reply_list);
			holder.replyLayout = (LinearLayout)convertView.findViewById(R.id.ims_reply_ll);

			holder.actionLayout = (LinearLayout)convertView.findViewById(R.id.ims_ll_action_view);
			holder.divider = convertView.findViewById(R.id.ims_divider_view);

			convertView.setTag(holder);
		}else{
			holder = (MessageBoardViewHolder)convertView.getTag();
		}

		replies = new ArrayList<>();
		// A reply belongs to the message whose id equals its own; replies keep their order from
		// allReplies.
		for (int i = 0; i < allReplies.size(); i++) {
			if (messages.get(position).getMessageid().equals(allReplies.get(i).getMessageid())) {
				replies.add(allReplies.get(i));
			}
		}

		// Rows are recycled, so both branches set visibility: without the else branch a row reused
		// after an empty one would keep its replies hidden.
		if (replies.size() == 0) {
			holder.repliesList.setVisibility(View.GONE);
			holder.divider.setVisibility(View.GONE);
		}else {
			holder.repliesList.setVisibility(View.VISIBLE);
			holder.divider.setVisibility(View.VISIBLE);
			MessageBoardAdapter2 replyAdpter = new MessageBoardAdapter2(
					context, replies);
			holder.repliesList.setAdapter(replyAdpter);
			// The nested list is disabled, so it does not react to presses itself.
			holder.repliesList.setEnabled(false);
		}
		
		final MessageBoardData root = messages.get(position);

		bindData(holder, root);

		bindActions(holder, position, root);
		
		return convertView;
	}
	
}
