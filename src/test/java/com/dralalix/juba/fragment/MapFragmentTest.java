/*
 * Opens the map tab of MainActivity and reads the markers of its AMap. With a working cloud
 * search, the titled markers are the stores within 5000 m of the position, and the camera sits on
 * that position at zoom 17. When the cloud search fails, only the untitled marker of the position
 * is left.
 */
package com.dralalix.juba.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.TabLayout;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.amap.api.services.cloud.CloudSearch;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MapFragmentTest extends ServerTest {
    @Test
    public void theMapTabShowsTheCloudItemsWithinTheRadiusOnly() {
        signIn("13800000001", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        AMap map = ((MapView) main.findViewById(R.id.map)).getMap();
        List<String> titles = new ArrayList<>();
        // Polls until at least one titled marker appears. The untitled marker of the position is
        // skipped, so an empty list means the cloud results are not yet in.
        waitFor(() -> {
            titles.clear();
            for (Marker marker : map.getMapScreenMarkers()) {
                if (marker.getTitle() != null) {
                    titles.add(marker.getTitle());
                }
            }
            return !titles.isEmpty();
        });
        // the cloud table also holds a KTV by the airport (14 km) and a bar in Chongqing, outside the 5000 m
        assertEquals(Arrays.asList("星光KTV", "夜色酒吧", "麦霸量贩KTV"), titles);
        assertEquals(30.6586, map.getCameraPosition().target.latitude, 1e-6);
        assertEquals(17f, map.getCameraPosition().zoom, 0f);
    }

    @Test
    public void aFailedCloudSearchLeavesOnlyThePositionOnTheMap() {
        signIn("13800000001", "abc123");
        // The next cloud search reports this error code instead of results.
        CloudSearch.nextError = 1802; // the network fails
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabLayout) main.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // Running the main looper delivers the failed search before the markers are read.
        shadowOf(Looper.getMainLooper()).idle();
        List<Marker> markers = ((MapView) main.findViewById(R.id.map)).getMap().getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertNull(markers.get(0).getTitle());
    }
}
