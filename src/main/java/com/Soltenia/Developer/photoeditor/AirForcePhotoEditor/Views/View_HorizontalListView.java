/*
 * Shows one child per adapter item in a single row, shifted left by currentX, which drags and
 * flings keep within 0..maxX. Gesture callbacks only change currentX or start the Scroller, then
 * request a layout. onLayout does the real work in order: it rebuilds children when dataChanged is
 * set, measures them to find maxX, clamps currentX once after a data notification, advances a
 * running fling, and places the children. The static helpers let other classes set the flags, stop
 * a fling or return to the first item before the next layout.
 */
package com.Soltenia.Developer.photoeditor.AirForcePhotoEditor.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import unnamed.HorizontalListDataObserver;
import unnamed.HorizontalListTouchListener;
import unnamed.LayoutRequestRunnable;

/**
 * Lays every adapter view out side by side, scrolls them by drag and fling, and gives a tapped
 * item to the OnItemClickListener.
 */
public class View_HorizontalListView extends AdapterView<ListAdapter> {
    public ListAdapter adapter;
    public final HorizontalListDataObserver dataObserver = new HorizontalListDataObserver(this);
    public final LayoutRequestRunnable layoutRequest = new LayoutRequestRunnable(this);
    public final Scroller scroller;
    public final GestureDetector gestureDetector;
    /**
     * dataChanged: the children are built again from the adapter at the next layout. dataNotified:
     * the scroll position has been fitted to the current data.
     */
    public boolean dataChanged, dataNotified;
    /**
     * currentX is how many pixels the row is scrolled past its left edge. maxX is the total child
     * width minus this view's width, never below 0. Example: three 120 px children in a 300 px
     * wide view give maxX 60.
     */
    public int currentX, maxX;

    public View_HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.scroller = new Scroller(context);
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Stopping the fling on touch down lets a finger catch a moving row at its current
                // offset.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceX is the old x minus the new x, so dragging left gives a positive value
                // and moves further into the row. Example: currentX 50, maxX 60 and distanceX 20
                // give 70, which is clamped to 60.
                currentX = Math.max(0, Math.min(maxX, currentX + (int) distanceX));
                requestLayout();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // The velocity is negated because a rightward fling, with positive velocityX, must
                // lower currentX. The bounds 0..maxX match the drag clamp. The fling only starts
                // here, and onLayout reads each of its steps.
                scroller.fling(currentX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
                requestLayout();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (int i = 0; i < getChildCount(); i++) {
                    View child = getChildAt(i);
                    // Children sit edge to edge in adapter order, so child index equals adapter
                    // position and at most one child contains x. A zero-width child is never hit.
                    if (e.getX() >= child.getLeft() && e.getX() < child.getRight()) {
                        performItemClick(child, i, adapter.getItemId(i));
                    }
                }
                return true;
            }
        });
        // No double taps: a quick second tap on another item is a tap of its own.
        this.gestureDetector.setOnDoubleTapListener(null);
        setOnTouchListener(new HorizontalListTouchListener(this));
    }

    public static void setDataChanged(View_HorizontalListView listView, boolean changed) {
        listView.dataChanged = changed;
    }

    public static void setDataNotified(View_HorizontalListView listView, boolean notified) {
        listView.dataNotified = notified;
    }

    /**
     * Stops a fling that is still running.
     */
    public static void resetTouchState(View_HorizontalListView listView) {
        listView.scroller.forceFinished(true);
    }

    /**
     * Drops the children and goes back to the first item.
     */
    public static void resetLayoutState(View_HorizontalListView listView) {
        // With no children left there are no old views to reuse, so the next layout builds every
        // child fresh from the adapter.
        listView.removeAllViewsInLayout();
        listView.currentX = 0;
        listView.dataChanged = true;
    }

    public static GestureDetector getGestureDetector(View_HorizontalListView listView) {
        return listView.gestureDetector;
    }

    @Override
    public ListAdapter getAdapter() {
        return this.adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(this.dataObserver);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(this.dataObserver);
        this.dataObserver.onInvalidated();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (this.adapter == null) {
            return;
        }
        if (this.dataChanged) {
            // Old views go back to the adapter for reuse, as getView's convertView.
            View[] old = new View[getChildCount()];
            for (int i = 0; i < old.length; i++) {
                old[i] = getChildAt(i);
            }
            removeAllViewsInLayout();
            for (int i = 0; i < this.adapter.getCount(); i++) {
                // Views are reused by position. When the new count is larger, the extra positions
                // get null; when it is smaller, the surplus old views are dropped.
                View child = this.adapter.getView(i, i < old.length ? old[i] : null, this);
                LayoutParams params = child.getLayoutParams();
                // Index -1 appends, and true adds the child without requesting another layout
                // during this one. Children without params get wrap_content.
                addViewInLayout(child, -1, params != null ? params : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT), true);
            }
            this.dataChanged = false;
        }
        int width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            // The width spec is unlimited, so each child takes its natural width, while its height
            // is capped at this view's height.
            getChildAt(i).measure(MeasureSpec.UNSPECIFIED, MeasureSpec.makeMeasureSpec(bottom - top, MeasureSpec.AT_MOST));
            width += getChildAt(i).getMeasuredWidth();
        }
        this.maxX = Math.max(0, width - (right - left));
        // This runs once per data notification and pulls currentX back when the new data made the
        // row shorter. Example: currentX 200 with a new maxX of 60 gives 60.
        if (!this.dataNotified) {
            this.currentX = Math.min(this.currentX, this.maxX);
            this.dataNotified = true;
        }
        if (this.scroller.computeScrollOffset()) {
            this.currentX = this.scroller.getCurrX();
            // A layout request made during layout is dropped, so the next fling step is posted.
            post(this.layoutRequest);
        }
        // Children are placed from -currentX rightward, each starting where the previous one
        // ended. Example: currentX 60 with 120 px children puts them at -60, 60 and 180.
        int x = -this.currentX;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.layout(x, 0, x + child.getMeasuredWidth(), child.getMeasuredHeight());
            x += child.getMeasuredWidth();
        }
    }
}
