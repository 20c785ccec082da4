/*
 * Stand-in for MPAndroidChart (not served by any registry here): the members the app calls,
 * drawing its data sets for real.
 */
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LineData {
  private final List<LineDataSet> dataSets = new ArrayList<>();

  public LineData(LineDataSet... sets) {
    dataSets.addAll(Arrays.asList(sets));
  }

  public void addDataSet(LineDataSet set) {
    dataSets.add(set);
  }

  public int getDataSetCount() {
    return dataSets.size();
  }

  public List<LineDataSet> getDataSets() {
    return dataSets;
  }

  public float getXMax() {
    float max = 0;
    for (LineDataSet set : dataSets) {
      for (Entry entry : set.getEntries()) {
        max = Math.max(max, entry.getX());
      }
    }
    return max;
  }

  public void notifyDataChanged() {
  }

  public void clearValues() {
    dataSets.clear();
  }
}
