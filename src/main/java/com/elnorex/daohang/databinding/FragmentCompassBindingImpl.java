/*
 * Builds the compass screen's binding. The public constructor lets mapBindings gather the root and
 * the seven id'd views into an 8-slot array, and the private constructor casts the slots into the
 * parent's fields. mDirtyFlags, guarded by this, records whether a rebind is pending:
 * invalidateAll sets it and requests a rebind, and executeBindings resets it to zero.
 */
package com.elnorex.daohang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * No variables are bound, so binding work reduces to clearing the dirty flags.
 */
public class FragmentCompassBindingImpl extends FragmentCompassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root layout, and ids 1 to 7 fill the remaining slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // These indexes are shared with the private constructor: tvDirection at 1 is bindings[1],
        // passed as the tvDirection argument.
        sViewsWithIds.put(com.elnorex.daohang.R.id.tvDirection, 1);
        sViewsWithIds.put(com.elnorex.daohang.R.id.mCompassView, 2);
        sViewsWithIds.put(com.elnorex.daohang.R.id.tvAddress, 3);
        sViewsWithIds.put(com.elnorex.daohang.R.id.tvLatitude, 4);
        sViewsWithIds.put(com.elnorex.daohang.R.id.tvLongitude, 5);
        sViewsWithIds.put(com.elnorex.daohang.R.id.tvAltitude, 6);
        sViewsWithIds.put(com.elnorex.daohang.R.id.tvAirPressure, 7);
    }
    /**
     * -1 until invalidateAll sets it to 1 in the constructor; either non-zero value reads as
     * pending.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public FragmentCompassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 plus indexes 1 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCompassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, so bindings[2] (mCompassView) leads and
        // bindings[1] (tvDirection) comes fifth.
        super(bindingComponent, root, 0
            , (com.ww.daohang.dydm.wiget.CompassWhiteView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The root's tag string is cleared above and replaced here by this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Every variable id is reported as handled, and the value is ignored.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no field change triggers a rebind.
        return false;
    }
}
