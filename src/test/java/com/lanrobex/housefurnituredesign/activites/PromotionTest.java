/*
 * Runs the promotion flow against a local HTTP server on port 8765 serving files from
 * stubs/promotion, or a given feed in place of the .json file. openAndFetch opens a Sofa grid and
 * waits for its fetch and, when expected, its image. leave presses Back or Up and returns whatever
 * was started. The static promotion flag is cleared before each test, and the server is stopped
 * afterwards to free the port.
 */
package com.lanrobex.housefurnituredesign.activites;

import android.content.Intent;
import android.os.AsyncTask;

import com.lanrobex.housefurnituredesign.Check.CheckArraylist;
import com.lanrobex.housefurnituredesign.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The promotion, against its stand-in in stubs/promotion served here on localhost:8765. */
@RunWith(RobolectricTestRunner.class)
public class PromotionTest {
    /**
     * What promotion.json under stubs/promotion is expected to hold; the grid's fields and the
     * promotion's extras are compared with these.
     */
    static final String LINK = "com.example.homeplanner";
    static final String IMG = "http://localhost:8765/promotion.png";
    HttpServer server;

    /** Serves stubs/promotion, with feed in place of promotion.json unless it is null. */
    void serve(final String feed) throws IOException {
        // A backlog of 0 means the system default; create fails while 8765 is still bound, so a
        // test must stop one server before serving again.
        server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only .json paths are replaced by feed; the image is always read from disk, relative
            // to the working directory.
            byte[] body = feed != null && path.endsWith(".json") ? feed.getBytes(StandardCharsets.UTF_8)
                    : Files.readAllBytes(Paths.get("stubs/promotion", path));
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @Before
    public void promotionNotShownYet() {
        CheckArraylist.setPromotioncheck(0);
    }

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    /** Opens a grid and waits for PromotionTask's fetch, then, once loaded, for its image. */
    static GirdViewActivity openAndFetch(boolean loaded) throws Exception {
        GirdViewActivity grid = GirdViewActivityTest.open("Sofa");
        FutureTask<Void> fetched = new FutureTask<>(() -> null);
        // A no-op queued on the serial executor runs only after the tasks queued before it, so its
        // end means that a fetch started with AsyncTask.execute has finished; the wait is capped
        // at 10 seconds.
        AsyncTask.SERIAL_EXECUTOR.execute(fetched);
        fetched.get(10, TimeUnit.SECONDS);
        // Polls up to 200 times 50 ms for cachecheck to become 1; when no load is expected the
        // loop is skipped and cachecheck must still be 0.
        for (int i = 0; loaded && grid.cachecheck != 1 && i < 200; i++) {
            Thread.sleep(50);
        }
        assertEquals(loaded ? 1 : 0, grid.cachecheck);
        return grid;
    }

    /** Back (or Up) leaves the grid, and reports what it started. */
    static Intent leave(GirdViewActivity grid, boolean up) {
        if (up) {
            assertTrue(grid.onSupportNavigateUp());
        } else {
            grid.onBackPressed();
        }
        assertTrue(grid.isFinishing());
        return shadowOf(grid).getNextStartedActivity();
    }

    /** Online, the feed's link and img are read and the image loads. */
    @Test
    public void fetchReadsTheFeedAndLoadsTheImage() throws Exception {
        serve(null);
        GirdViewActivity grid = openAndFetch(true);
        assertEquals(LINK, grid.link);
        assertEquals(IMG, grid.img);
    }

    /** Back or Up shows the promotion once a run, and a tap on it opens the store. */
    @Test
    public void backShowsThePromotionOnce() throws Exception {
        serve(null);
        Intent promotion = leave(openAndFetch(true), true);
        assertEquals(PromotionAcvity.class.getName(), promotion.getComponent().getClassName());
        assertEquals(LINK, promotion.getStringExtra("link"));
        assertEquals(IMG, promotion.getStringExtra("img"));

        PromotionAcvity shown = Robolectric.buildActivity(PromotionAcvity.class, promotion).setup().get();
        shown.findViewById(R.id.promotion).performClick();
        Intent store = shadowOf(shown).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=" + LINK, store.getDataString());

        // A second grid in the same run: PromotionAcvity has set the flag, so Back only closes,
        // although the feed loaded again.
        assertNull(leave(openAndFetch(true), false));
    }

    /** With no server, no img, the app's own package or no network, Back only closes. */
    @Test
    public void backWithoutAPromotionOnlyCloses() throws Exception {
        // No server yet, so the fetch fails and link stays null.
        GirdViewActivity grid = openAndFetch(false);
        assertNull(grid.link);
        assertNull(leave(grid, false));

        // A feed with link but no img: link is read, img stays null, and no promotion is offered.
        serve("{\"adds\":{\"link\":\"" + LINK + "\"}}");
        grid = openAndFetch(false);
        assertEquals(LINK, grid.link);
        assertNull(grid.img);
        assertNull(leave(grid, false));
        // Stopped here so the next serve can bind 8765; @After stops only the latest server.
        server.stop(0);

        // The link names this app's own package; the image loads, yet Back still offers nothing.
        serve("{\"adds\":{\"link\":\"com.lanrobex.housefurnituredesign\",\"img\":\"" + IMG + "\"}}");
        assertNull(leave(openAndFetch(true), false));

        // The last server still runs, so link staying null shows that no fetch is made without a
        // network.
        GirdViewActivityTest.goOffline();
        grid = openAndFetch(false);
        assertNull(grid.link);
        assertNull(leave(grid, true));
    }
}
