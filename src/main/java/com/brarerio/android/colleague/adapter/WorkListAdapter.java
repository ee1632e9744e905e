/*
 * Binds work-list entries to rows and handles their actions. Delete sends the entry's newid to the
 * hide endpoint, share opens a bottom popup, and a tap starts the detail screen for a result. Row
 * listeners made in getItemView keep a reference back to this adapter and reach showMenu, delete
 * and openDetail through it. Its own items field hides the base one, which the constructor leaves
 * unset, so getCount is overridden here.
 */
package com.brarerio.android.colleague.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.activity.ActivityMainInfoDetailAll;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.CurrentUserHolder;
import com.brarerio.android.colleague.model.ColleagueWrokListModel;
import com.brarerio.android.colleague.model.JSONModel;
import com.brarerio.android.colleague.widget.MoreMenuPopup;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Shows work list entries from items with a single view type. A tap opens the detail screen, and
 * a long press offers share or delete.
 */
public class WorkListAdapter extends JsonModelAdapter{

	Activity activity;
	Vector<JSONModel> items;
	/**
	 * Latest share popup; each showShareDialog call replaces it with a new one.
	 */
	MoreMenuPopup shareDialog;

	public WorkListAdapter(Activity ctx, Vector<JSONModel> models){
		this.activity = ctx;
		this.items = models;
	}

	/**
	 * Copies the share image from the app assets into a folder on external storage the first time
	 * and returns its path. Later calls find the file and only return the path, and the path is
	 * returned even when copying fails.
	 */
	final String prepareShareImage() {
		String imgeName = "share_to_weixin1.png";
		String filePath2 = Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"tsboss"+File.separator+"share_to_weixin1.png";

        /*图片文件目录*/
		String shareFilePath = Environment.getExternalStorageDirectory().getAbsolutePath()
				+ File.separator
				+ "tsboss";
		File file = new File(shareFilePath);

		if (!file.exists()) {
			file.mkdirs();
		}


		File sharefile = new File(filePath2);
		if (!sharefile.exists()) {


			try {
				sharefile.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
			}

			AssetManager am;
			am = activity.getAssets();

			InputStream input;
			try {
				input = am.open(imgeName);

				BufferedInputStream bis = new BufferedInputStream(input);

				FileOutputStream fos = new FileOutputStream(sharefile);

				BufferedOutputStream bos = new BufferedOutputStream(fos);

				// Copies in 2048-byte chunks until read returns 0 or -1, so a 5000-byte asset is
				// written as 2048, 2048 and 904 bytes.
				byte[] buffer = new byte[2048];
				int len = bis.read(buffer);

				while (len > 0) {
					bos.write(buffer, 0, len);
					len = bis.read(buffer);
				}

				bos.flush();
				bis.close();
				bos.close();

			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		return filePath2;
	}

	private void bindLongClick(RelativeLayout container, ColleagueWrokListModel work, int idx){

		container.setOnLongClickListener(new WorkItemLongClickListener(this, work, container, idx));
	}
	
	private void initHolder(ItemViewHolder holder, View convertView){
		holder.title = ((TextView) convertView.findViewById(R.id.title));

		holder.subtitle = ((TextView) convertView.findViewById(R.id.subtitle));
		holder.detail = ((TextView) convertView.findViewById(R.id.detail));
		holder.badge = ((TextView) convertView.findViewById(R.id.badge));
		holder.container = (RelativeLayout) convertView.findViewById(R.id.container);
	}
	
	/**
	 * Either role branch shows the same popup, with hide passed as false.
	 */
	protected void showMenu(final ColleagueWrokListModel work, View parent){

		if("99".equals(CurrentUserHolder.getInstance().getCurrentUser().getRoleid())){
			this.showShareDialog(false, work, parent);
		}else{
			this.showShareDialog(false, work, parent);
		}
	}
	
	/**
	 * The popup is shown at the bottom, centred horizontally with no offset, in the window of
	 * parent, and ShareClickListener gets this adapter and the work.
	 */
	private void showShareDialog(boolean hide, final ColleagueWrokListModel work, View parent){
		shareDialog = new MoreMenuPopup(activity, new ShareClickListener(this, work), hide);
		shareDialog.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Sends the current user's authId and the entry's newid to hideWorknotesNews, and
	 * ShareDeleteResultListener is built with this adapter and the row index idx.
	 */
	final void delete(final int idx, String newsid){
		RequestParams param = new RequestParams();
		param.put("authId", CurrentUserHolder.getInstance().getCurrentUser().getAuthId());
		param.put("newid", newsid);
		ColleagueApi.getInstance().hideWorknotesNews(param, new ShareDeleteResultListener(this, idx));
	}

	@Override
	int getItemType(int pos) {
		return 0;
	}

	@Override
	View getItemView(int pos, View v, ViewGroup parent, int type) {
		if(type==0){
			ItemViewHolder viewHolder = null;
			
			// A new row is inflated without a parent and its views are cached in the tag, while
			// recycled rows read the holder back.
			if(v==null){
				viewHolder = new ItemViewHolder(this);
				v = LayoutInflater.from(activity).inflate(R.layout.item_wataru_withbadge, null);
				initHolder(viewHolder, v);
				v.setTag(viewHolder);
			}else{
				viewHolder = (ItemViewHolder) v.getTag();
			}
			
			// Rows come from items and are cast to ColleagueWrokListModel, so every element must
			// be of that type.
			ColleagueWrokListModel notesData = (ColleagueWrokListModel) this.items.get(pos);
			viewHolder.title.setText(notesData.getTitle());
			String dateTimes = notesData.getCreatedate();
			// Keeps the text before the first space of createdate; a value with no space is shown
			// whole, and a null value throws.
			String dateString = dateTimes.split(" ")[0];
			
			viewHolder.subtitle.setText("最后发布时间:" + dateString);
			viewHolder.detail.setText("留言：" + notesData.getCommentcnt());
			viewHolder.badge.setText("赞：" + notesData.getCounthit());
			
			// Click and long-press listeners are rebuilt on each bind so a recycled row acts on
			// its current entry and position, not an earlier one.
			viewHolder.container.setOnClickListener(new WorkItemClickListener(this, notesData));
			
			bindLongClick(viewHolder.container, notesData, pos);
		}
		return v;
	}

	protected void openDetail(ColleagueWrokListModel notesData) {
		// type is fixed to "01" and typeNew to "03", and userid and napicurl are also sent again
		// as fromuserid and fromnapicurl.
		Intent intent = new Intent(activity, ActivityMainInfoDetailAll.class);
		intent.putExtra("distype", notesData.getDistype());
		intent.putExtra("contenttext", notesData.getContenttext());
		intent.putExtra("type", "01");
		intent.putExtra("url",notesData.getContenturl());
		intent.putExtra("newsid", notesData.getNewid());
		intent.putExtra("userid", notesData.getUserid());
		intent.putExtra("commentcnt", notesData.getCommentcnt());
		intent.putExtra("napicurl", notesData.getNapicurl());
		intent.putExtra("name", notesData.getName());
		intent.putExtra("worklistflag", true);
		intent.putExtra("counttype", notesData.getCounttype());
		intent.putExtra("typeNew", "03");
		intent.putExtra("fromuserid", notesData.getUserid());
		intent.putExtra("fromnapicurl", notesData.getNapicurl());

		// Request code 100 lets the activity's onActivityResult tell this result apart.
		activity.startActivityForResult(intent, 100);
	}

	@Override
	int countViewTypes() {
		return 1;
	}
	
	@Override
	public int getCount(){
		return items.size();
	}
}
