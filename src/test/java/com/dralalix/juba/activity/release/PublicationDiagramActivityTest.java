/*
 * Robolectric tests of publishing a picture post, built on FeedTest's signed-in user, its author
 * and the feed fragment. Each picked file carries its index as byte 4. After some pictures are
 * deleted or dropped, each stored upload can still be matched to the picture it came from. The
 * post stored on the server and the refreshed feed are then compared with what was kept.
 */
package com.dralalix.juba.activity.release;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.activity.release.adapter.PublicationAdapter;
import com.dralalix.juba.fragment.FeedTest;
import com.dralalix.juba.fragment.GraphTheoryFragment;

import org.devio.takephoto.app.TakePhotoImpl;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

public class PublicationDiagramActivityTest extends FeedTest {
    @Test
    public void publishedPostWithPicturesLeadsTheFeed() throws Exception {
        // One older post, so the feed already has a row that the new post must come ahead of.
        talk(author, "旧帖", "30.6570", "104.0700");
        GraphTheoryFragment feed = openFeed();
        String[] names = {"p0.png", "p1.jpg", "p2.png", "p3.png"};
        for (int i = 0; i < names.length; i++) {
            File file = new File(app.getCacheDir(), names[i]);
            // A five-byte file: the start of a PNG signature with the index as byte 4. p1 is named
            // .jpg so that a kept extension can be checked.
            Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', (byte) i});
            TakePhotoImpl.nextPicks.add(file.getPath());
        }
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        PublicationDiagramActivity pub = Robolectric.buildActivity(PublicationDiagramActivity.class).setup().get();
        RecyclerView gridView = pub.findViewById(R.id.recyclerview);
        PublicationAdapter grid = (PublicationAdapter) gridView.getAdapter();
        // The four picks upload asynchronously; progress 100 on every item means all of them are
        // done.
        waitFor(() -> grid.getData().size() == 4 && grid.getData().stream().allMatch(i -> i.getProgress() == 100));
        // the second picture is taken out again before publishing
        gridView.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        // A RecyclerView in a test has no child views until it is measured (above) and laid out.
        // findViewHolderForAdapterPosition needs those views to answer a holder.
        gridView.layout(0, 0, 1080, 4000);
        gridView.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(3, grid.getData().size());
        assertEquals("春熙路", ((TextView) pub.findViewById(R.id.tv_location)).getText().toString());
        ((EditText) pub.findViewById(R.id.editText2)).setText("周末去唱歌");
        // textView24 counts the typed characters: 周末去唱歌 is 5.
        assertEquals("5", ((TextView) pub.findViewById(R.id.textView24)).getText().toString());
        pub.findViewById(R.id.tv_pub).performClick();
        waitFor(pub::isFinishing);

        JSONObject post = server.db.talks.get(server.db.talks.size() - 1);
        assertEquals("周末去唱歌", post.getString("content"));
        assertEquals(me.getIntValue("id"), post.getIntValue("userId"));
        JSONArray albums = post.getJSONArray("albums");
        assertEquals(3, albums.size());
        // Positions 0, 2 and 3 remain after position 1 was deleted, and they keep their grid
        // order.
        int[] kept = {0, 2, 3};
        for (int i = 0; i < 3; i++) {
            String url = albums.getString(i);
            // The URL keeps the picked file's extension: names[k].substring(2) is ".png" or
            // ".jpg".
            assertEquals(names[kept[i]].substring(2), url.substring(url.lastIndexOf('.')));
            // Byte 4 of the stored file is the index the file was written with.
            assertEquals(kept[i], server.db.files.get(url.substring(url.lastIndexOf('/') + 1))[4]);
        }
        // the app's talkPush event brings the feed back to its first page, the new post first
        waitFor(() -> "周末去唱歌".equals(rows(feed).get(0).getContent()));
        // The old post and the new one.
        assertEquals(2, rows(feed).size());
        assertEquals(albums, new JSONArray(new java.util.ArrayList<Object>(rows(feed).get(0).getAlbums())));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // so that a broken picture fails to decode
    public void aPictureThatCannotBeCompressedIsDroppedAndThePostGoesWithTheRest() throws Exception {
        // 300 KB of zeros is not an image and cannot be decoded, unlike the five-byte PNG.
        File broken = new File(app.getCacheDir(), "broken.jpg"), fine = new File(app.getCacheDir(), "fine.png");
        Files.write(broken.toPath(), new byte[300 * 1024]);
        Files.write(fine.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 7});
        TakePhotoImpl.nextPicks.add(broken.getPath());
        TakePhotoImpl.nextPicks.add(fine.getPath());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        PublicationDiagramActivity pub = Robolectric.buildActivity(PublicationDiagramActivity.class).setup().get();
        PublicationAdapter grid = (PublicationAdapter) ((RecyclerView) pub.findViewById(R.id.recyclerview)).getAdapter();
        // Only the good picture stays in the grid and reaches the server.
        waitFor(() -> grid.getData().size() == 1 && server.db.files.size() == 1 && ((Map<?, ?>) field(pub, "urlMap")).size() == 1);
        // The dropped picture is reported by this toast.
        assertEquals("获取图片失败！", ShadowToast.getTextOfLatestToast());
        pub.findViewById(R.id.tv_pub).performClick();
        waitFor(pub::isFinishing);
        String url = server.db.talks.get(server.db.talks.size() - 1).getJSONArray("albums").getString(0);
        // The single album entry is the file marked 7.
        assertEquals(7, server.db.files.get(url.substring(url.lastIndexOf('/') + 1))[4]);
    }
}
