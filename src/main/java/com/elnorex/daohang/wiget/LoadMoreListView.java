/*
 * The view registers itself as its own scroll listener in the constructor. A different
 * OnScrollListener set later would replace it and stop the load-more checks.
 */
package com.elnorex.daohang.wiget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * A list that asks for the next page once its last row shows, while loading is allowed; one ask
 * until setCanLoad(true) allows the next.
 */
public class LoadMoreListView extends ListView implements AbsListView.OnScrollListener {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private OnLoadMoreListener onLoadMoreListener;
    private boolean canLoad;

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(this);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setCanLoad(boolean canLoad) {
        this.canLoad = canLoad;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Example: with 20 rows and rows 12 to 19 visible, 12 + 8 = 20 >= 20, so the last row is
        // showing. An empty list never asks.
        if (canLoad && totalItemCount > 0 && firstVisibleItem + visibleItemCount >= totalItemCount
                && onLoadMoreListener != null) {
            // The flag is cleared before the callback so that the scroll events that follow do not
            // ask for the same page again.
            canLoad = false;
            onLoadMoreListener.onLoadMore();
        }
    }
}
