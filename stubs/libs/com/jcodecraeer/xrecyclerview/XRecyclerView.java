// Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview.XRecyclerView): only the members the app calls.
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView whose adapter is wrapped: position 0 is the refresh header and the last position
 * the load-more footer, so the caller's item n is at position n + 1. Pulling the list down at its
 * top opens the header; released past the header's height it calls onRefresh. Coming to rest at
 * the end of the list calls onLoadMore.
 */
public class XRecyclerView extends RecyclerView {

    private static final int TYPE_REFRESH_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    /** The header opens by half the distance the finger moves. */
    private static final float DRAG_RATE = 2f;

    private final FrameLayout mHeader;
    private final LinearLayout mFooter;
    private final ProgressBar mFooterProgress;
    private final TextView mFooterText;
    /** Height of the open header and of the shown footer. */
    private final int mBarHeight;
    private boolean mPullRefreshEnabled = true;
    private boolean mLoadingMoreEnabled = true;
    private boolean mRefreshing;
    private boolean mLoadingData;
    private boolean mNoMore;
    private float mLastY = -1;
    private LoadingListener mLoadingListener;
    private Adapter mAdapter;

    /** Passes the caller's adapter changes on to the wrapper, one position further down. */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            getAdapter().notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            getAdapter().notifyItemRangeChanged(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            getAdapter().notifyItemRangeChanged(positionStart + 1, itemCount, payload);
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            getAdapter().notifyItemRangeInserted(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            getAdapter().notifyItemRangeRemoved(positionStart + 1, itemCount);
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            getAdapter().notifyItemMoved(fromPosition + 1, toPosition + 1);
        }
    };

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBarHeight = (int) (56 * getResources().getDisplayMetrics().density);
        // The header holds only a spinner, unlike XRecyclerView's own header, which also shows an
        // arrow, a status text and the time of the last refresh.
        mHeader = new FrameLayout(context);
        mHeader.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        mHeader.addView(new ProgressBar(context), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mFooter = new LinearLayout(context);
        mFooter.setGravity(Gravity.CENTER);
        mFooter.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // While loading, the footer shows only the spinner, unlike XRecyclerView's footer, which
        // also shows a loading hint next to it.
        mFooterProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        mFooterText = new TextView(context);
        mFooterText.setText("没有更多了");
        mFooter.addView(mFooterProgress);
        mFooter.addView(mFooterText);
    }

    public void setPullRefreshEnabled(boolean enabled) {
        mPullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        mLoadingMoreEnabled = enabled;
    }

    /**
     * The header always shows the platform spinner, whatever the style.
     */
    public void setRefreshProgressStyle(int style) {
    }

    /**
     * The footer always shows the platform spinner, whatever the style.
     */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    /**
     * Closes the header; a refreshed list may load more again.
     */
    public void refreshComplete() {
        mRefreshing = false;
        setHeight(mHeader, 0);
        setNoMore(false);
    }

    public void loadMoreComplete() {
        mLoadingData = false;
        updateFooter();
    }

    /**
     * true: the footer says there is no more and the end of the list no longer calls onLoadMore.
     */
    public void setNoMore(boolean noMore) {
        mLoadingData = false;
        mNoMore = noMore;
        updateFooter();
    }

    /**
     * Stops the callbacks and lets go of the caller's adapter.
     */
    public void destroy() {
        mLoadingListener = null;
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
            mAdapter = null;
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        if (mAdapter != null) {
            mAdapter.unregisterAdapterDataObserver(mObserver);
        }
        mAdapter = adapter;
        super.setAdapter(new WrapAdapter(adapter));
        adapter.registerAdapterDataObserver(mObserver);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = (e.getRawY() - mLastY) / DRAG_RATE;
                mLastY = e.getRawY();
                if (mPullRefreshEnabled && !mRefreshing && isOnTop()) {
                    setHeight(mHeader, mHeader.getLayoutParams().height + (int) deltaY);
                    if (mHeader.getLayoutParams().height > 0) {
                        // the list stays still while the header is being pulled
                        return true;
                    }
                }
                break;
            default:
                mLastY = -1;
                if (mPullRefreshEnabled && !mRefreshing && mHeader.getLayoutParams().height > 0) {
                    if (mHeader.getLayoutParams().height >= mBarHeight) {
                        mRefreshing = true;
                        setHeight(mHeader, mBarHeight);
                        if (mLoadingListener != null) {
                            mLoadingListener.onRefresh();
                        }
                    } else {
                        setHeight(mHeader, 0);
                    }
                }
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Here onLoadMore needs a LinearLayoutManager or its subclass GridLayoutManager.
        // XRecyclerView itself also finds the last visible item for a StaggeredGridLayoutManager.
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !mLoadingMoreEnabled
                || mLoadingData || mNoMore || mRefreshing || !(getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        int count = layoutManager.getItemCount();
        // the caller's last item (just before the footer) is on screen
        if (count > 2 && layoutManager.findLastVisibleItemPosition() >= count - 2) {
            mLoadingData = true;
            updateFooter();
            mLoadingListener.onLoadMore();
        }
    }

    /**
     * The header is laid out at the top of the list. (canScrollVertically(-1) cannot tell: the
     * closed header has no height, so the list's first visible item is position 1.)
     */
    private boolean isOnTop() {
        return mHeader.getParent() != null && mHeader.getTop() >= 0;
    }

    private void updateFooter() {
        mFooterProgress.setVisibility(mLoadingData ? View.VISIBLE : View.GONE);
        mFooterText.setVisibility(!mLoadingData && mNoMore ? View.VISIBLE : View.GONE);
        setHeight(mFooter, mLoadingData || mNoMore ? mBarHeight : 0);
    }

    private static void setHeight(View view, int height) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        lp.height = Math.max(height, 0);
        view.setLayoutParams(lp);
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    /**
     * The refresh header, the caller's items, then the load-more footer.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter<ViewHolder> mInner;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter inner) {
            mInner = inner;
        }

        @Override
        public int getItemCount() {
            return mInner.getItemCount() + 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            if (position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return mInner.getItemViewType(position - 1);
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER || viewType == TYPE_FOOTER) {
                // one view each, so its holder never goes to the recycled pool
                ViewHolder holder = new ViewHolder(viewType == TYPE_REFRESH_HEADER ? mHeader : mFooter) {
                };
                holder.setIsRecyclable(false);
                return holder;
            }
            return mInner.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isItem(position)) {
                mInner.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isItem(position)) {
                mInner.onBindViewHolder(holder, position - 1, payloads);
            }
        }

        private boolean isItem(int position) {
            return position > 0 && position < getItemCount() - 1;
        }
    }
}
