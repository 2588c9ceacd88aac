/*
 * Stand-in for truizlop SectionedRecyclerViewAdapter's SectionedSpanSizeLookup (the library is not
 * served by any registry): headers and footers take a whole row of the grid, items one cell.
 */
package com.truizlop.sectionedrecyclerview;

import androidx.recyclerview.widget.GridLayoutManager;

public class SectionedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    private final SectionedRecyclerViewAdapter<?, ?, ?> adapter;
    private final GridLayoutManager layoutManager;

    public SectionedSpanSizeLookup(SectionedRecyclerViewAdapter<?, ?, ?> adapter, GridLayoutManager layoutManager) {
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        return adapter.getItemViewType(position) == SectionedRecyclerViewAdapter.ITEM ? 1 : layoutManager.getSpanCount();
    }
}
