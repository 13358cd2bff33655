/*
 * Gives typed access to the seven views of the compass layout, including the custom
 * CompassWhiteView. The subclass resolves each view from the tree. The protected constructor
 * passes component, root and local field count to ViewDataBinding, then stores each view in its
 * public final field.
 */
package com.elnorex.daohang.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ww.daohang.dydm.wiget.CompassWhiteView;

/**
 * Holds the views of the compass screen as final fields, assigned once by the subclass
 * constructor.
 */
public abstract class FragmentCompassBinding extends ViewDataBinding {

    /**
     * A custom view type, so the layout's mCompassView element must be this class or the
     * subclass's cast fails.
     */
    @NonNull
    public final CompassWhiteView mCompassView;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvAirPressure;

    @NonNull
    public final TextView tvAltitude;

    @NonNull
    public final TextView tvDirection;

    @NonNull
    public final TextView tvLatitude;

    @NonNull
    public final TextView tvLongitude;

    /**
     * The six TextView parameters share a type, so their alphabetical order is all that keeps
     * latitude and longitude apart. Callers must match this order.
     */
    protected FragmentCompassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CompassWhiteView mCompassView
        , TextView tvAddress
        , TextView tvAirPressure
        , TextView tvAltitude
        , TextView tvDirection
        , TextView tvLatitude
        , TextView tvLongitude
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mCompassView = mCompassView;
        this.tvAddress = tvAddress;
        this.tvAirPressure = tvAirPressure;
        this.tvAltitude = tvAltitude;
        this.tvDirection = tvDirection;
        this.tvLatitude = tvLatitude;
        this.tvLongitude = tvLongitude;
    }
}
