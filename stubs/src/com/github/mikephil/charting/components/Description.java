/*
 * Stand-in for MPAndroidChart (not served by any registry here): the members the app calls,
 * drawing its data sets for real.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
  private String text = "";

  public void setText(String text) {
    this.text = text;
  }

  public String getText() {
    return text;
  }
}
