/*
 * Concrete binding for the home layout: the public constructor has mapBindings walk the root view
 * and place each view with a listed id into a seven-slot array, and the private constructor casts
 * those slots into the inherited fields. Dirty state is a single long guarded by the object's
 * lock: invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.ww.daohang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * No variables are bound, so binding work reduces to clearing the dirty flags.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts.
        sIncludes = null;
        // Slot 0 is the root layout, and ids 1 to 6 fill the remaining slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.web_layout, 1);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.searchCard, 2);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.tvStreetView, 3);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.domestic_street_layout, 4);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.global_street_layout, 5);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.vr_layout, 6);
    }
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow sViewsWithIds: slot 4 (domestic_street_layout) fills domesticStreetLayout
        // and slot 1 (web_layout) fills webLayout, so the table and these casts must change
        // together.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            );
        // The root FrameLayout's tag is cleared, and setRootTag records this binding on root,
        // which is how DataBindingUtil.getBinding finds it later.
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Accepts every id and stores nothing, because there are no variables to hold.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
