/*
 * Shows found places in a ListView from its own copy of the results; setList replaces that copy
 * and addList extends it with further pages. Each row shows the name and the address when
 * showAddress is set. It also shows the straight-line distance from the nearby place when one was
 * given at construction.
 */
package com.elnorex.daohang.ui.map.dialog;

import android.content.Context;
import android.location.Location;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elnorex.daohang.R;
import com.elnorex.daohang.ui.map.model.PoiBean;

import java.util.ArrayList;
import java.util.List;

/** Found places: name and address, and the distance when a nearby centre is given. */
public class SearchResultAdapter extends BaseAdapter {

    public interface OnSelectPoiListener {
        void onResult(int type, String jsonObject);
    }

    private final Context context;
    private final boolean showAddress;
    private final PoiBean nearby;
    /**
     * Not final, because setList swaps in a new copy. getList returns this live list, so changes
     * made through it show up on the next redraw.
     */
    private List<PoiBean> list = new ArrayList<>();
    private OnSelectPoiListener listener;

    public SearchResultAdapter(Context context, List<PoiBean> list, boolean showAddress, PoiBean nearby) {
        this.context = context;
        this.showAddress = showAddress;
        this.nearby = nearby;
        setList(list);
    }

    public List<PoiBean> getList() {
        return list;
    }

    public void setList(List<PoiBean> list) {
        // Copies the list, so the caller's list can change without affecting the rows; a null list
        // throws here.
        this.list = new ArrayList<>(list);
    }

    public void addList(List<PoiBean> list) {
        // Appends to the current copy without removing duplicates.
        this.list.addAll(list);
    }

    public void setOnSelectPoiListener(OnSelectPoiListener listener) {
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
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search_result, parent, false);
        }
        PoiBean poi = list.get(position);
        ((TextView) convertView.findViewById(R.id.tvName)).setText(poi.getName());
        TextView address = convertView.findViewById(R.id.tvAddress);
        address.setText(poi.getAddress());
        // GONE, not INVISIBLE, so a hidden address takes no space in the row.
        address.setVisibility(showAddress ? View.VISIBLE : View.GONE);
        TextView distance = convertView.findViewById(R.id.tvDistance);
        if (nearby != null) {
            float[] metres = new float[1];
            // Location.distanceBetween writes the great-circle distance in metres into metres[0].
            Location.distanceBetween(nearby.getLatitude(), nearby.getLongitude(), poi.getLatitude(), poi.getLongitude(), metres);
            // Under 1000 m the row shows whole metres, so 742.6 becomes "743m". Otherwise it shows
            // tenths of a kilometre: 12345 / 100 = 123.45, which rounds to 123, and 123 / 10.0
            // gives "12.3km".
            distance.setText(metres[0] < 1000 ? Math.round(metres[0]) + "m" : Math.round(metres[0] / 100) / 10.0 + "km");
            distance.setVisibility(View.VISIBLE);
        } else {
            // Hidden rather than blanked when no centre is given, so recycled rows do not keep an
            // old distance.
            distance.setVisibility(View.GONE);
        }
        return convertView;
    }
}
