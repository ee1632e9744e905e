/*
 * List adapter over the submit activity's photoItems: count, item and id all come from that list,
 * the id being the position, and each row is a squared_radio view showing the entry's imageRes.
 */
package com.brarerio.android.colleague.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.brarerio.android.colleague.R;

class SubmitItemAdapter extends BaseAdapter {
    public SubmitItemAdapter(ActivitySubmit activity) {
        super();
        this.activity = activity;
    }

    final ActivitySubmit activity;

    public void validatePosition(int position) {
        if (position < 0 || position >= activity.photoItems.size() - 1) {
            activity.photoItems.size();
        }
    }

    public SubmitItemHolder getEntry(int position) {
        return activity.photoItems.get(position);
    }

    @Override
    public int getCount() {
        return activity.photoItems.size();
    }

    @Override
    public Object getItem(int position) {
        return getEntry(position);
    }

    @Override
    public long getItemId(int position) {
        return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused; only new rows are inflated, with no parent, so the list
            // supplies no layout params.
            convertView = activity.getLayoutInflater().inflate(R.layout.squared_radio, null);
        }

        ImageView radioImage = (ImageView) convertView.findViewById(R.id.img_square_radio);

        // Set on every call, so a recycled row always shows the entry for its current position.
        radioImage.setImageResource(activity.photoItems.get(position).imageRes);

        return convertView;
    }
}
