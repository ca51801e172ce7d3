/*
 * Fills the feedback screen's image grid through the photo picker, deletes one image, submits
 * text, and checks that the server received the text, the user id and the exact bytes of each
 * remaining image. Ten different PNGs are queued in TakePhotoImpl.nextPicks, and the grid takes
 * picks from that queue when its add cell is clicked. The uploaded helper polls the adapter until
 * the expected number of image items report full progress.
 */
package com.dralalix.juba.activity.setting;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.MainActivity;
import com.dralalix.juba.activity.account.adapter.EditingMultipleItem;
import com.dralalix.juba.activity.setting.adapter.FeedBackAdapter;

import org.devio.takephoto.app.TakePhotoImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

public class FeedBackActivityTest extends ServerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set by the test before cell is called; cell lays it out again on every call so view holders
     * exist for the positions asked for.
     */
    private RecyclerView grid;

    private RecyclerView.ViewHolder cell(int position) {
        // Without a measure and layout pass no view holders are bound, and
        // findViewHolderForAdapterPosition would find nothing.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 1920);
        return grid.findViewHolderForAdapterPosition(position);
    }

    private boolean uploaded(FeedBackAdapter adapter, int count) {
        int done = 0;
        for (EditingMultipleItem item : adapter.getData()) {
            // Counts only items of type 2 whose upload progress has reached 100, so the add cell
            // and unfinished uploads are not counted.
            done += item.getItemType() == 2 && item.getData().getProgress() == 100 ? 1 : 0;
        }
        return done == count;
    }

    @Test
    public void feedbackWithUpToNineImagesReachesTheServer() throws Exception {
        JSONObject me = signIn("13800000001", "abc123");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(4, false);
        waitFor(() -> ((TextView) main.findViewById(R.id.textView6)).getText().length() > 0);
        SettingActivity setting = open(main, R.id.iv_setting, SettingActivity.class);
        FeedBackActivity a = open(setting, R.id.rl_feedback, FeedBackActivity.class);
        grid = a.findViewById(R.id.recyclerview);
        FeedBackAdapter adapter = (FeedBackAdapter) grid.getAdapter();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        List<byte[]> picks = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            File f = tmp.newFile("p" + i + ".png");
            // A width of i + 1 gives each PNG different bytes, so the final byte comparison can
            // tell which picture each URL holds.
            ImageIO.write(new BufferedImage(i + 1, 1, BufferedImage.TYPE_INT_RGB), "png", f);
            picks.add(Files.readAllBytes(f.toPath()));
            TakePhotoImpl.nextPicks.add(f.getPath());
            // With two files queued, clicking cell 0, which is the add cell while the grid is
            // empty, uploads both. The later click on cell 2 takes the rest of the queue.
            if (i == 1) {
                cell(0).itemView.performClick();
                waitFor(() -> uploaded(adapter, 2));
            }
        }
        cell(2).itemView.performClick();
        waitFor(() -> uploaded(adapter, 9));
        // Two images plus seven more fill the grid at nine with no add cell left, so the tenth
        // queued pick is never uploaded.
        assertEquals(9, adapter.getItemCount());
        // Deleting the image at position 1 (pick 1) leaves eight images, and the count stays nine
        // because the add cell comes back.
        cell(1).itemView.findViewById(R.id.iv_delete).performClick();
        assertEquals(9, adapter.getItemCount());

        ((TextView) a.findViewById(R.id.et_feedback)).setText("希望增加夜间模式");
        click(a, R.id.bt_submit);
        waitFor(a::isFinishing);
        JSONObject feedback = server.db.feedbacks.get(0);
        assertEquals(me.getIntValue("id"), feedback.getIntValue("userId"));
        assertEquals("希望增加夜间模式", feedback.getString("context"));
        JSONArray urls = feedback.getJSONArray("imageUrls");
        assertEquals(8, urls.size());
        for (int i = 0; i < 8; i++) {
            String url = urls.getString(i);
            // The index mapping skips the deleted pick: URL 0 holds pick 0 and URL i holds pick i
            // + 1, so URLs 1 to 7 hold picks 2 to 8. The server's file key is the part of the URL
            // after its last slash.
            assertArrayEquals(picks.get(i == 0 ? 0 : i + 1), server.db.files.get(url.substring(url.lastIndexOf('/') + 1)));
        }
    }
}
