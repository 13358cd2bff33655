/*
 * Feeds a ListView with keyword rows from its own list, which setList fills by copying from the
 * caller's list. Each row's delete control hands its keyword to the listener; removing rows is up
 * to the code behind that listener. The adapter does not call notifyDataSetChanged itself, so
 * callers do so after setList.
 */
package com.elnorex.daohang.ui.map.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnorex.daohang.R;

import java.util.ArrayList;
import java.util.List;

/** Past keywords, each row with a delete control. */
public class SearchHistoryAdapter extends BaseAdapter {

    public interface OnSearchHistoryDeleteListener {
        void onSearchHistoryDelete(String name);
    }

    private final Context context;
    /**
     * An owned copy: later changes to a list passed in do not affect the rows.
     */
    private final List<String> list = new ArrayList<>();
    private OnSearchHistoryDeleteListener listener;

    public SearchHistoryAdapter(Context context, List<String> list) {
        this.context = context;
        setList(list, true);
    }

    /** Replaces the rows when reset, else appends; null adds nothing. */
    public void setList(List<String> list, boolean reset) {
        if (reset) {
            // With reset false the rows are appended, so a keyword already shown appears twice.
            this.list.clear();
        }
        if (list != null) {
            this.list.addAll(list);
        }
    }

    public void setOnSearchHistoryDeleteListener(OnSearchHistoryDeleteListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled, so a view is inflated only when no old one is given. The text and
            // click listener below are reset on every call, so a reused row never shows or deletes
            // a stale keyword.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_history, parent, false);
        }
        String keyword = list.get(position);
        ((TextView) convertView.findViewById(R.id.tvKeyword)).setText(keyword);
        // keyword is captured at bind time, so the listener gets the text the row shows, not a
        // position that may shift after deletions.
        convertView.findViewById(R.id.ivDelete).setOnClickListener(v -> {
            if (listener != null) {
                listener.onSearchHistoryDelete(keyword);
            }
        });
        return convertView;
    }
}
