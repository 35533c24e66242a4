// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry serves: a chart part that can be switched off.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
