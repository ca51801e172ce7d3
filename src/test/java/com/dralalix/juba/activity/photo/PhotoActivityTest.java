/*
 * Checks that the picture viewer opens at the position passed in its intent and that pressing back
 * closes it.
 */
package com.dralalix.juba.activity.photo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

public class PhotoActivityTest extends ServerTest {
    @Test
    public void opensAtTheGivenPictureAndBackCloses() {
        // Three image URLs served by the test server. Position 2 selects the third image, and
        // width and height are both passed as 100.
        Intent intent = new Intent(app, PhotoActivity.class)
                .putStringArrayListExtra("images", new ArrayList<>(Arrays.asList(server.url("a.png"), server.url("b.png"), server.url("c.png"))))
                .putExtra("position", 2).putExtra("width", 100).putExtra("height", 100);
        PhotoActivity photo = Robolectric.buildActivity(PhotoActivity.class, intent).setup().get();
        assertEquals(2, ((ViewPager) photo.findViewById(R.id.viewpager)).getCurrentItem());
        photo.onBackPressed();
        // Runs the main looper 500 ms ahead, so that work the back press posts with a delay has
        // run before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(photo.isFinishing());
    }
}
