/*
 * Feeds the photo wall grid from the activity's photoData list and binds each row's image, caption
 * and buttons. User-selected rows show their picture, a delete button and a share box. Other rows
 * show a camera-add placeholder, which opens image selection when tapped. Small listener classes
 * handle the clicks, and each captures the row position at bind time. Server photos are deleted
 * through deletePhoto and PhotoWallDeleteCallback.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.ColleagueApi;
import com.brarerio.android.colleague.count.DensityUtil;
import com.brarerio.android.colleague.model.Data;
import com.brarerio.android.colleague.util.DialogUtil;

/**
 * 图片墙-适配器
 */
class PhotoWallAdapter extends BaseAdapter {

    final ActivityPhotoWall photoWallActivity;

    public PhotoWallAdapter(ActivityPhotoWall activityphotowall)
    {
        super();
        photoWallActivity = activityphotowall;
    }
    
    /**
     * Identifies one server photo by the user's authId, the photo wall id and its current url, and
     * shows a loader that PhotoWallDeleteCallback dismisses. The position is passed on so the
     * callback can drop that row on success.
     */
    protected void deletePhoto(Data photoData, int position){
        RequestParams requestparams = new RequestParams();
        requestparams.put("authId", photoWallActivity.user.getAuthId());
        requestparams.put("photowallid", photoData.getPhotowallid());
        requestparams.put("oldphotourl", photoData.getPhotourl());
        DialogUtil.showLoading((Context) photoWallActivity);
        ColleagueApi.getInstance().deletePhotowall(requestparams, new PhotoWallDeleteCallback(this, position));
        
    }

    @Override
    public int getCount()
    {
        // The adapter keeps no data of its own: count and items read photoData live, and changes
        // appear after notifyDataSetChanged.
        return photoWallActivity.photoData.size();
    }

    @Override
    public Object getItem(int position)
    {
        return photoWallActivity.photoData.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        // The row id is simply the position, so ids shift when rows are removed.
        return position;
    }

    @SuppressLint({ "NewApi", "NewApi" })
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        PhotoWallViewHolder  viewholder;
        
        // A row is inflated only when no recycled view is given. Its child views are looked up
        // once and kept in a holder set as the tag, so recycled rows skip findViewById.
        if (convertView == null)
        {
            convertView = photoWallActivity.getLayoutInflater().inflate(R.layout.item_activity_photowall, null);
            viewholder = new PhotoWallViewHolder(this);
            viewholder.imageView = (ImageView)convertView.findViewById(R.id.iv_photo);
            viewholder.button = (Button)convertView.findViewById(R.id.img_delete);
            viewholder.layout = (RelativeLayout)convertView.findViewById(R.id.share_box);
            viewholder.textView = (TextView)convertView.findViewById(R.id.hint_photo_content);
            convertView.setTag(viewholder);
            
        } else{
            viewholder = (PhotoWallViewHolder)convertView.getTag();
        } 

		// Binds every call whose position is within the data; other calls return the view
		// unbound.
		if (position >= 0
				&& position < photoWallActivity.photoData.size()) {
			final Data photoData = photoWallActivity.photoData.get(position);
			// User-selected rows get the delete button, the share box with a share listener, and a
			// center-cropped thumbnail.
			if (photoData.isUserSelectedPic) {
				viewholder.button.setVisibility(View.VISIBLE);
				viewholder.layout.setVisibility(View.VISIBLE);
				
				viewholder.layout
						.setOnClickListener(new PhotoWallShareClickListener(
								this, position));

				viewholder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				// Rows at or after insertIndex load from mUrl; earlier rows load the server
				// photourl. For example, with insertIndex 3, row 2 uses photourl and row 4 uses
				// mUrl.
				if (position >= photoWallActivity.insertIndex) {
					ImageLoader
							.getInstance()
							.displayImage(photoData.mUrl,
									viewholder.imageView,
									MyApplication.getInstance().smallImageOptions);
				} else {
					ImageLoader
							.getInstance()
							.displayImage(photoData.getPhotourl(),
									viewholder.imageView,
									MyApplication.getInstance().smallImageOptions);
				}
			} else {
				// Placeholder rows reset scale type, image and visibility, because a recycled view
				// may last have shown a photo.
				viewholder.imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
				viewholder.imageView.setImageResource(R.drawable.activity_photowall_bg_cameraadd);
				
				viewholder.layout.setVisibility(View.GONE);
				viewholder.button.setVisibility(View.GONE);
			}

			// The caption first tries the server description, skipping null, the literal text null
			// and empty; next it tries mDescription; otherwise it shows the hint text.
			if (photoData.getPhotodescription() != null
					&& !photoData.getPhotodescription().equals("null")
					&& !"".equals(photoData.getPhotodescription())) {
				// 0xffffff00 is opaque yellow in ARGB. The padding is reset to zero because a
				// recycled row may still carry the hint's start padding.
				viewholder.textView.setTextColor(0xffffff00);
				viewholder.textView.setText(photoData.getPhotodescription());
				viewholder.textView.setPaddingRelative(0, 0, 0,
						0);
			} else if (photoData.mDescription != null
					&& !photoData.mDescription.equals("")) {
				viewholder.textView.setTextColor(0xffffff00);
				viewholder.textView.setText(photoData.mDescription);
				viewholder.textView.setPaddingRelative(0, 0, 0,
						0);
			} else {
				viewholder.textView.setText("添加描述");
				viewholder.textView.setTextColor(photoWallActivity
						.getResources().getColor(R.color.color_photo_hint));
				// The hint is indented by 24 dp, converted to pixels for the current screen
				// density.
				viewholder.textView.setPaddingRelative(
						DensityUtil
								.dip2px(photoWallActivity.getApplicationContext(),
										24.0f), 0, 0, 0);
			}

			// A row that is not user-selected, or has no usable server url, is removed locally.
			// Only rows with a server url go through deletePhoto and a network request.
			if (!photoData.isUserSelectedPic
					|| "".equals(photoData.getPhotourl())
					|| "null".equals(photoData.getPhotourl())
					|| photoData.getPhotourl() == null) {
				viewholder.button
						.setOnClickListener(new PhotoWallItemRemoveListener(
								this, position));
			} else {
				viewholder.button.setOnClickListener(new PhotoWallItemActionListener(
						this, photoData, position));
			}

			// Every bound image gets this listener; the listener itself ignores taps on
			// user-selected rows.
			viewholder.imageView.setOnClickListener(new PhotoWallAddImageListener(this,position));
		}
        return convertView;
    }

}
