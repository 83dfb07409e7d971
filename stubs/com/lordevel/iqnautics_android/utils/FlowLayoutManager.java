// Stand-in for the renamed third-party flow layout manager (its library is not served here): lays the items
// out from the left, line after line, starting a new line when an item does not fit (or after itemsPerLine
// items, when that is set). No scrolling: the list is as high as its lines.
package com.lordevel.iqnautics_android.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import lib.flowlayout.core.LayoutMetrics;
import lib.flowlayout.core.LayoutOptions;
import lib.flowlayout.core.cache.LineCache;

public class FlowLayoutManager extends RecyclerView.LayoutManager {
    public LayoutOptions options = new LayoutOptions();
    public LineCache lineCache;
    public LayoutMetrics layoutMetrics;

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        layoutMetrics = new LayoutMetrics(getWidth() - getPaddingLeft() - getPaddingRight());
        int right = getWidth() - getPaddingRight();
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int lineHeight = 0;
        int inLine = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View view = recycler.getViewForPosition(i);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
            int width = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin;
            int height = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin;
            boolean lineFull = options.itemsPerLine > 0 && inLine >= options.itemsPerLine;
            if (inLine > 0 && (lineFull || left + width > right)) {
                left = getPaddingLeft();
                top += lineHeight;
                lineHeight = 0;
                inLine = 0;
            }
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            left += width;
            lineHeight = Math.max(lineHeight, height);
            inLine++;
        }
    }
}
