/*
 * Stand-in for MPAndroidChart (not served by any registry here): the members the app calls,
 * drawing its data sets for real.
 */
package com.github.mikephil.charting.components;

public abstract class ComponentBase {
  private boolean enabled = true;
  private float xOffset;
  private float yOffset;
  private float textSize = 10f;

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setXOffset(float xOffset) {
    this.xOffset = xOffset;
  }

  public void setYOffset(float yOffset) {
    this.yOffset = yOffset;
  }

  public void setTextSize(float textSize) {
    this.textSize = textSize;
  }

  public float getTextSize() {
    return textSize;
  }
}
