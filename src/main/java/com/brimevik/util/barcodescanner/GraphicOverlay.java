package com.brimevik.util.barcodescanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The transparent layer drawn over the camera preview of the barcode scanner screen.
 */
public class GraphicOverlay extends View {

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
