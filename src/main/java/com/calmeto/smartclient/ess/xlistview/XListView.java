/*
 * Each touch move at the top of the list turns the finger's travel into a layout height for the
 * header, and that height is both what the user sees and what the release logic reads back. mState
 * ties the two phases together: moves switch it between normal and ready, and a release in ready
 * switches it to refreshing and calls the listener. While refreshing, pulls are ignored and the
 * header stays open at its content height. The header closes again only when stopRefresh is
 * called, so the listener should call it once its refresh is done.
 */
package com.calmeto.smartclient.ess.xlistview;

import android.content.Context;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.calmeto.smartclient.ess.R;

import java.util.Date;

/**
 * A ListView with pull-to-refresh: pulling down at the top opens the header (xlistview_header),
 * whose hint says to pull further or to release; releasing past the header's full height shows the
 * loading hint and calls onRefresh, and stopRefresh closes the header again and notes the time.
 */
public class XListView extends ListView {
    /**
     * The header grows by the finger's travel divided by this, e.g. a 90 px drag opens it by 50
     * px.
     */
    private static final float OFFSET_RADIO = 1.8f;
    private static final int STATE_NORMAL = 0;
    private static final int STATE_READY = 1;
    private static final int STATE_REFRESHING = 2;

    /**
     * Its layout height is the header's visible height; it sits inside a FrameLayout holder that
     * is the actual list header.
     */
    private final View mHeaderView;
    private final View mHeaderContent;
    private final View mArrow;
    private final View mProgressBar;
    private final TextView mHintTv;
    private final TextView mTimeTv;
    private IXListViewListener mListViewListener;
    private boolean mEnablePullRefresh = true;
    private int mState = STATE_NORMAL;
    /**
     * -1 means no gesture is being tracked; any action other than down or move sets it back to -1.
     */
    private float mLastY = -1;

    public interface IXListViewListener {
        void onRefresh();

        void onLoadMore();
    }

    public XListView(Context context) {
        this(context, null);
    }

    public XListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderView = LayoutInflater.from(context).inflate(R.layout.xlistview_header, this, false);
        mHeaderContent = mHeaderView.findViewById(R.id.xlistview_header_content);
        mArrow = mHeaderView.findViewById(R.id.xlistview_header_arrow);
        mProgressBar = mHeaderView.findViewById(R.id.xlistview_header_progressbar);
        mHintTv = mHeaderView.findViewById(R.id.xlistview_header_hint_textview);
        mTimeTv = mHeaderView.findViewById(R.id.xlistview_header_time);
        // A list row's own height of 0 is measured as unbounded, so the header's height is set within a holder
        FrameLayout holder = new FrameLayout(context);
        // The header starts at height 0, so it is hidden until pulled.
        holder.addView(mHeaderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        // The holder is added as a header that can't be selected and carries no data.
        addHeaderView(holder, null, false);
        // Shows the arrow and the pull hint from the start.
        setState(STATE_NORMAL);
    }

    /**
     * When disabled, the header closes at once and the touch code stops resizing it.
     */
    public void setPullRefreshEnable(boolean enable) {
        mEnablePullRefresh = enable;
        if (!enable) {
            setVisibleHeight(0);
        }
    }

    public void setXListViewListener(IXListViewListener listener) {
        mListViewListener = listener;
    }

    /**
     * Ends a refresh: the header closes and its time line shows when this refresh ended.
     */
    public void stopRefresh() {
        // The finish time is written only when a refresh was under way; otherwise the call just
        // resets the hint and closes the header.
        if (mState == STATE_REFRESHING) {
            mTimeTv.setText(getContext().getString(R.string.header_finish) + " "
                    + DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date()));
        }
        setState(STATE_NORMAL);
        setVisibleHeight(0);
    }

    /**
     * Once the content has been laid out, its real height is used; before that it is measured
     * without bounds. The result is at least 1, so a header at 0 or 1 px is never taken as pulled
     * far enough.
     */
    private int contentHeight() {
        if (mHeaderContent.getHeight() > 0) {
            return mHeaderContent.getHeight();
        }
        mHeaderContent.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return Math.max(mHeaderContent.getMeasuredHeight(), 1);
    }

    private int visibleHeight() {
        // Read from the layout params rather than getHeight, so a height set in this gesture
        // counts before the next layout pass.
        return mHeaderView.getLayoutParams().height;
    }

    private void setVisibleHeight(int height) {
        ViewGroup.LayoutParams lp = mHeaderView.getLayoutParams();
        // A push upward past the closed header clamps to 0 instead of going negative.
        lp.height = Math.max(height, 0);
        mHeaderView.setLayoutParams(lp);
    }

    private void setState(int state) {
        mState = state;
        mArrow.setVisibility(state == STATE_REFRESHING ? View.INVISIBLE : View.VISIBLE);
        mProgressBar.setVisibility(state == STATE_REFRESHING ? View.VISIBLE : View.INVISIBLE);
        mHintTv.setText(state == STATE_REFRESHING ? R.string.header_loading
                : state == STATE_READY ? R.string.header_release : R.string.srl_header_pulling);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // If the first event seen in a gesture is not a down, it still gets a start point here, so
        // the first delta is 0.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                // A pull is taken only at the first row, when not refreshing, and either the
                // header is already open or the finger moves down; an upward move on a closed
                // header falls through and scrolls the list.
                if (mEnablePullRefresh && mState != STATE_REFRESHING && getFirstVisiblePosition() == 0
                        && (visibleHeight() > 0 || deltaY > 0)) {
                    // Example: header at 40 px, finger moves 18 px down, 40 + 18 / 1.8 = 50 px.
                    setVisibleHeight((int) (visibleHeight() + deltaY / OFFSET_RADIO));
                    // Past the content's full height the hint changes to release, and a release
                    // then starts a refresh.
                    setState(visibleHeight() > contentHeight() ? STATE_READY : STATE_NORMAL);
                    // Keeps the list pinned to its top row while the header grows.
                    setSelection(0);
                    // The move is consumed, so ListView doesn't scroll the rows as well.
                    return true;
                }
                break;
            // Every other action, including up and cancel, ends the gesture.
            default:
                mLastY = -1;
                if (mState == STATE_READY) {
                    setState(STATE_REFRESHING);
                    // The header settles at exactly the content's height, showing the progress
                    // bar, for as long as the refresh lasts.
                    setVisibleHeight(contentHeight());
                    if (mListViewListener != null) {
                        mListViewListener.onRefresh();
                    }
                } else if (mState != STATE_REFRESHING) {
                    // A release short of ready closes the header; during a refresh it is left
                    // open.
                    setVisibleHeight(0);
                }
                break;
        }
        // The event still reaches ListView, so taps and normal scrolling keep working.
        return super.onTouchEvent(ev);
    }
}
