/*
 * Renders a feed of shared posts in a ListView, choosing one of seven row layouts for each item
 * from its distype code and from whether its picture-URL string contains a comma. getItemType
 * picks the type and getItemView hands the row to one builder per layout. Each builder inflates a
 * new row or reuses a recycled one, runs bindShareData for the counts, times, comment preview and
 * action icons, and then fills in its own content and owner-only menu. The items Vector is shared
 * with the base adapter, and selectedStates is shared with every ExpandableTextController to
 * remember expanded text by position. The package-level helpers at the end open the share popup,
 * the ShareSDK one-key share dialog, the clipboard and the comment or detail activities.
 */
package com.brarerio.android.colleague.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.activity.ActivityWebComment;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.count.ExpandableTextController;
import com.brarerio.android.colleague.callback.ItemDeleteListener;
import com.brarerio.android.colleague.callback.ItemPositionListener;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.model.ShareCommentData;
import com.brarerio.android.colleague.model.ShareModel;
import com.brarerio.android.colleague.util.DialogUtil;
import com.brarerio.android.colleague.widget.MoreMenuPopup;
import com.brarerio.android.colleague.widget.MyGridView;
import com.brarerio.android.colleague.widget.RecyclerImageView;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

public class ShareListAdapter2 extends JsonModelAdapter {

	/**
	 * Options used only by loadSizedImage. Images are cached in memory and on disk, and the same
	 * placeholder shows while loading and on failure. RGB_565 uses two bytes per pixel instead of
	 * the four of ARGB_8888, which halves bitmap memory for the single-image rows.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true)
			.considerExifParams(true).delayBeforeLoading(200).showImageOnLoading(R.drawable.rect_f4_4dp)
			.showImageOnFail(R.drawable.rect_f4_4dp).bitmapConfig(Bitmap.Config.RGB_565)
			.build();
	Activity activity;
	ItemPositionListener actionListener;
	ItemDeleteListener itemClickListener;
	private boolean likeEnabled;
	/**
	 * The same Vector instance the base adapter received, so getCount and every builder see
	 * additions or removals made through either reference.
	 */
	private Vector<JSONModel> items;
	/**
	 * Expanded or collapsed text state by row position. Every builder passes this field to its
	 * controller on each bind, so a Vector set later through setSelectedStates reaches recycled
	 * rows at their next bind.
	 */
	private Vector<Boolean> selectedStates = new Vector<Boolean>();
	/**
	 * Replaced each time showActionPopup runs, so it only refers to the most recently shown popup.
	 */
	MoreMenuPopup sharePopup;

	/**
	 * items2 is kept both by the base adapter and as items, so both read the same Vector and
	 * changes to it show in both.
	 */
	public ShareListAdapter2(Activity activity, Vector<JSONModel> items2,
			ItemPositionListener actionListener, boolean likeEnabled,
			ItemDeleteListener itemClickListener) {
		super(activity, items2);
		this.activity = activity;
		items = items2;
		this.actionListener = actionListener;
		this.likeEnabled = likeEnabled;
		this.itemClickListener = itemClickListener;
	}

	@Override
	int getItemType(int position) {
		boolean multiImage;
		String distype;
		ShareModel thisModel = (ShareModel) items.get(position);
		distype = thisModel.getDistype();
		multiImage = thisModel.getContentpicurl().contains(",");

		if (distype.equals("01"))
			return 0;
		else if (distype.equals("02") && multiImage)
			return 1;
		else if (distype.equals("02") && !multiImage)
			return 5;
		else if (distype.equals("03") && multiImage)
			return 3;
		else if (distype.equals("03") && !multiImage)
			return 6;
		else if (distype.equals("04"))
			return 2;

		return 4;
	}

	@Override
	int countViewTypes() {
		// Must stay one above the highest value getItemType can return (0 to 6), because the row
		// types are used as view-type indexes.
		return 7;
	}

	@Override
	View getItemView(int position, View convertView, ViewGroup parent,
			int itemType) {
		View view = null;

		// The default label sits before cases 5 and 6, but each case ends in break, so its
		// position does not matter: type 4 and any unlisted value go to buildTitlePicTextView.
		switch (itemType) {
		case 0:
			view = buildTextNewsView(position, convertView, parent);
			break;
		case 1:
			view = buildImageGridView(position, convertView, parent);
			break;
		case 2:
			view = buildTitlePicView(position, convertView, parent);
			break;
		case 3:
			view = buildMultiImageGridView(position, convertView, parent);
			break;
		default:
			view = buildTitlePicTextView(position, convertView, parent);
			break;
		case 5:
			view = buildSingleImageNewsView(position, convertView, parent);
			break;
		case 6:
			view = buildSingleImageView(position, convertView, parent);
			break;
		}

		return view;
	}

	@Override
	public int getCount() {

		return items.size();
	}

	/**
	 * Builds type 1 rows: a picture grid with owner-only menu, comment preview and footer, but no
	 * body text or expand control.
	 */
	private View buildImageGridView(final int position, View convertView,
			ViewGroup parent) {

		CommentListHolder holder = new CommentListHolder();
		ShareModel p = (ShareModel) items.get(position);
		String picid = p.getContentpicurl();
		String picids[] = null;
		String thumbIds[] = null;
		String smallPicIDs = p.getSmallcontentpicurl();
		// Each comma-separated entry is one picture. The thumbnail list is split only when the
		// small-picture string is non-empty and is not the literal text "null", so thumbIds stays
		// null otherwise.
		picids = picid.split(",");

		if (smallPicIDs != null && !"".equals(smallPicIDs)
				&& !"null".equals(smallPicIDs)) {
			thumbIds = smallPicIDs.split(",");
		}

		String descrip_arr[] = null;
		// Picture descriptions arrive as a JSON array string. If it does not parse, descrip_arr
		// stays null and that null is passed on to PicGridAdapter.
		try {
			JSONArray jarray_des = new JSONArray(p.getContentpicdescrip());
			descrip_arr = new String[jarray_des.length()];
			if (jarray_des.length() > 0) {
				for (int i = 0; i < jarray_des.length(); i++) {

					if ("".equals(jarray_des.getString(i))) {
						descrip_arr[i] = "";
					} else {
						descrip_arr[i] = jarray_des.getString(i);
					}
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		// A recycled convertView is taken to be one built by this same method, because only this
		// branch fills imageGrid, footerLayout and headerLayout in its holder.
		if (convertView == null) {
			holder = new CommentListHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_share_image_grid_1, null);

			bindViewHolder(holder, convertView);
			holder.imageGrid = (MyGridView) convertView
					.findViewById(R.id.grid_picture);

			holder.footerLayout = (LinearLayout) convertView
					.findViewById(R.id.share_footer_layout);
			holder.headerLayout = (RelativeLayout) convertView
					.findViewById(R.id.job_information_header_show);

			// Cache the views
			convertView.setTag(holder);
		} else {
			holder = (CommentListHolder) convertView.getTag();

			PicGridAdapter adapter = (PicGridAdapter) holder.imageGrid
					.getAdapter();
			adapter.updateData(picids, descrip_arr);
		}

		// A new grid adapter is built for every bind and replaces whatever adapter the grid had
		// before.
		final PicGridAdapter adapter = new PicGridAdapter(activity, picids,
				thumbIds, descrip_arr, p.getNewid(), p.getCommentcnt(), p, true);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageGrid
				.getLayoutParams();
		// Exactly four pictures give a 2×2 grid, and any other count gives three columns. The
		// grid's existing RelativeLayout params object is edited in place to a square of the
		// matching width.
		if (picids.length == 4) {
			holder.imageGrid.setNumColumns(2);
			params.width = getTwoColumnWidth();
			params.height = getTwoColumnWidth();
		} else {
			holder.imageGrid.setNumColumns(3);
			params.width = getThreeColumnWidth();
			params.height = getThreeColumnWidth();

		}
		holder.imageGrid.setAdapter(adapter);
		applyTopMargin(holder.headerLayout);
		bindShareData(holder, p);
		// The more menu, which carries the delete listener for this position, is shown only when
		// the post's userid equals the signed-in user's id. Otherwise both visibility and listener
		// are cleared, so a recycled row does not keep the previous owner's menu.
		if (p.getUserid().equals(
				CurrentUserHolder.getInstance().getUser().getUserid())) {
			holder.moreText.setVisibility(View.VISIBLE);
			holder.moreText
					.setOnClickListener(new ImageDeleteListener6(this, position));
		} else {
			holder.moreText.setVisibility(View.GONE);
			holder.moreText.setOnClickListener(null);
		}

		holder.footerLayout.setOnClickListener(new ShareModelClickListener1(
				this, p));
		setBlankTouchListener(holder.imageGrid, p);
		return convertView;
	}

	/**
	 * Builds type 0 rows: text only, with a collapsible body and the common header and footer.
	 */
	private View buildTextNewsView(final int position, View convertView,
			ViewGroup parent) {

		final ShareModel p = (ShareModel) items.get(position);
		CommentListHolder holder;
		if (convertView == null) {
			holder = new CommentListHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_share_text, null);

			bindViewHolder(holder, convertView);
			holder.location = (TextView) convertView.findViewById(R.id.location);
			holder.status = (TextView) convertView.findViewById(R.id.status);
			holder.headerLayout = (RelativeLayout) convertView
					.findViewById(R.id.job_information_header_show);
			holder.footerLayout = (LinearLayout) convertView
					.findViewById(R.id.share_text_footer_layout);

			// The controller is created once per inflated row. The bind call below re-targets it
			// to the current position every time, so a recycled row shows the expanded state of
			// its new item.
			holder.cardData = new ExpandableTextController(selectedStates,
					position, holder.location, holder.status, null);

			// Cache the views
			convertView.setTag(holder);
		} else {
			holder = (CommentListHolder) convertView.getTag();
		}
		
		applyTopMargin(holder.headerLayout);
		bindShareData(holder, p);
		
		holder.location.setText(p.getContenttext());
		if (p.getUserid().equals(
				CurrentUserHolder.getInstance().getUser().getUserid())) {
			holder.moreText.setVisibility(View.VISIBLE);
			holder.moreText
					.setOnClickListener(new ImageDeleteListener5(this, position));
		} else {
			holder.moreText.setVisibility(View.GONE);
			holder.moreText.setOnClickListener(null);
		}

		holder.footerLayout.setOnClickListener(new ShareModelClickListener7(
				this, p));
		holder.cardData.bind(selectedStates, position, holder.location,
				holder.status, null);
		return convertView;
	}

	/**
	 * Builds type 3 rows: the same grid logic as buildImageGridView on a layout that also has
	 * collapsible body text.
	 */
	private View buildMultiImageGridView(final int position, View convertView,
			ViewGroup parent) {
		CommentListHolder holder;
		ShareModel p = (ShareModel) items.get(position);
		String picid = p.getContentpicurl();
		String picids[] = null;
		String thumbIds[] = null;
		String smallPicIDs = p.getSmallcontentpicurl();
		picids = picid.split(",");

		if (smallPicIDs != null && !"".equals(smallPicIDs)
				&& !"null".equals(smallPicIDs)) {
			thumbIds = smallPicIDs.split(",");
		}

		String descrip_arr[] = null;
		try {
			JSONArray jarray_des = new JSONArray(p.getContentpicdescrip());
			descrip_arr = new String[jarray_des.length()];
			if (jarray_des.length() > 0) {
				for (int i = 0; i < jarray_des.length(); i++) {

					if ("".equals(jarray_des.getString(i))) {
						descrip_arr[i] = "";
					} else {
						descrip_arr[i] = jarray_des.getString(i);
					}
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		if (convertView == null) {
			holder = new CommentListHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_share_grid, null);

			bindViewHolder(holder, convertView);
			holder.imageGrid = (MyGridView) convertView
					.findViewById(R.id.grid_picture);

			holder.location = (TextView) convertView.findViewById(R.id.location);
			holder.status = (TextView) convertView.findViewById(R.id.status);

			holder.footerLayout = (LinearLayout) convertView
					.findViewById(R.id.share_footer_layout);
			holder.headerLayout = (RelativeLayout) convertView
					.findViewById(R.id.job_information_header_show);

			holder.cardData = new ExpandableTextController(selectedStates,
					position, holder.location, holder.status, null);

			// Cache the views
			convertView.setTag(holder);
		} else {
			holder = (CommentListHolder) convertView.getTag();

			PicGridAdapter adapter = (PicGridAdapter) holder.imageGrid
					.getAdapter();
			adapter.updateData(picids, descrip_arr);
		}

		final PicGridAdapter adapter = new PicGridAdapter(activity, picids,
				thumbIds, descrip_arr, p.getNewid(), p.getCommentcnt(), p, true);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageGrid
				.getLayoutParams();
		// Same column choice as the plain grid: four pictures give a 2×2 square grid sized by
		// getTwoColumnWidth, and any other count gives three columns sized by getThreeColumnWidth.
		if (picids.length == 4) {
			holder.imageGrid.setNumColumns(2);
			params.width = getTwoColumnWidth();
			params.height = getTwoColumnWidth();
		} else {
			holder.imageGrid.setNumColumns(3);
			params.width = getThreeColumnWidth();
			params.height = getThreeColumnWidth();

		}
		holder.imageGrid.setAdapter(adapter);
		applyTopMargin(holder.headerLayout);
		bindShareData(holder, p);
		holder.location.setText(p.getContenttext());
		if (p.getUserid().equals(
				CurrentUserHolder.getInstance().getUser().getUserid())) {
			holder.moreText.setVisibility(View.VISIBLE);
			holder.moreText
					.setOnClickListener(new ImageDeleteListener2(this, position));
		} else {
			holder.moreText.setVisibility(View.GONE);
			holder.moreText.setOnClickListener(null);
		}

		holder.footerLayout.setOnClickListener(new ShareModelClickListener3(
				this, p));

		holder.cardData.bind(selectedStates, position, holder.location,
				holder.status, null);
		setBlankTouchListener(holder.imageGrid, p);

		return convertView;
	}

	/**
	 * Builds type 2 rows: a title with one cover picture taken from picurl instead of the content
	 * picture list.
	 */
	private View buildTitlePicView(final int position, View convertView,
			ViewGroup parent) {

		final ShareModel p = (ShareModel) items.get(position);

		CommentListHolder holder;
		if (convertView == null) {
			holder = new CommentListHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_share_title_pic, null);
			bindViewHolder(holder, convertView);

			holder.picture4 = (ImageView) convertView
					.findViewById(R.id.picture4);

			holder.tag = (TextView) convertView.findViewById(R.id.tag);

			holder.headerLayout = (RelativeLayout) convertView
					.findViewById(R.id.job_information_header_show);
			holder.footerLayout = (LinearLayout) convertView
					.findViewById(R.id.share_text_footer_layout);

			convertView.setTag(holder);
		} else {
			holder = (CommentListHolder) convertView.getTag();
		}
		applyTopMargin(holder.headerLayout);
		bindShareData(holder, p);

		holder.tag.setText(p.getTitle());


		// The cover is loaded only when picurl is non-null, non-empty and not the literal "null".
		if (p.getPicurl() != null && !"null".equals(p.getPicurl())
				&& !"".equals(p.getPicurl())) {
			ImageLoader.getInstance().displayImage(p.getPicurl(),
					holder.picture4);
		}

		if (p.getUserid().equals(
				CurrentUserHolder.getInstance().getUser().getUserid())) {
			holder.moreText.setVisibility(View.VISIBLE);
			holder.moreText
					.setOnClickListener(new ImageDeleteListener1(this, position));
		} else {
			holder.moreText.setVisibility(View.GONE);
			holder.moreText.setOnClickListener(null);
		}
		holder.footerLayout.setOnClickListener(new ShareModelClickListener2(
				this, p));

		return convertView;
	}

	/**
	 * Builds type 6 rows: one sized picture with collapsible text, tappable to open the picture
	 * view.
	 */
	private View buildSingleImageView(final int position, View convertView,
			ViewGroup parent) {

		CommentListHolder holder;
		final ShareModel p = (ShareModel) items.get(position);
		String picid = p.getSmallcontentpicurl();//优先加载缩略图。
		
		// Falls back to the full-size URL list when there is no usable thumbnail string (null,
		// empty or the literal "null").
		if (picid == null || "".equals(picid) || "null".equals(picid)) {
			picid = p.getContentpicurl();
		}
   
		final String[] picids = picid.split(",");

		String descrip_arr[] = null;
		try {
			JSONArray jarray_des = new JSONArray(p.getContentpicdescrip());
			descrip_arr = new String[jarray_des.length()];
			if (jarray_des.length() > 0) {
				for (int i = 0; i < jarray_des.length(); i++) {

					if ("".equals(jarray_des.getString(i))) {
						descrip_arr[i] = "";
					} else {
						descrip_arr[i] = jarray_des.getString(i);
					}
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		if (convertView == null) {
			holder = new CommentListHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_share_image_grid_3, null);
			bindViewHolder(holder, convertView);
			holder.singleImage = (RecyclerImageView) convertView
					.findViewById(R.id.single_imageview);

			holder.location = (TextView) convertView
					.findViewById(R.id.location);
			holder.status = (TextView) convertView.findViewById(R.id.status);
			holder.footerLayout = (LinearLayout) convertView
					.findViewById(R.id.share_footer_layout);
			holder.cardData = new ExpandableTextController(selectedStates,
					position, holder.location, holder.status, null);

			holder.headerLayout = (RelativeLayout) convertView
					.findViewById(R.id.job_information_header_show);
			// Cache the views
			convertView.setTag(holder);
		} else {
			holder = (CommentListHolder) convertView.getTag();
		}
		applyTopMargin(holder.headerLayout);
		bindShareData(holder, p);
		loadSizedImage(picids, holder.singleImage);

		holder.location.setText(p.getContenttext());
		if (p.getUserid().equals(
				CurrentUserHolder.getInstance().getUser().getUserid())) {
			holder.moreText.setVisibility(View.VISIBLE);
			holder.moreText
					.setOnClickListener(new ImageDeleteListener0(this, position));
		} else {
			holder.moreText.setVisibility(View.GONE);
			holder.moreText.setOnClickListener(null);
		}
		holder.footerLayout
				.setOnClickListener(new ShareModelClickListener5(this, p));

		// The tag passed to the click listener is the first entry's part before "!@". For
		// "a.jpg!@800:;600" it is "a.jpg". Any failure leaves it as the empty string.
		String tag = "";
		try {
			String bigAndSmallPicId[] = null;
			String paramPicId = null;
			bigAndSmallPicId = picids[0].split("!@");
			paramPicId = bigAndSmallPicId[0];
			tag = paramPicId;
		} catch (Exception e) {

		}
		holder.singleImage.setOnClickListener(new PicShareClickListener(this, p,tag,descrip_arr));

		holder.cardData.bind(selectedStates, position, holder.location,
				holder.status, null);
		return convertView;
	}

	/**
	 * Builds type 5 rows: one sized picture on the news layout without body text. Its click
	 * listener receives the post and its descriptions but no tag.
	 */
	private View buildSingleImageNewsView(final int position, View convertView,
			ViewGroup parent) {
		CommentListHolder holder = new CommentListHolder();

		final ShareModel p = (ShareModel) items.get(position);
		String picid = p.getSmallcontentpicurl();//优先加载缩略图。
		if (picid == null || "".equals(picid) || "null".equals(picid)) {
			picid = p.getContentpicurl();
		}
		final String[] picids = picid.split(",");   // entries look like "id.jpg!@width:;height"

		String descrip_arr[] = null;
		try {
			JSONArray jarray_des = new JSONArray(p.getContentpicdescrip());
			descrip_arr = new String[jarray_des.length()];
			if (jarray_des.length() > 0) {
				for (int i = 0; i < jarray_des.length(); i++) {

					if ("".equals(jarray_des.getString(i))) {
						descrip_arr[i] = "";
					} else {
						descrip_arr[i] = jarray_des.getString(i);
					}
				}
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

		if (convertView == null) {
			holder = new CommentListHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_share_image_news, null);
			bindViewHolder(holder, convertView);
			holder.singleImage = (RecyclerImageView) convertView
					.findViewById(R.id.single_imageview);

			holder.headerLayout = (RelativeLayout) convertView
					.findViewById(R.id.job_information_header_show);
			holder.footerLayout = (LinearLayout) convertView
					.findViewById(R.id.share_footer_layout);
			// Cache the views
			convertView.setTag(holder);
		} else {
			holder = (CommentListHolder) convertView.getTag();
		}

		loadSizedImage(picids, holder.singleImage);
		applyTopMargin(holder.headerLayout);
		bindShareData(holder, p);
		// The tag is computed the same way as in buildSingleImageView, but this method never
		// passes it on.
		String tag = "";
		try {
			String bigAndSmallPicId[] = null;
			String paramPicId = null;
			bigAndSmallPicId = picids[0].split("!@");
			paramPicId = bigAndSmallPicId[0];
			tag = paramPicId;
		} catch (Exception e) {

		}
		holder.singleImage.setOnClickListener(new SharePicClickListener2(this, p,descrip_arr));

		if (p.getUserid().equals(
				CurrentUserHolder.getInstance().getUser().getUserid())) {
			holder.moreText.setVisibility(View.VISIBLE);
			holder.moreText
					.setOnClickListener(new ImageDeleteListener4(this, position));
		} else {
			holder.moreText.setVisibility(View.GONE);
			holder.moreText.setOnClickListener(null);
		}

		holder.footerLayout
				.setOnClickListener(new ShareModelClickListener6(this, p));

		return convertView;
	}

	private View buildTitlePicTextView(final int position, View convertView,
			ViewGroup parent) {

		final ShareModel p = (ShareModel) items.get(position);

		CommentListHolder holder;
		if (convertView == null) {
			holder = new CommentListHolder();
			convertView = LayoutInflater.from(activity).inflate(
					R.layout.item_share_pic_text, null);
			bindViewHolder(holder, convertView);

			holder.location = (TextView) convertView.findViewById(R.id.location);
			holder.status = (TextView) convertView.findViewById(R.id.status);

			holder.picture4 = (ImageView) convertView
					.findViewById(R.id.picture4);

			holder.tag = (TextView) convertView.findViewById(R.id.tag);

			holder.footerLayout = (LinearLayout) convertView
					.findViewById(R.id.share_pic_text_footer_layout);
			holder.headerLayout = (RelativeLayout) convertView
					.findViewById(R.id.job_information_header_show);
			holder.cardData = new ExpandableTextController(selectedStates,
					position, holder.location, holder.status, null);
			// Cache the views
			convertView.setTag(holder);
		} else {
			holder = (CommentListHolder) convertView.getTag();
		}
		applyTopMargin(holder.headerLayout);
		bindShareData(holder, p);

		holder.location.setText(p.getContenttext());
		holder.tag.setText(p.getTitle());


		if (p.getPicurl() != null && !"null".equals(p.getPicurl())
				&& !"".equals(p.getPicurl())) {
			ImageLoader.getInstance().displayImage(p.getPicurl(),
					holder.picture4);
		}

		if (p.getUserid().equals(
				CurrentUserHolder.getInstance().getUser().getUserid())) {
			holder.moreText.setVisibility(View.VISIBLE);
			holder.moreText
					.setOnClickListener(new ImageDeleteListener3(this, position));
		} else {
			holder.moreText.setVisibility(View.GONE);
			holder.moreText.setOnClickListener(null);
		}

		holder.footerLayout.setOnClickListener(new ShareModelClickListener4(
				this, p));

		holder.cardData.bind(selectedStates, position, holder.location,
				holder.status, null);
		return convertView;
	}

	/**
	 * Swaps the shared expand-state Vector. Existing controllers pick up the new one when their
	 * row is next bound.
	 */
	public void setSelectedStates(Vector<Boolean> selectedStates) {
		this.selectedStates = selectedStates;
	}

	private void setBlankTouchListener(MyGridView gridView, final ShareModel p) {
		gridView.setOnTouchBlankPositionListener(new ShareTouchListener2(this,
				p));
	}

	/**
	 * Width of the 2×2 grid. For example, with a 1080 px screen, dip2px(84) = 252 and dip2px(79) =
	 * 237: the gap is (1080 − 252) / 3 = 276, and the result is 1080 − 237 − 276 = 567 px.
	 */
	private int getTwoColumnWidth() {
		int screenWidth = DialogUtil.getScreenWidth(activity);
		int actualGap = (screenWidth - DialogUtil.dip2px(activity, 84)) / 3;
		return screenWidth - DialogUtil.dip2px(activity, 84 - 5) - actualGap;
	}

	/**
	 * Width of the three-column grid: the screen width less 84 dp, for example 1080 − 252 = 828
	 * px.
	 */
	private int getThreeColumnWidth() {
		return DialogUtil.getScreenWidth(activity)
				- DialogUtil.dip2px(activity, 84);
	}

	private void loadSizedImage(String[] picids, RecyclerImageView singleImage) {
		String paramPicId[] = null;
		String url;
		int width = 0;
		int height = 0;
		// Any parse failure, such as a missing "!@" part or non-numeric sizes, is swallowed and
		// leaves width and height at 0, which skips all the sizing branches below.
		try {
			paramPicId = picids[0].split("!@");
			url = paramPicId[0];
			String[] array = paramPicId[1].split(":;");
			String actualWidth = array[0];
			String actualHeight = array[1];
			width = Integer.parseInt(actualWidth);
			height = Integer.parseInt(actualHeight);
		} catch (Exception e) {

		}

		// The target box is half the screen plus 50 px, for example 1080 × 0.5 + 50 = 590.
		int displayWidth = (int) (DialogUtil.getScreenWidth(activity) * 0.5 + 50);

		float actualRatio;
		RelativeLayout.LayoutParams layoutParams;
		layoutParams = (RelativeLayout.LayoutParams) singleImage
				.getLayoutParams();
		// Landscape: 800×600 has ratio 1.33, giving 590 × 442. A ratio of 3 or more leaves the
		// params as they were.
		if (width > height) {
			actualRatio = (float) width / height;
			if (actualRatio < 3) {
				layoutParams.width = displayWidth;
				layoutParams
						.height = (int) (((float) displayWidth) / actualRatio);
			}
		} else if (width < height) {
			layoutParams.height = displayWidth;
			layoutParams.width = (int) (((float) displayWidth) / ((float) height / width));
		} else {
			// A square picture fills the 590 box. When both sizes are 0 (a failed parse), the
			// params are left unchanged.
			if (width != 0 && width == height) {
				layoutParams.width = displayWidth;
				layoutParams.height = displayWidth;
			}
		}

		// Uses integer division, so only images more than five times taller than wide get the
		// right padding. For example, 100×600 gives 6 and is padded, while 100×500 gives 5 and is
		// not.
		if (width != 0 && height != 0 && height / width > 5) {
			singleImage.setPadding(0, 0,
					activity.getResources().getDimensionPixelSize(R.dimen.w40),
					0);
		}

		singleImage.setLayoutParams(layoutParams);
		
		// Loads the URL part before "!@" even when the size part failed to parse.
		ImageLoader.getInstance().displayImage(paramPicId[0], singleImage, imageOptions);
	}

	/**
	 * Sets a 15 dp top margin and keeps the other margins. The view's parent must give it
	 * LinearLayout params, or the cast throws. The params object is changed in place.
	 */
	private void applyTopMargin(View currentView) {
		float brwidth = TypedValue
				.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
						activity.getResources().getDisplayMetrics());
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) currentView
				.getLayoutParams();
		params.setMargins(params.leftMargin, (int) brwidth, params.rightMargin,
				params.bottomMargin);
	}

	/**
	 * Looks up the views every row layout shares (header counts, avatar, times, comment list,
	 * action icons and more menu). Each builder then adds its own layout-specific views.
	 */
	private void bindViewHolder(CommentListHolder holder, View convertView) {
		holder.commentList = (ListView) convertView
				.findViewById(R.id.share_comment_list_view);

		holder.avatar = (ImageView) convertView.findViewById(R.id.msg_avatar);
		holder.nickname = (TextView) convertView.findViewById(R.id.msg_name);
		holder.createTime = (TextView) convertView.findViewById(R.id.msg_time);
		holder.title = (TextView) convertView.findViewById(R.id.msg_org);
		holder.body = (TextView) convertView.findViewById(R.id.msg_content);
		holder.hintText = (TextView) convertView.findViewById(R.id.job_universal_hint_show);
		holder.container = (RelativeLayout) convertView.findViewById(R.id.share_introduce_layout);

		holder.picture1 = (ImageView) convertView.findViewById(R.id.picture1);
		holder.picture2 = (ImageView) convertView.findViewById(R.id.picture2);
		holder.picture3 = (ImageView) convertView.findViewById(R.id.picture3);

		holder.likeCount = (TextView) convertView
				.findViewById(R.id.share_header_text1);
		holder.replyCount = (TextView) convertView
				.findViewById(R.id.share_header_text2);
		holder.viewCount = (TextView) convertView
				.findViewById(R.id.share_header_text3);
		holder.subtitle = (TextView) convertView.findViewById(R.id.share_hint_text);
		holder.moreText = (TextView) convertView.findViewById(R.id.share_header_more);
	}

	/**
	 * Runs on every bind for every row type, so it must reset each shared view it touches.
	 */
	private void bindShareData(CommentListHolder holder, final ShareModel p) {
		holder.container.setVisibility(View.GONE);

		// The first count shows repostcnt, and the reply count turns green with the highlighted
		// icon only when commentcnt is above 0.
		holder.likeCount.setText(p.getRepostcnt() + "");
		holder.replyCount.setText(p.getCommentcnt() + "");
		if (p.getCommentcnt() > 0) {
			holder.replyCount.setTextColor(activity.getResources().getColor(
					R.color.org_green));
			holder.picture2.setImageResource(R.drawable.share_reply_highlight);
		} else {
			holder.replyCount.setTextColor(activity.getResources().getColor(
					R.color.org_text_color));
			holder.picture2.setImageResource(R.drawable.comment_share);
		}

		holder.viewCount.setText(p.getCounthit() + "");
		holder.hintText.setVisibility(View.VISIBLE);
		holder.hintText.setText(DialogUtil.formatCreateTime(p
				.getCreatedate()));

		// The hint line is hidden when getCreateTimeHint returns an empty string.
		String subtitle = DialogUtil.getCreateTimeHint(p.getCreatedate());
		if (subtitle.equals("")) {
			holder.subtitle.setVisibility(View.GONE);
		} else {
			holder.subtitle.setVisibility(View.VISIBLE);
			holder.subtitle.setText(subtitle);
		}

		holder.avatar.setOnClickListener(new ShareItemClickListener22(this,
				holder, p));

		bindLikeListeners(holder, p);

		// A counttype of "01" shows the praise icon with a green count. Any other value shows the
		// unpraised icon and normal colour.
		if ("01".equals(p.getCounttype())) {
			holder.picture3.setImageResource(R.drawable.praise_share);
			holder.viewCount.setTextColor(activity.getResources().getColor(
					R.color.org_green));
		} else {
			holder.picture3.setImageResource(R.drawable.no_praise_share);
			holder.viewCount.setTextColor(activity.getResources().getColor(
					R.color.org_text_color));
		}

		// The preview keeps only comments whose toname is non-null, and at most three of them. For
		// example, with five comments where the second has a null toname, the first, third and
		// fourth are shown. If the JSON holds entries but none pass the filter, the list still
		// shows with an empty adapter.
		final List<ShareCommentData> parseArray = JSON.parseArray(
				p.getComments(), ShareCommentData.class);
		if (parseArray != null && parseArray.size() != 0) {
			List<ShareCommentData> displays = new ArrayList<ShareCommentData>();
			for (int index = 0; index < parseArray.size(); index++) {
				if (parseArray.get(index).getToname() != null) {
					if (displays.size() >= 3) {
						break;
					}
					displays.add(parseArray.get(index));
				}
			}
			holder.commentList.setVisibility(View.VISIBLE);
			ShareCommentAdapter adapter = new ShareCommentAdapter(activity,
					displays);
			holder.commentList.setAdapter(adapter);
		} else {
			holder.commentList.setVisibility(View.GONE);
		}
	}

	/**
	 * Each of the three action icons gets its own listener instance bound to this row's holder and
	 * post.
	 */
	private void bindLikeListeners(CommentListHolder holder, ShareModel p) {
		holder.picture1.setOnClickListener(new ShareItemClickListener22(this,
				holder, p));
		holder.picture2.setOnClickListener(new ShareItemClickListener22(this,
				holder, p));
		holder.picture3.setOnClickListener(new ShareItemClickListener22(this,
				holder, p));
	}

	/**
	 * A role id of "99" passes false as the popup flag, and every other role passes true.
	 */
	final void onShareClick(ShareModel p) {
		boolean useWechat = "99".equals(CurrentUserHolder.getInstance()
				.getUser().getRoleid());
		showActionPopup(!useWechat, p);

	}

	/**
	 * Opens a confirm dialog. The confirm callback receives the holder and post, so it can update
	 * this row's views.
	 */
	public void confirmCancelLike(ShareModel p, CommentListHolder holder) {

		DialogUtil.showDialog(activity, null, "是否取消点赞？", true, true,
				new ShareResultCallback(this, holder, p),
				new ShareDismissCallback2(this));
	}

	/**
	 * The popup is anchored on whatever view with id picture1 the activity's findViewById returns,
	 * at the bottom centre of the window.
	 */
	private void showActionPopup(boolean androidOnly,
			final ShareModel shareModelTobeShared) {
		sharePopup = new MoreMenuPopup(activity, new SharePlatformClickListener(this,
				shareModelTobeShared), androidOnly);

		sharePopup.showAtLocation((View) activity.findViewById(R.id.picture1),
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * The SDK is initialised on every call before the one-key share is built. An empty
	 * content_title falls back to a fixed title.
	 */
	final void showShareDialog(String platform, final String content_title,
			String title, String shareUrl, String imagePath) {
		ShareSDK.initSDK(activity);
		// 一键分享
		OnekeyShare oks = new OnekeyShare();
		oks.disableSSOWhenAuthorize();
		if (!"".equals(content_title)) {
			oks.setTitle(content_title);
		} else {
			oks.setTitle("同事宝");
		}

		// QQ and QZone get text, a site name, a title link and a local image. Sina Weibo gets the
		// link appended to the text only. Any other platform gets the link, the image and dialog
		// mode.
		if (platform.equals(QZone.NAME) || platform.equals(QQ.NAME)) {
			oks.setText(title);
			oks.setSite("同事宝");
			oks.setSiteUrl("http://www.share-site.example/");
			oks.setTitleUrl(shareUrl);
			oks.setImagePath(imagePath);

		} else if (platform.equals(SinaWeibo.NAME)) {
			oks.setText(title + shareUrl);
		} else {
			oks.setUrl(shareUrl);
			oks.setImagePath(imagePath);
			oks.setDialogMode();
			oks.setText(title);
		}
		if (platform != null) {
			oks.setPlatform(platform);
		}
		oks.setShareContentCustomizeCallback(null);
		oks.show(activity);
	}

	/**
	 * Copies a bundled asset to a fixed path on external storage the first time and returns that
	 * path on every call. An existing file is never overwritten, and a failed copy still returns
	 * the path.
	 */
	final String prepareShareImage() {
		final String dir = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ File.separator
				+ "tsboss"
				+ File.separator
				+ "share_to_weixin1.png";
		final String dir0 = Environment.getExternalStorageDirectory()
				.getAbsolutePath()
				+ File.separator
				+ "tsboss";
		File f0 = new File(dir0);
		if (!f0.exists()) {
			f0.mkdirs();
		}

		File f = new File(dir);
		if (!f.exists()) {
			try {
				f.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}
			AssetManager am = activity.getAssets();
			try {
				final InputStream isStream = am.open("share_to_weixin1.png");
				BufferedInputStream bis = new BufferedInputStream(isStream);
				FileOutputStream fos = new FileOutputStream(f);
				BufferedOutputStream bos = new BufferedOutputStream(fos);

				// Copies in 2 KB chunks until read returns 0 or −1.
				byte[] buf = new byte[2048];
				int len = bis.read(buf);
				while (len > 0) {
					bos.write(buf, 0, len);
					len = bis.read(buf);
				}
				bos.flush();
				bis.close();
				bos.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return dir;
	}
	
	/**
	 * The clipboard copy uses the activity, while the toast uses the given context and appears
	 * only when the copy reports success.
	 */
	void copyLinkToClipboard(final Context context, String url) {

		String msg = "【同事宝】" + url;

		boolean b = DialogUtil.copyToClipboard(activity, msg);
		if (b) {
			Toast.makeText(context, "链接已经复制到剪贴板！", Toast.LENGTH_SHORT).show();
		}

	}

	final String buildShareTitle(ShareModel shareModel) {
		return shareModel.getTitle() + " -同事宝";
	}

	/**
	 * Uses request code 100, the same code as openDetailActivity, so the activity's result handler
	 * cannot tell the two apart by code alone.
	 */
	final void openCommentPage(final ShareModel p) {
		Intent intent = new Intent(activity, ActivityWebComment.class);
		intent.putExtra("userid", p.getUserid());
		intent.putExtra("newid", p.getNewid());
		intent.putExtra("type", "01");
		intent.putExtra("commentcnt", p.getCommentcnt());
		intent.putExtra("distype", p.getDistype());
		intent.putExtra("name", "");
		intent.putExtra("news_name", p.getName());
		intent.putExtra("news_userid", p.getUserid());
		intent.putExtra("napicurl", p.getNapicurl());
		intent.putExtra("url", p.getContenturl());
		intent.putExtra("contenttext", p.getContenttext());
		intent.putExtra("counttype", p.getCounttype());
		intent.putExtra("typeNew", "01");
		activity.startActivityForResult(intent, 100);
	}

	/**
	 * The post id is sent under "newsid" here but under "newid" in openCommentPage. The picture
	 * list is passed as the raw comma-separated string.
	 */
	void openDetailActivity(final ShareModel p) {
		Intent intent = new Intent(activity, ActivityMainInfoDetailAll.class);
		intent.putExtra("distype", p.getDistype());
		intent.putExtra("contenttext", p.getContenttext());
		intent.putExtra("type", "01");
		intent.putExtra("url", p.getContenturl());
		intent.putExtra("newsid", p.getNewid());
		intent.putExtra("userid", p.getUserid());
		intent.putExtra("repostcnt", p.getRepostcnt());
		intent.putExtra("commentcnt", p.getCommentcnt());
		intent.putExtra("napicurl", p.getNapicurl());
		intent.putExtra("name", p.getName());
		intent.putExtra("counttype", p.getCounttype());
		intent.putExtra("typeNew", "01");
		intent.putExtra("fromdepartmentid", p.getDepartmentid());
		intent.putExtra("fromuserid", p.getUserid());
		intent.putExtra("fromnapicurl", p.getNapicurl());
		intent.putExtra("contentpicurls", p.getContentpicurl());
		activity.startActivityForResult(intent, 100);
	}

}
