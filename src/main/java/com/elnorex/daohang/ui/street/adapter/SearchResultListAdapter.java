/*
 * Shows LocationInfo rows by name and address in a RecyclerView. setList swaps in the caller's
 * list and redraws every row; a null list becomes an empty one. A tap reaches the hosting context
 * only if that context implements OnItemClickListener. No listener is registered, and a context
 * that does not implement the interface simply ignores taps.
 */
package com.elnorex.daohang.ui.street.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnorex.daohang.R;
import com.elnorex.wl.common.vo.LocationInfo;

import java.util.ArrayList;
import java.util.List;

/** Found places, name and address; a tap goes to the context when it listens. */
public class SearchResultListAdapter extends RecyclerView.Adapter<SearchResultListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(LocationInfo locationInfo);
    }

    private final Context context;
    private List<LocationInfo> list = new ArrayList<>();

    public SearchResultListAdapter(Context context) {
        this.context = context;
    }

    /**
     * The list is kept by reference rather than copied. Later changes the caller makes show up
     * only after the next notify.
     */
    public void setList(List<LocationInfo> list) {
        this.list = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Rows are looked up by id on every bind because Holder caches no views.
        LocationInfo info = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvName)).setText(info.name);
        ((TextView) holder.itemView.findViewById(R.id.tvAddress)).setText(info.address);
        // The lambda captures this row's info and is rebuilt on each bind, so a recycled view
        // always reports its current item.
        holder.itemView.setOnClickListener(v -> {
            if (context instanceof OnItemClickListener) {
                ((OnItemClickListener) context).onItemClick(info);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
