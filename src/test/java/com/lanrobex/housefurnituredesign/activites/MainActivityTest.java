/*
 * Follows the entry path in one test. The launcher intent resolves to MainActivity, its list shows
 * the five categories in order, and a tap passes that name on to GirdViewActivity.
 */
package com.lanrobex.housefurnituredesign.activites;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.ListView;

import com.lanrobex.housefurnituredesign.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The manifest's launcher lists the five categories, and a tap opens that grid. */
    @Test
    public void launcherListsCategoriesAndOpensTheTappedGrid() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving through the package manager checks the manifest's launcher filter, not only
        // the class.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(MainActivity.class.getName(), found.get(0).activityInfo.name);

        // Built from the same launch intent, as the launcher would start it.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView list = activity.findViewById(R.id.list_view);
        String[] names = {"Bedroom", "Chair", "Dressing Table", "Sofa", "Table"};
        assertEquals(names.length, list.getAdapter().getCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], list.getAdapter().getItem(i));
        }

        // Position 2 is the third name, so key1 must be "Dressing Table" exactly as listed.
        list.performItemClick(null, 2, 2);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GirdViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Dressing Table", next.getStringExtra("key1"));
    }
}
