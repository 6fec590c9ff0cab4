/*
 * Shows one furniture category as a grid of thumbnails, chosen by the "key1" extra, and opens
 * ViewPagerAcivity at the tapped position with the full-size picture list. onCreate sets up a
 * banner ad and an interstitial ad and checks connectivity. When online it starts PromotionTask,
 * which fetches a promotion JSON into link and img and loads that image into a hidden ImageView;
 * cachecheck becomes 1 once the load completes. Taps at positions 11, 22, 33 and so on can show
 * the interstitial first, and its close listener then opens the pager. On back, PromotionAcvity is
 * started before the activity finishes, but only if the promotion image loaded and the other
 * checks in onBackPressed pass.
 */
package com.lanrobex.housefurnituredesign.activites;

import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.lanrobex.housefurnituredesign.Adopter.AdopterGridView;
import com.lanrobex.housefurnituredesign.Check.CheckArraylist;
import com.lanrobex.housefurnituredesign.Json.JSONParser;
import com.lanrobex.housefurnituredesign.R;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Shows the designs of one category as a grid. thumbnails feeds the grid, and pictures goes to
 * ViewPagerAcivity together with the tapped grid position. For every category both arrays must
 * therefore have the same length and order, or the pager opens on a different picture from the one
 * tapped.
 */
public class GirdViewActivity extends AppCompatActivity implements ComponentCallbacks2 {
    GridView gridView;
    ProgressBar linlaHeaderProgress;
    AdopterGridView gridViewAdopter;
    ImageView imageView;
    /**
     * Loaded in onCreate and loaded again in onAdClosed after each showing, so a later ad position
     * can show it again without waiting for a fresh screen.
     */
    InterstitialAd interstitialAd;
    /**
     * Resource ids handed to the pager, in the same order and length as thumbnails.
     */
    ArrayList<Integer> pictures = new ArrayList<Integer>();
    /**
     * Resource ids shown in the grid. The grid position indexes this list and pictures alike.
     */
    ArrayList<Integer> thumbnails = new ArrayList<Integer>();
    /**
     * Filled by PromotionTask from the promotion JSON. Both stay null when offline or when the
     * fetch fails before they are set.
     */
    String link = null, img = null;
    /**
     * Starts at 0 and is set to 1 only by the promotion image listener once the image has finished
     * loading. onBackPressed requires 1, so offline use, a failed fetch, a failed image load or a
     * load still running all keep PromotionAcvity from opening.
     */
    int cachecheck = 0;
    /**
     * Taken when the activity object is built, before onCreate calls init. getInstance returns the
     * one shared loader, so the later init call still configures the object held here.
     */
    ImageLoader imageLoader = ImageLoader.getInstance();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Category name used in the title, in getdata to choose the lists, and passed on as
        // "fname" to the pager. If the extra is absent it is null: the title reads "null Design"
        // and check.matches in getdata throws. The catch below then swallows that, so no adapter
        // or click listener is set.
        String fName = getIntent().getStringExtra("key1");

        // Every setup step runs inside this try, and the catch at the end drops any exception with
        // no log. A failure partway leaves only the steps before it in effect, for example a grid
        // with no adapter or no click handling.
        try {
            setTitle(fName + " Design");
            setContentView(R.layout.activity_gird_view);
            // The banner request is sent whether or not a network is present. Offline, the banner
            // view is only hidden further down.
            AdView mAdView = findViewById(R.id.adView);
            final AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);
            // Created and loaded here so that the ad may be ready by the time the user reaches an
            // ad position in the grid.
            interstitialAd = new InterstitialAd(GirdViewActivity.this);
            interstitialAd.setAdUnitId(getResources().getString(R.string.more_interstitial));
            AdRequest adRequest1 = new AdRequest.Builder().build();
            interstitialAd.loadAd(adRequest1);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            //CHECK INTERNET CONNECTION
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when no network is active, so the null test on the
            // next line must come before isConnectedOrConnecting.
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

            // True while connecting as well as when connected, so a network that is still coming
            // up counts as online for the banner and for PromotionTask.
            boolean isConnected = activeNetwork != null &&
                    activeNetwork.isConnectedOrConnecting();

            // Must run before PromotionTask is started below, because its background step calls
            // displayImage on the shared ImageLoader instance.
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

            // Offline, the banner is hidden so it does not leave an empty slot above the grid.
            if (!isConnected) {
                mAdView.setVisibility(View.GONE);
            }

            gridView = findViewById(R.id.grid_view);
            imageView = findViewById(R.id.imageloader);
            // The view serves only as the target PromotionTask loads the promotion image into. It
            // stays invisible, so the image is fetched and cached through the loader options
            // without being shown on this screen.
            imageView.setVisibility(View.INVISIBLE);
            // Started only now, as the task loads the promotion image into imageView.
            if (isConnected) {


                // Runs in the background and returns at once. link, img and cachecheck are filled
                // later, so onBackPressed can still see null or 0 if the user leaves quickly.
                new PromotionTask().execute();

            }

            // Fills both lists before the adapter is built around thumbnails.
            getdata(fName);
            // The adapter gets the thumbnails list itself.
            gridViewAdopter = new AdopterGridView(GirdViewActivity.this, thumbnails);
            gridView.setAdapter(gridViewAdopter);
            //IMAGE CLICK
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                    // Positions 11, 22, 33 and so on take the ad branch. The check for 0 is needed
                    // because 0 % 11 is also 0, so without it the first cell would take the ad
                    // branch too. Every other position opens the pager at once.
                    if (position % 11 == 0 && position != 0) {
                        Log.d("check", "yes");
                        // If the interstitial has not finished loading, the else branch below
                        // opens the pager directly, the same as for an ordinary tap.
                        if (interstitialAd.isLoaded()) {
                            Toast.makeText(GirdViewActivity.this, "AD Loading", Toast.LENGTH_SHORT).show();
                            Log.d("check", "yes2");

                            // The Handler is bound to the main thread's looper, since the click
                            // runs there. show therefore runs on the main thread 1200 ms after the
                            // toast. The pager is not started in this branch; onAdClosed starts it
                            // when the ad is dismissed.
                            final Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {


                                    interstitialAd.show();

                                }
                            }, 1200);
                            // Stored outside this listener because onAdClosed runs later in a
                            // separate callback and has no access to this position parameter. This
                            // runs straight after postDelayed, well before the delayed show.
                            CheckArraylist.setClick(position);
                        } else {
                            Log.d("check", "yes3");
                            Log.d("kay5", pictures.size() + "ali");
                            // Same launch as an ordinary tap. The position is looked up in
                            // pictures, so it refers to the same design as the tapped thumbnail
                            // only while the two lists stay aligned.
                            Intent i = new Intent(GirdViewActivity.this, ViewPagerAcivity.class);
                            i.putIntegerArrayListExtra("data", pictures);
                            // The position goes as a String built by concatenation, so 22 is sent
                            // as "22" and not as an int extra.
                            i.putExtra("key1", "" + position);
                            i.putExtra("fname", fName);
                            startActivity(i);
                        }
                    } else {

                        // Ordinary tap. The whole pictures list is sent each time, together with
                        // the tapped index, rather than a single picture id.
                        Log.d("kay5", pictures.size() + "ali");
                        Intent i = new Intent(GirdViewActivity.this, ViewPagerAcivity.class);
                        i.putIntegerArrayListExtra("data", pictures);
                        i.putExtra("fname", fName);
                        i.putExtra("key1", "" + position);
                        startActivity(i);
                    }

                }
            });
            // Registered during onCreate, before the user can tap, so it is in place before the
            // first show call can run.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Log.d("check4", "yes");
                    // A new load starts as soon as the ad closes. Without it, isLoaded would stay
                    // false, and later ad positions would skip the ad and go straight to the
                    // pager.
                    AdRequest adRequest = new AdRequest.Builder().build();

                    interstitialAd.loadAd(adRequest);
                    Intent i = new Intent(GirdViewActivity.this, ViewPagerAcivity.class);
                    i.putIntegerArrayListExtra("data", pictures);
                    i.putExtra("fname", fName);
                    // Reads the position back through CheckArraylist.getClick, the counterpart of
                    // the setClick call in the tap handler, since this callback gets no position
                    // of its own.
                    i.putExtra("key1", "" + CheckArraylist.getClick());
                    startActivity(i);

                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Appends to pictures and thumbnails without clearing them, so a second call with the same name
     * duplicates every entry. String.matches needs the whole string to match, so "Table" does not
     * pick up "Dressing Table" and case must be exact. A name that matches no branch leaves both
     * lists empty and the grid blank.
     */
    void getdata(String check) {

        // Each category is a separate if, not else-if. matches needs the whole string to match,
        // and these names contain no regex special characters, so at most one branch runs for any
        // name. Every branch fills pictures first and thumbnails second, in the same index order.
        if (check.matches("Bedroom")) {
            Log.d("kay5", "yes bedroom");
            // Numbers 10, 26 to 28, 37 and 44 are skipped, and thumbnailIds skips the same ones,
            // giving 43 entries in each.
            int pictureIds[] = {R.drawable.beddesign0, R.drawable.beddesign1, R.drawable.beddesign2, R.drawable.beddesign3, R.drawable.beddesign4
                    , R.drawable.beddesign5, R.drawable.beddesign6, R.drawable.beddesign7, R.drawable.beddesign8, R.drawable.beddesign9
                    , R.drawable.beddesign11, R.drawable.beddesign12, R.drawable.beddesign13, R.drawable.beddesign14, R.drawable.beddesign15
                    , R.drawable.beddesign16, R.drawable.beddesign17, R.drawable.beddesign18, R.drawable.beddesign19, R.drawable.beddesign20
                    , R.drawable.beddesign21, R.drawable.beddesign22, R.drawable.beddesign23, R.drawable.beddesign24, R.drawable.beddesign25
                    , R.drawable.beddesign29, R.drawable.beddesign30, R.drawable.beddesign31, R.drawable.beddesign32, R.drawable.beddesign33
                    , R.drawable.beddesign34, R.drawable.beddesign35, R.drawable.beddesign36, R.drawable.beddesign38, R.drawable.beddesign39
                    , R.drawable.beddesign40, R.drawable.beddesign41, R.drawable.beddesign42, R.drawable.beddesign43, R.drawable.beddesign45
                    , R.drawable.beddesign46
                    , R.drawable.beddesign47
                    , R.drawable.beddesign48

            };
            // Each int id is boxed and appended, so pictures grows by 43 here on top of whatever
            // it already held.
            for (int i = 0; i < pictureIds.length; i++) {
                pictures.add(pictureIds[i]);
            }
            //other array
            int thumbnailIds[] = {R.drawable.beddesign_re0, R.drawable.beddesign_re1, R.drawable.beddesign_re2, R.drawable.beddesign_re3, R.drawable.beddesign_re4
                    , R.drawable.beddesign_re5, R.drawable.beddesign_re6, R.drawable.beddesign_re7, R.drawable.beddesign_re8, R.drawable.beddesign_re9
                    , R.drawable.beddesign_re11, R.drawable.beddesign_re12, R.drawable.beddesign_re13, R.drawable.beddesign_re14, R.drawable.beddesign_re15
                    , R.drawable.beddesign_re16, R.drawable.beddesign_re17, R.drawable.beddesign_re18, R.drawable.beddesign_re19, R.drawable.beddesign_re20
                    , R.drawable.beddesign_re21, R.drawable.beddesign_re22, R.drawable.beddesign_re23, R.drawable.beddesign_re24, R.drawable.beddesign_re25
                    , R.drawable.beddesign_re29, R.drawable.beddesign_re30, R.drawable.beddesign_re31, R.drawable.beddesign_re32, R.drawable.beddesign_re33
                    , R.drawable.beddesign_re34, R.drawable.beddesign_re35, R.drawable.beddesign_re36, R.drawable.beddesign_re38, R.drawable.beddesign_re39
                    , R.drawable.beddesign_re40, R.drawable.beddesign_re41, R.drawable.beddesign_re42, R.drawable.beddesign_re43, R.drawable.beddesign_re45
                    , R.drawable.beddesign_re46
                    , R.drawable.beddesign_re47
                    , R.drawable.beddesign_re48

            };
            // Appended in the same order as pictures, so grid position 10 shows beddesign_re11 and
            // opens the pager on beddesign11.
            for (int i = 0; i < thumbnailIds.length; i++) {
                thumbnails.add(thumbnailIds[i]);
            }
        }


        // The entries run without gaps, so grid position n is chairdesign_re n and opens
        // chairdesign n, for example position 22 and chairdesign22.
        if (check.matches("Chair")) {
            Log.d("kay5", "yes bedroom");


            // There are 55 entries, 0 to 54, matched one for one by thumbnailIds.
            int pictureIds[] = {
                      R.drawable.chairdesign0
                    , R.drawable.chairdesign1
                    , R.drawable.chairdesign2
                    , R.drawable.chairdesign3
                    , R.drawable.chairdesign4
                    , R.drawable.chairdesign5
                    , R.drawable.chairdesign6
                    , R.drawable.chairdesign7
                    , R.drawable.chairdesign8
                    , R.drawable.chairdesign9
                    , R.drawable.chairdesign10
                    , R.drawable.chairdesign11
                    , R.drawable.chairdesign12
                    , R.drawable.chairdesign13
                    , R.drawable.chairdesign14
                    , R.drawable.chairdesign15
                    , R.drawable.chairdesign16
                    , R.drawable.chairdesign17
                    , R.drawable.chairdesign18
                    , R.drawable.chairdesign19
                    , R.drawable.chairdesign20
                    , R.drawable.chairdesign21
                    , R.drawable.chairdesign22
                    , R.drawable.chairdesign23
                    , R.drawable.chairdesign24
                    , R.drawable.chairdesign25
                    , R.drawable.chairdesign26
                    , R.drawable.chairdesign27
                    , R.drawable.chairdesign28
                    , R.drawable.chairdesign29
                    , R.drawable.chairdesign30
                    , R.drawable.chairdesign31
                    , R.drawable.chairdesign32
                    , R.drawable.chairdesign33
                    , R.drawable.chairdesign34
                    , R.drawable.chairdesign35
                    , R.drawable.chairdesign36
                    , R.drawable.chairdesign37
                    , R.drawable.chairdesign38
                    , R.drawable.chairdesign39
                    , R.drawable.chairdesign40
                    , R.drawable.chairdesign41
                    , R.drawable.chairdesign42
                    , R.drawable.chairdesign43
                    , R.drawable.chairdesign44
                    , R.drawable.chairdesign45
                    , R.drawable.chairdesign46
                    , R.drawable.chairdesign47
                    , R.drawable.chairdesign48
                    , R.drawable.chairdesign49
                    , R.drawable.chairdesign50
                    , R.drawable.chairdesign51
                    , R.drawable.chairdesign52
                    , R.drawable.chairdesign53
                    , R.drawable.chairdesign54
            };
            // Appends all 55 picture ids. The loop below appends the matching thumbnail ids in the
            // same order.
            for (int i = 0; i < pictureIds.length; i++) {
                pictures.add(pictureIds[i]);
            }
            //other array
            int thumbnailIds[] = {
                     R.drawable.chairdesign_re0
                    ,R.drawable.chairdesign_re1
                    ,R.drawable.chairdesign_re2
                    ,R.drawable.chairdesign_re3
                    ,R.drawable.chairdesign_re4
                    ,R.drawable.chairdesign_re5
                    ,R.drawable.chairdesign_re6
                    ,R.drawable.chairdesign_re7
                    ,R.drawable.chairdesign_re8
                    ,R.drawable.chairdesign_re9
                    ,R.drawable.chairdesign_re10
                    ,R.drawable.chairdesign_re11
                    ,R.drawable.chairdesign_re12
                    ,R.drawable.chairdesign_re13
                    ,R.drawable.chairdesign_re14
                    ,R.drawable.chairdesign_re15
                    ,R.drawable.chairdesign_re16
                    ,R.drawable.chairdesign_re17
                    ,R.drawable.chairdesign_re18
                    ,R.drawable.chairdesign_re19
                    ,R.drawable.chairdesign_re20
                    ,R.drawable.chairdesign_re21
                    ,R.drawable.chairdesign_re22
                    ,R.drawable.chairdesign_re23
                    ,R.drawable.chairdesign_re24
                    ,R.drawable.chairdesign_re25
                    ,R.drawable.chairdesign_re26
                    ,R.drawable.chairdesign_re27
                    ,R.drawable.chairdesign_re28
                    ,R.drawable.chairdesign_re29
                    ,R.drawable.chairdesign_re30
                    ,R.drawable.chairdesign_re31
                    ,R.drawable.chairdesign_re32
                    ,R.drawable.chairdesign_re33
                    ,R.drawable.chairdesign_re34
                    ,R.drawable.chairdesign_re35
                    ,R.drawable.chairdesign_re36
                    ,R.drawable.chairdesign_re37
                    ,R.drawable.chairdesign_re38
                    ,R.drawable.chairdesign_re39
                    ,R.drawable.chairdesign_re40
                    ,R.drawable.chairdesign_re41
                    ,R.drawable.chairdesign_re42
                    ,R.drawable.chairdesign_re43
                    ,R.drawable.chairdesign_re44
                    ,R.drawable.chairdesign_re45
                    ,R.drawable.chairdesign_re46
                    ,R.drawable.chairdesign_re47
                    ,R.drawable.chairdesign_re48
                    ,R.drawable.chairdesign_re49
                    ,R.drawable.chairdesign_re50
                    ,R.drawable.chairdesign_re51
                    ,R.drawable.chairdesign_re52
                    ,R.drawable.chairdesign_re53
                    ,R.drawable.chairdesign_re54
            };
            // After both loops, thumbnails and pictures each hold 55 entries from this branch,
            // with one index referring to one design in both.
            for (int i = 0; i < thumbnailIds.length; i++) {
                thumbnails.add(thumbnailIds[i]);
            }
        }

        // Because de30 is placed out of numeric order, grid position 23 opens dresing_table_de30
        // and position 24 opens dresing_table_de24.
        if (check.matches("Dressing Table")) {
            Log.d("kay5", "yes bedroom");


            // de30 sits between de23 and de24 here and in the same slot of thumbnailIds. Only the
            // position links the two arrays, so edit both together. There are 50 entries in each.
            int pictureIds[] = {
                    R.drawable.dresing_table_de0
                    ,R.drawable.dresing_table_de1
                    ,R.drawable.dresing_table_de2
                    ,R.drawable.dresing_table_de3
                    ,R.drawable.dresing_table_de4
                    ,R.drawable.dresing_table_de5
                    ,R.drawable.dresing_table_de6
                    ,R.drawable.dresing_table_de7
                    ,R.drawable.dresing_table_de8
                    ,R.drawable.dresing_table_de9
                    ,R.drawable.dresing_table_de10
                    ,R.drawable.dresing_table_de11
                    ,R.drawable.dresing_table_de12
                    ,R.drawable.dresing_table_de13
                    ,R.drawable.dresing_table_de14
                    ,R.drawable.dresing_table_de16
                    ,R.drawable.dresing_table_de17
                    ,R.drawable.dresing_table_de18
                    ,R.drawable.dresing_table_de19
                    ,R.drawable.dresing_table_de20
                    ,R.drawable.dresing_table_de21
                    ,R.drawable.dresing_table_de22
                    ,R.drawable.dresing_table_de23
                    ,R.drawable.dresing_table_de30
                    ,R.drawable.dresing_table_de24
                    ,R.drawable.dresing_table_de26
                    ,R.drawable.dresing_table_de27
                    ,R.drawable.dresing_table_de29
                    ,R.drawable.dresing_table_de31
                    ,R.drawable.dresing_table_de32
                    ,R.drawable.dresing_table_de33
                    ,R.drawable.dresing_table_de34
                    ,R.drawable.dresing_table_de35
                    ,R.drawable.dresing_table_de36
                    ,R.drawable.dresing_table_de37
                    ,R.drawable.dresing_table_de38
                    ,R.drawable.dresing_table_de39
                    ,R.drawable.dresing_table_de40
                    ,R.drawable.dresing_table_de41
                    ,R.drawable.dresing_table_de42
                    ,R.drawable.dresing_table_de43
                    ,R.drawable.dresing_table_de44
                    ,R.drawable.dresing_table_de45
                    ,R.drawable.dresing_table_de46
                    ,R.drawable.dresing_table_de47
                    ,R.drawable.dresing_table_de48
                    ,R.drawable.dresing_table_de49
                    ,R.drawable.dresing_table_de50
                    ,R.drawable.dresing_table_de51
                    ,R.drawable.dresing_table_de52

            };
            // Appends the 50 picture ids in the listed order, out-of-sequence entry included.
            for (int i = 0; i < pictureIds.length; i++) {
                pictures.add(pictureIds[i]);
            }
            //other array
            int thumbnailIds[] = {
                    R.drawable.dresing_table_de_re0
                    ,R.drawable.dresing_table_de_re1
                    ,R.drawable.dresing_table_de_re2
                    ,R.drawable.dresing_table_de_re3
                    ,R.drawable.dresing_table_de_re4
                    ,R.drawable.dresing_table_de_re5
                    ,R.drawable.dresing_table_de_re6
                    ,R.drawable.dresing_table_de_re7
                    ,R.drawable.dresing_table_de_re8
                    ,R.drawable.dresing_table_de_re9
                    ,R.drawable.dresing_table_de_re10
                    ,R.drawable.dresing_table_de_re11
                    ,R.drawable.dresing_table_de_re12
                    ,R.drawable.dresing_table_de_re13
                    ,R.drawable.dresing_table_de_re14
                    ,R.drawable.dresing_table_de_re16
                    ,R.drawable.dresing_table_de_re17
                    ,R.drawable.dresing_table_de_re18
                    ,R.drawable.dresing_table_de_re19
                    ,R.drawable.dresing_table_de_re20
                    ,R.drawable.dresing_table_de_re21
                    ,R.drawable.dresing_table_de_re22
                    ,R.drawable.dresing_table_de_re23
                    ,R.drawable.dresing_table_de_re30
                    ,R.drawable.dresing_table_de_re24
                    ,R.drawable.dresing_table_de_re26
                    ,R.drawable.dresing_table_de_re27
                    ,R.drawable.dresing_table_de_re29
                    ,R.drawable.dresing_table_de_re31
                    ,R.drawable.dresing_table_de_re32
                    ,R.drawable.dresing_table_de_re33
                    ,R.drawable.dresing_table_de_re34
                    ,R.drawable.dresing_table_de_re35
                    ,R.drawable.dresing_table_de_re36
                    ,R.drawable.dresing_table_de_re37
                    ,R.drawable.dresing_table_de_re38
                    ,R.drawable.dresing_table_de_re39
                    ,R.drawable.dresing_table_de_re40
                    ,R.drawable.dresing_table_de_re41
                    ,R.drawable.dresing_table_de_re42
                    ,R.drawable.dresing_table_de_re43
                    ,R.drawable.dresing_table_de_re44
                    ,R.drawable.dresing_table_de_re45
                    ,R.drawable.dresing_table_de_re46
                    ,R.drawable.dresing_table_de_re47
                    ,R.drawable.dresing_table_de_re48
                    ,R.drawable.dresing_table_de_re49
                    ,R.drawable.dresing_table_de_re50
                    ,R.drawable.dresing_table_de_re51
                    ,R.drawable.dresing_table_de_re52

            };
            // Appended last, so the adapter sees the same 50 positions that the pager receives.
            for (int i = 0; i < thumbnailIds.length; i++) {
                thumbnails.add(thumbnailIds[i]);
            }
        }


        if (check.matches("Sofa")) {
            Log.d("kay5", "yes bedroom");


            // Numbers 14, 19, 41 and 46 are left out here and in thumbnailIds alike, giving 44
            // entries in each. For example, grid position 14 shows sofa_de_re15 and opens
            // sofa_de15.
            int pictureIds[] = {
                    R.drawable.sofa_de0
                    ,R.drawable.sofa_de1
                    ,R.drawable.sofa_de2
                    ,R.drawable.sofa_de3
                    ,R.drawable.sofa_de4
                    ,R.drawable.sofa_de5
                    ,R.drawable.sofa_de6
                    ,R.drawable.sofa_de7
                    ,R.drawable.sofa_de8
                    ,R.drawable.sofa_de9
                    ,R.drawable.sofa_de10
                    ,R.drawable.sofa_de11
                    ,R.drawable.sofa_de12
                    ,R.drawable.sofa_de13
                    ,R.drawable.sofa_de15
                    ,R.drawable.sofa_de16
                    ,R.drawable.sofa_de17
                    ,R.drawable.sofa_de18
                    ,R.drawable.sofa_de20
                    ,R.drawable.sofa_de21
                    ,R.drawable.sofa_de22
                    ,R.drawable.sofa_de23
                    ,R.drawable.sofa_de24
                    ,R.drawable.sofa_de25
                    ,R.drawable.sofa_de26
                    ,R.drawable.sofa_de27
                    ,R.drawable.sofa_de28
                    ,R.drawable.sofa_de29
                    ,R.drawable.sofa_de30
                    ,R.drawable.sofa_de31
                    ,R.drawable.sofa_de32
                    ,R.drawable.sofa_de33
                    ,R.drawable.sofa_de34
                    ,R.drawable.sofa_de35
                    ,R.drawable.sofa_de36
                    ,R.drawable.sofa_de37
                    ,R.drawable.sofa_de38
                    ,R.drawable.sofa_de39
                    ,R.drawable.sofa_de40
                    ,R.drawable.sofa_de42
                    ,R.drawable.sofa_de43
                    ,R.drawable.sofa_de44
                    ,R.drawable.sofa_de45
                    ,R.drawable.sofa_de47

            };
            // Appends the 44 picture ids. Adding or removing one here without the same change in
            // thumbnailIds would shift every later position by one.
            for (int i = 0; i < pictureIds.length; i++) {
                pictures.add(pictureIds[i]);
            }
            //other array
            int thumbnailIds[] = {
                    R.drawable.sofa_de_re0
                    ,R.drawable.sofa_de_re1
                    ,R.drawable.sofa_de_re2
                    ,R.drawable.sofa_de_re3
                    ,R.drawable.sofa_de_re4
                    ,R.drawable.sofa_de_re5
                    ,R.drawable.sofa_de_re6
                    ,R.drawable.sofa_de_re7
                    ,R.drawable.sofa_de_re8
                    ,R.drawable.sofa_de_re9
                    ,R.drawable.sofa_de_re10
                    ,R.drawable.sofa_de_re11
                    ,R.drawable.sofa_de_re12
                    ,R.drawable.sofa_de_re13
                    ,R.drawable.sofa_de_re15
                    ,R.drawable.sofa_de_re16
                    ,R.drawable.sofa_de_re17
                    ,R.drawable.sofa_de_re18
                    ,R.drawable.sofa_de_re20
                    ,R.drawable.sofa_de_re21
                    ,R.drawable.sofa_de_re22
                    ,R.drawable.sofa_de_re23
                    ,R.drawable.sofa_de_re24
                    ,R.drawable.sofa_de_re25
                    ,R.drawable.sofa_de_re26
                    ,R.drawable.sofa_de_re27
                    ,R.drawable.sofa_de_re28
                    ,R.drawable.sofa_de_re29
                    ,R.drawable.sofa_de_re30
                    ,R.drawable.sofa_de_re31
                    ,R.drawable.sofa_de_re32
                    ,R.drawable.sofa_de_re33
                    ,R.drawable.sofa_de_re34
                    ,R.drawable.sofa_de_re35
                    ,R.drawable.sofa_de_re36
                    ,R.drawable.sofa_de_re37
                    ,R.drawable.sofa_de_re38
                    ,R.drawable.sofa_de_re39
                    ,R.drawable.sofa_de_re40
                    ,R.drawable.sofa_de_re42
                    ,R.drawable.sofa_de_re43
                    ,R.drawable.sofa_de_re44
                    ,R.drawable.sofa_de_re45
                    ,R.drawable.sofa_de_re47

            };
            // Completes the Sofa pair with 44 thumbnails in the same order as pictures.
            for (int i = 0; i < thumbnailIds.length; i++) {
                thumbnails.add(thumbnailIds[i]);
            }
        }


        // Because matches needs an exact whole-string match, this branch runs only for "Table",
        // never for "Dressing Table".
        if (check.matches("Table")) {
            Log.d("kay5", "yes bedroom");


            // There are 39 entries, 0 to 38, matched one for one by thumbnailIds.
            int pictureIds[] = {
                    R.drawable.table_design0
                    ,R.drawable.table_design1
                    ,R.drawable.table_design2
                    ,R.drawable.table_design3
                    ,R.drawable.table_design4
                    ,R.drawable.table_design5
                    ,R.drawable.table_design6
                    ,R.drawable.table_design7
                    ,R.drawable.table_design8
                    ,R.drawable.table_design9
                    ,R.drawable.table_design10
                    ,R.drawable.table_design11
                    ,R.drawable.table_design12
                    ,R.drawable.table_design13
                    ,R.drawable.table_design14
                    ,R.drawable.table_design15
                    ,R.drawable.table_design16
                    ,R.drawable.table_design17
                    ,R.drawable.table_design18
                    ,R.drawable.table_design19
                    ,R.drawable.table_design20
                    ,R.drawable.table_design21
                    ,R.drawable.table_design22
                    ,R.drawable.table_design23
                    ,R.drawable.table_design24
                    ,R.drawable.table_design25
                    ,R.drawable.table_design26
                    ,R.drawable.table_design27
                    ,R.drawable.table_design28
                    ,R.drawable.table_design29
                    ,R.drawable.table_design30
                    ,R.drawable.table_design31
                    ,R.drawable.table_design32
                    ,R.drawable.table_design33
                    ,R.drawable.table_design34
                    ,R.drawable.table_design35
                    ,R.drawable.table_design36
                    ,R.drawable.table_design37
                    ,R.drawable.table_design38

            };
            // Appends 39 picture ids, table_design0 to table_design38, in order.
            for (int i = 0; i < pictureIds.length; i++) {
                pictures.add(pictureIds[i]);
            }
            //other array
            int thumbnailIds[] = {
                    R.drawable.table_design_re0
                    ,R.drawable.table_design_re1
                    ,R.drawable.table_design_re2
                    ,R.drawable.table_design_re3
                    ,R.drawable.table_design_re4
                    ,R.drawable.table_design_re5
                    ,R.drawable.table_design_re6
                    ,R.drawable.table_design_re7
                    ,R.drawable.table_design_re8
                    ,R.drawable.table_design_re9
                    ,R.drawable.table_design_re10
                    ,R.drawable.table_design_re11
                    ,R.drawable.table_design_re12
                    ,R.drawable.table_design_re13
                    ,R.drawable.table_design_re14
                    ,R.drawable.table_design_re15
                    ,R.drawable.table_design_re16
                    ,R.drawable.table_design_re17
                    ,R.drawable.table_design_re18
                    ,R.drawable.table_design_re19
                    ,R.drawable.table_design_re20
                    ,R.drawable.table_design_re21
                    ,R.drawable.table_design_re22
                    ,R.drawable.table_design_re23
                    ,R.drawable.table_design_re24
                    ,R.drawable.table_design_re25
                    ,R.drawable.table_design_re26
                    ,R.drawable.table_design_re27
                    ,R.drawable.table_design_re28
                    ,R.drawable.table_design_re29
                    ,R.drawable.table_design_re30
                    ,R.drawable.table_design_re31
                    ,R.drawable.table_design_re32
                    ,R.drawable.table_design_re33
                    ,R.drawable.table_design_re34
                    ,R.drawable.table_design_re35
                    ,R.drawable.table_design_re36
                    ,R.drawable.table_design_re37
                    ,R.drawable.table_design_re38

            };
            // Gives thumbnails its 39 matching ids, so grid position n shows table_design_re n and
            // opens table_design n.
            for (int i = 0; i < thumbnailIds.length; i++) {
                thumbnails.add(thumbnailIds[i]);
            }
        }

    }

    @Override
    public void onBackPressed() {
        // Connectivity is read again at the moment of leaving, since the network state seen in
        // onCreate may have changed since then.
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();

        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnectedOrConnecting();


        // PromotionAcvity needs the promotion image to have loaded (cachecheck 1),
        // CheckArraylist.getPromotioncheck to return 0, and a fetched link that does not match
        // this app's package name. matches treats the package name as a pattern and requires the
        // whole link to match it.
        int promotioncheck = CheckArraylist.getPromotioncheck();
        if (cachecheck == 1 && promotioncheck == 0 && link != null && !link.matches(getPackageName())) {
            if (isConnected) {
                Log.d("chechr", "" + link);
                // A link of exactly "yes" also suppresses the promotion. img is tested for null
                // because link is set first in PromotionTask and can remain set when reading "img"
                // throws.
                if (!link.matches("yes") && img != null) {
                    Intent i = new Intent(GirdViewActivity.this, PromotionAcvity.class);
                    i.putExtra("link", link);
                    i.putExtra("img", img);
                    startActivity(i);
                }
            }
        }
        // Runs in every case, so the activity finishes even right after starting PromotionAcvity,
        // and back from the promotion screen does not return to this grid.
        super.onBackPressed();
    }

    /**
     * Runs pending finalizers, then asks for garbage collection twice. Both are requests the
     * runtime may carry out or ignore, and they do not clear pictures, thumbnails or the adapter.
     */
    public void freeMemory() {
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }


    @Override
    public boolean onSupportNavigateUp() {
        // The up arrow goes through onBackPressed, so the promotion check runs for it as well.
        // Returning true marks the navigation as handled.
        onBackPressed();

        return true;
    }


    /**
     * Fetches the promotion JSON off the main thread and writes link and img straight into the
     * outer activity's fields. The String type parameters are not used: execute passes no
     * arguments, and doInBackground ends with return null.
     */
    class PromotionTask extends AsyncTask<String, String, String> {
        /**
         * Holds the whole response first and is then replaced by its "adds" object, so after that
         * step only the inner object is kept.
         */
        JSONObject jsonp;

        JSONParser jsonF = null;

        /**
         * Caching in memory and on disk keeps the image for later loads of the same URL. A null or
         * empty URL shows the launcher icon, a failed load shows bigerror, and a plain color shows
         * while loading. resetViewBeforeLoading clears the view before each load.
         */
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .resetViewBeforeLoading(true)
                .cacheInMemory(true)

                .cacheOnDisk(true)
                .showImageForEmptyUri(R.mipmap.ic_launcher)
                .showImageOnFail(R.drawable.bigerror)
                .showImageOnLoading(R.color.color_preloader_start)
                .build();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected String doInBackground(String... params) {
            jsonF = new JSONParser();
            String url = getString(R.string.urlpromotion);
            // The result is used without a null check. If getJSONFromUrl returns null, the next
            // line throws, and the catch ends the task with link and img still null.
            jsonp = jsonF.getJSONFromUrl(url);
            try {
                // Expects a response shaped like {"adds": {"link": ..., "img": ...}}. org.json's
                // getJSONObject and getString throw JSONException when a key is missing, which
                // goes to the catch below.
                jsonp = jsonp.getJSONObject("adds");
                Log.d("yes5", "" + jsonp);
                // link is written before img, so a response without "img" leaves link set and img
                // null. onBackPressed checks for exactly that case.
                link = jsonp.getString("link");
                img = jsonp.getString("img");
                // displayImage returns at once, and the listener is called when the load finishes.
                // Only onLoadingComplete acts; start and failure do nothing, so a failed load
                // leaves cachecheck at 0.
                imageLoader.displayImage(img, imageView, options, new SimpleImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {

                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {

                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {

                        // Set only after a successful load, so img both points to a reachable
                        // image and is cached before onBackPressed can open PromotionAcvity.
                        cachecheck = 1;

                        Log.d("yes5", "" + cachecheck);


                    }
                });
            } catch (Exception ex) {
                // JSON and network errors are only printed. Whatever fields were set before the
                // failure keep their values.
                ex.printStackTrace();
            }
            // The null result is passed to onPostExecute, which does nothing beyond calling super.
            // The task's only effects are the field writes and the image listener.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

        }
    }


}
