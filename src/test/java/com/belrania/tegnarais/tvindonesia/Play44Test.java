/*
 * Starts Play44 with a title and a link in its intent. Through Robolectric's VideoView shadow, it
 * checks that the title is set, that the view got the link and that playback was started.
 */
package com.belrania.tegnarais.tvindonesia;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.VideoView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

@RunWith(RobolectricTestRunner.class)
public class Play44Test {

    @Test
    public void playsTheGivenLinkUnderTheGivenTitle() {
        Intent channel = new Intent(RuntimeEnvironment.getApplication(), Play44.class)
                .putExtra("judul1", "Saluran Satu").putExtra("tvLink", "http://tv/2");
        Play44 screen = Robolectric.buildActivity(Play44.class, channel).setup().get();

        assertEquals("Saluran Satu", screen.getTitle().toString());
        ShadowVideoView video = shadowOf((VideoView) screen.findViewById(R.id.video));
        assertEquals("http://tv/2", video.getVideoURIString());
        // START is the shadow's record that start() was called. No stream is fetched, so the
        // address does not have to exist.
        assertEquals(ShadowVideoView.START, video.getCurrentVideoState());
    }
}
