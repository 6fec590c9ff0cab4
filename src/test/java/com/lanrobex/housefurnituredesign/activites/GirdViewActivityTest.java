/*
 * Drives GirdViewActivity under Robolectric. open builds it with a category name in key1,
 * goOffline removes the active network for the current test, and resId reads which drawable
 * resource an ImageView was given. The tests cover each category's thumbnails, the banner online
 * and offline, freeMemory, and the tap path to ViewPagerAcivity with and without an interstitial.
 */
package com.lanrobex.housefurnituredesign.activites;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.lanrobex.housefurnituredesign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GirdViewActivityTest {

    static GirdViewActivity open(String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GirdViewActivity.class).putExtra("key1", name);
        // setup() runs the lifecycle through resume, so the grid, banner and first ad load are
        // done when it returns.
        return Robolectric.buildActivity(GirdViewActivity.class, intent).setup().get();
    }

    static void goOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Connectivity checks read a null active network as no connection; Robolectric gives each
        // test a fresh application, so this lasts only for the current test.
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static int resId(ImageView imageView) {
        // Works because cells get their picture through setImageResource, which records the id.
        return shadowOf(imageView.getDrawable()).getCreatedFromResId();
    }

    /** The title, and the category's thumbnails in getdata's order, one a cell. */
    @Test
    public void gridShowsTheCategorysThumbnails() {
        GirdViewActivity chair = open("Chair");
        assertEquals("Chair Design", chair.getTitle().toString());
        // Chair has 55 designs, chairdesign_re0 to chairdesign_re54, so items 0 and 54 are the two
        // ends.
        assertEquals(55, chair.gridView.getAdapter().getCount());
        assertEquals(R.drawable.chairdesign_re0, chair.gridView.getAdapter().getItem(0));
        assertEquals(R.drawable.chairdesign_re54, chair.gridView.getAdapter().getItem(54));
        ImageView cell = (ImageView) chair.gridView.getAdapter().getView(7, null, chair.gridView);
        assertEquals(R.drawable.chairdesign_re7, resId(cell));

        String[] names = {"Bedroom", "Dressing Table", "Sofa", "Table", "table"};
        // Lowercase "table" matches nothing and gives an empty grid, not an error.
        int[] counts = {43, 50, 44, 39, 0};
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], counts[i], open(names[i]).gridView.getAdapter().getCount());
        }
    }

    /** The banner shows online and is hidden offline. */
    @Test
    public void bannerIsHiddenOffline() {
        assertEquals(View.VISIBLE, open("Sofa").findViewById(R.id.adView).getVisibility());
        // Set between the two opens, so the first banner loaded online and the second offline.
        goOffline();
        assertEquals(View.GONE, open("Sofa").findViewById(R.id.adView).getVisibility());
    }

    /** freeMemory runs the collector. */
    @Test
    public void freeMemoryCollects() {
        WeakReference<Object> garbage = new WeakReference<>(new Object());
        // The weak reference is the only link to its object, so it is cleared only if freeMemory
        // ran a collection.
        open("Sofa").freeMemory();
        assertNull(garbage.get());
    }

    /** A tap opens the pager on the tapped design's full picture. */
    @Test
    public void tapOpensThePagerOnTheTappedDesign() {
        GirdViewActivity grid = open("Sofa");
        grid.gridView.performItemClick(null, 3, 3);
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(ViewPagerAcivity.class.getName(), started.getComponent().getClassName());
        assertEquals("3", started.getStringExtra("key1"));

        ViewPagerAcivity pager = Robolectric.buildActivity(ViewPagerAcivity.class, started).setup().get();
        ViewPager viewPager = pager.viewPager;
        // Sofa's 44 pictures, as in the grid, show the pager got the whole list, not just the
        // tapped one.
        assertEquals(44, viewPager.getAdapter().getCount());
        assertEquals(3, viewPager.getCurrentItem());
        // Neighbouring pages are attached too, so the shown page is the child whose left edge sits
        // at the current scroll offset.
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View page = viewPager.getChildAt(i);
            if (page.getLeft() == viewPager.getScrollX()) {
                assertEquals(R.drawable.sofa_de3, resId((ImageView) page));
                return;
            }
        }
        throw new AssertionError("no page shown");
    }

    /** Online, the eleventh tap shows the interstitial first, then opens the pager there. */
    @Test
    public void eleventhTapShowsTheInterstitialThenThePager() {
        GirdViewActivity grid = open("Chair");
        grid.gridView.performItemClick(null, 11, 11);
        // Position 11 on a fresh online grid brings the ad first: a toast, and no new screen yet.
        assertEquals("AD Loading", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(grid).getNextStartedActivity());

        // After 1.2 seconds of main-looper time the ad has been shown and closed, since show()
        // here closes at once. A new ad has been requested and the pager started at 11.
        ShadowLooper.idleMainLooper(1200, TimeUnit.MILLISECONDS);
        assertTrue("a new ad is requested", grid.interstitialAd.isLoaded());
        Intent started = shadowOf(grid).getNextStartedActivity();
        assertEquals(ViewPagerAcivity.class.getName(), started.getComponent().getClassName());
        assertEquals("11", started.getStringExtra("key1"));
    }

    /** No ad loaded (offline): the eleventh tap opens the pager at once. */
    @Test
    public void eleventhTapWithoutAnAdOpensThePager() {
        goOffline();
        GirdViewActivity grid = open("Chair");
        assertFalse(grid.interstitialAd.isLoaded());
        grid.gridView.performItemClick(null, 11, 11);
        // No toast offline: without a loaded ad the tap goes straight to the pager.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("11", shadowOf(grid).getNextStartedActivity().getStringExtra("key1"));
    }
}
