/*
 * Base list adapter over a vector of JSONModel items. getView asks getItemViewType for the row's
 * type, which comes from getItemType, then delegates to getItemView, and getViewTypeCount comes
 * from countViewTypes. Subclasses supply those three methods, while counts and items are read from
 * the items vector.
 */
package com.brarerio.android.colleague.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brarerio.android.colleague.model.JSONModel;

import java.util.Vector;

/**
 * 描述：专门用于JSONModel展示用的Adapter
 */
public abstract class JsonModelAdapter extends BaseAdapter{
    public Vector<JSONModel> models;
    public Vector<JSONModel> items;
    private Context context;
    protected ItemChangeListener listener;

    /**
     * Leaves context and items null, so the base getCount and getItem work only if a subclass sets
     * items or overrides them.
     */
    public JsonModelAdapter(){

    }

    public JsonModelAdapter(Context context, Vector<JSONModel> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * Must return a value from 0 to countViewTypes() - 1, as ListView requires; with 1 type, only
     * 0 is valid.
     */
    abstract int getItemType(int pos);

    abstract View getItemView(int pos, View v, ViewGroup parent, int type);

    public void setListener(ItemChangeListener listener){
        this.listener = listener;
    }

    protected LayoutInflater createInflater(){
        return LayoutInflater.from(context);
    }

    protected Context getContext(){
        return context;
    }

    abstract int countViewTypes();

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int type = getItemViewType(position);
        return getItemView(position,convertView, parent, type);
    }

    @Override
    public int getViewTypeCount() {
        return countViewTypes();
    }
}
