/*
 * Caches the cover, name and count views of one album row and fills them from a PhotoDirectory in
 * bind.
 */
package com.brarerio.android.colleague.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.PhotoDirectory;

class PhotoDirectoryViewHolder {

    public ImageView cover;
    public TextView name;
    public TextView count;


    final PhotoDirectoryAdapter adapter;
    public PhotoDirectoryViewHolder(PhotoDirectoryAdapter adapter,View root){
        this.adapter = adapter;
        this.cover= (ImageView) root.findViewById(R.id.iv_attendance_holder);
        this.name= (TextView) root.findViewById(R.id.tv_name);
        this.count= (TextView) root.findViewById(R.id.tv_count);
    }
    public void bind(PhotoDirectory directory) {

        // New image options are built on each bind, with memory and disk caching on and the
        // default avatar shown for an empty URI.
        DisplayImageOptions options=new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageForEmptyUri(R.drawable.ic_default_avatar)
                .build();
        ImageLoader.getInstance().displayImage("file://" + directory.getCoverPath(), cover,options);

        name.setText(directory.getName());
        // Both branches print the count followed by the same suffix: 12 photos give 12, and an
        // empty list gives 0.
        int size = directory.getPhotos().size();
        if (size > 0) {
            count.setText(size+"张");
        } else {
            count.setText("0张");
        }
    }

}
