/*
 * List adapter for notices with two row layouts. A notice with a picture URL gets the picture
 * layout (type 0), and one whose URL is empty or the literal null gets the text layout (type 1).
 * Both bind paths share findViews and fillItem, then attach a detail click listener and a category
 * click listener. When the current user may delete the notice, they also attach a long-press
 * delete listener. The type names, read flags and both callbacks given to the constructor reach
 * those listener classes through package-visible fields.
 */
package com.brarerio.android.colleague.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.callback.CompletionCallback;
import com.brarerio.android.colleague.callback.TaggedResultCallback;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.NotifyModel;
import com.brarerio.android.colleague.util.ColorSpanUtil;
import com.brarerio.android.colleague.util.DialogUtil;

import java.util.ArrayList;
import java.util.Vector;

public class NotifyAdapter extends JsonModelAdapter {

	Activity activity;
	/**
	 * Picture rows use disk and memory caching, the stub drawable while loading and on failure, a
	 * 200 ms delay and RGB_565 bitmaps, which take two bytes per pixel.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).considerExifParams(true).showImageOnLoading(R.drawable.ic_stub)
			.showImageOnFail(R.drawable.ic_stub)
			.delayBeforeLoading(200).bitmapConfig(Bitmap.Config.RGB_565).build();

	/**
	 * Type names indexed by the numeric notice type minus one; see fillItem.
	 */
	ArrayList<String> noticeTypes;
	ArrayList<Boolean> readFlags;
	TaggedResultCallback readCallback;
	CompletionCallback categoryCallback;

	public NotifyAdapter(Activity activity, Vector<JSONModel> items, ArrayList<String> noticeTypes, ArrayList<Boolean> readFlags, TaggedResultCallback readCallback, CompletionCallback categoryCallback) {
		super(activity, items);
		this.activity = activity;
		this.noticeTypes = noticeTypes;
		this.readFlags = readFlags;
		this.readCallback = readCallback;
		this.categoryCallback = categoryCallback;
	}

	/**
	 * A holder is inflated and cached only when no recycled view is given; otherwise the recycled
	 * view's tag is cast to NotifyViewHolder without a check.
	 */
	private View bindTextItem(int position, View paramView, ViewGroup paramViewGroup) {
		NotifyModel item = (NotifyModel) items.get(position);
		NotifyViewHolder notifyHolder = null;

		if (paramView == null) {
			paramView = LayoutInflater.from(activity).inflate(R.layout.layout_notify_item, null);
			notifyHolder = new NotifyViewHolder(NotifyAdapter.this);
			findViews(paramView, notifyHolder);
			paramView.setTag(notifyHolder);
		} else {
			notifyHolder = (NotifyViewHolder) paramView.getTag();
		}

		// 0 is passed as the position argument, so fillItem always updates the top icon of a
		// text row.
		fillItem(notifyHolder, item, 0);
		// Listeners are replaced on every bind because a recycled view still holds the listeners
		// of the notice it showed before.
		notifyHolder.itemLayout.setOnClickListener(new NotifyDetailClickListener(NotifyAdapter.this, item));
		delete(notifyHolder.itemLayout, item, position);
		notifyHolder.actionLayout.setOnClickListener(new CategoryClickListener(NotifyAdapter.this));

		return paramView;
	}

	/**
	 * 绑定广播的控件
	 */
	private void findViews(View paramView, NotifyViewHolder notifyHolder) {
		// Both layouts are searched with the same ids, so a view absent from one layout leaves its
		// field null; fillItem checks contentText for that case.
		notifyHolder.title = (TextView) paramView.findViewById(R.id.tv_notification_title);
		notifyHolder.type = (TextView) paramView.findViewById(R.id.tv_notify_type);
		notifyHolder.date = (TextView) paramView.findViewById(R.id.tv_notification_date);
		notifyHolder.count = (TextView) paramView.findViewById(R.id.tv_history_notify_read);
		notifyHolder.department = (TextView) paramView.findViewById(R.id.tv_notify_department);
		notifyHolder.itemLayout = (RelativeLayout) paramView.findViewById(R.id.layout_notification_item);
		notifyHolder.actionLayout = (RelativeLayout) paramView.findViewById(R.id.layout_notification_read);
		notifyHolder.unreadIcon = (ImageView) paramView.findViewById(R.id.iv_notification_unread);
		notifyHolder.topIcon = (ImageView) paramView.findViewById(R.id.zhiding);
		notifyHolder.contentText = (TextView) paramView.findViewById(R.id.tv_history_notify_content);
	}

	/**
	 * position acts as a flag: the top icon is set only when it is 0. The text path always passes
	 * 0, and the picture path passes its item type, which is also 0.
	 */
	private void fillItem(NotifyViewHolder notifyHolder, NotifyModel item, int position) {
		notifyHolder.title.setText(item.getTitle());
		String ontopflg = item.getOntopflg();
		if (position == 0) {
			if ("01".equals(ontopflg)) {
				notifyHolder.topIcon.setVisibility(View.VISIBLE);
			} else
				notifyHolder.topIcon.setVisibility(View.INVISIBLE);
		}
		String noticestype = item.getNoticestype();
		// An empty type gets a fixed label. Otherwise the type is parsed as a number and shifted
		// to a zero-based index, so "3" reads noticeTypes.get(2). A non-numeric type throws
		// NumberFormatException, and "0" or a number past the list size throws
		// IndexOutOfBoundsException.
		if (noticestype.equals("")) {
			notifyHolder.type.setText("公告");
		} else {
			int index = Integer.parseInt(noticestype) - 1;
			notifyHolder.type.setText(noticeTypes.get(index));
		}

		notifyHolder.department.setText(item.getDepartmentname());
		notifyHolder.date.setText(DialogUtil.formatDate(item.getPublishdate()));
		// Users whose role id is none of these seven values see the comment count; the listed
		// roles see the read count. The same seven ids grant delete rights in delete().
		if (!CurrentUserHolder.getInstance().getCurrentUser().getRoleid().equals("00")
				&& !CurrentUserHolder.getInstance().getCurrentUser().getRoleid().equals("10")
				&& !CurrentUserHolder.getInstance().getCurrentUser().getRoleid().equals("20")
				&& !CurrentUserHolder.getInstance().getCurrentUser().getRoleid().equals("30")
				&& !CurrentUserHolder.getInstance().getCurrentUser().getRoleid().equals("40")
				&& !CurrentUserHolder.getInstance().getCurrentUser().getRoleid().equals("50")
				&& !CurrentUserHolder.getInstance().getCurrentUser().getRoleid().equals("11")) {
			notifyHolder.count.setText(item.getCommentcnt() + "评论");
		} else {
			notifyHolder.count.setText(item.getHintcnt() + "阅读");
		}
		GradientDrawable gd = (GradientDrawable) notifyHolder.type.getBackground();
		// Read flag 00 gets the title color and a visible unread dot, and 01 gets the content
		// color with the dot gone. Any other value leaves whatever the recycled view showed.
		if (item.getReadflg().equals("00")) {
			notifyHolder.title.setTextColor(activity.getResources().getColor(R.color.title_text_color));
			notifyHolder.unreadIcon.setVisibility(View.VISIBLE);
		} else if (item.getReadflg().equals("01")) {
			notifyHolder.title.setTextColor(activity.getResources().getColor(R.color.content_text_color));
			notifyHolder.unreadIcon.setVisibility(View.GONE);
		}
		if (notifyHolder.contentText != null) {
			// The content line appears only for distype 05 with content that is not null, empty or
			// the literal string null. The poster's name and a colon are drawn before the content,
			// in two colors.
			if ("05".equals(item.getDistype()) && item.getContenttext() != null && !"".equals(item.getContenttext()) && !"null".equals(item.getContenttext())) {
				notifyHolder.contentText.setVisibility(View.VISIBLE);
				String[] texts = new String[] { item.getName() + "：", item.getContenttext() };
				int[] textColors = new int[] { -11048043, -12303292 };
				ColorSpanUtil.setColoredText(texts, textColors, notifyHolder.contentText);
			} else {
				notifyHolder.contentText.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * 图片类型通知
	 */
	private View bindPicItem(int position, View paramView, ViewGroup paramViewGroup) {
		// Follows the same flow as bindTextItem, plus the picture view: it is looked up before
		// findViews and then loaded with imageOptions on every bind.
		NotifyModel item = (NotifyModel) items.get(position);
		NotifyViewHolder notifyHolder = null;

		if (paramView == null) {
			paramView = LayoutInflater.from(activity).inflate(R.layout.layout_pic_notify_item, null);
			notifyHolder = new NotifyViewHolder(NotifyAdapter.this);
			notifyHolder.pic = (ImageView) paramView.findViewById(R.id.iv_notification_pic);
			findViews(paramView, notifyHolder);
			paramView.setTag(notifyHolder);
		} else {
			notifyHolder = (NotifyViewHolder) paramView.getTag();
		}

		fillItem(notifyHolder, item, getItemType(position));
		ImageLoader.getInstance().displayImage(item.getPicurl(), notifyHolder.pic, imageOptions);
		notifyHolder.itemLayout.setOnClickListener(new PicNotifyDetailClickListener(NotifyAdapter.this, item));
		delete(notifyHolder.itemLayout, item, position);
		notifyHolder.actionLayout.setOnClickListener(new PicCategoryClickListener(NotifyAdapter.this));
		return paramView;
	}

	@Override
	int getItemType(int position) {
		NotifyModel noticesModel = (NotifyModel) items.get(position);
		String picUrl = noticesModel.getPicurl();
		if (picUrl.equals("null") || picUrl.equals("")) {
			return 1;
		}
		return 0;
	}

	@Override
	View getItemView(int position, View paramView, ViewGroup paramViewGroup, int type) {
		// Types other than 0 and 1 fall through and return the incoming view unchanged.
		switch (type) {
		case 0:
			paramView = bindPicItem(position, paramView, paramViewGroup);
			break;
		case 1:
			paramView = bindTextItem(position, paramView, paramViewGroup);
			break;
		}
		return paramView;
	}

	@Override
	int countViewTypes() {
		return 2;
	}

	/**
	 * 长按删除
	 */
	void delete(View paramView, NotifyModel noticesModel, int position) {
		
		
		// Long-press delete is offered to the notice's own poster and to the seven role ids also
		// checked in fillItem; for everyone else the listener is cleared.
		if (noticesModel.getUserid().equals(CurrentUserHolder.getInstance().getCurrentUser().getUserid()) || 
				CurrentUserHolder.getInstance().getCurrentUser().getRoleid().equals("00") || 
				
				CurrentUserHolder.getInstance().getCurrentUser().getRoleid().equals("10") || 
				CurrentUserHolder.getInstance().getCurrentUser().getRoleid().equals("20") || 
				CurrentUserHolder.getInstance().getCurrentUser().getRoleid().equals("30") || 
				CurrentUserHolder.getInstance().getCurrentUser().getRoleid().equals("40") || 
				CurrentUserHolder.getInstance().getCurrentUser().getRoleid().equals("50") || 
				
				CurrentUserHolder.getInstance().getCurrentUser().getRoleid().equals("11")) {
			paramView.setOnLongClickListener(new DeleteLongClickListener(NotifyAdapter.this, noticesModel, position));
		} else {
			// a recycled view may still carry the listener of an item the user may delete
			paramView.setOnLongClickListener(null);
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

}
