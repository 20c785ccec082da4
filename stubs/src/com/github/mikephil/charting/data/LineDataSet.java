/*
 * Stand-in for MPAndroidChart (not served by any registry here): the members the app calls,
 * drawing its data sets for real.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet<Entry> {
  private int circleColor;
  private float lineWidth = 1f;

  public LineDataSet(List<Entry> entries, String label) {
    super(entries, label);
  }

  public void setCircleColor(int color) {
    circleColor = color;
  }

  public int getCircleColor() {
    return circleColor;
  }

  public void setLineWidth(float width) {
    lineWidth = width;
  }

  public float getLineWidth() {
    return lineWidth;
  }
}
