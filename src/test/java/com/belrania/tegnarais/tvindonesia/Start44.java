/*
 * Follows the launch path from the launcher entry onward without naming any screen class. It
 * builds whatever activity the launch intent names and waits for that activity to start its
 * successor. It then builds the successor from that very intent and lets its download finish
 * before printing the successor's title, texts and buttons. The server is stopped only after
 * finishDownloads, since the check needs it until its reply is in.
 */
package com.belrania.tegnarais.tvindonesia;

import static com.belrania.tegnarais.tvindonesia.Host44.text;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start, with Robolectric as the host: starts the stub server, launches the app as the launcher
 * would, and prints the version-check screen that the splash opens. Run with mvn -q test -Dtest=Start44.
 */
@RunWith(RobolectricTestRunner.class)
public class Start44 {

    @Test
    public void start() throws Exception {
        HttpServer server = Host44.serve();
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = packages.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        System.out.println("Launched " + splash.getLocalClassName() + ": " + text(splash, R.id.text_app));

        Intent next = Host44.waitForStart(splash);
        String name = packages.resolveActivity(next, 0).activityInfo.name;
        Activity screen = Robolectric.buildActivity(
                Class.forName(name).asSubclass(Activity.class), next).setup().get();
        Host44.finishDownloads();
        server.stop(0);

        System.out.println("Opened " + screen.getLocalClassName() + ", titled " + screen.getTitle());
        System.out.println("  jika: " + text(screen, R.id.jika));
        System.out.println("  text_json: " + text(screen, R.id.text_json));
        // Update is printed before start. After a readable reply only one of them should show;
        // after a reply with nothing to read, both do.
        for (int button : new int[] {R.id.button_update, R.id.button_start}) {
            View view = screen.findViewById(button);
            System.out.println("  button " + text(screen, button) + ": "
                    + (view.getVisibility() == View.VISIBLE ? "showing" : "hidden"));
        }
    }
}
