/*
 * Draws a vertical picker wheel from an ArrayWheelAdapter and tracks the whole scroll position as
 * one pixel count, offset; item i sits in the center row when offset equals i times itemHeight.
 * Drags change offset directly through the GestureDetector, flings hand it to an OverScroller that
 * computeScroll reads back each frame, and every gesture ends in snap, which scrolls to the
 * nearest whole item. In cyclic mode offset is unbounded and indexes wrap modulo the item count;
 * otherwise clamp holds it between the first and last item.
 */
package com.nornelix.lawfirms.view.picker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

/**
 * 滚轮选择器：上下拖动或快速滑动选择，松手后停在最近的条目上，中间一行为当前项。
 * cyclic 时首尾相接，否则停在两端。
 */
public class WheelView extends View {

    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private final GestureDetector detector;
    private final int itemHeight;
    private ArrayWheelAdapter<?> adapter;
    private boolean cyclic = true;
    /**
     * True from onFling until the fling animation ends; it tells onTouchEvent not to snap on
     * finger-up and tells computeScroll to snap once the OverScroller stops.
     */
    private boolean flinging;
    /** 已滚动的像素，当前项为 offset / itemHeight */
    private int offset;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        // 40 dp per row, e.g. 120 px at density 3.
        itemHeight = (int) (40 * density);
        paint.setTextSize(16 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Touching the wheel stops any running fling or snap, so the drag starts from
                // where the wheel visibly is.
                scroller.forceFinished(true);
                flinging = false;
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up, which raises offset and brings
                // later items toward the center.
                offset = clamp(offset + (int) distanceY);
                invalidate();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                flinging = true;
                // Velocity is negated because a downward fling must lower offset. In cyclic mode
                // clamp returns the bounds unchanged, so the fling is effectively unbounded;
                // otherwise the bounds become 0 and the last item's offset.
                scroller.fling(0, offset, 0, (int) -velocityY, 0, 0, clamp(Integer.MIN_VALUE / 2), clamp(Integer.MAX_VALUE / 2));
                invalidate();
                return true;
            }
        });
    }

    private int count() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private int clamp(int value) {
        // With 10 items and 120 px rows, non-cyclic offsets are held to 0..1080; with no items the
        // upper bound is 0 as well.
        return cyclic ? value : Math.max(0, Math.min(value, Math.max(0, count() - 1) * itemHeight));
    }

    private void snap() {
        flinging = false;
        // Example with 120 px rows: offset 190 gives 190 / 120 = 1.58, rounded to 2, so the
        // scroller moves 50 px to 240.
        int target = Math.round((float) offset / itemHeight) * itemHeight;
        scroller.startScroll(0, offset, 0, target - offset);
        invalidate();
    }

    public void setAdapter(ArrayWheelAdapter<?> adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        // Switching to non-cyclic pulls an offset that had wrapped past either end back into
        // range.
        offset = clamp(offset);
        invalidate();
    }

    public void setCurrentItem(int index) {
        scroller.forceFinished(true);
        // Out-of-range indexes are clamped in non-cyclic mode; in cyclic mode the raw offset is
        // kept and the index wraps when read.
        offset = clamp(index * itemHeight);
        invalidate();
    }

    public int getCurrentItem() {
        int count = count();
        if (count == 0) {
            return 0;
        }
        int index = Math.round((float) offset / itemHeight);
        // Cyclic example with 10 items: offset -120 gives index -1, and (-1 % 10 + 10) % 10 = 9,
        // the last item. The double modulo is needed because Java's % keeps the sign of the
        // dividend.
        return cyclic ? (index % count + count) % count : Math.max(0, Math.min(index, count - 1));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first, so on a fling's ACTION_UP onFling has already set flinging and
        // the snap below is skipped.
        boolean handled = detector.onTouchEvent(event);
        int action = event.getAction();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && !flinging) {
            snap();
        }
        return handled;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // While the scroller runs, its current Y becomes offset and another frame is
            // requested; when a fling ends, snap runs once, and because snap clears flinging, its
            // own animation ends without snapping again.
            offset = scroller.getCurrY();
            postInvalidateOnAnimation();
        } else if (flinging) {
            snap();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Without an exact height from the parent, the wheel asks for five rows, or as much of
        // that as fits an AT_MOST limit.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        int centerY = getHeight() / 2;
        int half = itemHeight / 2;
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - half, getWidth(), centerY - half, paint);
        canvas.drawLine(0, centerY + half, getWidth(), centerY + half, paint);
        if (count == 0) {
            return;
        }
        // Starts one row above the top visible row, and the loop covers eight rows, so partly
        // visible rows at both edges are drawn while scrolling. Example: offset 240 with 120 px
        // rows gives 2 - 2 - 1 = -1, drawing rows -1 through 6.
        int first = (int) Math.floor((float) offset / itemHeight) - VISIBLE_ITEMS / 2 - 1;
        for (int i = first; i <= first + VISIBLE_ITEMS + 2; i++) {
            int index = cyclic ? (i % count + count) % count : i;
            if (index < 0 || index >= count) {
                continue;
            }
            // Row i is shifted by offset, so it lands on centerY exactly when offset is i *
            // itemHeight.
            int y = centerY + i * itemHeight - offset;
            // Only the row within half a row height of the center is black. The baseline subtracts
            // half of descent + ascent so the text is vertically centred on y.
            paint.setColor(Math.abs(y - centerY) < half ? Color.BLACK : Color.GRAY);
            canvas.drawText(String.valueOf(adapter.getItem(index)), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
