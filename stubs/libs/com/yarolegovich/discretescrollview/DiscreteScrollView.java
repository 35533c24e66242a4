// Stand-in for DiscreteScrollView (com.yarolegovich.discretescrollview), which no registry serves.
// A horizontal RecyclerView that lists its items, settles on one item at the centre, reports that
// current item to its listeners and hands each item's distance from the centre to the transformer.
package com.yarolegovich.discretescrollview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class DiscreteScrollView extends RecyclerView {

    private final List<OnItemChangedListener> itemChangedListeners = new ArrayList<>();
    private DiscreteScrollItemTransformer itemTransformer;
    private boolean slideOnFling;
    private int slideOnFlingThreshold = 2100;
    private int currentItem = NO_POSITION;
    private boolean dragged;

    public DiscreteScrollView(Context context) {
        this(context, null);
    }

    public DiscreteScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain LinearLayoutManager lays items out from the left edge, so item 0 starts at the
        // left rather than in the centre, and the first and last items can't be scrolled to the
        // centre; the library uses its own layout manager, which keeps the current item centred
        // and refuses any other.
        setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState == SCROLL_STATE_DRAGGING) {
                    dragged = true;
                } else if (newState == SCROLL_STATE_IDLE && dragged) {
                    dragged = false;
                    settle();
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                applyItemTransformer();
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter);
        currentItem = adapter != null && adapter.getItemCount() > 0 ? 0 : NO_POSITION;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setItemTransformer(DiscreteScrollItemTransformer transformer) {
        itemTransformer = transformer;
        applyItemTransformer();
    }

    public void setSlideOnFling(boolean result) {
        slideOnFling = result;
    }

    public void setSlideOnFlingThreshold(int threshold) {
        slideOnFlingThreshold = threshold;
    }

    public void setOverScrollEnabled(boolean overScrollEnabled) {
        setOverScrollMode(overScrollEnabled ? OVER_SCROLL_ALWAYS : OVER_SCROLL_NEVER);
    }

    public void addOnItemChangedListener(@NonNull OnItemChangedListener<?> onItemChangedListener) {
        itemChangedListeners.add(onItemChangedListener);
    }

    @Override
    public void scrollToPosition(int position) {
        // LinearLayoutManager only brings the item into view, possibly at an edge, while the
        // library centres it.
        super.scrollToPosition(position);
        setCurrentItem(position);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        if (getLayoutManager() == null || getAdapter() == null || position < 0 || position >= getAdapter().getItemCount()) {
            return;
        }
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                return (boxStart + boxEnd) / 2 - (viewStart + viewEnd) / 2;
            }
        };
        scroller.setTargetPosition(position);
        getLayoutManager().startSmoothScroll(scroller);
        setCurrentItem(position);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        if (getAdapter() == null || getAdapter().getItemCount() == 0 || velocityX == 0) {
            return false;
        }
        int steps = slideOnFling && Math.abs(velocityX) >= slideOnFlingThreshold ? Math.abs(velocityX) / slideOnFlingThreshold : 1;
        int target = currentItem + (velocityX > 0 ? steps : -steps);
        smoothScrollToPosition(Math.max(0, Math.min(getAdapter().getItemCount() - 1, target)));
        return true;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        applyItemTransformer();
    }

    private void settle() {
        View closest = null;
        int closestOffset = Integer.MAX_VALUE;
        int center = getWidth() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int offset = (child.getLeft() + child.getRight()) / 2 - center;
            if (Math.abs(offset) < Math.abs(closestOffset)) {
                closest = child;
                closestOffset = offset;
            }
        }
        if (closest != null) {
            smoothScrollToPosition(getChildAdapterPosition(closest));
        }
    }

    private void applyItemTransformer() {
        if (itemTransformer == null) {
            return;
        }
        int center = getWidth() / 2;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int width = Math.max(1, child.getWidth());
            float position = ((child.getLeft() + child.getRight()) / 2f - center) / width;
            itemTransformer.transformItem(child, Math.max(-1f, Math.min(1f, position)));
        }
    }

    @SuppressWarnings("unchecked")
    private void setCurrentItem(int position) {
        if (position == currentItem || position == NO_POSITION) {
            return;
        }
        currentItem = position;
        ViewHolder holder = findViewHolderForAdapterPosition(position);
        for (OnItemChangedListener listener : itemChangedListeners) {
            listener.onCurrentItemChanged(holder, position);
        }
    }

    public interface OnItemChangedListener<T extends ViewHolder> {

        void onCurrentItemChanged(@Nullable T viewHolder, int adapterPosition);
    }
}
