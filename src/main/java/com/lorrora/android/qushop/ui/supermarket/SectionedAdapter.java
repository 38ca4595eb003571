/*
 * Flattens sections into one list for a BaseAdapter: each section takes one header row followed by
 * its items, and subclasses only report counts and build header and child views. Positions are
 * mapped back to a section and an index inside it by walking the section sizes, and the results
 * are cached in sparse arrays. Counts are cached too, so after the data changes callers must use
 * notifyDataSetChanged or notifyDataSetInvalidated, which clear every cache. For section sizes 2
 * and 3 the rows are header 0, items 1–2, header 3, items 4–6, giving a count of 7.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorrora.android.qushop.ui.view.GridAdapter;

public abstract class SectionedAdapter extends BaseAdapter implements
        GridAdapter {
    /**
     * Both static types are 0, and getItemViewType shifts headers by getSectionViewTypeCount, so
     * with the defaults children are type 0 and headers are type 1.
     */
    private static int headerViewType = 0;

    private static int itemViewType = 0;

    // args:position ret:section
    private SparseArray<Integer> sectionIndexCache;

    // args:position ret:position within section
    private SparseArray<Integer> itemPositionCache;

    // args:section ret:item size with in section excluding header
    private SparseArray<Integer> sectionSizeCache;

    private int totalCountCache;

    private int sectionCountCache;

    public SectionedAdapter() {
        sectionIndexCache = new SparseArray<Integer>();
        itemPositionCache = new SparseArray<Integer>();
        sectionSizeCache = new SparseArray<Integer>();
        // -1 marks a count not yet computed, since real counts are 0 or more.
        totalCountCache = -1;
        sectionCountCache = -1;
    }

    public abstract View getChildView(int section, int position,
            View convertView, ViewGroup parent);

    @Override
    public abstract View getSectionHeaderView(int section, View convertView,
            ViewGroup parent);

    public abstract int computeSectionCount();

    public abstract int computeSectionItemCount(int section);

    public abstract Object getChild(int section, int postion);

    public abstract long getChildId(int section, int position);

    private int getSectionCount() {
        if (sectionCountCache >= 0) {
            return sectionCountCache;
        } else {
            sectionCountCache = computeSectionCount();
            return sectionCountCache;
        }
    }

    private int getSectionItemCount(int section) {
        Integer ret = sectionSizeCache.get(section);
        if (ret != null) {
            return ret;
        } else {
            ret = computeSectionItemCount(section);
            sectionSizeCache.put(section, ret);
            return ret;
        }
    }

    /**
     * Returns the flat position of a section's header by adding each earlier section's size plus
     * one: with sizes 2 and 3, section 1 starts at 3. A section outside the range gives 0.
     */
    public int getSectionPosition(int section) {
        int count = 0;
        for (int i = 0; i < getSectionCount(); ++i) {
            if (section == i) {
                return count;
            } else {
                count += getSectionItemCount(i) + 1;
            }
        }
        return 0;
    }

    // the view types of section header.
    public int getSectionViewTypeCount() {
        return 1;
    }

    // the view types of item with in section.
    public int getChildViewTypeCount() {
        return 1;
    }

    @Override
    public int getSectionViewType(int section) {
        return headerViewType;
    }

    public int getChildViewType(int section, int position) {
        return itemViewType;
    }

    // check whether position is section header
    public final boolean isSectionHeader(int position) {
        // Walks the section offsets without using a cache and stops once the offsets pass the
        // position.
        boolean isSectionHeader = false;
        int offset = 0;
        for (int i = 0; i < getSectionCount(); ++i) {
            if (position == offset) {
                isSectionHeader = true;
                break;
            } else if (position < offset) {
                break;
            }
            offset += getSectionItemCount(i) + 1;
        }
        return isSectionHeader;
    }

    // get section index
    @Override
    public final int getSectionForPosition(int position) {

        // Results are cached per flat position until the next notify call clears them.
        Integer ret = sectionIndexCache.get(position);
        if (ret != null) {
            return ret;
        } else {
            int offset = 0;
            for (int i = 0; i < getSectionCount(); ++i) {
                final int nextSectionOffset = offset + getSectionItemCount(i)
                        + 1;
                // A position belongs to the section whose range runs from its header offset up to
                // the next header; a position past the last section returns 0 without being
                // cached.
                if (position >= offset && position < nextSectionOffset) {
                    sectionIndexCache.put(position, i);
                    return i;
                } else {
                    offset = nextSectionOffset;
                }
            }
            return 0;
        }
    }

    // get position within section
    public int getChildPosition(int position) {

        Integer ret = itemPositionCache.get(position);
        if (ret != null) {
            return ret;
        } else {
            int offset = 0;
            for (int i = 0; i < getSectionCount(); ++i) {
                final int nextSectionOffset = offset + getSectionItemCount(i)
                        + 1;
                if (position >= offset && position < nextSectionOffset) {
                    // A header position gives -1 because its offset equals the position; with
                    // sizes 2 and 3, position 5 gives 5 - 3 - 1 = 1.
                    ret = position - offset - 1;
                    itemPositionCache.put(position, ret);
                    return ret;
                } else {
                    offset = nextSectionOffset;
                }
            }
            return 0;
        }
    }

    @Override
    public final int getCount() {
        int count = 0;
        if (this.totalCountCache >= 0) {
            count = this.totalCountCache;
        } else {
            for (int i = 0; i < getSectionCount(); ++i) {
                // The +1 counts each section's header row.
                count += (getSectionItemCount(i) + 1);
            }
            this.totalCountCache = count;
        }
        return count;
    }

    @Override
    public final Object getItem(int position) {
        // For a header row the child index is -1, so the subclass's getChild receives -1.
        return getChild(getSectionForPosition(position), getChildPosition(position));
    }

    @Override
    public final long getItemId(int position) {
        return this.getChildId(getSectionForPosition(position),
                getChildPosition(position));
    }

    @Override
    public final int getViewTypeCount() {
        return getSectionViewTypeCount() + getChildViewTypeCount();
    }

    @Override
    public final int getItemViewType(int position) {
        if (isSectionHeader(position)) {
            // Adds getSectionViewTypeCount so that header types follow the range used by the
            // default child type.
            return getSectionViewTypeCount() + getSectionViewType(getSectionForPosition(position));
        } else {
            return getChildViewType(getSectionForPosition(position),
                getChildPosition(position));
        }
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        if (isSectionHeader(position)) {
            return getSectionHeaderView(getSectionForPosition(position), convertView, parent);
        } else {
            return getChildView(getSectionForPosition(position),
                getChildPosition(position), convertView, parent);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        // Clears every cache before the base notification, because views redrawn afterwards would
        // otherwise read stale counts and positions.
        sectionIndexCache.clear();
        itemPositionCache.clear();
        sectionSizeCache.clear();

        totalCountCache = -1;
        sectionCountCache = -1;

        super.notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetInvalidated() {
        sectionIndexCache.clear();
        itemPositionCache.clear();
        sectionSizeCache.clear();

        totalCountCache = -1;
        sectionCountCache = -1;

        super.notifyDataSetInvalidated();
    }
}
