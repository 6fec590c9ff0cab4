/*
 * Backs a GridView with the list it is given. Count, item and id come straight from data by
 * position. getView reuses the grid's recycled ImageView, or builds a cropped one of fixed height,
 * then sets the picture for that position.
 */
package com.lanrobex.housefurnituredesign.Adopter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The category grid's adapter: one picture a cell, from the drawable resource ids in data.
 */
public class AdopterGridView extends BaseAdapter {
    Context context;
    ArrayList<Integer> data;

    public AdopterGridView(Context context, ArrayList<Integer> data) {
        this.context = context;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(context);
            // Cells fill the column width at a fixed 300 pixels high, so CENTER_CROP trims other
            // shapes instead of stretching them.
            imageView.setLayoutParams(new GridView.LayoutParams(GridView.LayoutParams.MATCH_PARENT, 300));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }
        // Set on every call because a recycled cell still shows its previous picture.
        imageView.setImageResource(data.get(position));
        return imageView;
    }
}
