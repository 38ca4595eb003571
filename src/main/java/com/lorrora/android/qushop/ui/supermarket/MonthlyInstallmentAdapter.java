/*
 * Lists Goods as monthly installment options, with each row showing the title and the monthly
 * price. The row whose index equals selectedPosition is highlighted. Rows reuse their views
 * through an InstallmentViewHolder kept in the view tag.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.Goods;

import dev.journey.base.util.CollectionUtils;

import java.util.List;

public class MonthlyInstallmentAdapter extends BaseAdapter
{
    private List<Goods> items;
    private Context context;
    /**
     * -1 matches no row, so nothing is highlighted until a position is set.
     */
    private int selectedPosition = -1;
    
    public int getSelectedPosition()
    {
        return selectedPosition;
    }


    /**
     * Only stores the index; rows show the new highlight when getView runs again, for example
     * after notifyDataSetChanged.
     */
    public void setSelectedPosition(int position)
    {
        this.selectedPosition = position;
    }


    public MonthlyInstallmentAdapter(List<Goods> data, Context ctx)
    {
        this.items = data;
        this.context = ctx;
    }

    @Override
    public int getCount()
    {        
        // A null or empty list counts as zero rows, so no row is requested from getView.
        return !CollectionUtils.isEmpty(items) ? items.size() : 0;
    }

    @Override
    public Object getItem(int position)
    {
        return !CollectionUtils.isEmpty(items) ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        InstallmentViewHolder viewHolder = null;
        
        if (convertView == null)
        {
            viewHolder = new InstallmentViewHolder();
            // Inflated with no parent; the holder goes into the view tag so a recycled view skips
            // the findViewById lookups.
            convertView = View.inflate(context, R.layout.item_monthly_installment, null);
            viewHolder.priceView = (TextView) convertView.findViewById(R.id.amount_text);
            viewHolder.titleView = (TextView) convertView.findViewById(R.id.cycle_text);
            convertView.setTag(viewHolder);
        }
        else 
        {
            viewHolder = (InstallmentViewHolder) convertView.getTag();
        }
        
        // Both branches set the background and the title color because a recycled row keeps
        // whatever state its previous position gave it.
        if (position == selectedPosition)
        {
            convertView.setBackgroundResource(R.drawable.ic_button_promo_selected);
            viewHolder.titleView.setTextColor(0xFFFF4500);
        } 
        else
        {
            convertView.setBackgroundResource(R.drawable.ic_button_promo_light);
            viewHolder.titleView.setTextColor(0xFF434343);
        }
        
        Goods item = items.get(position);
        viewHolder.titleView.setText(item.getTitle());
        viewHolder.priceView.setText("月供" + item.getMonthlyPrice() + "元");
        
        return convertView;
    }
}
