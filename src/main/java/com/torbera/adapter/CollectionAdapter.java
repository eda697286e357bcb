/*
 * List adapter that holds every added item and shows a filtered view of them. addItems appends to
 * the full list. getFilter builds a Filter that keeps, on its worker thread, the items the
 * subclass's predicate accepts; when the results are published they become the visible list. Rows
 * are created by the subclass and must implement ItemView, which is handed its item on every bind.
 */
package com.torbera.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.google.common.base.Predicate;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

/**
 * Adapter over the items its caller adds, filtered by the predicate a subclass makes for the typed
 * text. Each item view is handed its item.
 */
public abstract class CollectionAdapter extends BaseAdapter implements Filterable {
    /**
     * A view that shows one item.
     */
    public interface ItemView {
        void setItem(Object item);
    }

    Context context;
    /**
     * Every item added, in order of addition; duplicates are kept.
     */
    List<Object> items = Lists.newArrayList();
    /**
     * This starts as the same list object as items, so additions show at once. After a filter with
     * text it is a separate copy, and later addItems calls change only items until the next filter
     * pass.
     */
    List<Object> visibleItems = items;

    public CollectionAdapter(Context context) {
        this.context = context;
    }

    public final void addItems(Collection<?> collection) {
        items.addAll(collection);
        // Refreshes the rows. New entries appear only while visibleItems is still the items list
        // itself.
        notifyDataSetChanged();
    }

    protected abstract View createItemView(Context context);

    protected abstract Predicate<?> createFilterPredicate(CharSequence constraint);

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public Object getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions in the visible list, so they change whenever the filter changes.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // A recycled view is reused as it is. Whatever createItemView returns must implement
        // ItemView, or the cast below throws ClassCastException.
        View itemView = view == null ? createItemView(parent.getContext()) : view;
        ((ItemView) itemView).setItem(getItem(position));
        return itemView;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            @SuppressWarnings("unchecked")
            protected FilterResults performFiltering(CharSequence constraint) {
                // Null or empty text returns the very same items list. Otherwise a new list holds
                // the matches: with 5 items of which 2 match, count is 2. The predicate is cast to
                // Predicate<Object>, so it must accept any item in the list.
                List<Object> kept = constraint == null || constraint.length() == 0 ? items
                        : Lists.newArrayList(Iterables.filter(items, (Predicate<Object>) createFilterPredicate(constraint)));
                FilterResults results = new FilterResults();
                results.values = kept;
                results.count = kept.size();
                return results;
            }

            @Override
            @SuppressWarnings("unchecked")
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // publishResults runs on the UI thread, so swapping the list and notifying here is
                // what the list view sees.
                visibleItems = (List<Object>) results.values;
                notifyDataSetChanged();
            }
        };
    }
}
