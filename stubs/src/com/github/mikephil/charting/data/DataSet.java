/*
 * Stand-in for MPAndroidChart (not served by any registry here): the members the app calls,
 * drawing its data sets for real.
 */
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.List;

public abstract class DataSet<T extends Entry> {
  protected final List<T> entries;
  private final String label;
  private int color = Color.BLUE;
  private boolean visible = true;
  /**
   * Value text size and colour are only stored; no chart here draws entry values as MPAndroidChart
   * does.
   */
  private float valueTextSize = 10f;
  private int valueTextColor = Color.BLACK;

  protected DataSet(List<T> entries, String label) {
    this.entries = entries;
    this.label = label;
  }

  public List<T> getEntries() {
    return entries;
  }

  public String getLabel() {
    return label;
  }

  public void addEntry(T entry) {
    entries.add(entry);
  }

  public void clear() {
    entries.clear();
  }

  public int getEntryCount() {
    return entries.size();
  }

  public void setColor(int color) {
    this.color = color;
  }

  public int getColor() {
    return color;
  }

  public void setVisible(boolean visible) {
    this.visible = visible;
  }

  public boolean isVisible() {
    return visible;
  }

  public void setValueTextSize(float size) {
    valueTextSize = size;
  }

  public float getValueTextSize() {
    return valueTextSize;
  }

  public void setValueTextColor(int color) {
    valueTextColor = color;
  }

  public int getValueTextColor() {
    return valueTextColor;
  }
}
