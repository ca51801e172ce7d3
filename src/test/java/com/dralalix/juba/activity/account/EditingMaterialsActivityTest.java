/*
 * Edits the signed-in user's own profile from start to finish: opens their personal page, follows
 * the menu to the editing screen, then changes the avatar, nickname, signature and album. After
 * each step it checks the server's record, and for album uploads the stored bytes. picture()
 * writes a distinct PNG, stored() maps a returned URL to the bytes the server kept, and uploaded()
 * counts the finished image cells in the grid.
 */
package com.dralalix.juba.activity.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.account.adapter.EditingMultipleItem;

import org.devio.takephoto.app.TakePhotoImpl;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;

import javax.imageio.ImageIO;

public class EditingMaterialsActivityTest extends ServerTest {
    /**
     * TemporaryFolder gives each test fresh files and deletes them after it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each call gives a different width and a height of 1, so every file's bytes differ and each
     * upload can be matched to its source by content.
     */
    private String picture(String name, int width) throws Exception {
        File f = tmp.newFile(name);
        ImageIO.write(new BufferedImage(width, 1, BufferedImage.TYPE_INT_RGB), "png", f);
        return f.getPath();
    }

    private byte[] stored(String url) {
        // The file name after the last slash is the key into the server's files, so any URL prefix
        // is ignored; a name with nothing stored gives null.
        return server.db.files.get(url.substring(url.lastIndexOf('/') + 1));
    }

    private static boolean uploaded(BaseQuickAdapter<?, ?> grid, int images) {
        for (Object item : grid.getData()) {
            EditingMultipleItem cell = (EditingMultipleItem) item;
            // Counts down once for each type-2 cell whose upload progress is 100, and returns true
            // only at exactly the expected number; three kept images plus two new uploads give 5.
            images -= cell.getItemType() == 2 && cell.getData().getProgress() == 100 ? 1 : 0;
        }
        return images == 0;
    }

    @Test
    public void ownPageMenuEditsAvatarNicknameSignatureAndAlbum() throws Exception {
        JSONObject me = PersonalCenterActivityTest.withInfo(signIn("13800000001", "abc123"));
        me.put("signContent", "旧签名");
        me.put("backgroundImages", new JSONArray().fluentAdd("a.png").fluentAdd("b.png").fluentAdd("c.png"));
        PersonalCenterActivity page = PersonalCenterActivityTest.open(me);
        waitFor(() -> !text(page, R.id.textView10).isEmpty());
        // Viewing one's own page hides the follow control.
        assertEquals(View.GONE, page.findViewById(R.id.rl_focus).getVisibility());
        click(page.findViewById(R.id.iv_menu));
        EditingMaterialsActivity a = open(page, EditingMaterialsActivity.class);
        assertEquals("旧签名", text(a, R.id.tv_autograph));
        // Storage permission is granted before the avatar row is tapped, so the picking path runs
        // with the permission already held.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);

        click(a.findViewById(R.id.rl_headerimg));
        String icon = picture("icon.png", 3);
        // The queued path is handed out by the next pick, so it must be in place before the
        // dialog's photo option is tapped.
        TakePhotoImpl.nextPicks.add(icon);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo).performClick();
        // The server record has no icon until the upload and profile update have finished.
        waitFor(() -> me.getString("icon") != null);

        click(a.findViewById(R.id.rl_nickname));
        SettingNickNameActivity nick = open(a, SettingNickNameActivity.class);
        ((EditText) nick.findViewById(R.id.et_nickname)).setText("大明");
        nick.findViewById(R.id.rl_right).performClick();
        waitFor(nick::isFinishing);
        assertEquals("设置成功!", ShadowToast.getTextOfLatestToast());
        // Server value and screen text are joined into one string, so a failure shows both side by
        // side.
        assertEquals("大明 大明", me.getString("nickname") + " " + text(a, R.id.tv_nickname));
        click(a.findViewById(R.id.rl_autograph));
        AutographActivity sign = open(a, AutographActivity.class);
        ((EditText) sign.findViewById(R.id.et_autograph)).setText(" 爱唱歌 ");
        sign.findViewById(R.id.rl_right).performClick();
        waitFor(sign::isFinishing);
        assertEquals("爱唱歌 爱唱歌", me.getString("signContent") + " " + text(a, R.id.tv_autograph));

        // album: two more uploaded, the second image deleted, saved in grid order
        RecyclerView grid = a.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        String p1 = picture("p1.png", 1), p2 = picture("p2.png", 2);
        TakePhotoImpl.nextPicks.add(p1);
        TakePhotoImpl.nextPicks.add(p2);
        // With three images in the grid, position 3 is the add cell; both queued files are picked
        // and uploaded from this one tap.
        row(grid, 3).performClick();
        waitFor(() -> uploaded(adapter, 5));
        // Deleting position 1 removes b.png, so the saved order is a, c, p1, p2: four entries.
        row(grid, 1).findViewById(R.id.iv_delete).performClick();
        a.findViewById(R.id.rl_right).performClick();
        waitFor(a::isFinishing);
        JSONArray saved = me.getJSONArray("backgroundImages");
        assertEquals(4, saved.size());
        // Kept images come back as full server URLs built from their stored names.
        assertEquals(server.url("a.png") + server.url("c.png"), saved.getString(0) + saved.getString(1));
        // New uploads get server-chosen names, so they are checked by their bytes rather than by
        // URL.
        assertArrayEquals(Files.readAllBytes(new File(p1).toPath()), stored(saved.getString(2)));
        assertArrayEquals(Files.readAllBytes(new File(p2).toPath()), stored(saved.getString(3)));
    }
}
