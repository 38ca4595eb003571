/*
 * View module of view type 2 that holds up to four MetroCell items; chunk turns a cell list into
 * consecutive modules of this kind, always valid.
 */
package com.lorrora.android.qushop.data.carousel;

import com.lorrora.android.qushop.data.carousel.module.ViewModule;
import com.lorrora.android.qushop.data.homepage.MetroCell;

import java.util.ArrayList;
import java.util.List;

public class ChunkedList implements ViewModule {
    public List<MetroCell> items;

    public ChunkedList(List<MetroCell> items) {
        this.items = items;
    }

    /**
     * Splits the cells into groups of up to 4 and empties the source list.
     */
    public static List<ViewModule> chunk(List<MetroCell> cells) {
        List<ViewModule> results = new ArrayList<>();
        // A null or empty input yields an empty result and leaves the input as it was.
        if (cells != null && !cells.isEmpty()) {
            int currentIndex = 0;

            while (currentIndex < cells.size()) {
                // With 10 cells, endIndex runs 4, 8, then 10, giving chunks of 4, 4 and 2 cells.
                int endIndex = Math.min(4, cells.size() - currentIndex) + currentIndex;

                List<MetroCell> subList = new ArrayList<>();
                for (int i = currentIndex; i < endIndex; i++) {
                    subList.add(cells.get(i));
                }

                results.add(new ChunkedList(subList));
                currentIndex = endIndex;
            }

            // This empties the caller's list, so the cells survive only in the returned chunks.
            cells.clear();
        }
        return results;
    }

    public int getViewType() {
        return 2;
    }

    @Override
    public boolean isValid() {
        return true;
    }

}
