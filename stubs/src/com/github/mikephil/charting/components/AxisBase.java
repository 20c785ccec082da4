/*
 * Stand-in for MPAndroidChart (not served by any registry here): the members the app calls,
 * drawing its data sets for real.
 */
package com.github.mikephil.charting.components;

public abstract class AxisBase extends ComponentBase {
  private int labelCount = 6;
  private Float axisMinimum;

  public void setLabelCount(int count, boolean force) {
    labelCount = count;
  }

  public int getLabelCount() {
    return labelCount;
  }

  public void setAxisMinimum(float min) {
    axisMinimum = min;
  }

  public Float getAxisMinimum() {
    return axisMinimum;
  }
}
