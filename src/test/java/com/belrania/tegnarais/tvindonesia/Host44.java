/*
 * Starts the stub server and brings a screen to a settled state before asserts are made. The
 * server has to be up before an activity is built. finishDownloads or waitForStart has to run
 * before anything is read that depends on a reply or on a scheduled start, because both wait for
 * the background work and then idle the main looper themselves. interstitialShows and
 * checkOptionsMenu work on an already built screen by replacing its ad or picking its menu items.
 */
package com.belrania.tegnarais.tvindonesia;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.Menu;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.CountDownLatch;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import stub.StubServer;

/** The host's part that the tests and Start44 share. */
class Host44 {

    /** Starts the stub server on the shipped files, or on the given pairs of path and body. */
    static HttpServer serve(String... pathsAndBodies) throws IOException {
        // FILES is relative to the working directory, so the shipped files are found only when
        // tests run from the project root.
        Path folder = StubServer.FILES;
        if (pathsAndBodies.length > 0) {
            // A new temporary folder for each call keeps one test's files out of another's.
            folder = Files.createTempDirectory("www");
            // Arguments go in pairs of path and body. An odd count makes pathsAndBodies[i + 1] run
            // past the end and throw ArrayIndexOutOfBoundsException. A path inside a subfolder
            // needs that folder, which is not created here. For example, ("version.json", body)
            // writes one file, version.json.
            for (int i = 0; i < pathsAndBodies.length; i += 2) {
                Files.write(folder.resolve(pathsAndBodies[i]), pathsAndBodies[i + 1].getBytes(UTF_8));
            }
        }
        // StubServer binds one fixed port, so a server left running by an earlier test makes this
        // throw BindException.
        return StubServer.start(folder);
    }

    /** Waits for the AsyncTasks started so far, then runs what they posted to the main thread. */
    static void finishDownloads() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        // The marker runs only after every task queued ahead of it on the serial executor, so
        // reaching countDown means each earlier doInBackground has returned.
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        // The ten-second bound turns a hung request into a failed test instead of a test that
        // waits forever.
        assertTrue(done.await(10, SECONDS));
        // onPostExecute results are posted to the main looper, and idling it delivers them, as
        // with Koneksi44's get_data.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for the splash's thread to start the next screen and finish the splash. */
    static Intent waitForStart(Activity splash) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about 5 seconds, and idles the main looper each round so
        // that whatever the splash's thread posted gets to run. If the splash never finishes, the
        // call below finds no start and returns null.
        for (int i = 0; i < 500 && !splash.isFinishing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Gives the screen an interstitial that has loaded, runs the trigger 200 times and counts the shows. */
    static int interstitialShows(Activity screen, Runnable trigger) {
        // A one-element array lets the anonymous subclass raise the count, since a local int
        // cannot be changed from inside it.
        int[] shows = {0};
        // The stub InterstitialAd never loads, so this subclass claims to be loaded and counts
        // show() calls instead. setField replaces the field by name, so the screen must declare
        // one spelled exactly interstitialAd.
        ReflectionHelpers.setField(screen, "interstitialAd", new InterstitialAd(screen, "") {
            @Override
            public boolean isAdLoaded() {
                return true;
            }

            @Override
            public void show() {
                shows[0]++;
            }
        });
        for (int i = 0; i < 200; i++) {
            trigger.run();
        }
        return shows[0];
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Picks each item of the screen's own menu_main and checks what it does. */
    static void checkOptionsMenu(Activity screen) {
        // PopupMenu supplies a Menu that the screen can inflate menu_main into without an action
        // bar.
        Menu menu = new PopupMenu(screen, null).getMenu();
        assertTrue(screen.onCreateOptionsMenu(menu));
        // The package name builds the expected store addresses for both share and rate.
        String id = screen.getPackageName();

        // Share must start a chooser wrapping a SEND intent whose text is the Play Store page of
        // this package.
        screen.onOptionsItemSelected(menu.findItem(R.id.shared));
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + id,
                share.getStringExtra(Intent.EXTRA_TEXT));

        screen.onOptionsItemSelected(menu.findItem(R.id.about));
        assertEquals(screen.getString(R.string.app_about), message(ShadowDialog.getLatestDialog()));

        // Rate must open a dialog first. Only its positive button starts the market link, and that
        // click is handled through a posted message, hence the idle before the started activity is
        // read.
        screen.onOptionsItemSelected(menu.findItem(R.id.rated));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Uri.parse("market://details?id=" + id), shadowOf(screen).getNextStartedActivity().getData());

        screen.onOptionsItemSelected(menu.findItem(R.id.privacy));
        // Only a fragment of the privacy text is compared, so rewording elsewhere in it does not
        // break this check.
        assertTrue(message(ShadowDialog.getLatestDialog()).contains("personal information"));
    }

    private static String message(Dialog dialog) {
        // getLatestDialog gives null when no dialog has been shown, so an item that opens none
        // fails here with a clear assert.
        assertNotNull(dialog);
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }
}
