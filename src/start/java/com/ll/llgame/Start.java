/*
 * Seeds the server held by TestSupport with three games and launches the activity that the package
 * manager reports as the launch entry, under Robolectric with native graphics. It waits until the
 * third game's name shows, then lays the window out at 720 by 1280. It prints every visible text
 * and writes a PNG of the drawn window. The game helper uses the id as both id and game id, builds
 * a download URL on the same server, and adds one tag per extra argument. The text walk is depth
 * first, so the printed order follows the view tree.
 */
package com.ll.llgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.protocol.message.AppDetailMessage;
import com.protocol.message.GameDetailMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): runs the stand-in server with a few games, opens the launcher activity
 * from the manifest under Robolectric, prints what the screen shows and saves target/launcher.png.
 * Not part of the test run; run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {
    /**
     * The game helper reads support.server, which is only set once the rule's before step has run,
     * so game records can only be built inside the test method and not in field initialisers.
     */
    @Rule
    public TestSupport support = new TestSupport();

    /**
     * The package name and download URL come from the id. For example, id 2 gives
     * com.example.game2 and a URL for apk/2.apk on the server, so distinct ids give distinct
     * packages.
     */
    private GameDetailMessage.GameDetailSoftData game(long id, String name, int type, float discount, String... tags) {
        GameDetailMessage.GameDetailSoftData.Builder b = GameDetailMessage.GameDetailSoftData.newBuilder().setId(id).setGameId(id)
                .setDiscount(discount)
                .setBase(AppDetailMessage.AppBase.newBuilder().setAppName(name).setPackageName("com.example.game" + id)
                        .setGameType(type).setCategory("角色扮演").setDescription(name + "：一款好玩的游戏")
                        .setDownloadUrl(support.server.url("apk/" + id + ".apk")))
                .setOpenServer(GameDetailMessage.OpenServerInfo.newBuilder().setServerName("双线" + id + "服").setOpenTime("今日 10:00"));
        for (String tag : tags) {
            b.addTag(GameDetailMessage.GameTag.newBuilder().setName(tag));
        }
        return b.build();
    }

    @Test
    public void start() throws Exception {
        support.server.addGame(game(1, "仙侠奇缘", 1, 3.5f, "仙侠", "回合", "热门"));
        support.server.addGame(game(2, "小小农场", 1, 0, "休闲"));
        support.server.addGame(game(3, "网页三国", 103, 5f));

        Context app = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest, so the activity class is looked up by name
        // and not referenced directly. A package with no launch entry gives a null intent here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        View root = activity.getWindow().getDecorView();
        // Game data arrives asynchronously, so the main looper is driven until the last added
        // game's name is visible. TestSupport's wait gives up after ten seconds.
        TestSupport.waitFor(() -> texts(root).contains("网页三国"));
        // Measuring and laying out by hand gives the decor view the same fixed 720 by 1280 size as
        // the bitmap, so the drawing fills it exactly.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        System.out.println("== " + activity.getClass().getSimpleName() + " shows ==\n" + texts(root));
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory of the run, and the target
        // directory has to exist already for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/launcher.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/launcher.png");
    }

    /**
     * Returns the non-empty texts of a view and its visible descendants, one per line. The
     * visibility check comes before the recursion, so a view that is not VISIBLE hides its whole
     * subtree.
     */
    private static String texts(View view) {
        StringBuilder sb = new StringBuilder();
        if (view.getVisibility() != View.VISIBLE) {
            return "";
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            sb.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return sb.toString();
    }
}
