/*
 * Builds the rows of a list of saved (collected) items, choosing one of ten row layouts per item.
 * getItemType sorts each CollectionModel by its sfrm source code, its n_distype display code and
 * whether its picture URL string holds a comma. getItemView then sends the row to one builder per
 * type. Each builder reuses the recycled view's tag holder or inflates a new layout, fills it
 * through shared bind helpers, and attaches listener objects built from this adapter and the
 * model. getItemType also stores the row's sfrm in sfrmType, which bindCommonData reads later, so
 * classifying a position must come before binding it.
 */
package com.brarerio.android.colleague.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityColleagueHtml5;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueUser;
import com.brarerio.android.colleague.model.CollectionModel;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.network.RequestHelper;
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
import java.util.Vector;

import org.json.JSONArray;
import org.json.JSONException;

public class CollectionListAdapter extends JsonModelAdapter {

	/**
	 * View-type codes returned by getItemType and matched in getItemView. The literals 7 and 8
	 * mark the single-picture forms of display codes 02 and 03, and 1 is also the fallback for
	 * unknown codes.
	 */
	private static int TYPE_TEXT = 0;
	private static int TYPE_MULTI_IMAGE_A = 1;
	private static int TYPE_MULTI_IMAGE_B = 2;
	private static int TYPE_TAG = 3;
	private static int TYPE_LINK_TEXT = 4;
	private static int TYPE_LINK_IMAGE = 5;
	private static int TYPE_CARD = 6;
	private static int TYPE_MENU = -1;

	/**
	 * sfrm of the item last classified by getItemType. bindCommonData uses it to pick which
	 * publish date to show.
	 */
	String sfrmType;
	/**
	 * Created on the first postCollection call and reused; each call overwrites the same four
	 * keys.
	 */
	RequestParams requestParams;
	/**
	 * Fetched from CurrentUserHolder on the first postCollection call, then kept for every later
	 * call.
	 */
	ColleagueUser currentUser;
	
	
	
	/**
	 * Used to inflate rows, read resources and assets, and start activities. showPopup also casts
	 * it to Activity.
	 */
	Context context;

	/**
	 * Replaced by a new popup each time showPopup runs.
	 */
	MoreMenuPopup sharePopup;
	
	/**
	 * Used only by drawImageSize. Images are cached on disk and in memory, wait 200 ms before
	 * loading, and show the default image while loading or on failure. RGB_565 stores 2 bytes per
	 * pixel instead of ARGB_8888's 4.
	 */
	private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
    .cacheOnDisk(true).cacheInMemory(true)
    .considerExifParams(true).delayBeforeLoading(200).showImageOnLoading(R.drawable.default_image)
    .showImageOnFail(R.drawable.default_image)
    .bitmapConfig(Bitmap.Config.RGB_565).build();

	/**
	 * The item vector goes to the base adapter, which exposes it as items; the context is also
	 * kept here.
	 */
	public CollectionListAdapter(Context options, Vector<JSONModel> p, LoadingIndicator listener) {
		super(options, p);
		this.loadingIndicator = listener;
		this.context = options;
	}

	LoadingIndicator loadingIndicator;
	
	

	/**
	 * Copies the bundled share picture to external storage once and returns its path.
	 */
	final String getSharePicturePath() {
		
		
		// Full path of the copied picture inside a "tsboss" folder at the root of external
		// storage.
		String path = Environment.
				getExternalStorageDirectory().getAbsolutePath() 
				+ File.separator	+ "tsboss" + File.separator+ "share_to_weixin1.png";
		
		String path2 = Environment.
				getExternalStorageDirectory().getAbsolutePath() 
				+ File.separator	+ "tsboss";
		
		File file = new File(path2);
		
		// mkdirs also creates any missing parent folders; its boolean result is not checked.
		if(!file.exists()){
			
			file.mkdirs();
			
		}
		
		File file2 = new File(path);
		// The copy runs only when the target file is absent. createNewFile makes an empty file
		// first, so if the asset copy below throws, that empty file stays in place and later calls
		// return it without copying again.
		if(!file2.exists()){
			try {
				file2.createNewFile();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
			AssetManager assetMgr = context.getAssets();
			 InputStream is;
			try {
				is = assetMgr.open("share_to_weixin1.png");
				BufferedInputStream bis = new BufferedInputStream(is);

				FileOutputStream fos = new FileOutputStream(new File(path));
				BufferedOutputStream bos = new BufferedOutputStream(fos);

				// Copies in 2048-byte chunks until read returns -1 at end of stream. A 5000-byte
				// asset is written as 2048, 2048 and 904 bytes.
				byte buffer[] = new byte[2048];
				int len = bis.read(buffer);

				while(len > 0){
					bos.write(buffer, 0, len);
					len = bis.read(buffer);
				}
				// Flushes the buffered output before closing. Any exception in the copy is only
				// printed.
				bos.flush();
				bis.close();
				bos.close();
				
			} catch (Exception e) {
				
				e.printStackTrace();
				
			}
			
			
			
			
		}
		
		// The path is returned whether or not the copy succeeded.
		return path;
		
	}
	
	

	/**
	 * Looks up the views of the link-style layouts into a NewsViewHolder. Callers run it on every
	 * bind, not only on inflation.
	 */
	private void bindNewsViews(View itemView, NewsViewHolder holder) {
		
		holder.nameText = (TextView)itemView.findViewById(R.id.news_textViewName);
		holder.timeText = (TextView)itemView.findViewById(R.id.news_textViewTime);
		holder.likeText = (TextView)itemView.findViewById(R.id.news_textViewLikeCount);
		holder.commentText = (TextView)itemView.findViewById(R.id.news_textViewCommentCount);
		holder.contentText = (TextView)itemView.findViewById(R.id.news_textViewContent);
		holder.layout = (RelativeLayout)itemView.findViewById(R.id.news_layoutOpenHtml2);
		
		
		
	}
	
	/**
	 * A click on the given view, used for the avatar, goes to CollectionSpaceClickListener for
	 * this model.
	 */
	private void setItemClick(View v, final CollectionModel model){
		v.setOnClickListener(new CollectionSpaceClickListener(this, model));
		
	}
	
	/**
	 * Long click on a menu row gets CollectionLongClickListener2, which also receives the row
	 * layout.
	 */
	private void setLayoutLongClick(LinearLayout layout, CollectionModel model2){
		layout.setOnLongClickListener(new CollectionLongClickListener2(this, model2, layout));
		
	}

	/**
	 * The footer opens the item on click and shows a menu on long click. When a grid is given,
	 * touches and long touches on its blank area get matching listeners, so empty grid space acts
	 * like the footer. Pass null for layouts without a picture grid.
	 */
	private void setLayoutClicks(LinearLayout v, MyGridView grid, CollectionModel model){
		v.setOnClickListener(new CollectionOpenListener(this, model));
		v.setOnLongClickListener(new CollectionMenuLongClickListener(this, model, v));
		if(grid != null){
			grid.setOnTouchBlankPositionListener(new CollectionTouchListener(this, model));
			
			grid.setOnLongTouchBlankPositionListener(new CollectionGestureListener(this, model, v));
		}
	}
	
	/**
	 * Link-style rows use the favorite click and long-click listeners instead of the footer pair.
	 */
	private void setBannerClicks(RelativeLayout v, final CollectionModel model) {
		v.setOnClickListener(new CollectionFavoriteClickListener(this, model));
		
		v.setOnLongClickListener(new CollectionLongClickListener(this, model));
	}
	
	/**
	 * Resolves the view ids shared by the collection layouts. The comment list and body layout are
	 * set to GONE on each bind, so a recycled row never keeps them visible.
	 */
	private void bindItemViews(CollectionViewHolder holder, View v) {
		holder.commentList = (ListView)v.findViewById(R.id.item_listViewComments); 
		holder.commentList.setVisibility(View.GONE);
		
		
		holder.avatar = (ImageView)v.findViewById(R.id.item_imageViewPortrait);
		holder.nameText = (TextView)v.findViewById(R.id.item_textViewName);
		holder.timeText = (TextView)v.findViewById(R.id.item_textViewTime);
		holder.likeText = (TextView)v.findViewById(R.id.item_textViewLikeCount);
		holder.commentText = (TextView)v.findViewById(R.id.item_textViewCommentCount);
		holder.titleText = (TextView)v.findViewById(R.id.item_textViewTitle);
		holder.contentText = (TextView)v.findViewById(R.id.item_textViewContent);
		holder.replyText = (TextView)v.findViewById(R.id.item_textViewReply);
		
		holder.picture = (ImageView)v.findViewById(R.id.item_news_imageview);
		holder.pictureTwo = (ImageView)v.findViewById(R.id.item_news_imageViewTwo);
		holder.pictureThree = (ImageView)v.findViewById(R.id.item_news_imageViewThree);
		holder.shareText = (TextView)v.findViewById(R.id.item_collection_share);
		
		
		holder.bodyLayout = (RelativeLayout)v.findViewById(R.id.item_layoutBody); 
		
		holder.bodyLayout.setVisibility(View.GONE);
		
	}
	
	/**
	 * Loads the avatar with caching only, without the placeholder of the shared options. The like
	 * and comment text views are reused here to show department name and position.
	 */
	private void bindCommonData(CollectionViewHolder holder, CollectionModel model){

		DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
	    .cacheOnDisk(true).cacheInMemory(true).build();
		ImageLoader.getInstance().displayImage(model.napicurl, holder.avatar, imageOptions);
		
		holder.nameText.setText(model.name);
		
		String timeString = "";
		
		// Source "03" shows work_publishdate and any other source shows my_publishdate. The choice
		// depends on sfrmType as last set by getItemType.
		if("03".equals(sfrmType)){
			
			timeString = model.work_publishdate;
			
		}else{
			
			timeString = model.my_publishdate;
			
		}
		
		holder.timeText.setText(DialogUtil.formatTime(timeString));
		holder.likeText.setText(model.departmentname);
		holder.commentText.setText(model.position);
	}

	/**
	 * Fills a link row. The time view holds the notice-type label, the content view holds the
	 * department, the like view holds the formatted publish date, and the comment view holds the
	 * read count.
	 */
	private void bindNewsData(NewsViewHolder holder, CollectionModel model){
		
		holder.nameText.setText(model.n_title);
		
		String type = "";
		
		// An empty type code shows the fixed default label. A null code throws
		// NullPointerException, and a non-numeric one makes parseInt throw NumberFormatException.
		if(model.no_noticestype.equals("")){
			
			holder.timeText.setText("公告");
			
		}else{
			
			
			// Codes start at 1 while getNoticeTypeName starts at 0, so code "3" becomes index 2
			// and shows the third label.
			int time = Integer.parseInt(model.no_noticestype);
			
			// notice types are numbered from 1
			time = time - 1;
			
			type = getNoticeTypeName(time);
			
			holder.timeText.setText(type);
			
		}
		
		// The cast requires the time view's background to be a GradientDrawable; any other
		// drawable throws ClassCastException.
		GradientDrawable typeShape = (GradientDrawable)holder.timeText.getBackground();
		
		holder.contentText.setText(model.departmentname);
		
		holder.likeText.setText(DialogUtil.formatTime(model.no_publishdate));
		holder.commentText.setText(model.hintcnt+"阅读");
		
	}
	
	/**
	 * Package-private so listener objects holding this adapter can open the detail screen.
	 * n_userid is sent twice, under "userid" and "fromuserid", and typeNew is always "03".
	 */
	void openDetailPage(CollectionModel model) {
		Intent intent = new Intent(context, ActivityMainInfoDetailAll.class);
		
		intent.putExtra("type", model.sfrm);
		intent.putExtra("distype", model.n_distype);
		intent.putExtra("contenttext", model.n_contenttext);

		intent.putExtra("url", model.n_contenturl);
		intent.putExtra("newsid", model.newid);
		intent.putExtra("userid", model.n_userid);
		intent.putExtra("napicurl", model.napicurl);
		intent.putExtra("name", model.name);
		intent.putExtra("counttype", model.counttype);
		intent.putExtra("typeNew", "03");
		intent.putExtra("fromdepartmentid", model.departmentid);
		
		intent.putExtra("fromuserid", model.n_userid);
		intent.putExtra("fromnapicurl", model.napicurl);
		
		context.startActivity(intent);
	}
	/**
	 * A current user with role id "99" gets the popup with isstu false; every other role gets
	 * true. A null current user throws NullPointerException.
	 */
	private void showShareMenu(CollectionModel model2, View v) {
		ColleagueUser user = CurrentUserHolder.getInstance().getCurrentUser();
		if ("99".equals(user.getRoleid())){
			showPopup(false, model2, v );
		}else{
			showPopup(true, model2, v );
		}
		
	}
	
	/**
	 * Unlike the grid builders, the description is not parsed from JSON. The raw
	 * n_contentpicdescrip string is wrapped as the only element of the description array.
	 */
	private void bindImageClick(CollectionModel info,
			CollectionViewHolder holder) {
		String picUrls = info.n_contentpicurl;
		String descriptions = info.n_contentpicdescrip;
		String[] des = new String[1];
		
	    des[0] = descriptions;
		holder.recyclerImage.setOnClickListener(new CollectionSharePicClickListener(this, picUrls, des, info));
		
	}	
	
	/**
	 * pubdate travels under the "name" key. The type is always "00" and the collection flag is
	 * always 0.
	 */
	void openHtmlPage(CollectionModel model, String pubdate) {
		Intent intent = new Intent(context, ActivityColleagueHtml5.class);
		
		
		intent.putExtra("url", model.n_contenturl);
		intent.putExtra("name", pubdate);
		intent.putExtra("type", "00");
		intent.putExtra("collection", 0);
		intent.putExtra("newsid", model.newid);
		context.startActivity(intent);
	}
	private void showPopup(boolean isstu, CollectionModel model, View v) {
		
        
        // context must be an Activity, because MoreMenuPopup is built on one. Any other Context
        // throws ClassCastException here.
        sharePopup = new MoreMenuPopup((Activity) context, new ShareMenuClickListener(this, model), isstu);
        // Shown at the bottom centre of the window that holds v, with no offset.
        sharePopup.showAtLocation(v, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
    
	/**
	 * Sizes the image view from the "url!@width:;height" picture entry and loads the picture.
	 */
	private void drawImageSize(String[] pictures, RecyclerImageView picture){
		int width = 0;
		int height = 0;
		String strUrl = "";
		try {
			// A well-formed entry such as "a.jpg!@400:;300" gives URL a.jpg, width 400 and height
			// 300. If any step throws, the exception is swallowed and width and height stay 0.
			// strUrl keeps whatever was set before the failure, which may be empty.
			String[] picArr = pictures[0].split("!@");
			strUrl = picArr[0];
			String[] wh = picArr[1].split(":;");
			String width_ = wh[0];
			String height_= wh[1];
			width = Integer.parseInt(width_);
			height = Integer.parseInt(height_);
			
		} catch (Exception e) {
			
			
		}
		
		
		// Longest side allowed: half the screen width plus 50 px. A 1080 px screen gives 590.
		int maxWith = (int) (DialogUtil.getScreenWidth(context) * 0.5 + 50.0);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)picture.getLayoutParams();
		// Landscape: width becomes the maximum and height follows the ratio, so 400x300 gives a
		// ratio of 1.333 and a 590x442 view. At a ratio of 3 or more the layout params are left as
		// they were.
		if(width > height){
			float ratio = width / (float) height;
			if(ratio < 3){
				params.width = maxWith;
				params.height = (int) (maxWith / ratio);
			}
		}else if(width < height){
			float ratio = height / (float) width;
			params.height = maxWith;
			params.width = (int) (maxWith / ratio);
		}else if(width != 0 && width == height){
			params.width = maxWith;
			params.height = maxWith;
		}
		// Integer division, so padding is added only when the picture is at least six times taller
		// than wide; 100x600 gives 6 and gets right padding.
		if(width != 0 && height != 0 && height / width > 5){
			
			picture.setPadding(0, 0, context.getResources().getDimensionPixelSize(R.dimen.item_news_imageview_pading), 0);
		}
		picture.setLayoutParams(params);
		// strUrl is empty if parsing failed before the URL was taken.
		ImageLoader.getInstance().displayImage(strUrl, picture,imageOptions);
		
	}
	
	/**
	 * Maps a zero-based notice-type index 0 to 14 to a fixed label. Any other index returns an
	 * empty string.
	 */
	private String getNoticeTypeName(int time){
		String type = "";
		switch(time){
			case 0:
				
				type = "喜讯";
				break;
			case 1:
				
				type = "通知";
				break;
			case 2:
				
				type = "通知表扬";
				break;
			case 3:
				
				type = "团队风采";
				break;
			case 4:
				
				type = "技术分享";
				break;
			case 5:
				type = "行业资讯";
				break;
			case 6:
				
				type = "同事分享";
				break;
			case 7:
				
				type = "员工原创";
				break;
			case 8:
				
				type = "内部招聘";
				break;
			case 9:
				type = "安全教育";
				break;
			case 10:
				type = "企业文化";
				break;
			case 11:
				
				type = "温馨天地";
				break;
			case 12:
				
				type = "领导讲话";
				break;
			case 13:
				
				type = "警告提醒";
				break;
			case 14:
				
				type = "通告批评";
				break;
		
		
		
		}
		
		return type;
	}
	
	/**
	 * Side of the two-column grid. It takes one third of (screen width minus 84dp) as a cell, then
	 * subtracts that cell and 79dp from the screen width. If w is 1080 and the dp values convert
	 * to 252 and 237, the cell is 276 and the result is 567.
	 */
	private int getGridItemSizeTwo() {
		int w = DialogUtil.getScreenWidth(context);
		int padding = DialogUtil.dip2px(context, 84);
		int verticalSpace = (w - padding) / 3;
		int cell1 = w - DialogUtil.dip2px(context, 79) - verticalSpace;
		return cell1;
	}
	
	/**
	 * Side of the square three-column grid: screen width minus 84dp. If 84dp is 252 px on a 1080
	 * px screen, the result is 828.
	 */
	private int getGridItemSizeThree() {
		int w = DialogUtil.getScreenWidth(context);
		int padding = DialogUtil.dip2px(context, 84);
		int cell1 = w - padding;
		return cell1;
	}
	


	/**
	 * Source "00" is a link row, with a picture when n_picurl is neither empty nor the text
	 * "null". Source "02" is a menu row. Sources "01" and "03" are split by display code. For
	 * example, code "02" with "a.jpg,b.jpg" gives 1, while "a.jpg" alone gives 7. A null field
	 * throws NullPointerException.
	 */
	@Override
	int getItemType(int position) {
		
		String n_distype = ((CollectionModel)items.get(position)).n_distype;
		sfrmType = ((CollectionModel)items.get(position)).sfrm;
		String pic = ((CollectionModel)items.get(position)).n_picurl;
		String picMulti = ((CollectionModel)items.get(position)).n_contentpicurl;
		
		if("00".equals(sfrmType)){
			
			if (!pic.equals("null") && !pic.equals("")){
				return TYPE_LINK_IMAGE;
			}else{
				return TYPE_LINK_TEXT;
			}
			
		}else if("02".equals(sfrmType)){
			
			return TYPE_MENU;
			
		}else if("01".equals(sfrmType)||
				"03".equals(sfrmType)){
			
			if(n_distype.equals("01")){
				
				return TYPE_TEXT;
				
			}else if(n_distype.equals("02")&&picMulti.contains(",")){
				
				return TYPE_MULTI_IMAGE_A;
				
			}else if(n_distype.equals("02")&&!picMulti.contains(",")){
				
				return 7;
				
			}else if(n_distype.equals("03")&&picMulti.contains(",")){
				
				return TYPE_MULTI_IMAGE_B;
				
			}else if(n_distype.equals("03")&&!picMulti.contains(",")){
				
				return 8;
				
			}else if(n_distype.equals("04")){
				
				return TYPE_TAG;
				
			}else if(n_distype.equals("05")){
				
				return 1;
				
			}else if(n_distype.equals("07")){
				
				return TYPE_CARD;
				
			}else{
				return 1;
			}
			
		}else{
			return 1;
		}
		
	}

	/**
	 * Text-only row: the content text goes into the count view, and the footer gets the open and
	 * menu listeners without a grid.
	 */
	View getPlainView(int position, View v, ViewGroup parent) {
		CollectionModel model = (CollectionModel)items.get(position);
		CollectionViewHolder holder;
		if(v == null) {
			holder = new CollectionViewHolder(this);
			v = LayoutInflater.from(context).inflate(R.layout.collection_item_plain, null);
			v.setTag(holder);
		} else {
			holder = (CollectionViewHolder)v.getTag();
		}
		// View lookups run on every bind, including recycled views.
		bindItemViews(holder, v);
		holder.dateText = (TextView)v.findViewById(R.id.item_textViewDate);
		holder.headerLayout = (RelativeLayout)v.findViewById(R.id.item_header);
		holder.footerLayout = (LinearLayout)v.findViewById(R.id.item_layoutContent);
		holder.countText = (TextView)v.findViewById(R.id.item_textViewContentCount);
		
		bindCommonData(holder, model);
		
		
		holder.countText.setText(model.n_contenttext);
		
		
		String newId = model.newid;
		
		
		
		setLayoutClicks(holder.footerLayout, null, model);
		
		setItemClick(holder.avatar, model);
		
		return v;
	}

	/**
	 * Every value getItemType returns has a branch here. An unmatched type returns the passed view
	 * unchanged.
	 */
	@Override
	View getItemView(int position, View v, ViewGroup parent, int type) {
		
		if(type == TYPE_TEXT){
			v = getPlainView(position, v, parent);
		}else if(type == TYPE_MULTI_IMAGE_A){
			v = getImageGridView(position, v, parent);
		}else if(type == TYPE_MULTI_IMAGE_B){
			v = getImageGridTextView(position, v, parent);
		}else if(type == TYPE_TAG){
			v = getTagView(position, v, parent);
		}else if(type == TYPE_LINK_TEXT){
			v = getLinkTextView(position, v, parent);
		}else if(type == TYPE_LINK_IMAGE){
			v = getLinkImageView(position, v, parent);
		}else if(type == TYPE_CARD){
			v = getCardView(position, v, parent);
		}else if(type == TYPE_MENU){
			v = getMenuView(position, v, parent);
		}else if(type == 7){
			v = getCenterImageView(position, v, parent);
		}else if(type == 8){
			v = getSideImageView(position, v, parent);
		}
		
		return v;
	}

/** Removes the favourite on the server; the list reloads when the answer comes (dismissLoading). */
void sendDeleteRequest(CollectionModel model, LinearLayout layout) {
		// The item's sfrm and newid identify it for the server.
		postCollection(model.sfrm, model.newid);
	}

/**
 * Sends the current user's auth id with flag "01" and the item's source type and id.
 * ActionCallback receives the same type and id to handle the reply.
 */
public void postCollection(String frmtype, String frmid) {
		
		if (requestParams == null)
			requestParams = new RequestParams();
		if (currentUser == null)
			currentUser = CurrentUserHolder.getInstance().getCurrentUser();
		
		requestParams.put("authId", currentUser.getAuthId());
		requestParams.put("flag", "01");
		requestParams.put("sfrm", frmtype);
		requestParams.put("newid", frmid);		
		RequestHelper.send("http://api.service.example/upCollection", requestParams,
				new ActionCallback(this,frmtype,frmid));
		
	}
	
	
	/**
	 * Grid row: picture URLs come from splitting n_contentpicurl on commas, and captions come from
	 * parsing n_contentpicdescrip as a JSON array. Both go to a new PicGridAdapter.
	 */
	View getImageGridView(int position, View v, ViewGroup parent) {
		CollectionViewHolder holder;
		CollectionModel model = (CollectionModel)items.get(position);
		if(v == null) {
			holder = new CollectionViewHolder(this);
			v = LayoutInflater.from(context).inflate(R.layout.collection_item_multiimagea, null);
			v.setTag(holder);
		} else {
			holder = (CollectionViewHolder)v.getTag();
		}
		
		bindItemViews(holder, v);
		
		holder.footerLayout = (LinearLayout)v.findViewById(R.id.item_news_footer);
		holder.imageGrid = (MyGridView)v.findViewById(R.id.multi_picture);
		
		bindCommonData(holder, model);
		
		
		String picUrl = model.n_contentpicurl;
		
		String[] picUrls;
		
		// Without a comma the whole string is the only picture. String.split also drops trailing
		// empty parts, so "a,b," yields two URLs.
		if(!picUrl.contains(",")){
			
			picUrls = new String[1];
			
			picUrls[0] = picUrl;
			
		}else{
			
			picUrls = picUrl.split(",");
			
		}
		
		JSONArray jsonArray;
		String[] des = null;
		// If the description is not a valid JSON array, des stays null and PicGridAdapter receives
		// null. An array with more or fewer entries than pictures is passed on as is.
		try {
			jsonArray = new JSONArray(model.n_contentpicdescrip);
			des = new String[jsonArray.length()];
			if(jsonArray.length()>0){
				for(int j=0; j<jsonArray.length(); j++){
					
					if("".equals(jsonArray.getString(j))){
						
						des[j] = "";
					}else{
						
						des[j] = jsonArray.getString(j);
					}
					
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		
		PicGridAdapter adapter = new PicGridAdapter(context, picUrls, des);
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageGrid.getLayoutParams();
		
		// four pictures are shown as a 2x2 grid
		if(picUrls.length == 4){
			
			holder.imageGrid.setNumColumns(2);
			params.width = getGridItemSizeTwo();
			params.height = getGridItemSizeTwo();
			
		}else{
			
			// Any count other than four uses three columns in a square sized by
			// getGridItemSizeThree.
			holder.imageGrid.setNumColumns(3);
			
			params.width = getGridItemSizeThree();
			params.height = getGridItemSizeThree();
			
		}
		
		holder.imageGrid.setLayoutParams(params);
		
		
		
		holder.imageGrid.setAdapter(adapter);
		
		
		
		
		
		
		String newId = model.newid;
		
		
		
		// The grid's blank space shares the footer's open and menu actions.
		setLayoutClicks(holder.footerLayout, holder.imageGrid, model);
		
		setItemClick(holder.avatar, model);
		
		
		
		
		
		return v;
	}
	
	/**
	 * Same grid building as getImageGridView, but with the layout that also shows text. The text
	 * is capped at three lines and ends with an ellipsis.
	 */
	View getImageGridTextView(int position, View v, ViewGroup parent) {
		CollectionViewHolder holder;
		CollectionModel model = (CollectionModel)items.get(position);
		if(v == null) {
			holder = new CollectionViewHolder(this);
			v = LayoutInflater.from(context).inflate(R.layout.collection_item_multiimageb, null);
			v.setTag(holder);
		} else {
			holder = (CollectionViewHolder)v.getTag();
		}
		bindItemViews(holder, v);
		holder.countText = (TextView)v.findViewById(R.id.item_textViewContentCount);
		holder.dateText = (TextView)v.findViewById(R.id.item_textViewDate);
		holder.footerLayout = (LinearLayout)v.findViewById(R.id.item_news_footer);
		holder.imageGrid = (MyGridView)v.findViewById(R.id.multi_picture);
		
		holder.countText.setText(model.n_contenttext);
		
		
		holder.countText.setMaxLines(3);
		holder.countText.setEllipsize(TextUtils.TruncateAt.END);
		bindCommonData(holder, model);
		
		String picUrl = model.n_contentpicurl;
		
		String[] picUrls;
		
		if(picUrl.contains(",")){
			picUrls = picUrl.split(",");
		}else{
			picUrls = new String[1];
			picUrls[0] = picUrl;
		}
		JSONArray jsonArray;
		String[] des = null;
		try {
			jsonArray = new JSONArray(model.n_contentpicdescrip);
			des = new String[jsonArray.length()];
			if(jsonArray.length()>0){
				for(int j=0; j<jsonArray.length(); j++){
					
					if("".equals(jsonArray.getString(j))){
						
						des[j] = "";
					}else{
						des[j] = jsonArray.getString(j);
					}
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		PicGridAdapter adapter = new PicGridAdapter(context, picUrls, des);
		
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.imageGrid.getLayoutParams();
		
		// Four pictures use a 2x2 grid sized by getGridItemSizeTwo; any other count uses three
		// columns.
		if(picUrls.length == 4){
			
			holder.imageGrid.setNumColumns(2);
			params.width = getGridItemSizeTwo();
			params.height = getGridItemSizeTwo();
			
		}else{
			
			holder.imageGrid.setNumColumns(3);
			
			params.width = getGridItemSizeThree();
			params.height = getGridItemSizeThree();
			
		}
		
		holder.imageGrid.setLayoutParams(params);
		
		holder.imageGrid.setAdapter(adapter);
		
		
		String newId = model.newid;
		
		setLayoutClicks(holder.footerLayout, holder.imageGrid, model);
		
		setItemClick(holder.avatar, model);
		
		
		return v;
	}

	/**
	 * Number of view types reported to the base adapter.
	 */
	@Override
	int countViewTypes() {
		return 9;
	}

	/**
	 * Tag row: the label shows the item title, and the footer gets the open and menu listeners
	 * without a grid.
	 */
	View getTagView(int position, View v, ViewGroup parent) {
		CollectionViewHolder holder;
		CollectionModel model = (CollectionModel)items.get(position);
		if(v == null) {
			holder = new CollectionViewHolder(this);
			v = LayoutInflater.from(context).inflate(R.layout.collection_item_tag, null);
			v.setTag(holder);
		} else {
			holder = (CollectionViewHolder)v.getTag();
		}
		bindItemViews(holder, v);
		
		holder.icon = (ImageView)v.findViewById(R.id.item_imageViewIcon);
		holder.labelText = (TextView)v.findViewById(R.id.item_textViewLabel);
		
		holder.headerLayout = (RelativeLayout)v.findViewById(R.id.item_header);
		holder.footerLayout = (LinearLayout)v.findViewById(R.id.item_layoutContent);
		

		bindCommonData(holder, model);
		
		
		
		holder.labelText.setText(model.n_title);
		String newId = model.newid;
		
		setLayoutClicks(holder.footerLayout, null, model);
		
		setItemClick(holder.avatar, model);
		
		return v;
	}

	/**
	 * Card row: the card layout acts as the footer, and its label shows the title.
	 */
	View getCardView(int position, View v, ViewGroup parent){
		CollectionViewHolder holder;
		CollectionModel model = (CollectionModel)items.get(position);
		if(v == null) {
			holder = new CollectionViewHolder(this);
			v = LayoutInflater.from(context).inflate(R.layout.collection_item_cards, null);
			v.setTag(holder);
		} else {
			holder = (CollectionViewHolder)v.getTag();
		}
		bindItemViews(holder, v);
		
		holder.dateText = (TextView)v.findViewById(R.id.item_textViewDate);
		holder.icon = (ImageView)v.findViewById(R.id.item_imageViewIcon);
		holder.labelText = (TextView)v.findViewById(R.id.item_textViewLabel);
		holder.footerLayout = (LinearLayout)v.findViewById(R.id.item_layoutCard);
		holder.countText = (TextView)v.findViewById(R.id.item_textViewContentCount);
		holder.labelText.setText(model.n_title);
		
			
		
		bindCommonData(holder,model);
		
		
		String newId = model.newid;
		
		setLayoutClicks(holder.footerLayout, null, model);
		
		setItemClick(holder.avatar, model);
		
		return v;
	}
		
	/**
	 * Link row without a picture, built from NewsViewHolder and bound through the news helpers.
	 */
	View getLinkTextView(int position, View v, ViewGroup parent) {
		NewsViewHolder holder;
		CollectionModel model = (CollectionModel)items.get(position);
		if(v == null) {
			holder = new NewsViewHolder(this);
			v = LayoutInflater.from(context).inflate(R.layout.collection_item_link_plain, null);
			v.setTag(holder);
		} else {
			holder = (NewsViewHolder)v.getTag();
		}
		bindNewsViews(v, holder);
		
		bindNewsData(holder, model);
		
		
		String newId = model.newid;
		
		setBannerClicks(holder.layout, model);
		

		return v;
	}

	/**
	 * Link row with a picture. The holder's avatar field holds the link picture, which is loaded
	 * from n_picurl with caching only.
	 */
	View getLinkImageView(int position, View v, ViewGroup parent) {
		NewsViewHolder holder;
		CollectionModel model = (CollectionModel)items.get(position);
		if(v == null) {
			holder = new NewsViewHolder(this);
			v = LayoutInflater.from(context).inflate(R.layout.collection_item_link_picture, null);
			v.setTag(holder);
		} else {
			holder = (NewsViewHolder)v.getTag();
		}
		holder.avatar = (ImageView)v.findViewById(R.id.news_imageViewPicture);
		bindNewsViews(v, holder);
		
		
		
		bindNewsData(holder,model);
		DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
	    .cacheOnDisk(true).cacheInMemory(true).build();
		ImageLoader.getInstance().displayImage(model.n_picurl, holder.avatar, imageOptions);
		
		String newId = model.newid;
		bindNewsData(holder, model);
		
		
		setBannerClicks(holder.layout, model);

		return v;
	}
	
	/**
	 * setBackground needs API level 16, so the lint warning for newer calls is suppressed. The
	 * holder is created or read, but the views are looked up directly.
	 */
	@SuppressLint("NewApi")
	View getMenuView(int position, View v, ViewGroup parent){
		
		CollectionModel model = (CollectionModel)items.get(position);
		if(v == null) {
			CollectionViewHolder holder = new CollectionViewHolder(this);
			v = LayoutInflater.from(context).inflate(R.layout.collection_item_menu, null);
			v.setTag(holder);
		} else {
			CollectionViewHolder holder = (CollectionViewHolder)v.getTag();
		}
		TextView textView = (TextView)v.findViewById(R.id.collection_menu_item_name);
		ImageView imageView = (ImageView)v.findViewById(R.id.collection_menu_item_head);
		LinearLayout linearLayout = (LinearLayout)v.findViewById(R.id.collection_item_menu_layout);
		
		String name = model.n_title;
		
		// The icon is chosen by exact match of the title against five fixed names. Any other title
		// leaves the image background as it was, including on a recycled view.
		if(name.equals("信息安全")){	
			imageView.setBackground(context.getResources().getDrawable(R.drawable.colleague_infosafe));			
		}else if(name.equals("职业发展")){
			imageView.setBackground(context.getResources().getDrawable(R.drawable.colleague_jobdevelop));
		}else if(name.equals("员工手册")){
			imageView.setBackground(context.getResources().getDrawable(R.drawable.colleague_empmanage));
		}else if(name.equals("公司业务")){
			imageView.setBackground(context.getResources().getDrawable(R.drawable.colleague_companybuss));
		}else if(name.equals("公司概况")){
			imageView.setBackground(context.getResources().getDrawable(R.drawable.colleague_companysurvey));
		}
		textView.setText(name);
		
		// A click passes the title to CollectionTextClickListener, and a long click goes through
		// setLayoutLongClick.
		linearLayout.setOnClickListener(new CollectionTextClickListener(this, model, name));
		
		setLayoutLongClick(linearLayout, model);
		
		return v;
	}

	/**
	 * Single picture beside text. This layout is inflated with the parent, without attaching, so
	 * the parent's layout params apply. Views are looked up only when the row is first inflated
	 * and are kept in the holder.
	 */
	private View getSideImageView(int position, View v, ViewGroup parent) {
		CollectionModel model = (CollectionModel)items.get(position);
		CollectionViewHolder holder;
		if(v == null) {
			holder = new CollectionViewHolder(this);
			v = LayoutInflater.from(context).inflate(R.layout.collection_item_link_picture_two, parent, false);
			bindItemViews(holder, v);
			
			holder.recyclerImage = (RecyclerImageView)v.findViewById(R.id.item_news_image);
			
			holder.countText = (TextView)v.findViewById(R.id.item_textViewContentCount);
			holder.dateText = (TextView)v.findViewById(R.id.item_textViewDate);
			holder.footerLayout = (LinearLayout)v.findViewById(R.id.item_news_footer);
			v.setTag(holder);
		} else {
			holder = (CollectionViewHolder)v.getTag();
		}
		
		// The date view is hidden on every bind.
		holder.dateText.setVisibility(View.GONE);
		
		bindCommonData(holder, model);
		holder.countText.setText(model.n_contenttext);
		holder.countText.setMaxLines(3);
		holder.countText.setEllipsize(TextUtils.TruncateAt.END);
		bindCommonData(holder,model);
		String picUrl = model.n_contentpicurl;
		holder.footerLayout.setOnClickListener(new CollectionDetailClickListener(this, model));
		// Types 7 and 8 come only from URL strings without a comma, so the whole string is treated
		// as one "url!@width:;height" entry.
		drawImageSize(new String[] { picUrl }, holder.recyclerImage);
		
		
		setLayoutClicks(holder.footerLayout, holder.imageGrid, model);
		setItemClick(holder.avatar, model);
		
		bindImageClick(model, holder);
		
		return v;
	}

	/**
	 * Single centred picture. Views are looked up only on inflation, and a recycled row takes its
	 * holder from the view's tag.
	 */
	private View getCenterImageView(final int position, View v, ViewGroup parent) {
		CollectionViewHolder holder = new CollectionViewHolder(this);
		CollectionModel model = (CollectionModel)items.get(position);
		if(v == null) {
			
			holder = new CollectionViewHolder(this);
			v = LayoutInflater.from(context).inflate(R.layout.collection_item_link_picture_one, null);
			bindItemViews(holder, v);
			holder.recyclerImage=(RecyclerImageView)v.findViewById(R.id.item_news_image);
			holder.footerLayout = (LinearLayout)v.findViewById(R.id.item_news_footer);
			v.setTag(holder);
		} else {
			holder = (CollectionViewHolder)v.getTag();
		} 

		bindCommonData(holder,model);
		String picUrl = model.n_contentpicurl;
		
		holder.footerLayout.setOnClickListener(new CollectionEditClickListener(this, model));
		
		
		// The picture is sized from the width and height in its entry before loading.
		drawImageSize(new String[]{picUrl}, holder.recyclerImage);
		
		setLayoutClicks(holder.footerLayout, holder.imageGrid, model);
		setItemClick(holder.avatar, model);
		
		bindImageClick(model,holder);
		return v;
	}

	
}
