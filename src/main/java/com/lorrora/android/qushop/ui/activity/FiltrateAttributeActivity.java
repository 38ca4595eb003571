/*
 * Lists one FiltrateCategory's options and returns the tapped position. A tap marks the row
 * selected, sets result code 30 with attr_index and selected_index, and finishes; back sets result
 * code 31 instead. The category, title and attr_index come from the intent on first creation and
 * from saved state after recreation, and onSaveInstanceState writes the same three keys.
 */
package com.lorrora.android.qushop.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lorrora.android.qushop.R;
import com.lorrora.android.qushop.data.FiltrateCategory;
import com.lorrora.android.qushop.ui.supermarket.SelectableListAdapter;

public class FiltrateAttributeActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    TextView titleView;
    View backView;
    ListView listView;

    FiltrateCategory attributeItems;
    SelectableListAdapter adapter;
    String title;
    /**
     * Which attribute this list is for; it is sent back unchanged in the result next to the chosen
     * position.
     */
    int attrIndex;

    @Override
    public void onBackPressed() {
        setResult(31);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.select_back) {
            onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supermarket_select);
        titleView = (TextView) findViewById(R.id.result_title);
        backView = findViewById(R.id.select_back);
        listView = (ListView) findViewById(R.id.select_list_view);
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            attributeItems = (FiltrateCategory) intent.getSerializableExtra("items_list");
            title = intent.getStringExtra("title");
            attrIndex = intent.getIntExtra("attr_index", -1);
            // -1 means the attr_index extra was absent, so a toast is shown and finish is
            // requested.
            if (attrIndex == -1) {
                Toast.makeText(this, "出错", Toast.LENGTH_LONG).show();
                finish();
            }
        } else {
            attributeItems = (FiltrateCategory) savedInstanceState.getSerializable("items_list");
            title = savedInstanceState.getString("title");
            attrIndex = savedInstanceState.getInt("attr_index");
        }
        // With no title, the default "选择" is shown.
        titleView.setText(TextUtils.isEmpty(title) ? "选择" : title);
        adapter = new SelectableListAdapter(this, attributeItems);
        listView.setAdapter(adapter);
        backView.setOnClickListener(this);
        listView.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Marks the tapped row and redraws before the result is set and the screen closes.
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
        Intent resultIntent = new Intent();
        resultIntent.putExtra("attr_index", attrIndex);
        resultIntent.putExtra("selected_index", position);
        setResult(30, resultIntent);
        finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Uses the same keys onCreate reads, so a recreated screen gets back its items, title and
        // attr_index.
        outState.putSerializable("items_list", attributeItems);
        outState.putString("title", title);
        outState.putInt("attr_index", attrIndex);
        super.onSaveInstanceState(outState);
    }
}
