/*
 * Forwards a category row tap to the adapter's OnIndexSelectedListener with the position captured
 * at bind time; the listener is read at click time, so a later setItemListener call still applies.
 */
package com.lorrora.android.qushop.ui.supermarket;

import android.view.View;

class CategoryClickListener implements View.OnClickListener {
    final CategoryAdapter owner;
    final int position;
    CategoryClickListener(CategoryAdapter owner, int position) {
        this.owner = owner;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        if (owner.listener != null)
            owner.listener.onIndexSelected(position);
    }
}
