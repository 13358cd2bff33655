/*
 * Holds final references to the POI selection screen's views: the map, search field, history and
 * result lists, empty label, compass and location button. Callers read these fields instead of
 * looking views up. A subclass finds the views and hands them to the protected constructor.
 */
package com.ww.daohang.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ww.daohang.wiget.LoadMoreListView;
import com.ww.daohang.wiget.XEditText;

public abstract class FragmentPoiSelecteBinding extends ViewDataBinding {

    @NonNull
    public final FloatingActionButton btnLocation;

    @NonNull
    public final XEditText editSearch;

    @NonNull
    public final ImageView imageCompass;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final View line;

    @NonNull
    public final LoadMoreListView listResult;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final TextureMapView map;

    @NonNull
    public final CardView searchTopContainer;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Callers must pass views in exactly this parameter order. Several share a type, such as the
     * two ImageViews and the two TextViews, so a swap compiles but binds the wrong view.
     * _localFieldCount is passed on to ViewDataBinding.
     */
    protected FragmentPoiSelecteBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FloatingActionButton btnLocation
        , XEditText editSearch
        , ImageView imageCompass
        , ImageView ivBack
        , View line
        , LoadMoreListView listResult
        , LinearLayout llHistory
        , TextureMapView map
        , CardView searchTopContainer
        , Toolbar toolbar
        , TextView tvEmpty
        , TextView tvSearch
    ) {
        // The superclass must be constructed first; it records the root view and the local field
        // count before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnLocation = btnLocation;
        this.editSearch = editSearch;
        this.imageCompass = imageCompass;
        this.ivBack = ivBack;
        this.line = line;
        this.listResult = listResult;
        this.llHistory = llHistory;
        this.map = map;
        this.searchTopContainer = searchTopContainer;
        this.tvEmpty = tvEmpty;
    }
}
