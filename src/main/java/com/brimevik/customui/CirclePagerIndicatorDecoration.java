/*
 * Reserves a strip under every item and, after the items are drawn, paints a centred row of dots
 * in it, one per adapter item, highlighting the first visible position.
 */
package com.brimevik.customui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws one dot per item below a horizontal list; the dot of the first visible item is filled.
 */
public class CirclePagerIndicatorDecoration extends RecyclerView.ItemDecoration {

    /**
     * Sizes use the system display density, so the dots scale with screen density regardless of
     * the list's own context.
     */
    private final float density = Resources.getSystem().getDisplayMetrics().density;
    private final int indicatorHeight = (int) (density * 16);
    private final float radius = density * 3;
    private final float spacing = density * 8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each item gets bottom space so the dots, drawn over the list, don't cover item content.
        outRect.bottom = indicatorHeight;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(canvas, parent, state);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int count = adapter != null ? adapter.getItemCount() : 0;
        // An empty or single-item list, or a list without an adapter, draws no dots.
        if (count < 2) {
            return;
        }
        int active = 0;
        if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // findFirstVisibleItemPosition returns -1 when nothing is laid out, so max clamps it
            // to the first dot.
            active = Math.max(((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition(), 0);
        }
        // For 3 dots at density 2 (radius 6, spacing 16) the row is 2*16 + 3*12 = 68 px wide, and
        // the first centre sits at (width - 68)/2 + 6.
        float width = (count - 1) * spacing + count * radius * 2;
        float x = (parent.getWidth() - width) / 2f + radius;
        float y = parent.getHeight() - indicatorHeight / 2f;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == active ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(i == active ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(x, y, radius, paint);
            x += radius * 2 + spacing;
        }
    }
}
