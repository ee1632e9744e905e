/*
 * Adapts the share activity's picData list to pic_item rows, reading the list live on each call
 * and caching child views in a PicViewHolder tag. User-selected pictures show their image, a
 * description label and a tips area that opens the description screen. Other entries show the
 * add-picture drawable. Both kinds get an icon click handler bound to their position.
 */
package com.brarerio.android.colleague.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.MyApplication;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.count.DensityUtil;
import com.brarerio.android.colleague.model.Data;

import java.io.IOException;

public class SharePicAdapter extends BaseAdapter {
	final ActivityJBCreateShare share;

	public SharePicAdapter(ActivityJBCreateShare share) {
		this.share = share;
	}

	public Data getData(int position) {
		return share.picData.get(position);
	}

	@Override
	public int getCount() {
		return share.picData.size();
	}

	@Override
	public Object getItem(int position) {
		return getData(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids follow list order rather than entries.
		return position;
	}

	@SuppressLint("NewApi")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PicViewHolder holder = null;
		if (convertView == null) {
			// Passing null as the parent means the row root's layout_ attributes are ignored when
			// inflating.
			convertView = share.getLayoutInflater().inflate(R.layout.pic_item,
					null);
			holder = new PicViewHolder(this);
			holder.icon = (ImageView) convertView.findViewById(R.id.icon);
			holder.deleteButton = (Button) convertView
					.findViewById(R.id.delete_btn);
			holder.container = (RelativeLayout) convertView
					.findViewById(R.id.tips_container);
			holder.description = (TextView) convertView
					.findViewById(R.id.btn_tips_description);
			convertView.setTag(holder);
		} else {
			holder = (PicViewHolder) convertView.getTag();
		}
		// Binds every call whose position is within the data, so a recycled view shows its own
		// entry.
		if (position >= 0
				&& position < share.picData.size()) {
			Data data = share.picData.get(position);

			if (data.isUserSelectedPic) {
				// The delete button is hidden for both kinds of entry.
				holder.deleteButton.setVisibility(View.GONE);
				holder.container.setVisibility(View.VISIBLE);
				holder.container
						.setOnClickListener(new SharePicTipsClickListener(this,
								position));
				holder.icon.setScaleType(ScaleType.CENTER_CROP);
				int rotate = 0;
				// An unreadable file only prints the IOException and leaves rotate at 0.
				try {
					ExifInterface exif = new ExifInterface(data.mUrl);
					if (exif != null) {
						// 读取图片中相机方向信息
						int ori = exif.getAttributeInt(
								ExifInterface.TAG_ORIENTATION,
								-1);
						// EXIF orientation maps to 90, 180 or 270 degrees; any other value,
						// including the -1 returned when the tag is absent, keeps 0.
						switch (ori) {
						case ExifInterface.ORIENTATION_ROTATE_90:
							rotate = 90;
							break;
						case ExifInterface.ORIENTATION_ROTATE_180:
							rotate = 180;
							break;
						case ExifInterface.ORIENTATION_ROTATE_270:
							rotate = 270;
							break;
						}
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
				Matrix m = new Matrix();
				m.postRotate(rotate);
				// The shared ImageLoader loads the image asynchronously, using the app-wide
				// small-image options.
				ImageLoader.getInstance().displayImage(data.mUrl, holder.icon,
						MyApplication.getInstance().smallImageOptions);
			} else {
				// Non-selected entries act as the add slot: the add drawable is centred inside and
				// the tips area is hidden.
				holder.icon.setScaleType(ScaleType.CENTER_INSIDE);
				holder.icon.setImageResource(R.drawable.picpulsh);
				holder.container.setVisibility(View.GONE);
				holder.deleteButton.setVisibility(View.GONE);

			}
			// A null or empty description shows the "添加描述" prompt in translucent white with a 24dp
			// start padding; any other text shows in yellow with no padding. Each branch sets the
			// text, colour and padding, so a recycled row's label keeps nothing from its last
			// entry.
			if (null != share.picData.get(position).mDescription) {
				if (share.picData.get(position).mDescription.equals("")) {
					holder.description.setText("添加描述");
					holder.description.setTextColor(share.getResources()
							.getColor(R.color.white_tran));
					holder.description.setPaddingRelative(
							DensityUtil.dipToPx(share.getApplicationContext(),
									24f), 0, 0, 0);
				} else {
					holder.description.setTextColor(Color.YELLOW);
					holder.description
							.setText(share.picData.get(position).mDescription);
					holder.description.setPaddingRelative(0, 0, 0, 0);
				}
			} else {
				holder.description.setTextColor(share.getResources().getColor(
						R.color.white_tran));
				holder.description.setText("添加描述");
				holder.description.setPaddingRelative(
						DensityUtil.dipToPx(share.getApplicationContext(), 24f),
						0, 0, 0);

			}

			// A fresh listener is made on every bind, so a recycled icon's clicks stay tied to the
			// current position.
			holder.icon.setOnClickListener(new SharePicClickListener(this,position));
		}
		return convertView;
	}

}
