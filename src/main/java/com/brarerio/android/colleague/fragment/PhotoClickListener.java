/*
 * Click handler for one photo cell. A cell whose URL is null, empty or the text "null" is the
 * add-photo placeholder and opens the photo wall with the whole list. Any other cell opens the
 * picture viewer with the list, its position, type 10 and the fragment's isSelf flag. Both use
 * request code 100, so the fragment's onActivityResult can reload the photos afterwards.
 */
package com.brarerio.android.colleague.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.brarerio.android.colleague.activity.ActivityPhotoWall;
import com.brarerio.android.colleague.activity.ActivityShowPic;
import com.brarerio.android.colleague.model.Data;

class PhotoClickListener implements View.OnClickListener {
	final PhotoGridAdapter adapter;

	private final Data photo;

	private final int position;

	PhotoClickListener(PhotoGridAdapter adapter, Data photo, int position) {
		this.adapter = adapter;
		this.photo = photo;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if (!adapter.fragment.getActivity().isFinishing()) {
			// 判断是点击的查看照片还是浏览照片墙显示
			if ("".equals(photo.getPhotourl())
					|| "null".equals(photo.getPhotourl())
					|| photo.getPhotourl() == null) {
				// 加载照片
				Intent intent = new Intent(adapter.fragment.getActivity(),
						ActivityPhotoWall.class);

				intent.putExtra("data", adapter.fragment.photos);
				adapter.fragment.startActivityForResult(intent, 100);

			} else {

				Intent i = new Intent(adapter.fragment.getActivity(),
						ActivityShowPic.class);
				Bundle bundle = new Bundle();

				// 获取当前的数据json
				bundle.putSerializable("data", adapter.fragment.photos);
				// 判断当前的显示界面
				bundle.putInt("type", 10);
				// 本人.
				bundle.putBoolean("isSame", adapter.fragment.isSelf);
				bundle.putInt("position", position);
				i.putExtras(bundle);
				adapter.fragment.startActivityForResult(i, 100);
			}
		}
	}
}
