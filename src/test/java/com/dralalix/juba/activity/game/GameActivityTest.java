/*
 * Checks that GameActivity lists the server's two games, and that tapping one starts LinkActivity
 * with that game's title and URL as extras.
 */
package com.dralalix.juba.activity.game;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.dralalix.juba.R;
import com.dralalix.juba.ServerTest;
import com.dralalix.juba.activity.LinkActivity;
import com.dralalix.juba.activity.game.adapter.GameAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;

public class GameActivityTest extends ServerTest {
    @Test
    public void gamesListAndOpenTheirPage() {
        signIn("13800000001", "abc123");
        GameActivity a = Robolectric.buildActivity(GameActivity.class).setup().get();
        RecyclerView rv = a.findViewById(R.id.recyclerview);
        // The list fills after a server reply, so the test waits for both games before reading row
        // 1.
        waitFor(() -> ((GameAdapter) rv.getAdapter()).getData().size() == 2);
        assertEquals("骰子游戏", text(row(rv, 1), R.id.tv_title));
        click(row(rv, 1));
        // The shadow records the started intent; LinkActivity itself is never built.
        Intent link = shadowOf(a).getNextStartedActivity();
        assertEquals(LinkActivity.class.getName(), link.getComponent().getClassName());
        assertEquals("骰子游戏", link.getStringExtra("title"));
        assertEquals("https://www.app.example/game/dice", link.getStringExtra("url"));
    }
}
