/*
 * Shows a list dialog built from a string-array resource and reports the text of the picked entry
 * to the listener. The protected constructor lets subclasses reuse the dialog with their own title
 * and array, as SearchFlagDialog does.
 */
package com.elnorex.daohang.ui.map.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.elnorex.daohang.R;

/** Lists the cities to search in; a choice goes to the listener. */
public class SearchChangeCityDialog {

    public interface OnChangeCityListener {
        void onChangeCity(String city);
    }

    private final Context context;
    private final String title;
    private final int itemsRes;
    private OnChangeCityListener listener;

    public SearchChangeCityDialog(Context context) {
        this(context, "切换城市", R.array.search_cities);
    }

    protected SearchChangeCityDialog(Context context, String title, int itemsRes) {
        this.context = context;
        this.title = title;
        this.itemsRes = itemsRes;
    }

    public SearchChangeCityDialog setOnChangeCityListener(OnChangeCityListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        // Read on each show, so the array resource is resolved with the context's current
        // configuration.
        String[] items = context.getResources().getStringArray(itemsRes);
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items, (dialog, which) -> {
                    if (listener != null) {
                        // which is the tapped row's index into items. With no listener set, the
                        // tap only closes the list.
                        listener.onChangeCity(items[which]);
                    }
                })
                .show();
    }
}
