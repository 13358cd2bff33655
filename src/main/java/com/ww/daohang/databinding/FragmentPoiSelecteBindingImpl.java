/*
 * Connects the POI selection layout to FragmentPoiSelecteBinding. A static table gives each of
 * twelve view ids a slot from 1 to 12. mapBindings fills an array from the root view, and the
 * private constructor passes the slots to the superclass, keeping slot 0 as the root FrameLayout.
 * A single dirty flag tracks requested rebinds: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reads it.
 */
package com.ww.daohang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPoiSelecteBindingImpl extends FragmentPoiSelecteBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The resource id list_result fills slot 9, which the constructor passes as the listResult
        // view; slot 0 is kept for the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.map, 1);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.toolbar, 2);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.ivBack, 3);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.editSearch, 4);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.line, 5);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.tvSearch, 6);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.searchTopContainer, 7);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.llHistory, 8);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.list_result, 9);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.tvEmpty, 10);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.image_compass, 11);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.btn_location, 12);
    }
    /**
     * -1 sets every bit, so the binding reports pending work from the moment it is created.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.FrameLayout rootFrame;

    public FragmentPoiSelecteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length: slot 0 for the root plus the twelve ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentPoiSelecteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters, so the first is slot 12
        // (btn_location) and the map is slot 1, passed eighth. Each cast must match the view's
        // actual class, or construction throws ClassCastException. The 0 means no observable
        // fields.
        super(bindingComponent, root, 0
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (com.ww.daohang.wiget.XEditText) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.view.View) bindings[5]
            , (com.ww.daohang.wiget.LoadMoreListView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (com.amap.api.maps.TextureMapView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 holds the root view itself; clearing its tag before setRootTag lets the binding
        // be found from the view.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        // Sets the flag and schedules the first executeBindings pass.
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
