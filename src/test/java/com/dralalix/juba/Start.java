/*
 * Starts the app's API server and the WeChat API server, records their base URLs as system
 * properties before any activity exists, then runs the launcher activity through its lifecycle and
 * draws its window into a PNG. launcher() and launchIntent() share one MAIN/LAUNCHER intent
 * limited to the app's own package, so the class found by the package manager and the intent the
 * activity receives always agree.
 */
package com.dralalix.juba;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import backend.ApiServer;
import wechat.WeChatApiServer;

/**
 * The app's start under Robolectric (its host here), run by the README's start command, not by `mvn test`:
 * starts the server stand-ins (the app's and WeChat's web API) on loopback ports, launches the manifest's
 * launcher activity against them and saves a picture of its first screen to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    @Test
    public void start() throws Exception {
        // Port 0 is passed and the address is read back from baseUrl() rather than built here, so
        // the property always names the port the server really holds.
        ApiServer server = new ApiServer(0);
        // Both properties are set before buildActivity, because setup() runs onCreate through
        // onResume at once and any request made there already happens inside that call.
        System.setProperty("juba.base_url", server.baseUrl());
        WeChatApiServer wechat = new WeChatApiServer(0);
        System.setProperty("juba.wechat_url", wechat.baseUrl());
        // setup() runs create, start, postCreate, resume and visible, so the window has been
        // attached and laid out and its decor view has a real size when it is read below.
        Activity activity = Robolectric.buildActivity(launcher(), launchIntent()).setup().get();
        View root = activity.getWindow().getDecorView();
        // createBitmap throws IllegalArgumentException for a zero width or height, so this step
        // relies on the layout done by visible(); NATIVE graphics mode makes draw() produce real
        // pixels.
        Bitmap picture = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(picture));
        // The relative path resolves against the working directory; making it absolute lets the
        // printed message show exactly where the picture went.
        File file = new File("target/start.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("first screen (" + activity.getClass().getSimpleName() + ") saved to " + file);
        server.stop();
        wechat.stop();
    }

    /**
     * setPackage keeps resolution inside this app, so a launcher activity from any other package
     * in the environment can never match.
     */
    public static Intent launchIntent() {
        Application app = RuntimeEnvironment.getApplication();
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
    }

    /**
     * Class.forName returns Class<?>, so narrowing it to an Activity subclass needs this unchecked
     * cast.
     */
    @SuppressWarnings("unchecked")
    public static Class<? extends Activity> launcher() throws ClassNotFoundException {
        // With flags 0 this returns the single best match from the manifest; if nothing matched,
        // info is null and the next line throws NullPointerException.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launchIntent(), 0);
        return (Class<? extends Activity>) Class.forName(info.activityInfo.name);
    }
}
