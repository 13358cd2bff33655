package com.elnorex.daohang.ui.map.dialog;

import android.content.Context;

import com.elnorex.daohang.R;

/** Lists hot places to search for. */
public class SearchFlagDialog extends SearchChangeCityDialog {

    public SearchFlagDialog(Context context) {
        super(context, "热门地点", R.array.search_hot_places);
    }
}
