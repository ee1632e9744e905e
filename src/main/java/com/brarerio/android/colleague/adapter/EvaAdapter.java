/*
 * Shows a list of Eva entries, one text row each, using the choice-item layout. getView recycles
 * views. A row is inflated and given a new EvaViewHolder in its tag only when no convertView is
 * passed in. Otherwise the holder is read back from the tag and its text is overwritten with the
 * content of the entry at that position.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarerio.android.colleague.R;
import com.brarerio.android.colleague.model.Eva;

import java.util.List;

public class EvaAdapter extends BaseAdapter {

    private List<Eva> evaList;
    private Context context;

    public EvaAdapter(Context context, List<Eva> evaList) {
        this.context = context;
        this.evaList = evaList;
    }

    @Override
    public int getCount() {
        return evaList.size();
    }

    @Override
    public Object getItem(int position) {
        return evaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they shift if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        EvaViewHolder holder;
        // A recycled view must come from this adapter, since its tag is cast directly to
        // EvaViewHolder.
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_collection_choice_item, null);
            holder = new EvaViewHolder(this, convertView);
            convertView.setTag(holder);
        } else {
            holder = (EvaViewHolder) convertView.getTag();
        }
        Eva co = evaList.get(position);
        holder.contentText.setText(co.getContent());
        return convertView;
    }
}
