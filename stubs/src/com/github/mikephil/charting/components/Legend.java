/*
 * Stand-in for MPAndroidChart (not served by any registry here): the members the app calls,
 * drawing its data sets for real.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
  public enum LegendOrientation { HORIZONTAL, VERTICAL }

  public enum LegendHorizontalAlignment { LEFT, CENTER, RIGHT }

  public enum LegendVerticalAlignment { TOP, CENTER, BOTTOM }

  /**
   * Orientation, alignments and drawInside do nothing here: the legend always sits in one row at
   * top left, unlike MPAndroidChart.
   */
  private LegendOrientation orientation = LegendOrientation.HORIZONTAL;
  private LegendHorizontalAlignment horizontalAlignment = LegendHorizontalAlignment.LEFT;
  private LegendVerticalAlignment verticalAlignment = LegendVerticalAlignment.BOTTOM;
  private float formSize = 8f;

  public void setOrientation(LegendOrientation orientation) {
    this.orientation = orientation;
  }

  public LegendOrientation getOrientation() {
    return orientation;
  }

  public void setHorizontalAlignment(LegendHorizontalAlignment alignment) {
    horizontalAlignment = alignment;
  }

  public LegendHorizontalAlignment getHorizontalAlignment() {
    return horizontalAlignment;
  }

  public void setVerticalAlignment(LegendVerticalAlignment alignment) {
    verticalAlignment = alignment;
  }

  public LegendVerticalAlignment getVerticalAlignment() {
    return verticalAlignment;
  }

  public void setDrawInside(boolean drawInside) {
  }

  public void setFormSize(float size) {
    formSize = size;
  }

  public float getFormSize() {
    return formSize;
  }
}
