/*
 * Forwards every item click in the category list to the list view's handleTouchedChild. The
 * parent, position and id it receives are not used.
 */
package com.lorrora.android.qushop.ui.fragment;

import android.view.View;
import android.widget.AdapterView;

class ExpItemClickListener implements AdapterView.OnItemClickListener
{
    final ExpListFragment fragment;

    ExpItemClickListener(ExpListFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        fragment.expListView.handleTouchedChild();
    }
}
