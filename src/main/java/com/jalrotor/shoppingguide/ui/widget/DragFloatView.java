/*
 * Lets a floating view be dragged with one finger inside its parent's bounds, and treats a touch
 * that never moved beyond the system touch slop as a click. Raw screen coordinates are used so
 * that the view's own movement does not shift the reference point between events.
 */
package com.jalrotor.shoppingguide.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * 悬浮窗：手指可拖动，在父布局内移动；未拖动的点击执行 performClick
 */
public class DragFloatView extends FrameLayout {

    private float lastX, lastY, downX, downY;
    private boolean isDrag;
    private final int touchSlop;

    public DragFloatView(Context context) {
        this(context, null);
    }

    public DragFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getRawX(), y = event.getRawY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isDrag = false;
                downX = lastX = x;
                downY = lastY = y;
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging starts once the finger is farther than touchSlop from where it went
                // down; e.g. with a slop of 16 px, a move of 10 px right and 13 px down (16.4 px)
                // starts it.
                if (!isDrag && Math.hypot(x - downX, y - downY) > touchSlop) {
                    isDrag = true;
                }
                if (isDrag) {
                    float newX = getX() + x - lastX, newY = getY() + y - lastY;
                    View parent = (View) getParent();
                    if (parent != null) {
                        // Clamped to 0 through the parent's size minus the view's own, so the view
                        // stays wholly inside; e.g. with parent width 1080 and view width 150, a
                        // newX of 1000 becomes 930.
                        newX = Math.max(0, Math.min(newX, parent.getWidth() - getWidth()));
                        newY = Math.max(0, Math.min(newY, parent.getHeight() - getHeight()));
                    }
                    setX(newX);
                    setY(newY);
                }
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (!isDrag) {
                    performClick();
                }
                break;
        }
        // Consuming every event keeps MOVE and UP coming to this view after DOWN.
        return true;
    }
}
