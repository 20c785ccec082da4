/*
 * ScrollView that can be told to stop intercepting touches: while the flag from
 * setTextViewScrolling is true, child views receive the whole gesture instead of the scroll view
 * taking it over as a drag. CustomTextView sets this flag after a long press.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.UsbConnect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {

    private boolean isTextViewScrolling = false;

    public CustomScrollView(Context context) {
        super(context);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // 如果 TextView 正在滚动，则不拦截触摸事件
        if (isTextViewScrolling) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    // 设置 TextView 正在滚动的标志
    public void setTextViewScrolling(boolean isScrolling) {
        this.isTextViewScrolling = isScrolling;
    }
}
