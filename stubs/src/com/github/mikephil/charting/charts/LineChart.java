/*
 * Stand-in for MPAndroidChart (not served by any registry here): the members the app calls,
 * drawing its data sets for real.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineChart extends Chart<LineData> {
  public LineChart(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (data == null) {
      return;
    }
    float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
    List<String> labels = new ArrayList<>();
    List<Integer> colors = new ArrayList<>();
    for (LineDataSet set : data.getDataSets()) {
      labels.add(set.getLabel());
      colors.add(set.getColor());
      for (Entry entry : set.getEntries()) {
        minX = Math.min(minX, entry.getX());
        maxX = Math.max(maxX, entry.getX());
        minY = Math.min(minY, entry.getY());
        maxY = Math.max(maxY, entry.getY());
      }
    }
    drawLegendAndDescription(canvas, labels, colors);
    // Draws only a frame, the legend and each line; MPAndroidChart also draws axis labels, grid
    // lines and entry circles.
    if (minX > maxX) {
      return;
    }
    float range = Math.max(1f, (maxX - minX) / scaleX);
    float right = Float.isNaN(viewX) ? maxX : viewX;
    float left = Math.max(minX, right - range);
    // Any axis minimum set is ignored: y always spans the data's own minimum to maximum.
    float height = Math.max(1f, maxY - minY);
    RectF area = content();
    paint.setStyle(Paint.Style.STROKE);
    paint.setColor(0xFF9E9E9E);
    canvas.drawRect(area, paint);
    for (LineDataSet set : data.getDataSets()) {
      if (!set.isVisible()) {
        continue;
      }
      Path path = new Path();
      boolean first = true;
      for (Entry entry : set.getEntries()) {
        float x = area.left + (entry.getX() - left) / range * area.width();
        float y = area.bottom - (entry.getY() - minY) / height * area.height();
        if (first) {
          path.moveTo(x, y);
          first = false;
        } else {
          path.lineTo(x, y);
        }
      }
      paint.setColor(set.getColor());
      paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
      canvas.save();
      canvas.clipRect(area);
      canvas.drawPath(path, paint);
      canvas.restore();
    }
  }
}
