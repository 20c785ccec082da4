/*
 * A ring that fills clockwise with the progress (0-100) and shows the percent in its middle.
 * setProgress may be called from any thread.
 */
package com.quaritra.allbase.common.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {
  private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private final RectF mOval = new RectF();
  /**
   * volatile because setProgress may run on any thread while onDraw reads the value on the UI
   * thread.
   */
  private volatile int mProgress;

  public CircleProgressView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mRingPaint.setStyle(Paint.Style.STROKE);
    mRingPaint.setStrokeWidth(16);
    mTextPaint.setTextAlign(Paint.Align.CENTER);
    mTextPaint.setTextSize(48);
    mTextPaint.setColor(0xFF087EC2);
  }

  public void setProgress(int progress) {
    // Clamped, so -5 draws 0% and 130 draws 100%.
    mProgress = Math.max(0, Math.min(100, progress));
    // Unlike invalidate, postInvalidate may be called off the UI thread.
    postInvalidate();
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The 16 px stroke straddles the oval's edge, so taking 16 off the smaller side leaves 8 px on
    // each side inside the view. A 200×150 view gives size 134, left 33 and top 8.
    float size = Math.min(getWidth(), getHeight()) - 16;
    float left = (getWidth() - size) / 2;
    float top = (getHeight() - size) / 2;
    mOval.set(left, top, left + size, top + size);
    mRingPaint.setColor(Color.LTGRAY);
    canvas.drawArc(mOval, 0, 360, false, mRingPaint);
    mRingPaint.setColor(0xFF087EC2);
    // Starts at -90° (12 o'clock) and sweeps clockwise over the grey full ring drawn first; 25%
    // sweeps 90°.
    canvas.drawArc(mOval, -90, 360f * mProgress / 100, false, mRingPaint);
    // The baseline is placed 16 px below the centre, since text is drawn upward from its baseline.
    canvas.drawText(mProgress + "%", getWidth() / 2f, getHeight() / 2f + 16, mTextPaint);
  }
}
