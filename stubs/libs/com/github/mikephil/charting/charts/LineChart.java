// Stand-in for MPAndroidChart's LineChart (com.github.mikephil.charting), which no registry serves.
// A plain view that holds the chart data and draws each data set as a polyline scaled to the view;
// no axes, legend, markers, touch or animation are drawn.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class LineChart extends View {

    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private boolean touchEnabled = true;
    private boolean drawGridBackground;
    private boolean drawBorders;
    private boolean drawMarkers = true;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * The flag is stored but never read here, while MPAndroidChart turns its drag, zoom and tap
     * gestures on or off with it.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    /**
     * This stub only redraws at once and ignores the duration, unlike MPAndroidChart, which
     * animates the line in along the x axis over that many milliseconds.
     */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public LineData getData() {
        return data;
    }

    public void setData(LineData data) {
        this.data = data;
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            return;
        }
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float range = data.getYMax() - data.getYMin();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            if (!(data.getDataSetByIndex(i) instanceof LineDataSet)) {
                continue;
            }
            LineDataSet set = (LineDataSet) data.getDataSetByIndex(i);
            List<Entry> values = set.getValues();
            linePaint.setColor(set.getColor());
            linePaint.setStrokeWidth(set.getLineWidth());
            float xMax = values.isEmpty() ? 0 : values.get(values.size() - 1).getX();
            float xMin = values.isEmpty() ? 0 : values.get(0).getX();
            for (int j = 1; j < values.size(); j++) {
                canvas.drawLine(toX(values.get(j - 1), xMin, xMax, width), toY(values.get(j - 1), range, height),
                        toX(values.get(j), xMin, xMax, width), toY(values.get(j), range, height), linePaint);
            }
        }
    }

    private float toX(Entry e, float xMin, float xMax, float width) {
        return getPaddingLeft() + (xMax == xMin ? 0 : (e.getX() - xMin) / (xMax - xMin) * width);
    }

    private float toY(Entry e, float range, float height) {
        return getPaddingTop() + (range == 0 ? height / 2 : (data.getYMax() - e.getY()) / range * height);
    }
}
