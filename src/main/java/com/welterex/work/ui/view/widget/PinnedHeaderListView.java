package com.welterex.work.ui.view.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * 顶部固定（吸顶）分组头的ListView。适配器实现PinnedHeaderAdapter：每行告诉列表它属于哪个头
 * （getHeaderPosition）、该头是否显示（getPinnedHeaderState）、自己是否是头（isPinnedHeader），
 * 并给出头的视图（getHeaderView）。下一个头滚到顶部时把当前的头向上推走。点在固定头上的点击
 * 交给适配器的TouchClickHandler，由它决定点中头里的哪个子视图。
 */

public class PinnedHeaderListView extends ListView {

    public interface PinnedHeaderAdapter {
        /** View.VISIBLE shows the pinned header while this row is the first visible one, View.GONE hides it. */
        int getPinnedHeaderState(int position);

        boolean isPinnedHeader(int position);

        /** The position of the header row this row belongs to, or -1 for none. */
        int getHeaderPosition(int position);

        View getHeaderView(int position, View convertView, ViewGroup parent);

        TouchClickHandler getTouchClickHandler();

        /** Rows with the same section share one header view; a new section rebuilds it. */
        int getSectionPosition(int position);
    }

    public interface TouchClickHandler {
        /** x and y are relative to the header view. */
        void onHeaderTouchClick(View view, float x, float y);
    }

    private PinnedHeaderAdapter pinnedAdapter;
    private View headerView;
    private boolean headerVisible;
    private int headerSection = -1;
    private int headerOffset;
    private boolean headerDirty;

    private final int touchSlop;
    private boolean headerTouched;
    private float downX;
    private float downY;

    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Expanding or collapsing changes what the current header shows.
            headerDirty = true;
        }

        @Override
        public void onInvalidated() {
            headerDirty = true;
        }
    };

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (getAdapter() != null) {
            getAdapter().unregisterDataSetObserver(observer);
        }
        super.setAdapter(adapter);
        pinnedAdapter = adapter instanceof PinnedHeaderAdapter ? (PinnedHeaderAdapter) adapter : null;
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        headerView = null;
        headerVisible = false;
        headerSection = -1;
    }

    /**
     * Works out which header shows, rebuilds it when its section or the data changed, and how far
     * the next header row pushes it up.
     */
    private void configureHeader() {
        headerVisible = false;
        int first = getFirstVisiblePosition() - getHeaderViewsCount();
        if (pinnedAdapter == null || first < 0 || first >= getAdapter().getCount() || getChildCount() == 0) {
            return;
        }
        int headerPosition = pinnedAdapter.getHeaderPosition(first);
        if (headerPosition < 0 || pinnedAdapter.getPinnedHeaderState(first) != VISIBLE) {
            return;
        }
        int section = pinnedAdapter.getSectionPosition(headerPosition);
        if (headerView == null || section != headerSection || headerDirty) {
            headerView = pinnedAdapter.getHeaderView(headerPosition, headerView, this);
            headerSection = section;
            headerDirty = false;
            int width = getWidth() - getPaddingLeft() - getPaddingRight();
            headerView.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            headerView.layout(0, 0, width, headerView.getMeasuredHeight());
        }
        headerOffset = 0;
        int headerHeight = headerView.getMeasuredHeight();
        // The next row, if it is a header itself, pushes the pinned one up: with a 100px header and
        // the next header's top at 60px the pinned header is drawn at -40px.
        if (first + 1 < getAdapter().getCount() && pinnedAdapter.isPinnedHeader(first + 1) && getChildCount() > 1) {
            int nextTop = getChildAt(1).getTop();
            if (nextTop < headerHeight) {
                headerOffset = nextTop - headerHeight;
            }
        }
        headerVisible = true;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        configureHeader();
        if (headerVisible) {
            int saveCount = canvas.save();
            canvas.translate(getPaddingLeft(), headerOffset);
            headerView.draw(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    private boolean isOnHeader(float x, float y) {
        return headerVisible && y >= headerOffset && y < headerOffset + headerView.getMeasuredHeight()
                && x >= getPaddingLeft() && x < getPaddingLeft() + headerView.getMeasuredWidth();
    }

    /**
     * A tap on the pinned header goes to the adapter's TouchClickHandler, and the row under it sees
     * a cancel instead of the up, so it is not clicked too. A drag that starts on the header still
     * scrolls the list.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                headerTouched = isOnHeader(ev.getX(), ev.getY());
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (headerTouched && (Math.abs(ev.getX() - downX) > touchSlop || Math.abs(ev.getY() - downY) > touchSlop)) {
                    headerTouched = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (headerTouched && isOnHeader(ev.getX(), ev.getY())) {
                    headerTouched = false;
                    TouchClickHandler handler = pinnedAdapter.getTouchClickHandler();
                    if (handler != null) {
                        handler.onHeaderTouchClick(headerView, ev.getX() - getPaddingLeft(), ev.getY() - headerOffset);
                    }
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                headerTouched = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                headerTouched = false;
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
