/*
 * Sets item spacing for lists, grids and staggered grids, with gap settings chosen by view type.
 * For each item it gets its column and column count from the layout manager. It then finds the run
 * of adjacent items sharing its view type to tell first and last rows. Horizontal gaps are split
 * so columns end up equal in width. Vertical gaps go above each row except the first, and the
 * outer edges are padded only when the props ask for it.
 */
package com.veltelor.framework.widget.xrecyclerview;

import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 列表/网格/瀑布流间距，按item的viewType取间距配置
 */
public class SCommonItemDecoration extends RecyclerView.ItemDecoration {
    private final SparseArray<ItemDecorationProps> propMap;

    public SCommonItemDecoration(SparseArray<ItemDecorationProps> propMap) {
        this.propMap = propMap;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        // Items being removed have no adapter position and get no offsets.
        if (position == RecyclerView.NO_POSITION || adapter == null) return;
        int viewType = adapter.getItemViewType(position);
        ItemDecorationProps props = propMap.get(viewType);
        // View types with no props entry get no spacing.
        if (props == null) return;

        int spanCount = 1, spanIndex = 0;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) lm).getSpanCount();
            spanIndex = ((GridLayoutManager) lm).getSpanSizeLookup().getSpanIndex(position, spanCount);
        } else if (lm instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // A full-span staggered item keeps one column at index 0, so it is spaced like a list
            // row.
            if (!lp.isFullSpan()) {
                spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
                spanIndex = Math.max(lp.getSpanIndex(), 0);
            }
        }
        // 该item在同类型连续item中的序号，用于判断首行/末行
        int first = position, last = position, count = adapter.getItemCount();
        while (first > 0 && adapter.getItemViewType(first - 1) == viewType) first--;
        while (last < count - 1 && adapter.getItemViewType(last + 1) == viewType) last++;
        int index = position - first, total = last - first + 1;
        boolean firstRow = index < spanCount;
        // The last row holds the remainder. For 7 items in 3 columns, (7-1)%3+1 = 1, so only index
        // 6 is last. For 6 items it is 3, so indexes 3 to 5 are last.
        boolean lastRow = index >= total - ((total - 1) % spanCount + 1);

        int h = props.horizonGap, v = props.verticalGap;
        if (props.hasHorizonEdge) {
            // With gap 30 and 3 columns, left/right are 30/10, 20/20 and 10/30. Each column loses
            // 40, and the outer edges get the full gap.
            outRect.left = h - spanIndex * h / spanCount;
            outRect.right = (spanIndex + 1) * h / spanCount;
        } else {
            // Without edges the same gap gives 0/20, 10/10 and 20/0. Each column loses 20 and only
            // inner gaps remain.
            outRect.left = spanIndex * h / spanCount;
            outRect.right = h - (spanIndex + 1) * h / spanCount;
        }
        // The first row gets a top gap only with vertical edges; every other row gets the gap
        // above it, so a gap appears once between rows.
        outRect.top = firstRow ? (props.hasVerticalEdge ? v : 0) : v;
        outRect.bottom = lastRow && props.hasVerticalEdge ? v : 0;
    }

    public static class ItemDecorationProps {
        private final int horizonGap;
        private final int verticalGap;
        private final boolean hasHorizonEdge;
        private final boolean hasVerticalEdge;

        /**
         * @param hasHorizonEdge  左右边缘是否留间距
         * @param hasVerticalEdge 上下边缘是否留间距
         */
        public ItemDecorationProps(int horizonGap, int verticalGap, boolean hasHorizonEdge, boolean hasVerticalEdge) {
            this.horizonGap = horizonGap;
            this.verticalGap = verticalGap;
            this.hasHorizonEdge = hasHorizonEdge;
            this.hasVerticalEdge = hasVerticalEdge;
        }
    }
}
