/*
 * Binding base for the home screen layout: its six public view fields are final and are set once,
 * in the constructor, from the views that FragmentHomeBindingImpl finds in the inflated layout.
 */
package com.ww.daohang.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of this screen as final fields, assigned once by the subclass constructor.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout domesticStreetLayout;

    @NonNull
    public final LinearLayout globalStreetLayout;

    @NonNull
    public final TextView searchCard;

    @NonNull
    public final TextView tvStreetView;

    @NonNull
    public final LinearLayout vrLayout;

    @NonNull
    public final LinearLayout webLayout;

    /**
     * _localFieldCount is the number of observable fields the binding tracks and is passed through
     * to ViewDataBinding; FragmentHomeBindingImpl passes 0.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout domesticStreetLayout
        , LinearLayout globalStreetLayout
        , TextView searchCard
        , TextView tvStreetView
        , LinearLayout vrLayout
        , LinearLayout webLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.domesticStreetLayout = domesticStreetLayout;
        this.globalStreetLayout = globalStreetLayout;
        this.searchCard = searchCard;
        this.tvStreetView = tvStreetView;
        this.vrLayout = vrLayout;
        this.webLayout = webLayout;
    }
}
