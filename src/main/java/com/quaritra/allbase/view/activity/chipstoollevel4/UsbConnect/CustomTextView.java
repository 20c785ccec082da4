/*
 * Text view that, once a finger has been held on it for 500 ms, tells its CustomScrollView parent
 * to stop intercepting touches, so the rest of the gesture stays with this view. The parent comes
 * from setParentScrollView; with none set, the long press only sets the local flag. On lift or
 * cancel the pending callback is removed, and the parent flag is cleared only if the long press
 * had fired.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.UsbConnect;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomTextView extends AppCompatTextView {

    private CustomScrollView parentScrollView;
    private boolean isLongPress = false;
    /**
     * Built with the no-argument Handler constructor, so it binds to the looper of the thread that
     * constructs the view and runs longPressRunnable there.
     */
    private Handler handler = new Handler();
    private Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            isLongPress = true;
            if (parentScrollView != null) {
                parentScrollView.setTextViewScrolling(true);
            }
        }
    };

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setParentScrollView(CustomScrollView scrollView) {
        this.parentScrollView = scrollView;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isLongPress = false;
                handler.postDelayed(longPressRunnable, 500); // 500ms 后触发长按事件
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removing the callback means a touch shorter than 500 ms never sets the parent
                // flag.
                handler.removeCallbacks(longPressRunnable);
                if (isLongPress && parentScrollView != null) {
                    parentScrollView.setTextViewScrolling(false);
                }
                break;
        }
        return super.onTouchEvent(event);
    }
}
