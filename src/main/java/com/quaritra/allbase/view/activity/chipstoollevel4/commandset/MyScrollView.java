/*
 * A ScrollView meant to sit inside scrolling parents. On press it claims the touch stream from its
 * grandparent. While dragging it hands control back to its direct parent whenever it is at either
 * end of its range. On finger lift it reports its scroll offset, together with a tag, to a
 * listener.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.commandset;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
    private int maxY;
    private MyScrollViewListener mListener;
    private int mTag;

    public MyScrollView(Context context) {
        super(context);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // maxY is the content height minus the view height; for example, 1200 px of content in a
        // 400 px view gives 800. It reads child 0, so the view must have a child when measured.
        maxY = getChildAt(0).getMeasuredHeight() - getMeasuredHeight();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //请求上两层父容器不要拦截触摸事件
                ViewParent scrollViewParent = getParent().getParent();
                scrollViewParent.requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // At the top (offset 0 or less) or the bottom (offset at least maxY) the parent
                // may intercept again, so a drag past either end moves the outer container.
                if (getScrollY() <= 0 || getScrollY() >= maxY) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                ViewParent scrollViewParent2 = getParent().getParent();
                scrollViewParent2.requestDisallowInterceptTouchEvent(false);
                // The offset is reported only on finger lift, not during later fling movement.
                if (mListener != null) {
                    mListener.scrollViewDidScroll(getScrollY(),mTag);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The tag lets one listener tell several scroll views apart.
     */
    public void addInterface(MyScrollViewListener listener,int tag) {
        mListener = listener;
        mTag=tag;
    }
}
