/*
 * Drives the game detail page through the server. open adds a game, asks GameJumper for the detail
 * screen, starts the activity that Robolectric captured, and waits until the info rows exist. The
 * tests check the order of widgets in the content column and the info row values. They check that
 * a screenshot tap opens LargeViewActivity at the tapped index, the media strip's item count, and
 * the wish tip for each status. They also check that back first leaves a fullscreen video. The
 * game helper varies only the video, the screenshot count and the wish status.
 */
package com.ll.llgame.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.TestSupport;
import com.ll.llgame.common.helper.GameJumper;
import com.ll.llgame.module.game_detail.view.activity.BaseGameDetailActivity;
import com.ll.llgame.module.game_detail.widget.GameDetailMediaList;
import com.ll.llgame.module.game_detail.widget.WishTipsView;
import com.ll.llgame.module.game_detail.widget.server_voucher_discount.ServerVoucherDiscountWidget;
import com.ll.llgame.view.activity.LargeViewActivity;
import com.protocol.message.AppDetailMessage;
import com.protocol.message.GameDetailMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerManager;
import module.game_detail.widget.GameDetailBottomWidget;
import module.game_detail.widget.GameDetailContentWidget;

@RunWith(RobolectricTestRunner.class)
public class GameDetailPageTest {
    @Rule
    public TestSupport support = new TestSupport();

    private final Application app = RuntimeEnvironment.getApplication();

    private static GameDetailMessage.GameDetailSoftData game(boolean video, int screenShots, int wishStatus) {
        // 52428800 bytes is 50 × 1024 × 1024, and the page shows it as 50.0MB, so the size text
        // divides by 1024 twice and keeps one decimal.
        AppDetailMessage.AppBase.Builder base = AppDetailMessage.AppBase.newBuilder().setVersionName("1.2.0")
                .setSize(52428800).setUpdateTime("2024-05-01").setDeveloper("工作室");
        for (int i = 0; i < screenShots; i++) {
            base.addScreenShots(AppDetailMessage.AppScreenShot.newBuilder().setUrl("http://127.0.0.1:9/" + i + ".png"));
        }
        GameDetailMessage.GameDetailSoftData.Builder game = GameDetailMessage.GameDetailSoftData.newBuilder()
                .setGameId(7).setBase(base).setDiscount(3.5f)
                .setWishInfo(GameDetailMessage.WishInfo.newBuilder().setStatus(wishStatus));
        if (video) {
            game.addVideos(GameDetailMessage.GameVideo.newBuilder().setVideo(GameDetailMessage.VideoInfo.newBuilder().setUrl("http://127.0.0.1:9/v.mp4")));
        }
        return game.build();
    }

    private BaseGameDetailActivity open(GameDetailMessage.GameDetailSoftData game) {
        support.server.addGame(game);
        // The intent is taken from the application shadow and not built here, so the test covers
        // whatever GameJumper puts into it.
        GameJumper.jumpToGameDetail(app, null, "com.game7", "游戏7", game.getGameId(), -1);
        BaseGameDetailActivity page = Robolectric.buildActivity(BaseGameDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The info value view only appears after the detail reply has been handled on the main
        // looper, so its presence marks the page as filled.
        TestSupport.waitFor(() -> page.findViewById(R.id.game_detail_info_value) != null);
        return page;
    }

    private GameDetailMediaList media(boolean video, int screenShots) {
        GameDetailMediaList media = new GameDetailMediaList(app);
        media.setSoftData(game(video, screenShots, 0));
        return media;
    }

    @Test
    public void pageShowsTheWidgetsInOrderAndAScreenshotTapOpensTheViewer() {
        BaseGameDetailActivity page = open(game(false, 4, 2));
        ViewGroup content = page.findViewById(R.id.game_detail_content);
        // The content indexes are fixed. Child 1 holds the screenshots, 2 the content widget, 3
        // the wish tip and 4 the discount. Children 5 to 8 are the version, size, update time and
        // developer rows.
        assertTrue(content.getChildAt(2) instanceof GameDetailContentWidget);
        assertTrue(content.getChildAt(3) instanceof WishTipsView);
        assertEquals("折扣：3.5折", ((ServerVoucherDiscountWidget) content.getChildAt(4)).getText().toString());
        String rows = "";
        for (int i = 5; i < 9; i++) {
            rows += ((TextView) content.getChildAt(i).findViewById(R.id.game_detail_info_value)).getText() + ";";
        }
        assertEquals("1.2.0;50.0MB;2024-05-01;工作室;", rows);
        assertTrue(((ViewGroup) page.findViewById(R.id.game_detail_root)).getChildAt(2) instanceof GameDetailBottomWidget);

        ((ViewGroup) content.getChildAt(1)).getChildAt(1).performClick();
        Intent viewer = shadowOf(page).getNextStartedActivity();
        assertEquals(LargeViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("ReportManager").get(0).msg.startsWith("101748 "));
        ViewGroup viewerContent = Robolectric.buildActivity(LargeViewActivity.class, viewer).setup().get()
                .findViewById(android.R.id.content);
        assertEquals(1, ((ViewPager) viewerContent.getChildAt(0)).getCurrentItem());
    }

    @Test
    public void mediaStripTakesThreeToFiveScreenshotsAfterTheVideo() {
        // Two screenshots without a video hide the strip. Two with a video leave only the video.
        // Seven with a video give six items, the video plus five screenshots, and the first item's
        // view type differs from the second's.
        assertEquals(View.GONE, media(false, 2).getVisibility());
        GameDetailMediaList videoOnly = media(true, 2);
        assertEquals(View.VISIBLE, videoOnly.getVisibility());
        assertEquals(1, videoOnly.getAdapter().getItemCount());
        GameDetailMediaList both = media(true, 7);
        assertEquals(6, both.getAdapter().getItemCount());
        assertTrue(both.getAdapter().getItemViewType(0) != both.getAdapter().getItemViewType(1));
    }

    @Test
    public void wishTipShowsOnlyForStatusTwoAndThree() {
        WishTipsView view = new WishTipsView(app);
        TextView tip = view.findViewById(R.id.game_detail_wish_tips);
        // The same view is rebound for each status. Status 1 hides the tip, while 2 and 3 show it
        // with two different strings.
        view.setSoftData(game(false, 0, 1));
        assertEquals(View.GONE, tip.getVisibility());
        view.setSoftData(game(false, 0, 2));
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(tip.getContext().getString(R.string.game_detail_wish_tips1), tip.getText().toString());
        view.setSoftData(game(false, 0, 3));
        assertEquals(tip.getContext().getString(R.string.game_detail_wish_tips2), tip.getText().toString());
    }

    @Test
    public void backGoesFirstToAFullscreenVideo() {
        BaseGameDetailActivity page = open(game(true, 3, 0));
        JZVideoPlayer video = page.findViewById(R.id.game_detail_video_view);
        // The static quit-fullscreen interval is set to zero so that timing plays no part in the
        // back press. It stays changed for any later code in the same JVM.
        JZVideoPlayer.CLICK_QUIT_FULLSCREEN_TIME = 0;
        JZVideoPlayerManager.setFirstFloor(video);
        video.currentScreen = JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN;
        // The first back press is taken up by the fullscreen player, so the activity only finishes
        // on the second.
        page.onBackPressed();
        assertFalse(page.isFinishing());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
