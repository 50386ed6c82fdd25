/*
 * Wraps a ListView it creates itself in a pull-to-refresh layout and adds a text footer for paged
 * loading. A pull-down calls OnLoadListener.onLoad(true); stopping a scroll at the bottom, or
 * tapping the footer, sets the status to LOADING and calls onLoad(false). The caller must then
 * call onLoadComplete, which hides the spinner and sets the status to CLICK_TO_LOAD or LOADED_ALL.
 * The public setOnRefreshListener and setRefreshing do nothing, so refresh state is driven only
 * from inside the class. Footer and empty-view visibility follow the adapter count through a
 * DataSetObserver.
 */
package com.norvarex.dingdatacontact.common;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.norvarex.dingdatacontact.R;

public class SimpleListView extends SwipeRefreshLayout {
    private ListView listView;
    private TextView footerView;
    private View emptyView;
    private ListAdapter adapter;
    private FloatListener floatListener;
    private OnLoadListener loadListener;
    private AbsListView.OnScrollListener scrollListener;
    /**
     * Only CLICK_TO_LOAD allows a load-more request, and only LOADING makes a pull-to-refresh get
     * cancelled.
     */
    private LoadMoreStatus loadMoreStatus = LoadMoreStatus.CLICK_TO_LOAD;

    public enum LoadMoreStatus {
        CLICK_TO_LOAD, LOADING, LOADED_ALL
    }

    public interface OnLoadListener {
        /**
         * @param toRefresh 加载的类别 true 刷新数据 false 加载更多
         */
        void onLoad(boolean toRefresh);
    }

    /**
     * Until setAdapter creates the footer, only the field changes. LOADED_ALL removes the footer
     * from the list rather than hiding it.
     */
    private void setLoadMoreStatus(LoadMoreStatus loadMoreStatus) {
        this.loadMoreStatus = loadMoreStatus;
        if (this.footerView == null) return;
        if (loadMoreStatus == LoadMoreStatus.LOADED_ALL) {
            listView.removeFooterView(footerView);
        } else if (loadMoreStatus == LoadMoreStatus.LOADING) {
            footerView.setVisibility(View.VISIBLE);
            footerView.setText("正在加载...");
        } else {
            footerView.setVisibility(View.VISIBLE);
            footerView.setText("点击加载更多");
        }
    }

    public interface FloatListener{
        void onTopReached();
        void onLeaveTop();
    }

    private void init(Context context, AttributeSet attrs) {
        setColorSchemeResources(R.color.holo_blue_bright, R.color.holo_green_light, R.color.holo_orange_light, R.color.holo_red_light);
        // The ListView receives the same attributes as this layout, so list attributes set in XML
        // apply to it.
        listView = new ListView(context, attrs);
        listView.setId(R.id.my_listview);
        addView(listView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            // Remembered from the latest onScroll so that onScrollStateChanged can decide on
            // load-more when scrolling stops.
            private boolean atBottom = false;
            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (getFooterView(SimpleListView.this) != null) {
                    // The footer shows only when the list has more items than fit on screen. For
                    // example, 5 total and 5 visible gives GONE.
                    if (totalItemCount > visibleItemCount) {
                        getFooterView(SimpleListView.this).setVisibility(View.VISIBLE);
                    } else {
                        getFooterView(SimpleListView.this).setVisibility(View.GONE);
                    }
                }
                // The caller's scroll listener is forwarded every event before this class's own
                // handling.
                if (getScrollListener(SimpleListView.this) != null) getScrollListener(SimpleListView.this).onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
                // Counts as bottom one item before the end. For example, first visible 10, 8
                // visible and 19 total gives 18 >= 18, which is true.
                atBottom = visibleItemCount + firstVisibleItem >= totalItemCount - 1;
                // Fires on every scroll event, not only on changes, so a FloatListener can receive
                // the same callback many times in a row.
                if (firstVisibleItem >= 1) {
                    if (getFloatListener(SimpleListView.this) != null) getFloatListener(SimpleListView.this).onLeaveTop();
                } else{
                    if (getFloatListener(SimpleListView.this) != null) getFloatListener(SimpleListView.this).onTopReached();
                }
            }
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (getScrollListener(SimpleListView.this) != null) getScrollListener(SimpleListView.this).onScrollStateChanged(view, scrollState);
                // Load-more fires only once scrolling comes to rest, not during a fling.
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    if (atBottom && getLoadMoreStatus(SimpleListView.this) == LoadMoreStatus.CLICK_TO_LOAD && !isRefreshing()) {
                        // LOADING is set before onLoad, so further idle events or footer taps do
                        // nothing until onLoadComplete resets the status.
                        updateLoadMoreStatus(SimpleListView.this, LoadMoreStatus.LOADING);
                        if (getOnLoadListener(SimpleListView.this) != null)  getOnLoadListener(SimpleListView.this).onLoad(false);
                    }
                }
            }
        });

        // Calls the super method directly because this class's own override ignores listeners.
        super.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (getLoadMoreStatus(SimpleListView.this) != LoadMoreStatus.LOADING) {
                    if (getOnLoadListener(SimpleListView.this) != null) getOnLoadListener(SimpleListView.this).onLoad(true);
                } else {
                    // While a load-more is running, the pull is cancelled through the super path,
                    // since the public setRefreshing does nothing.
                    callSuperSetRefreshing(SimpleListView.this, false);
                }
            }
        });
    }

    public SimpleListView(Context context) {
        super(context);
        init(context, null);
    }

    public SimpleListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ListView getListView() {
        return listView;
    }

    public void setAdapter(final ListAdapter adapter) {
        // A null adapter is ignored, and any previous adapter stays in place.
        if (adapter == null) return;
        this.adapter = adapter;
        // The footer is built only on the first call; later calls reuse it, but each call
        // registers a new observer on the adapter it is given.
        if (footerView == null) {
            footerView = new TextView(getContext());
            footerView.setTextColor(0xff333333);
            footerView.setTextSize(14);
            footerView.setGravity(Gravity.CENTER);
            footerView.setText("点击加载更多");
            int count = adapter.getCount();
            footerView.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            if (emptyView != null) emptyView.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            footerView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (getLoadMoreStatus(SimpleListView.this) == LoadMoreStatus.CLICK_TO_LOAD && !isRefreshing()) {
                        updateLoadMoreStatus(SimpleListView.this, LoadMoreStatus.LOADING);
                        if (getOnLoadListener(SimpleListView.this) != null) getOnLoadListener(SimpleListView.this).onLoad(false);
                    }
                }
            });
            // The height is four times the dp10 dimension.
            footerView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelOffset(R.dimen.dp10)* 4));
            // Added before listView.setAdapter below, because older Android versions reject
            // footers added after an adapter is set.
            listView.addFooterView(footerView);
        }
        listView.setAdapter(adapter);
        adapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                // Counts the caller's adapter, so the footer is not included. With 0 items the
                // footer hides and the empty view shows.
                int count = adapter.getCount();
                getFooterView(SimpleListView.this).setVisibility(count == 0 ? View.GONE : View.VISIBLE);
                if (getEmptyView(SimpleListView.this) != null) getEmptyView(SimpleListView.this).setVisibility(count == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    public void setEmptyView(View emptyView) {
        if (emptyView != null) {
            this.emptyView = emptyView;
            // Visibility is set right away from the current count, and the adapter observer keeps
            // it updated afterwards. The view is not added to this layout, so the caller places
            // it.
            if (adapter == null || adapter.getCount() <= 0) {
                this.emptyView.setVisibility(VISIBLE);//显示emptyView
            } else {
                this.emptyView.setVisibility(GONE);//隐藏emptyView
            }
        }
    }

    public void setFloatListener(FloatListener floatListener) {
        this.floatListener = floatListener;
    }

    /**
     * Positions passed to the listener come from the ListView and include any header views.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener l) {
        listView.setOnItemClickListener(l);
    }

    public void setOnLoadListener(OnLoadListener loadListener) {
        this.loadListener = loadListener;
    }

    public void setOnScrollListener(AbsListView.OnScrollListener onScrollListener) {
        this.scrollListener = onScrollListener;
    }

    public void addHeaderView(View view) {
        listView.addHeaderView(view);
    }

    public void addHeaderView(View view, Object data, boolean isSelectable) {
        listView.addHeaderView(view,data,isSelectable);
    }

    public void addFooterView(View view) {
        listView.addFooterView(view);
    }

    public void addFooterView(View view, Object data, boolean isSelectable) {
        listView.addFooterView(view,data,isSelectable);
    }

    /**
     *
     * @param isAllLoaded true:没有更多, false:有更多;
     */
    public void onLoadComplete(boolean isAllLoaded) {
        // Must be called after every onLoad, for both a refresh and a load-more. It uses
        // super.setRefreshing because the override ignores calls.
        super.setRefreshing(false);
        setLoadMoreStatus(isAllLoaded ? LoadMoreStatus.LOADED_ALL : LoadMoreStatus.CLICK_TO_LOAD);
    }

    /**
     * These static helpers only read or write the given instance's fields; the anonymous listeners
     * above access state through them.
     */
    private static LoadMoreStatus getLoadMoreStatus(SimpleListView simpleListView){
        return simpleListView.loadMoreStatus;
    }

    private static View getEmptyView(SimpleListView simpleListView){
        return simpleListView.emptyView;
    }

    private static void updateLoadMoreStatus(SimpleListView simpleListView, LoadMoreStatus type){
        simpleListView.setLoadMoreStatus(type);
    }

    private static AbsListView.OnScrollListener getScrollListener(SimpleListView simpleListView){
        return simpleListView.scrollListener;
    }

    private static TextView getFooterView(SimpleListView simpleListView){
        return simpleListView.footerView;
    }

    private static FloatListener getFloatListener(SimpleListView simpleListView){
        return simpleListView.floatListener;
    }

    private static OnLoadListener getOnLoadListener(SimpleListView simpleListView){
        return simpleListView.loadListener;
    }

    private static void callSuperSetRefreshing(SimpleListView simpleListView, boolean refreshing){
        simpleListView.superSetRefreshing(refreshing);
    }

    private void superSetRefreshing(boolean refreshing){
        super.setRefreshing(refreshing);
    }

    @Deprecated
    @Override
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        //刷新监听由内部设置, 外部请使用setOnLoadListener
    }

    @Deprecated
    @Override
    public void setRefreshing(boolean refreshing) {
        //刷新状态由内部控制
    }
}
