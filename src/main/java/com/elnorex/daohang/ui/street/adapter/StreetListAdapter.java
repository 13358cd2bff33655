/*
 * Shows ScenicSpot rows with a title and a VIP badge that appears only for VIP spots. setList
 * copies the given list, with null becoming empty, and redraws every row. getList hands out that
 * internal copy. A tap reaches the hosting context only when it implements OnItemClickListener.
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
import com.elnorex.wl.common.vo.ScenicSpot;

import java.util.ArrayList;
import java.util.List;

/** Scenic spots, each with its title and a VIP mark; a tap goes to the context when it listens. */
public class StreetListAdapter extends RecyclerView.Adapter<StreetListAdapter.Holder> {

    public interface OnItemClickListener {
        void onItemClick(ScenicSpot item);
    }

    private final Context context;
    private List<ScenicSpot> list = new ArrayList<>();

    public StreetListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the adapter's own copy, so changes to it alter what is shown once the adapter is
     * notified.
     */
    public List<ScenicSpot> getList() {
        return list;
    }

    public void setList(List<ScenicSpot> list) {
        // Copying here keeps later changes to the caller's list out of the adapter. For example,
        // calling DataSortUtil.sortList on the caller's list afterwards does not reorder the rows.
        this.list = list == null ? new ArrayList<>() : new ArrayList<>(list);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_street, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        ScenicSpot spot = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tvTitle)).setText(spot.getTitle());
        // GONE rather than INVISIBLE, so a free spot's row keeps no space for the badge. Both
        // states are set because recycled views keep the last value.
        holder.itemView.findViewById(R.id.tvVip).setVisibility(spot.isVip() ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            if (context instanceof OnItemClickListener) {
                ((OnItemClickListener) context).onItemClick(spot);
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
