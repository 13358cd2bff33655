/*
 * Gives the search screen's code typed access to its twenty views, so callers read fields such as
 * editSearch or listResult instead of looking views up by id. The protected constructor forwards
 * the component, root and local field count to ViewDataBinding. It then copies each view argument
 * into its field, so every field is set before the subclass constructor continues.
 */
package com.elnorex.daohang.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.elnorex.daohang.wiget.LoadMoreListView;

/**
 * Holds the views of this screen as final fields, assigned once by the subclass constructor.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {

    /**
     * Bound from the layout id check_nearby. The field name is that id in camel case, as with
     * listResult and listHistory.
     */
    @NonNull
    public final CheckBox checkNearby;

    @NonNull
    public final EditText editSearch;

    @NonNull
    public final TextView ivBack;

    @NonNull
    public final TextView ivDeleteAll;

    @NonNull
    public final ListView listHistory;

    /**
     * A custom list type, so the subclass's cast requires the layout to declare this class at
     * list_result.
     */
    @NonNull
    public final LoadMoreListView listResult;

    @NonNull
    public final LinearLayout llChangeCity;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final LinearLayout llHistoryContainer;

    @NonNull
    public final TextView textCity;

    @NonNull
    public final TextView tvChange;

    @NonNull
    public final TextView tvClearAll;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvFlag;

    @NonNull
    public final TextView tvGoCompany;

    @NonNull
    public final TextView tvGoHome;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvSearchBus;

    @NonNull
    public final TextView tvSearchDrive;

    @NonNull
    public final TextView tvSearchWalk;

    /**
     * Parameters are ordered alphabetically by field name, not by layout position, and the
     * subclass must pass views in exactly this order. Most share the type TextView, so a swap
     * would compile but bind the wrong view.
     */
    protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkNearby
        , EditText editSearch
        , TextView ivBack
        , TextView ivDeleteAll
        , ListView listHistory
        , LoadMoreListView listResult
        , LinearLayout llChangeCity
        , LinearLayout llHistory
        , LinearLayout llHistoryContainer
        , TextView textCity
        , TextView tvChange
        , TextView tvClearAll
        , TextView tvEmpty
        , TextView tvFlag
        , TextView tvGoCompany
        , TextView tvGoHome
        , TextView tvSearch
        , TextView tvSearchBus
        , TextView tvSearchDrive
        , TextView tvSearchWalk
    ) {
        // _localFieldCount sizes the base class's table of observed fields; the search binding
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.checkNearby = checkNearby;
        this.editSearch = editSearch;
        this.ivBack = ivBack;
        this.ivDeleteAll = ivDeleteAll;
        this.listHistory = listHistory;
        this.listResult = listResult;
        this.llChangeCity = llChangeCity;
        this.llHistory = llHistory;
        this.llHistoryContainer = llHistoryContainer;
        this.textCity = textCity;
        this.tvChange = tvChange;
        this.tvClearAll = tvClearAll;
        this.tvEmpty = tvEmpty;
        this.tvFlag = tvFlag;
        this.tvGoCompany = tvGoCompany;
        this.tvGoHome = tvGoHome;
        this.tvSearch = tvSearch;
        this.tvSearchBus = tvSearchBus;
        this.tvSearchDrive = tvSearchDrive;
        this.tvSearchWalk = tvSearchWalk;
    }
}
