package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), which no registry serves.
 * A layout from XML that wraps its content view, with a header hidden above it and a footer hidden
 * below it. Dragging the content down while it is at its top, past the header's height, and letting
 * go starts a refresh and calls the OnRefreshListener; dragging it up at its end past the footer's
 * height starts a load-more and calls the OnLoadMoreListener. finishRefresh/finishLoadMore (after
 * an optional delay in ms) put the content back. The header and footer are the layout's own
 * RefreshHeader/RefreshFooter children in XML, else those the static creators make, else a
 * ClassicsHeader/ClassicsFooter.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {
    public static final int STATE_NONE = 0;
    public static final int STATE_RELEASE = 1;
    public static final int STATE_REFRESHING = 2;
    public static final int STATE_FINISH = 3;

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final int touchSlop;
    private RefreshHeader header;
    private RefreshFooter footer;
    private View content;
    private int[] primaryColors;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private float downY;
    private int offset;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                header = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter) {
                footer = (RefreshFooter) child;
            } else if (content == null) {
                content = child;
            }
        }
        if (header == null) {
            header = headerCreator != null ? headerCreator.createRefreshHeader(getContext(), this) : new ClassicsHeader(getContext());
            addView(header.getView());
        }
        if (footer == null) {
            footer = footerCreator != null ? footerCreator.createRefreshFooter(getContext(), this) : new ClassicsFooter(getContext());
            addView(footer.getView());
        }
        if (primaryColors != null) {
            header.setPrimaryColors(primaryColors);
            footer.setPrimaryColors(primaryColors);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec);
                width = child.getMeasuredWidth();
                height = child.getMeasuredHeight();
            } else {
                measureChild(child, widthMeasureSpec, unspecified);
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        if (content != null) {
            // the content fills the layout
            content.measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == content) {
                child.layout(0, 0, width, height);
            } else if (header != null && child == header.getView()) {
                child.layout(0, -child.getMeasuredHeight(), width, 0);
            } else if (footer != null && child == footer.getView()) {
                child.layout(0, height, width, height + child.getMeasuredHeight());
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            return dy > touchSlop && canPullDown() || dy < -touchSlop && canPullUp();
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!refreshing && !loading) {
                    int dy = (int) ((ev.getY() - downY) / 2);
                    moveTo(dy > 0 && canPullDown() || dy < 0 && canPullUp() ? dy : 0);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!refreshing && !loading) {
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    private boolean canPullDown() {
        return enableRefresh && header != null && (content == null || !content.canScrollVertically(-1));
    }

    private boolean canPullUp() {
        return enableLoadMore && footer != null && (content == null || !content.canScrollVertically(1));
    }

    /**
     * The new offset is applied at once through setTranslationY on every child, with no animation,
     * whereas the library animates the content and header as they move and spring back.
     */
    private void moveTo(int newOffset) {
        offset = newOffset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
        if (offset > 0 && !refreshing) {
            header.onStateChanged(offset >= header.getView().getHeight() ? STATE_RELEASE : STATE_NONE);
        } else if (offset < 0 && !loading) {
            footer.onStateChanged(-offset >= footer.getView().getHeight() ? STATE_RELEASE : STATE_NONE);
        }
    }

    private void release() {
        if (offset > 0 && offset >= header.getView().getHeight()) {
            refreshing = true;
            moveTo(header.getView().getHeight());
            header.onStateChanged(STATE_REFRESHING);
            if (refreshListener != null) refreshListener.onRefresh(this);
        } else if (offset < 0 && -offset >= footer.getView().getHeight()) {
            loading = true;
            moveTo(-footer.getView().getHeight());
            footer.onStateChanged(STATE_REFRESHING);
            if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
        } else {
            moveTo(0);
        }
    }

    @Override
    public RefreshLayout setPrimaryColorsId(int... primaryColorId) {
        primaryColors = new int[primaryColorId.length];
        for (int i = 0; i < primaryColorId.length; i++) {
            primaryColors[i] = ContextCompat.getColor(getContext(), primaryColorId[i]);
        }
        if (header != null) header.setPrimaryColors(primaryColors);
        if (footer != null) footer.setPrimaryColors(primaryColors);
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        // After the delay the header gets STATE_FINISH and the content jumps back to 0 in the same
        // step, whereas the library first lets the header show its finished state for the time the
        // header asks and then animates the content back.
        postDelayed(() -> {
            if (refreshing) {
                refreshing = false;
                header.onStateChanged(STATE_FINISH);
                moveTo(0);
            }
        }, delayed);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(0);
    }

    @Override
    public RefreshLayout finishLoadMore(int delayed) {
        postDelayed(() -> {
            if (loading) {
                loading = false;
                footer.onStateChanged(STATE_FINISH);
                moveTo(0);
            }
        }, delayed);
        return this;
    }
}
