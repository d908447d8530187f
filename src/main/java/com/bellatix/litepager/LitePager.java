package com.bellatix.litepager;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * A carousel of three cards: the selected child in the centre, in front, at full size; the next
 * child to its right and the previous one to its left, scaled by bottomScale and faded to
 * bottomAlpha, behind it. Further children wait hidden behind the centre. A horizontal drag moves
 * the selection one step when the finger lifts; a tap reaches the child.
 */
public class LitePager extends ViewGroup {
    private final int touchSlop;
    private float bottomScale = 1f;
    private float bottomAlpha = 1f;
    private OnItemSelectedListener onItemSelectedListener;
    private int selected;
    private float downX;

    public LitePager(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setBottomScale(float bottomScale) {
        this.bottomScale = bottomScale;
        requestLayout();
    }

    public void setBottomAlpha(float bottomAlpha) {
        this.bottomAlpha = bottomAlpha;
        requestLayout();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Place relative to the selected child: 0 is the centre, 1 the right, count - 1 the left.
            int place = (i - selected + count) % count;
            int width = child.getMeasuredWidth();
            int height = child.getMeasuredHeight();
            int sideShift = (int) (getWidth() - width * bottomScale) / 2;
            int centreX = getWidth() / 2 + (place == 1 ? sideShift : place == count - 1 ? -sideShift : 0);
            int top = (getHeight() - height) / 2;
            child.layout(centreX - width / 2, top, centreX - width / 2 + width, top + height);
            float scale = place == 0 ? 1f : bottomScale;
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setAlpha(place == 0 ? 1f : bottomAlpha);
            // Drawn and touched in order of Z: the centre in front, the sides behind, the rest last.
            child.setTranslationZ(place == 0 ? 2 : place == 1 || place == count - 1 ? 1 : 0);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dragged = event.getX() - downX;
        if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dragged) > touchSlop && getChildCount() > 0) {
            // A drag to the left brings the right-hand card to the centre.
            selected = (selected + (dragged < 0 ? 1 : -1) + getChildCount()) % getChildCount();
            requestLayout();
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(getChildAt(selected));
            }
        }
        return true;
    }

    public interface OnItemSelectedListener {
        void onItemSelected(View view);
    }
}
