/*
 * Lists the comments on a share post, at most fifteen. Each row is inflated once and reused
 * through its tag. The bind writes the commenter's name and the comment as one two-colored string
 * into the name TextView; a reply also adds "@" and the addressee's name.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.ShareCommentData;
import com.brarerio.android.colleague.util.ColorSpanUtil;

import java.util.List;

public class ShareCommentAdapter extends BaseAdapter {

	private Context context;
	private List<ShareCommentData> comments;

	public ShareCommentAdapter(Context context,List<ShareCommentData> comments) {
		this.context = context;
		this.comments = comments;
	}

	@Override
	public int getCount() {
		// Caps the row count at 15: twenty comments give 15 rows, three give 3. The ListView asks
		// getItem and getView only for positions below this count.
		return comments.size() < 15 ? comments.size() : 15;
	}

	@Override
	public Object getItem(int position) {
		return comments.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CommentViewHolder holder;

		if (convertView == null) {
			holder = new CommentViewHolder(this);
			
			convertView = LayoutInflater
					.from(context).inflate(R.layout.item_share_comment, null);
			holder.itemLayout = (LinearLayout) convertView.findViewById(R.id.layout_comment);
			holder.nameText = (TextView) convertView.findViewById(R.id.text_name);
			holder.contentText = (TextView) convertView.findViewById(R.id.text_comment_content);
			convertView.setTag(holder);
		} else {
			holder = (CommentViewHolder) convertView.getTag();
		}

		ShareCommentData data = comments.get(position);
		
		// Comment type "00" is a plain comment; any other type is shown as a reply to getToname().
		if(data.getCommenttype().equals("00")){
			ColorSpanUtil.setColoredText(new String [] {data.getName() + "：", data.getComment()}, 
					new int [] {-11048043, -12303292},
					holder.nameText);
		} else {
			// The name, the colon, "@" and the addressee form the first segment, so the
			// addressee's name takes the name color.
			ColorSpanUtil.setColoredText(new String [] {data.getName() + "：" + "@" + data.getToname(), data.getComment()}, 
					new int [] {-11048043, -12303292},
					holder.nameText);
		}
		
		return convertView;
	}
}
