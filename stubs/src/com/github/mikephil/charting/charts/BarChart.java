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

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.List;

public class BarChart extends Chart<BarData> {
  public BarChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (data == null) {
      return;
    }
    float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, maxY = 0;
    List<String> labels = new ArrayList<>();
    List<Integer> colors = new ArrayList<>();
    for (IBarDataSet set : data.getDataSets()) {
      labels.add(set.getLabel());
      colors.add(set.getColor());
      for (BarEntry entry : set.getEntries()) {
        minX = Math.min(minX, entry.getX());
        maxX = Math.max(maxX, entry.getX());
        maxY = Math.max(maxY, entry.getY());
      }
    }
    drawLegendAndDescription(canvas, labels, colors);
    if (minX > maxX || maxY <= 0) {
      // Only bars and the legend are drawn here: no axes, grid or value labels as in
      // MPAndroidChart, and any axis minimum is ignored.
      return;
    }
    RectF area = content();
    float slot = area.width() / (maxX - minX + 1);
    paint.setStyle(Paint.Style.FILL);
    for (IBarDataSet set : data.getDataSets()) {
      paint.setColor(set.getColor());
      for (BarEntry entry : set.getEntries()) {
        float center = area.left + (entry.getX() - minX + 0.5f) * slot;
        float half = slot * data.getBarWidth() / 2;
        canvas.drawRect(center - half, area.bottom - entry.getY() / maxY * area.height(), center + half, area.bottom, paint);
      }
    }
  }
}
