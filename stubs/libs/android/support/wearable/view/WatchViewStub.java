// Stand-in for the Wearable Support Library's WatchViewStub (android.support.wearable.view), which no registry serves.
// Holds the screen's layout: the one named by its rectLayout attribute, else the
// children the layout gives it, and reports once that layout is in place.
package android.support.wearable.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

public class WatchViewStub extends FrameLayout {

    public WatchViewStub(Context context) {
        this(context, null);
    }

    public WatchViewStub(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("rectLayout".equals(attrs.getAttributeName(i))) {
                LayoutInflater.from(context).inflate(attrs.getAttributeResourceValue(i, 0), this, true);
            }
        }
    }

    public void setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        if (listener != null) {
            listener.onLayoutInflated(this);
        }
    }

    public interface OnLayoutInflatedListener {

        void onLayoutInflated(WatchViewStub stub);
    }
}
