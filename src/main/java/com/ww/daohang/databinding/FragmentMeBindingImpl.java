/*
 * Binds the "me" screen layout to typed view references. A static table gives each of fourteen
 * view ids a slot from 1 to 14. mapBindings walks the root view to fill an array with those slots,
 * and the private constructor passes them to the superclass, keeping slot 0 as the root
 * ScrollView. No expression is evaluated, so the dirty flag only records that a rebind was asked
 * for: invalidateAll sets it and schedules a pass, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.ww.daohang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is an index into the bindings array filled by mapBindings; slot 0 is taken by
        // the root, so the ids start at 1, and a view whose id is absent here gets no slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.tvUser, 1);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.tvUserName, 2);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.tvUserType, 3);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.rlVipContainer, 4);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.tvVipDes, 5);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.llVip1, 6);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.llVip2, 7);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.llFeedback, 8);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.llPrivacy, 9);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.llUserAgreement, 10);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.llShare, 11);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.llAbout, 12);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.llDeleteAccount, 13);
        sViewsWithIds.put(ww.daohang.weixingditu.R.id.llExit, 14);
    }
    /**
     * Starts at -1, with every bit set, so a fresh binding counts as pending before invalidateAll
     * runs; 0 means nothing is left to bind.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;

    public FragmentMeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the array length: slot 0 for the root plus the fourteen ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass constructor's parameter order, not slot order: the first
        // argument is slot 12 (llAbout) and the last is slot 5 (tvVipDes). A swap between two
        // views of one type, such as two LinearLayouts, would compile but bind the wrong view. The
        // 0 is the count of observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        // Clearing the root's own tag and then calling setRootTag leaves the root view tagged with
        // this binding, so the binding can be looked up from the view.
        this.rootScrollView.setTag(null);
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
