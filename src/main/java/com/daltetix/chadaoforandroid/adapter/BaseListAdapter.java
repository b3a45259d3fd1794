/*
 * Defines a generic base for ListView-style adapters backed by a List. The count, item lookup and
 * id come from that list, and getView hands each row's item to the subclass's initView. The
 * inflater and mContext come from the constructor's context for subclasses to use when building
 * rows.
 */
package com.daltetix.chadaoforandroid.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.lang.ref.WeakReference;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected List<T> list;
    protected LayoutInflater inflater;
    protected Context mContext;

    public BaseListAdapter(Context context, List<T> list) {
        // The inflater and mContext both come from the same context passed in here.
        inflater = LayoutInflater.from(mContext = new WeakReference<>(context).get());
        this.list = list;
    }

    @Override
    public boolean isEmpty() {
        // Like getCount, a null list counts as empty when the adapter was built with null.
        return list == null || list.isEmpty();
    }

    @Override
    public int getCount() {
        // A null list reports zero rows, so the adapter view never asks getItem or getView for a
        // position.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // position is the same index used by getItem, so the item passed on matches
        // getItem(position).
        return initView(list.get(position), convertView, parent, position);
    }

    public List<T> getData() {
        return list;
    }

    /**
     * Builds or reuses the row for obj; view is the recycled row, which may be null, and the
     * returned View is shown at position.
     */
    public abstract View initView(T obj, View view, ViewGroup viewGroup, int position);
}
