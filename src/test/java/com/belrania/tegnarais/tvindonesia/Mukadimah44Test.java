/*
 * Tests the version-check screen by building Mukadimah44 against the stub server and waiting for
 * its reply. It then checks the text and buttons the screen settles on for the shipped reply, a
 * reply naming a newer package, and a reply with nothing to read, and also covers the interstitial
 * and the options menu. With no arguments the shipped files are served; the other tests write
 * their own version.json into a temporary folder.
 */
package com.belrania.tegnarais.tvindonesia;

import static com.belrania.tegnarais.tvindonesia.Host44.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Mukadimah44Test {

    private HttpServer server;

    @After
    public void stopServer() {
        // server is never null here, because every test goes through versionCheck, which starts
        // one first.
        server.stop(0);
    }

    private Mukadimah44 versionCheck(String... reply) throws Exception {
        server = Host44.serve(reply);
        // The activity is built only after the server is up, so a request made during setup
        // reaches it.
        Mukadimah44 screen = Robolectric.buildActivity(Mukadimah44.class).setup().get();
        Host44.finishDownloads();
        return screen;
    }

    @Test
    public void currentVersionWelcomesAndStartOpensTheChannelList() throws Exception {
        Mukadimah44 screen = versionCheck();

        assertEquals("WELCOME", text(screen, R.id.jika));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button_start).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.button_update).getVisibility());

        screen.findViewById(R.id.button_start).performClick();
        assertEquals(DaftarList44.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionAsksForTheUpdateAndUpdateOpensItsStorePage() throws Exception {
        // Here the first element of semangat names a package under new_apk. The screen must show
        // that name and use it as the id in the market link that the update button opens.
        Mukadimah44 screen = versionCheck("version.json", "{\"semangat\":[{\"new_apk\":\"com.example.tv2\"}]}");

        assertEquals(screen.getString(R.string.tewas), text(screen, R.id.jika));
        assertEquals("com.example.tv2", text(screen, R.id.text_json));
        assertEquals(View.GONE, screen.findViewById(R.id.button_start).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button_update).getVisibility());

        screen.findViewById(R.id.button_update).performClick();
        Intent store = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.tv2"), store.getData());
    }

    @Test
    public void unreadableReplyLeavesTheLayoutAsItIs() throws Exception {
        // With an empty semangat array there is no element to read, so neither branch runs: jika
        // stays empty and both buttons keep their layout visibility.
        Mukadimah44 screen = versionCheck("version.json", "{\"semangat\":[]}");

        assertEquals("", text(screen, R.id.jika));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button_start).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button_update).getVisibility());
    }

    @Test
    public void loadedInterstitialShowsOnlySomeOfTheTimes() throws Exception {
        Mukadimah44 screen = versionCheck();

        // The stub ad never loads on its own, so calling onAdLoaded directly is the trigger. Each
        // of the 200 calls is one chance for the screen to show the ad.
        int shows = Host44.interstitialShows(screen, () -> screen.onAdLoaded(null));
        assertTrue(shows > 0 && shows < 200);
    }

    @Test
    public void optionsMenu() throws Exception {
        Host44.checkOptionsMenu(versionCheck());
    }
}
