/*
 * Pages through the picture ids it receives in the data extra, with an inline PagerAdapter that
 * builds one ImageView per page on demand and removes it when the pager lets it go; fname sets the
 * title.
 */
package com.lanrobex.housefurnituredesign.activites;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lanrobex.housefurnituredesign.R;

import java.util.ArrayList;

/**
 * Shows the full pictures in "data", one a page, opening on the position in "key1" (a String).
 */
public class ViewPagerAcivity extends AppCompatActivity {
    ViewPager viewPager;
    ArrayList<Integer> data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("fname"));
        setContentView(R.layout.activity_view_pager);
        // Read before setAdapter, because the adapter's getCount uses this field as soon as it is
        // attached.
        data = getIntent().getIntegerArrayListExtra("data");
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return data.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the page view itself as its key, so identity is the
                // match.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(ViewPagerAcivity.this);
                imageView.setImageResource(data.get(position));
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // key1 holds the position as text, so "3" opens the fourth picture; it is set after the
        // adapter so the pager knows how many pages exist.
        viewPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("key1")));
    }
}
