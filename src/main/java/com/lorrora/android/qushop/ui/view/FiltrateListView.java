/*
 * A ListView with a header row of min and max price fields that reads, swaps and writes a price
 * range. Setting an adapter shows the price row and a bottom padding only when the adapter has
 * items.
 */
package com.lorrora.android.qushop.ui.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.IntRange;

public class FiltrateListView extends ListView {
    private EditText maxEdit;
    private EditText minEdit;
    private View priceRow;
    private Context context;

    public FiltrateListView(Context context) {
        this(context, null);
    }

    public FiltrateListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FiltrateListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // context is stored before initHeader, which inflates the header with it.
        this.context = context;
        initHeader();
    }

    private void setBottomPadding(int padding) {
        setPadding(getPaddingLeft(), getPaddingTop(), getPaddingRight(),
                padding);
    }

    private void setPriceVisible(boolean shouldShow) {
        priceRow.setVisibility(shouldShow ? VISIBLE : GONE);
        // The 60dp bottom padding is applied only while the price row is visible, and is reset to
        // 0 otherwise.
        setBottomPadding(shouldShow ? getResources().getDimensionPixelOffset(R.dimen.size_60_dp) : 0);
    }

    private void initHeader() {
        // The header is inflated with a null parent, so layout attributes on its root element are
        // not applied.
        View header = LayoutInflater.from(context).inflate(R.layout.layout_filtrate_list_header, null);
        minEdit = (EditText) header.findViewById(R.id.min_price);
        maxEdit = (EditText) header.findViewById(R.id.max_price);
        priceRow = header.findViewById(R.id.price_row);
        addHeaderView(header);
    }

    /**
     * Empty fields count as 0, and the fields must otherwise hold integer text or parseInt throws.
     * When max is below min, both fields and the result are swapped: min "50" and max "20" give
     * min 20, max 50, and the fields are rewritten to match.
     */
    public IntRange getPriceRange() {
        IntRange range = new IntRange();
        String max = maxEdit.getText().toString();
        String min = minEdit.getText().toString();

        int maxN = Integer.parseInt(TextUtils.isEmpty(max) ? "0" : maxEdit.getText().toString());
        int minN = Integer.parseInt(TextUtils.isEmpty(min) ? "0" : minEdit.getText().toString());

        if (maxN < minN) {
            minEdit.setText(maxN + "");
            maxEdit.setText(minN + "");
            int temp = maxN;
            maxN = minN;
            minN = temp;
        }
        range.max = maxN;
        range.min = minN;

        return range;
    }

    public void setPriceRange(IntRange range) {
        // A null range shows "0" in both fields.
        if(range == null)
            setPriceText("0", "0");
        else
            setPriceText(range.min + "", range.max + "");
    }
    public void setPriceText(String minText, String maxText) {
        minEdit.setText(minText);
        maxEdit.setText(maxText);
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter must be non-null, since its count is read to decide the price row's
        // visibility.
        setPriceVisible(adapter.getCount() > 0);
    }
}
