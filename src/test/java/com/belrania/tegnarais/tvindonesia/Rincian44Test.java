/*
 * Exercises the channel detail screen with a fixed intent holding a name, a description and three
 * links, under the extra keys DaftarList44Test expects from the grid. It checks what the screen
 * shows, that each button opens Play44 with its own link under tvLink, and the shared options
 * menu.
 */
package com.belrania.tegnarais.tvindonesia;

import static com.belrania.tegnarais.tvindonesia.Host44.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Rincian44Test {

    private Rincian44 detail() {
        Intent channel = new Intent(RuntimeEnvironment.getApplication(), Rincian44.class)
                .putExtra("judul1", "Saluran Satu").putExtra("berita1", "News around the clock")
                .putExtra("tvLink", "http://tv/1").putExtra("tvLink2", "http://tv/2").putExtra("tvLink3", "http://tv/3");
        return Robolectric.buildActivity(Rincian44.class, channel).setup().get();
    }

    @Test
    public void detailShowsTheChannelAndEachButtonPlaysItsOwnLink() {
        Rincian44 screen = detail();

        assertEquals("Saluran Satu", screen.getTitle().toString());
        assertEquals("Saluran Satu", text(screen, R.id.textnama));
        assertEquals("News around the clock", text(screen, R.id.textberita));
        // Only the first link is shown on the screen.
        assertEquals("http://tv/1", text(screen, R.id.textlink));

        int[] buttons = {R.id.btn_tv, R.id.btn_tv2, R.id.btn_tv3};
        for (int i = 0; i < buttons.length; i++) {
            screen.findViewById(buttons[i]).performClick();
            // getNextStartedActivity consumes each start, so every round reads the start caused by
            // its own click.
            Intent play = shadowOf(screen).getNextStartedActivity();
            assertEquals(Play44.class.getName(), play.getComponent().getClassName());
            assertEquals("Saluran Satu", play.getStringExtra("judul1"));
            assertEquals("http://tv/" + (i + 1), play.getStringExtra("tvLink"));
        }
    }

    @Test
    public void optionsMenu() {
        Host44.checkOptionsMenu(detail());
    }
}
