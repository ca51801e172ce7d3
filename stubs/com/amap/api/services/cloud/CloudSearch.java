// Stand-in for AMap's CloudSearch: AMap's cloud servers can't be had here, so the tables are a local file (cloud_tables.json
// beside this class, table id → items); a search answers on the main looper with the items of the query's table that lie
// within the bound's radius (and hold the keyword, if any), code 1000; an unknown table answers no items. A test may set
// CloudSearch.nextError (used once): that search then fails as a network error does, with that code and no result.
package com.amap.api.services.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class CloudSearch {
    public interface OnCloudSearchListener {
        void onCloudSearched(CloudResult result, int rCode);

        void onCloudItemDetailSearched(CloudItemDetail detail, int rCode);
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }
    }

    public static class Query {
        private final String tableId;
        private final String keyword;
        private final SearchBound bound;

        public Query(String tableId, String keyword, SearchBound bound) throws AMapException {
            if (tableId == null || bound == null) {
                throw new AMapException("无效的参数 - IllegalArgumentException");
            }
            this.tableId = tableId;
            this.keyword = keyword;
            this.bound = bound;
        }
    }

    public static volatile Integer nextError;
    private OnCloudSearchListener listener;

    public CloudSearch(Context context) {
    }

    public void setOnCloudSearchListener(OnCloudSearchListener listener) {
        this.listener = listener;
    }

    public void searchCloudAsyn(Query query) {
        // The table is read and filtered on the calling thread before the answer is posted,
        // whereas AMap searches on its own worker thread; a missing or malformed file throws from
        // here.
        final ArrayList<CloudItem> found = search(query);
        final Integer error = nextError;
        nextError = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onCloudSearched(error == null ? new CloudResult(found) : null,
                            error == null ? AMapException.CODE_AMAP_SUCCESS : error);
                }
            }
        });
    }

    private static ArrayList<CloudItem> search(Query query) {
        ArrayList<CloudItem> found = new ArrayList<>();
        try (InputStream in = CloudSearch.class.getResourceAsStream("cloud_tables.json")) {
            JSONArray table = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONArray(query.tableId);
            LatLonPoint center = query.bound.center;
            float[] metres = new float[1];
            // Every match comes back at once in file order; AMap pages its results.
            for (int i = 0; table != null && i < table.length(); i++) {
                JSONObject row = table.getJSONObject(i);
                android.location.Location.distanceBetween(center.getLatitude(), center.getLongitude(),
                        row.getDouble("lat"), row.getDouble("lng"), metres);
                String title = row.getString("title");
                if (metres[0] <= query.bound.radius && (query.keyword == null || title.contains(query.keyword))) {
                    found.add(new CloudItem(row.getString("id"), new LatLonPoint(row.getDouble("lat"), row.getDouble("lng")),
                            title, row.getString("snippet")));
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cloud_tables.json", e);
        }
        return found;
    }
}
