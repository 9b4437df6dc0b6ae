/*
 * Drives the channel-list screen against the stub server. Each test builds DaftarList44 through
 * Robolectric and lets its download finish with Host44.finishDownloads, then checks the grid, the
 * loading dialog, the back-button interstitial or the options menu. A test that starts a server
 * keeps it in server so that stopServer frees the fixed port for the next test. The test that
 * starts none expects the request to fail.
 */
package com.belrania.tegnarais.tvindonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DaftarList44Test {

    private HttpServer server;

    @After
    public void stopServer() {
        // JUnit makes a new instance for each test, so server is still null in the tests that
        // never call Host44.serve.
        if (server != null) {
            server.stop(0);
        }
    }

    private DaftarList44 channelList() throws Exception {
        // setup() takes the activity through create, start, resume and visible, so any download
        // begun on the way is already queued when finishDownloads waits.
        DaftarList44 screen = Robolectric.buildActivity(DaftarList44.class).setup().get();
        Host44.finishDownloads();
        return screen;
    }

    @Test
    public void gridShowsEachChannelAndATapOpensItsDetail() throws Exception {
        server = Host44.serve();
        DaftarList44 screen = channelList();

        assertFalse(screen.dialog.isShowing());
        GridView grid = screen.findViewById(R.id.list);
        // With no arguments, serve offers the shipped list, and this test expects three channels
        // from it.
        assertEquals(3, grid.getCount());
        View cell = grid.getChildAt(1);
        assertEquals("Saluran Dua", ((TextView) cell.findViewById(R.id.name2)).getText().toString());
        assertEquals("Films and series", ((TextView) cell.findViewById(R.id.name)).getText().toString());

        // Position 1 picks the second channel, the same one whose cell was just read, so the
        // extras must match that cell's texts.
        grid.performItemClick(cell, 1, 1);
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(Rincian44.class.getName(), detail.getComponent().getClassName());
        assertEquals("Saluran Dua", detail.getStringExtra("judul1"));
        assertEquals("Films and series", detail.getStringExtra("berita1"));
        assertEquals("http://127.0.0.1:8044/dua/1.m3u8", detail.getStringExtra("tvLink"));
        assertEquals("http://127.0.0.1:8044/dua/2.m3u8", detail.getStringExtra("tvLink2"));
        assertEquals("http://127.0.0.1:8044/dua/3.m3u8", detail.getStringExtra("tvLink3"));
    }

    @Test
    public void elementMissingAKeyKeepsTheRowsBeforeIt() throws Exception {
        // The second element lacks link_tv2 and link_tv3. The asserts below expect parsing to stop
        // there rather than skip it, so A is kept and both B and the complete C after it are
        // dropped.
        server = Host44.serve("channels.json", "[{\"judul\":\"A\",\"info\":\"a\",\"link_tv\":\"1\",\"link_tv2\":\"2\","
                + "\"link_tv3\":\"3\"},{\"judul\":\"B\",\"info\":\"b\",\"link_tv\":\"1\"},{\"judul\":\"C\",\"info\":\"c\","
                + "\"link_tv\":\"1\",\"link_tv2\":\"2\",\"link_tv3\":\"3\"}]");
        DaftarList44 screen = channelList();

        assertEquals(1, screen.dataparse.size());
        assertEquals("A", screen.dataparse.get(0).judul);
    }

    @Test
    public void noServerLeavesTheGridEmptyAndTheDialogCancelable() throws Exception {
        // No server runs, so the GET fails and no data is handed on. The loading dialog therefore
        // stays up, and the test requires that it can be cancelled.
        DaftarList44 screen = channelList();

        assertEquals(0, ((GridView) screen.findViewById(R.id.list)).getCount());
        assertTrue(screen.dialog.isShowing());
        assertTrue(shadowOf(screen.dialog).isCancelable());
    }

    @Test
    public void backShowsTheLoadedInterstitialOnlySomeOfTheTimes() throws Exception {
        DaftarList44 screen = channelList();

        // The count must be strictly between 0 and 200: a screen that shows the loaded ad on every
        // back press, or on none, fails.
        int shows = Host44.interstitialShows(screen, screen::onBackPressed);
        assertTrue(shows > 0 && shows < 200);
    }

    @Test
    public void optionsMenu() throws Exception {
        Host44.checkOptionsMenu(channelList());
    }
}
