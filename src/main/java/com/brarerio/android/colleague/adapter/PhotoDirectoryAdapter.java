/*
 * List adapter over photo album directories. Each row binds one PhotoDirectory through a
 * PhotoDirectoryViewHolder cached in the row's tag, and getDirectory gives callers the directory
 * at a position.
 */
package com.brarerio.android.colleague.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.PhotoDirectory;
import com.brarerio.android.colleague.util.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册目录列表适配器
 */
public class PhotoDirectoryAdapter extends BaseAdapter {

    /**
     * The constructor replaces this empty list with the list it is given and keeps that reference,
     * so later changes to the caller's list show up after notifyDataSetChanged.
     */
    private List<PhotoDirectory> directories = new ArrayList<>();


    public PhotoDirectoryAdapter(List<PhotoDirectory> directories) {
        this.directories = directories;
    }

    public PhotoDirectory getDirectory(int position) {
        return directories.get(position);
    }

    @Override
    public int getCount() {
        // Logs the size on every call, and list views call getCount often.
        Logger.logError("TAG", "数量=" + directories.size());
        return directories.size();
    }

    @Override
    public Object getItem(int position) {
        return getDirectory(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids come from the directory's hashCode, so two equal directories share an id.
        return directories.get(position).hashCode();
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        PhotoDirectoryViewHolder holder = null;
        if (view == null) {
            // Inflating with the parent and false applies the parent's layout params without
            // attaching the row.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_friendlycircle_photo_dir, viewGroup, false);
            holder = new PhotoDirectoryViewHolder(this,view);
            view.setTag(holder);
        } else {
            holder = (PhotoDirectoryViewHolder) view.getTag();
        }
        holder.bind(directories.get(position));


        return view;
    }
}
