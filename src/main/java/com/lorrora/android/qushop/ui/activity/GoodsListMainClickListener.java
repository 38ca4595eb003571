/*
 * Click handler that sends the user from GoodsListActivity to MainActivity on tab index 0 and then
 * closes the goods list.
 */
package com.lorrora.android.qushop.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class GoodsListMainClickListener implements View.OnClickListener {
    final GoodsListActivity activity;

    GoodsListMainClickListener(GoodsListActivity goodsListActivity) {
        this.activity = goodsListActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Intent intent = new Intent(this.activity, MainActivity.class);
        Bundle bundle = new Bundle();
        // tab_index 0 selects the first tab. Calling finish() after startActivity takes the goods
        // list off the back stack.
        bundle.putInt("tab_index", 0);
        intent.putExtras(bundle);
        this.activity.startActivity(intent);
        this.activity.finish();
    }
}
