/*
 * Goods category screen: after setting its layout, it adds a new CategoryFragment to the
 * root_content container in one committed transaction.
 */
package com.lorrora.android.qushop.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.ui.fragment.CategoryFragment;

public class GoodsCateActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_cate);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(R.id.root_content, new CategoryFragment());
        ft.commit();
    }
}
