/*
 * Checks that the launcher entry is the splash Pembuka44 and that it has started nothing right
 * after setup, so the next screen comes only after a wait. Once that wait ends, the splash must
 * start an intent resolving to Mukadimah44 and finish itself.
 */
package com.belrania.tegnarais.tvindonesia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Pembuka44Test {

    @Test
    public void launcherSplashOpensTheVersionCheckAfterTwoSeconds() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Pembuka44.class.getName(), launch.getComponent().getClassName());
        Pembuka44 splash = Robolectric.buildActivity(Pembuka44.class, launch).setup().get();
        // peekNextStartedActivity reads without consuming, and null here shows that nothing was
        // started during setup.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        Intent next = Host44.waitForStart(splash);

        // Resolving through the package manager matches the intent whether it names its target by
        // class or by action.
        assertEquals(Mukadimah44.class.getName(),
                app.getPackageManager().resolveActivity(next, 0).activityInfo.name);
        assertTrue(splash.isFinishing());
    }
}
