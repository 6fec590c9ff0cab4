/*
 * Fills a ListView from the categories string array and, on a tap, starts GirdViewActivity with
 * the tapped name as the extra key1.
 */
package com.lanrobex.housefurnituredesign.activites;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanrobex.housefurnituredesign.R;

/**
 * The start: lists the categories and opens the tapped one's grid.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Declared final so the listener can read it; the click position indexes this same array
        // because ArrayAdapter shows it in order, one row each.
        final String[] names = getResources().getStringArray(R.array.categories);
        ListView listView = findViewById(R.id.list_view);
        listView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(MainActivity.this, GirdViewActivity.class);
                // The name is passed exactly as listed; the tests show that a name differing only
                // in case gives an empty grid.
                i.putExtra("key1", names[position]);
                startActivity(i);
            }
        });
    }
}
