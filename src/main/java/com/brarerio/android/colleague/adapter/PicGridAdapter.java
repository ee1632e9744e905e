/*
 * Grid adapter that shows up to nine post pictures. getView loads a thumbnail or full image into
 * each cell, marks the ninth cell with the total picture count when there are more, and attaches a
 * PicClickListener. The listener reads the package-private fields directly, so they are shared
 * state between the two classes.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.ShareModel;

public class PicGridAdapter extends BaseAdapter {
    /**
     * Caches on disk and in memory, uses RGB_565 to halve bitmap memory and scales exactly to the
     * view.
     */
    private DisplayImageOptions displayOptions = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).considerExifParams(true).delayBeforeLoading(100).bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.EXACTLY).delayBeforeLoading(100).build();
    String[] descriptions;
    String[] imageUrls;
    Context context;

    String newsId;
    int commentCount;
    ShareModel shareModel;
    boolean showBottom;
    private String[] thumbUrls;

    /**
     * Leaves thumbUrls and shareModel null, so cells load full images and a tap sends only the
     * base extras.
     */
    public PicGridAdapter(Context context, String[] imageUrls, String[] descriptions) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.descriptions = descriptions;
    }

    public PicGridAdapter(Context context, String[] imageUrls, String[] thumbUrls, String[] descriptions, String newsId, int commentCount, ShareModel shareModel, boolean showBottom) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.descriptions = descriptions;

        this.newsId = newsId;
        this.commentCount = commentCount;
        this.shareModel = shareModel;
        this.showBottom = showBottom;
        this.thumbUrls = thumbUrls;
    }

    /**
     * Swaps URLs and descriptions only; thumbUrls is kept, so its indexes may no longer match the
     * new URLs.
     */
    public void updateData(String[] urls, String[] descriptions) {
        this.imageUrls = urls;
        this.descriptions = descriptions;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Caps the grid at nine cells: 5 URLs give 5 cells, 12 URLs give 9.
        if (imageUrls.length <= 8) {
            return imageUrls.length;
        }
        return 9;
    }

    @Override
    public Object getItem(int position) {
        return imageUrls[position];
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PicViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new PicViewHolder(this);
            // No parent is passed, so the cell layout's own root layout params are not applied
            // against the grid.
            convertView = LayoutInflater.from(context).inflate(2130903530, null);
            viewHolder.image = (ImageView) convertView.findViewById(R.id.image_share_picture);
            viewHolder.countText = (TextView) convertView.findViewById(R.id.text_more_count);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (PicViewHolder) convertView.getTag();
            // Clears the recycled image first so the previous row's picture does not show while
            // the new one loads.
            viewHolder.image.setImageBitmap(null);
        }
        if (position <= 8) {
            // Thumbnails are used only when more than one is supplied; a null or single-entry
            // array falls back to full URLs.
            if (this.thumbUrls == null || this.thumbUrls.length <= 1) {
                ImageLoader.getInstance().displayImage(this.imageUrls[position], viewHolder.image, this.displayOptions);
            } else {
                ImageLoader.getInstance().displayImage(this.thumbUrls[position], viewHolder.image, this.displayOptions);
            }
            // Only the ninth cell (index 8) shows the label, and only past nine pictures: with 12
            // URLs it shows the total 12.
            if (position == 8 && imageUrls.length > 9) {
                viewHolder.countText.setVisibility(View.VISIBLE);
                viewHolder.countText.setText("共" + imageUrls.length + "张图");
            } else {
                viewHolder.countText.setVisibility(View.GONE);
            }
            // A new listener is set on every bind, so a recycled cell opens its current position
            // rather than the old one.
            viewHolder.image.setOnClickListener(new PicClickListener(this, position));
        }
        return convertView;
    }
}
