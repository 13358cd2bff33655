/*
 * Builds the search screen's binding from an inflated view tree. The public constructor asks
 * mapBindings to collect the root and every view whose id is in sViewsWithIds into a 21-slot
 * array. The private constructor casts each slot to its field's type and hands them to the parent.
 * mDirtyFlags, guarded by this, records whether a rebind is pending: invalidateAll sets it and
 * requests one, and executeBindings clears it.
 */
package com.elnorex.daohang.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * No variables are bound, so binding work reduces to clearing the dirty flags.
 */
public class ActivitySearchBindingImpl extends ActivitySearchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slot 0 is the root layout, and ids 1 to 20 fill the remaining slots.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each number is an index into the bindings array, and the private constructor reads the
        // same indexes. For example, ivBack at 1 becomes bindings[1], passed as the ivBack
        // argument; changing one side without the other casts the wrong view.
        sViewsWithIds.put(com.elnorex.daohang.R.id.ivBack, 1);
        sViewsWithIds.put(com.elnorex.daohang.R.id.llChangeCity, 2);
        sViewsWithIds.put(com.elnorex.daohang.R.id.textCity, 3);
        sViewsWithIds.put(com.elnorex.daohang.R.id.editSearch, 4);
        sViewsWithIds.put(com.elnorex.daohang.R.id.tvSearch, 5);
        sViewsWithIds.put(com.elnorex.daohang.R.id.tvChange, 6);
        sViewsWithIds.put(com.elnorex.daohang.R.id.check_nearby, 7);
        sViewsWithIds.put(com.elnorex.daohang.R.id.tvFlag, 8);
        sViewsWithIds.put(com.elnorex.daohang.R.id.tvGoHome, 9);
        sViewsWithIds.put(com.elnorex.daohang.R.id.tvGoCompany, 10);
        sViewsWithIds.put(com.elnorex.daohang.R.id.tvSearchDrive, 11);
        sViewsWithIds.put(com.elnorex.daohang.R.id.tvSearchBus, 12);
        sViewsWithIds.put(com.elnorex.daohang.R.id.tvSearchWalk, 13);
        sViewsWithIds.put(com.elnorex.daohang.R.id.list_result, 14);
        sViewsWithIds.put(com.elnorex.daohang.R.id.llHistoryContainer, 15);
        sViewsWithIds.put(com.elnorex.daohang.R.id.llHistory, 16);
        sViewsWithIds.put(com.elnorex.daohang.R.id.tvClearAll, 17);
        sViewsWithIds.put(com.elnorex.daohang.R.id.ivDeleteAll, 18);
        sViewsWithIds.put(com.elnorex.daohang.R.id.list_history, 19);
        sViewsWithIds.put(com.elnorex.daohang.R.id.tvEmpty, 20);
    }
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets the value to 1.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ActivitySearchBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root plus the 20 mapped ids; the size must cover the highest index, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots follow the parent's parameter order, not the slot numbers. bindings[7]
        // (check_nearby) comes first because checkNearby is the first parameter.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ListView) bindings[19]
            , (com.elnorex.daohang.wiget.LoadMoreListView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag string; setRootTag then stores this binding on the root so it can
        // be found again from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings stays true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The lock pairs with the reads and writes of mDirtyFlags in hasPendingBindings and
            // invalidateAll.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero value, including the initial -1, counts as pending.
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
            // Reports every variable id as handled and stores nothing.
            return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no change can call
        // for a rebind.
        return false;
    }
}
