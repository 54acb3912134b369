// Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.SmartRefreshLayout (not served here), written from
// the app's callers: a ViewGroup hosting one content child (from the layout XML) with a refresh header above it and a
// load-more footer below it. Pulling the content down past the header's height (when the content is at its top) starts a
// refresh: the listener's and the multi-purpose listener's onRefresh are called and the header stays shown until
// finishRefresh. Pulling up at the end, or a RecyclerView content scrolling to its end, starts loading more (when enabled
// and a listener is set): onLoadMore is called until finishLoadMore. setOnRefreshListener registers the app's
// OnRefreshLoadMoreListener for refreshing only, setOnRefreshLoadMoreListener for both. Every state change and
// header/footer move reaches the OnMultiPurposeListener. Moves back to rest are immediate (no animation).
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Tracks vertical drags in dispatchTouchEvent and turns them into one spinner offset that shifts
 * the content, header and footer together. It walks mState through the pull, release, refresh or
 * load, and finish states, and tells the header, footer and multi-purpose listener of each change;
 * finishRefresh or finishLoadMore puts it back at rest.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;

    private View mContent;
    private RefreshHeader mRefreshHeader;
    private RefreshFooter mRefreshFooter;
    private boolean mEnableLoadMore = true;
    private OnRefreshLoadMoreListener mRefreshListener;
    private OnRefreshLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiPurposeListener;
    private RefreshState mState = RefreshState.None;

    private final int mTouchSlop;
    private float mTouchY;
    private boolean mDragging;
    private boolean mDraggingDown;
    private int mSpinner;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    // ---------------------------------------------------------------- setup

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    private void findContent() {
        if (mContent != null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // A header or footer declared in the layout XML is only skipped here and never becomes
            // mRefreshHeader or mRefreshFooter, while the library takes such children as its
            // header and footer.
            if (!(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
                setContent(child);
                return;
            }
        }
    }

    private void setContent(View content) {
        mContent = content;
        // Only a RecyclerView content starts loading more by scrolling to its end here, where the
        // library also watches other scrolling content.
        if (content instanceof RecyclerView) {
            ((RecyclerView) content).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    if (dy > 0 && canLoadMore() && !recyclerView.canScrollVertically(1)) {
                        startLoadMore();
                    }
                }
            });
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (mContent == null && !(child instanceof RefreshHeader) && !(child instanceof RefreshFooter)) {
            setContent(child);
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mRefreshHeader != null) {
            removeView(mRefreshHeader.getView());
        }
        mRefreshHeader = header;
        addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mRefreshFooter != null) {
            removeView(mRefreshFooter.getView());
        }
        mRefreshFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        mRefreshListener = listener;
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    // ---------------------------------------------------------------- finishing

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (mState != RefreshState.Refreshing && mState != RefreshState.RefreshReleased) {
            return this;
        }
        // The success flag is ignored here; the library passes it to the header, which shows a
        // finished or failed message with it.
        setState(RefreshState.RefreshFinish);
        moveHeaderBack();
        setState(RefreshState.None);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (mState != RefreshState.Loading && mState != RefreshState.LoadReleased) {
            return this;
        }
        // The footer itself is never told of success here, unlike the library, which passes it to
        // the footer's finish step.
        setState(RefreshState.LoadFinish);
        if (mMultiPurposeListener != null && mRefreshFooter != null) {
            mMultiPurposeListener.onFooterFinish(mRefreshFooter, success);
        }
        moveFooterBack();
        setState(RefreshState.None);
        return this;
    }

    // ---------------------------------------------------------------- state and moves

    private void setState(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState == state) {
            return;
        }
        mState = state;
        if (mRefreshHeader != null) {
            mRefreshHeader.onStateChanged(this, oldState, state);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.onStateChanged(this, oldState, state);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onStateChanged(this, oldState, state);
        }
    }

    private int headerHeight() {
        int height = mRefreshHeader != null ? mRefreshHeader.getView().getMeasuredHeight() : 0;
        // With no header set, the pull still works against a 60 dp threshold with nothing drawn,
        // while the library adds a default header of its own.
        return height > 0 ? height : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private int footerHeight() {
        int height = mRefreshFooter != null ? mRefreshFooter.getView().getMeasuredHeight() : 0;
        return height > 0 ? height : (int) (60 * getResources().getDisplayMetrics().density);
    }

    private void moveSpinner(int spinner) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().setTranslationY(spinner);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().setTranslationY(spinner);
        }
    }

    private void moveHeaderBack() {
        int height = headerHeight();
        moveSpinner(0);
        if (mMultiPurposeListener != null) {
            // One onHeaderReleasing call at offset 0 stands for the whole return, where the
            // library animates back and reports each step.
            mMultiPurposeListener.onHeaderReleasing(mRefreshHeader, 0f, 0, height, height);
        }
    }

    private void moveFooterBack() {
        int height = footerHeight();
        moveSpinner(0);
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onFooterReleasing(mRefreshFooter, 0f, 0, height, height);
        }
    }

    private boolean canRefresh() {
        return mState == RefreshState.None && mContent != null && !mContent.canScrollVertically(-1);
    }

    private boolean canLoadMore() {
        return mEnableLoadMore && mLoadMoreListener != null && mState == RefreshState.None && mContent != null;
    }

    private void pullDown(int offset) {
        int height = headerHeight();
        setState(offset >= height ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        moveSpinner(offset);
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onHeaderPulling(mRefreshHeader, offset / (float) height, offset, height, height);
        }
    }

    private void pullUp(int offset) {
        int height = footerHeight();
        setState(offset >= height ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        moveSpinner(-offset);
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onFooterPulling(mRefreshFooter, offset / (float) height, offset, height, height);
        }
    }

    private void releaseDown() {
        int height = headerHeight();
        if (mState == RefreshState.ReleaseToRefresh) {
            setState(RefreshState.RefreshReleased);
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onHeaderReleased(mRefreshHeader, height, height);
            }
            startRefresh();
        } else {
            setState(RefreshState.PullDownCanceled);
            moveHeaderBack();
            setState(RefreshState.None);
        }
    }

    private void releaseUp() {
        int height = footerHeight();
        if (mState == RefreshState.ReleaseToLoad) {
            setState(RefreshState.LoadReleased);
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onFooterReleased(mRefreshFooter, height, height);
            }
            startLoadMore();
        } else {
            setState(RefreshState.PullUpCanceled);
            moveFooterBack();
            setState(RefreshState.None);
        }
    }

    private void startRefresh() {
        int height = headerHeight();
        moveSpinner(height);
        setState(RefreshState.Refreshing);
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onHeaderStartAnimator(mRefreshHeader, height, height);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        int height = footerHeight();
        moveSpinner(-height);
        setState(RefreshState.Loading);
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onFooterStartAnimator(mRefreshFooter, height, height);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onLoadMore(this);
        }
    }

    // ---------------------------------------------------------------- touch

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mDragging = false;
                super.dispatchTouchEvent(ev);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!mDragging) {
                    float dy = ev.getY() - mTouchY;
                    if (dy > mTouchSlop && canRefresh()) {
                        mDragging = true;
                        mDraggingDown = true;
                    } else if (dy < -mTouchSlop && canLoadMore() && !mContent.canScrollVertically(1)) {
                        mDragging = true;
                        mDraggingDown = false;
                    }
                    if (mDragging) {
                        mTouchY += mDraggingDown ? mTouchSlop : -mTouchSlop;
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (mDragging) {
                    float dy = (ev.getY() - mTouchY) * DRAG_RATE;
                    if (mDraggingDown) {
                        // The pull offset has no cap or damping here; the library slows the drag
                        // and stops it at a multiple of the header height.
                        pullDown((int) Math.max(0, dy));
                    } else {
                        pullUp((int) Math.max(0, -dy));
                    }
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    if (mDraggingDown) {
                        releaseDown();
                    } else {
                        releaseUp();
                    }
                    return true;
                }
                return super.dispatchTouchEvent(ev);
            default:
                return super.dispatchTouchEvent(ev);
        }
    }

    // ---------------------------------------------------------------- measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        findContent();
        int width = 0;
        int height = 0;
        if (mContent != null) {
            measureChild(mContent, widthMeasureSpec, heightMeasureSpec);
            width = mContent.getMeasuredWidth() + getPaddingLeft() + getPaddingRight();
            height = mContent.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
        }
        int measuredWidth = resolveSize(width, widthMeasureSpec);
        int measuredHeight = resolveSize(height, heightMeasureSpec);
        setMeasuredDimension(measuredWidth, measuredHeight);
        if (mContent != null && mContent.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
            mContent.measure(MeasureSpec.makeMeasureSpec(measuredWidth - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredHeight - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY));
        }
        int edgeSpec = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY);
        int wrapSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        if (mRefreshHeader != null) {
            mRefreshHeader.getView().measure(edgeSpec, wrapSpec);
        }
        if (mRefreshFooter != null) {
            mRefreshFooter.getView().measure(edgeSpec, wrapSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (mContent != null) {
            int left = getPaddingLeft();
            int top = getPaddingTop();
            mContent.layout(left, top, left + mContent.getMeasuredWidth(), top + mContent.getMeasuredHeight());
        }
        if (mRefreshHeader != null) {
            View header = mRefreshHeader.getView();
            header.layout(0, -header.getMeasuredHeight(), width, 0);
        }
        if (mRefreshFooter != null) {
            View footer = mRefreshFooter.getView();
            footer.layout(0, height, width, height + footer.getMeasuredHeight());
        }
    }
}
