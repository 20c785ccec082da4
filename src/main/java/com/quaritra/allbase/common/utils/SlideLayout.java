/*
 * A list row whose first child is its content and whose second child (the delete button) lies
 * off its right edge: a horizontal drag slides the row to reveal it, and a release snaps it open
 * or closed. Taps still reach the content.
 */
package com.quaritra.allbase.common.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.Scroller;

public class SlideLayout extends FrameLayout {
  private final Scroller scroller;
  private final int touchSlop;
  /**
   * The second child. Scroll position 0 is closed and menuWidth is fully open.
   */
  private View menuView;
  private int menuWidth;
  private float downX;
  private float lastX;
  private OnStateChangeListener listener;

  public interface OnStateChangeListener {
    void onOpen(SlideLayout layout);

    void onMove(SlideLayout layout);

    void onClose(SlideLayout layout);
  }

  public SlideLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    scroller = new Scroller(context);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  public void setOnStateChangeListener(OnStateChangeListener listener) {
    this.listener = listener;
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    // The layout needs at least two children, since onLayout uses the second one.
    menuView = getChildAt(1);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // Places the menu just past the right edge, so it becomes visible only as the row scrolls
    // left, by at most menuWidth.
    menuWidth = menuView.getMeasuredWidth();
    menuView.layout(getMeasuredWidth(), 0, getMeasuredWidth() + menuWidth, menuView.getMeasuredHeight());
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_DOWN) {
      // The listener hears onMove on every touch-down, even one that turns into a tap.
      downX = lastX = event.getX();
      if (listener != null) {
        listener.onMove(this);
      }
    }
    // Only a horizontal move beyond the touch slop is taken from the children, so taps and small
    // jitters still reach the content.
    return event.getAction() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getAction()) {
      case MotionEvent.ACTION_DOWN:
        downX = lastX = event.getX();
        break;
      case MotionEvent.ACTION_MOVE:
        // Moving the finger left raises scrollX. With scrollX 50, lastX 300 and x 280, the target
        // is 70, then clamped to 0..menuWidth.
        int target = (int) (getScrollX() + lastX - event.getX());
        scrollTo(Math.max(0, Math.min(menuWidth, target)), 0);
        lastX = event.getX();
        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        // Snaps at the halfway point: with menuWidth 200, scrollX 101 opens and 100 closes.
        if (getScrollX() > menuWidth / 2) {
          openMenu();
        } else {
          closeMenu();
        }
        break;
      default:
        break;
    }
    // Always consumes the event, so the row keeps receiving the rest of the gesture.
    return true;
  }

  public void openMenu() {
    // Animates only the remaining distance. The listener is told as the animation starts, not when
    // it ends.
    scroller.startScroll(getScrollX(), 0, menuWidth - getScrollX(), 0);
    invalidate();
    if (listener != null) {
      listener.onOpen(this);
    }
  }

  public void closeMenu() {
    scroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
    invalidate();
    if (listener != null) {
      listener.onClose(this);
    }
  }

  @Override
  public void computeScroll() {
    // Each frame advances the scroller and redraws until it finishes, which drives openMenu and
    // closeMenu.
    if (scroller.computeScrollOffset()) {
      scrollTo(scroller.getCurrX(), 0);
      invalidate();
    }
  }
}
