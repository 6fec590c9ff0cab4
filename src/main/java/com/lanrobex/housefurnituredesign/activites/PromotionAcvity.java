/*
 * Reads link and img from its intent once and displays img through Universal Image Loader. It sets
 * the shared promotion flag on creation rather than on the tap.
 */
package com.lanrobex.housefurnituredesign.activites;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.lanrobex.housefurnituredesign.Check.CheckArraylist;
import com.lanrobex.housefurnituredesign.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Shows the promotion image "img"; a tap opens the store page of the promoted app, whose package
 * name is "link". Once shown, the promotion is not offered again in this run.
 */
public class PromotionAcvity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_promotion);
        final String link = getIntent().getStringExtra("link");
        ImageView imageView = findViewById(R.id.promotion);
        // displayImage needs the loader initialised first, so init comes before it on every
        // creation.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        ImageLoader.getInstance().displayImage(getIntent().getStringExtra("img"), imageView);
        // Set on creation, so merely opening this screen uses up the run's promotion, tapped or
        // not.
        CheckArraylist.setPromotioncheck(1);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + link)));
            }
        });
    }
}
