// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the data sets a line chart shows.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineData {

    private final List<ILineDataSet> dataSets;
    private float yMin;
    private float yMax;
    private int entryCount;

    public LineData(List<ILineDataSet> dataSets) {
        this.dataSets = dataSets != null ? dataSets : new ArrayList<ILineDataSet>();
        notifyDataChanged();
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public ILineDataSet getDataSetByIndex(int index) {
        if (index < 0 || index >= dataSets.size()) {
            return null;
        }
        return dataSets.get(index);
    }

    public void notifyDataChanged() {
        yMin = Float.MAX_VALUE;
        yMax = -Float.MAX_VALUE;
        entryCount = 0;
        // Only LineDataSet instances count toward the bounds and entry count here, while
        // MPAndroidChart reads them from any ILineDataSet.
        for (ILineDataSet set : dataSets) {
            if (set instanceof LineDataSet) {
                LineDataSet lineSet = (LineDataSet) set;
                if (!lineSet.getValues().isEmpty()) {
                    yMin = Math.min(yMin, lineSet.getYMin());
                    yMax = Math.max(yMax, lineSet.getYMax());
                }
                entryCount += lineSet.getValues().size();
            }
        }
    }

    public float getYMin() {
        return yMin;
    }

    public float getYMax() {
        return yMax;
    }

    public int getEntryCount() {
        return entryCount;
    }
}
