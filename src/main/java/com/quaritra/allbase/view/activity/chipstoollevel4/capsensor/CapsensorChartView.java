/*
 * Draws one row of the capacitive-sensor chart. Dashed vertical lines mark each division. Each
 * channel whose show flag is set gets a coloured line running from its previous value at the top
 * edge to its current value at the bottom edge, ending in a dot. Values map to x with the same
 * preference-driven scale as CapSensorScaleView. When CapsensorListView stacks these rows, each
 * channel's segments join into a continuous trace.
 */
package com.quaritra.allbase.view.activity.chipstoollevel4.capsensor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.talvazo.bessdk.utils.SPHelper;
import com.quaritra.allbase.bluetooth.service.capsensor.CapSensorConstants;

public class CapsensorChartView extends View {
    /**
     * Previous and current value per channel. Both start empty, so until setDataSource is called
     * only the grid is drawn.
     */
    private float[] leftPoint = new float[0];
    private float[] rightPoint = new float[0];
    /**
     * Indexed by channel number. It and leftPoint must be at least as long as rightPoint, because
     * onDraw iterates over rightPoint's length.
     */
    private boolean[] mShowState = new boolean[8];
    private Context mContext;

    public CapsensorChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * Stores the arrays as given, without copying. The caller must call invalidate to redraw, as
     * the list adapter does.
     */
    public void setDataSource(float[] left, float[] right, boolean[] showState) {
        mShowState = showState;
        leftPoint = left;
        rightPoint = right;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int height = canvas.getHeight();
        int width = canvas.getWidth();
        int maximumFromSP = 14000;
        int coefficientsFromSP = 500;
        int pieceCount = 20;
        boolean useCustomData = (boolean) SPHelper.getPreference(mContext, "CAPSENOR_CHART_USE_CUSTOM_DATA_KEY", false);
        if (useCustomData) {
            // 设置最大值
            maximumFromSP = (int) SPHelper.getPreference(mContext, "CAPSENOR_CHART_MAXIMUM_DATA_KEY", 14000);
            // 设置每格代表的数据
            coefficientsFromSP = (int) SPHelper.getPreference(mContext, "CAPSENOR_CHART_COEFFICIENTS_DATA_KEY", 500);
            // 获取分成多少份
            pieceCount = (int) SPHelper.getPreference(mContext, "CAPSENSOR_CHART_PIECE_DATA_KEY", 20);
        }
        Paint paint = new Paint();
        // Alternating 2 px dashes and 2 px gaps for the grid lines.
        PathEffect effects = new DashPathEffect(new float[]{2, 2, 2, 2}, 1);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(false);
        paint.setPathEffect(effects);
        // Draws pieceCount lines starting at x = 0. The line at the right edge is not drawn.
        for (int i = 0; i < pieceCount; i++) {
            canvas.drawLine(width / pieceCount * i, 0, width / pieceCount * i, height, paint);
        }

        // The value at the left edge, computed exactly as in CapSensorScaleView; it is 4000 with
        // the defaults.
        int i = maximumFromSP - pieceCount * coefficientsFromSP;

        paint = new Paint();
        paint.setStyle(Paint.Style.FILL);

        for (int k = 0; k < rightPoint.length; k++) {
            if (mShowState[k]) {
                // The colour comes from CAPSENSOR_COLORS at the channel's index, so that table
                // needs an entry for every channel drawn.
                paint.setColor(CapSensorConstants.CAPSENSOR_COLORS[k]);
                paint.setStrokeWidth(2);
                // x = (value - start) / division value * division width. For the defaults, a value
                // of 9000 and a width of 1080 this gives (9000 - 4000) / 500 * 54 = 540, the
                // centre. The arithmetic is in float because the values are float, but the
                // division width is integer.
                canvas.drawLine(
                        ((leftPoint[k] - i) / coefficientsFromSP) * (width / pieceCount),
                        0,
                        ((rightPoint[k] - i) / coefficientsFromSP) * (width / pieceCount),
                        height,
                        paint
                );
                paint.setStrokeWidth(10);
                canvas.drawPoint(
                        ((rightPoint[k] - i) / coefficientsFromSP) * (width / pieceCount),
                        height,
                        paint);
            }
        }
    }

}
