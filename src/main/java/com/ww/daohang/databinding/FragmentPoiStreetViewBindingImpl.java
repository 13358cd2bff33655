/*
 * Binds the street-view screen layout to FragmentPoiStreetViewBinding. Fourteen view ids, one of
 * which (title) comes from a second module's R class, are given slots 1 to 14. mapBindings fills
 * them from the root view, and the private constructor passes them to the superclass while keeping
 * slot 0 as the root ConstraintLayout. One dirty flag records whether a rebind is pending and is
 * cleared by each executeBindings pass.
 */
package com.ww.daohang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentPoiStreetViewBindingImpl extends FragmentPoiStreetViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title id resolves through com.ww.wl.R while every other id uses the app's own R, so
        // the table depends on both resource sets.
        sViewsWithIds = new android.util.SparseIntArray();
        // The panorama include is mapped as a plain view; it is passed to the superclass as
        // android.view.View, not as a binding.
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.panoramaInclude, 1);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.map, 2);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.topCardView, 3);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.ivBack, 4);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.imageView, 5);
        sViewsWithIds.put(com.ww.wl.R.id.title, 6);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.tvStreetAddress, 7);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.cardGoThere, 8);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.tvMapBaiduNo, 9);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.ivMapType, 10);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.llZoom, 11);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.ivZoomIn, 12);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.ivZoomOut, 13);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.btn_location, 14);
    }
    /**
     * -1 makes hasPendingBindings true from construction until the first pass.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public FragmentPoiStreetViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: slot 0 for the root plus fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPoiStreetViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters: the first argument is slot 14
        // (btn_location, cast to ImageView) and the ninth is slot 2, cast to the Baidu MapView.
        // Seven arguments are ImageViews or CardViews, so this order is the only thing that keeps
        // each view in its own field.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[14]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[11]
            , (com.baidu.mapapi.map.MapView) bindings[2]
            , (android.view.View) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root; clearing its tag and then calling setRootTag tags it with this
        // binding.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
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
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
