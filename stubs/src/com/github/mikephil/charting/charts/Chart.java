/*
 * Stand-in for MPAndroidChart (not served by any registry here): the members the app calls,
 * drawing its data sets for real.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;

import java.util.List;

public abstract class Chart<D> extends View {
  protected D data;
  private final Description description = new Description();
  private final Legend legend = new Legend();
  private final XAxis xAxis = new XAxis();
  private final YAxis axisLeft = new YAxis();
  private final YAxis axisRight = new YAxis();
  protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
  private float offsetLeft = 40, offsetTop = 40, offsetRight = 40, offsetBottom = 40;
  protected float scaleX = 1f;
  protected float viewX = Float.NaN;

  protected Chart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public Description getDescription() {
    return description;
  }

  public Legend getLegend() {
    return legend;
  }

  public XAxis getXAxis() {
    return xAxis;
  }

  public YAxis getAxisLeft() {
    return axisLeft;
  }

  public YAxis getAxisRight() {
    return axisRight;
  }

  /**
   * These four touch setters have empty bodies, so the view never pans or zooms by touch, unlike
   * MPAndroidChart.
   */
  public void setTouchEnabled(boolean enabled) {
  }

  public void setDragEnabled(boolean enabled) {
  }

  public void setScaleEnabled(boolean enabled) {
  }

  public void setPinchZoom(boolean enabled) {
  }

  /**
   * Redraws at once; MPAndroidChart animates both axes over the given durations.
   */
  public void animateXY(int durationX, int durationY) {
    invalidate();
  }

  public void setExtraOffsets(float left, float top, float right, float bottom) {
    offsetLeft = 40 + left;
    offsetTop = 40 + top;
    offsetRight = 40 + right;
    offsetBottom = 40 + bottom;
  }

  /** Shows 1 / scaleX of the x range. */
  public void zoom(float scaleX, float scaleY, float x, float y) {
    // Ignores scaleY and the point x, y; MPAndroidChart zooms both axes about that point.
    this.scaleX = Math.max(1f, this.scaleX * scaleX);
    invalidate();
  }

  /** Scrolls so that x is the right edge of what is shown. */
  public void moveViewToX(float x) {
    // MPAndroidChart instead puts x at the left edge of the viewport.
    viewX = x;
    invalidate();
  }

  public void setData(D data) {
    this.data = data;
    invalidate();
  }

  public D getData() {
    return data;
  }

  /** Ranges are worked out from the data on each draw, so this only redraws. */
  public void notifyDataSetChanged() {
    invalidate();
  }

  public void clear() {
    data = null;
    invalidate();
  }

  protected RectF content() {
    return new RectF(offsetLeft, offsetTop, getWidth() - offsetRight, getHeight() - offsetBottom);
  }

  /** The legend (a coloured square and the label of each data set) and the description. */
  protected void drawLegendAndDescription(Canvas canvas, List<String> labels, List<Integer> colors) {
    if (legend.isEnabled()) {
      float size = legend.getFormSize() * getResources().getDisplayMetrics().density;
      paint.setTextSize(legend.getTextSize() * getResources().getDisplayMetrics().scaledDensity);
      float x = offsetLeft;
      for (int i = 0; i < labels.size(); i++) {
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(colors.get(i));
        canvas.drawRect(x, 4, x + size, 4 + size, paint);
        x += size + 4;
        canvas.drawText(labels.get(i), x, 4 + size, paint);
        x += paint.measureText(labels.get(i)) + 12;
      }
    }
    if (description.isEnabled() && description.getText().length() > 0) {
      paint.setColor(0xFF000000);
      canvas.drawText(description.getText(), getWidth() - offsetRight - paint.measureText(description.getText()),
          getHeight() - 4, paint);
    }
  }
}
