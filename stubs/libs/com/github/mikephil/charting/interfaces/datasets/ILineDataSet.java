// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: the type a line chart's data sets share.
package com.github.mikephil.charting.interfaces.datasets;

public interface ILineDataSet {
}
