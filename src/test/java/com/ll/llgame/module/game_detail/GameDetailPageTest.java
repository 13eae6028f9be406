package com.ll.llgame.module.game_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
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
import com.ll.llgame.view.widget.video.VideoView;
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

    private static GameDetailMessage.GameDetailSoftData game(boolean video, int screenShots, int wishStatus) {
        AppDetailMessage.AppBase.Builder base = AppDetailMessage.AppBase.newBuilder().setAppName("星际远征")
                .setPackageName("com.example.star").setDescription("太空策略手游").setVersionName("1.2.0")
                .setSize(52428800).setUpdateTime("2024-05-01").setDeveloper("星辰工作室");
        for (int i = 0; i < screenShots; i++) {
            base.addScreenShots(AppDetailMessage.AppScreenShot.newBuilder().setUrl("http://127.0.0.1:9/shot" + i + ".png"));
        }
        GameDetailMessage.GameDetailSoftData.Builder game = GameDetailMessage.GameDetailSoftData.newBuilder()
                .setGameId(7).setBase(base).setDiscount(3.5f)
                .setWishInfo(GameDetailMessage.WishInfo.newBuilder().setStatus(wishStatus));
        if (video) {
            game.addVideos(GameDetailMessage.GameVideo.newBuilder().setVideo(GameDetailMessage.VideoInfo.newBuilder()
                    .setUrl("http://127.0.0.1:9/v.mp4").setCoverUrl("http://127.0.0.1:9/c.png")));
        }
        return game.build();
    }

    /** Opens the page as a tap on a game row does, and waits for the game to show. */
    private BaseGameDetailActivity open(GameDetailMessage.GameDetailSoftData game) {
        support.server.addGame(game);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        GameJumper.jumpToGameDetail(from, null, "com.example.star", "星际远征", game.getGameId(), -1);
        Intent intent = shadowOf(from).getNextStartedActivity();
        BaseGameDetailActivity page = Robolectric.buildActivity(BaseGameDetailActivity.class, intent).setup().get();
        ViewGroup content = page.findViewById(R.id.game_detail_content);
        TestSupport.waitFor(() -> content.getChildCount() > 1 && ((ViewGroup) content.getChildAt(1)).getChildCount() > 0);
        return page;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void pageShowsTheWidgetsInOrderAndAScreenshotTapOpensTheViewer() {
        BaseGameDetailActivity page = open(game(false, 4, 2));
        ViewGroup content = page.findViewById(R.id.game_detail_content);
        assertEquals(View.GONE, content.getChildAt(0).getVisibility());
        assertTrue(content.getChildAt(1) instanceof GameDetailMediaList);
        assertTrue(content.getChildAt(2) instanceof GameDetailContentWidget);
        assertTrue(content.getChildAt(3) instanceof WishTipsView);
        assertTrue(content.getChildAt(4) instanceof ServerVoucherDiscountWidget);
        assertEquals("折扣：3.5折", ((TextView) content.getChildAt(4)).getText().toString());
        String[][] rows = {{"版本", "1.2.0"}, {"大小", "50.0MB"}, {"更新时间", "2024-05-01"}, {"开发商", "星辰工作室"}};
        for (int i = 0; i < 4; i++) {
            assertEquals(rows[i][0], text(content.getChildAt(5 + i), R.id.game_detail_info_label));
            assertEquals(rows[i][1], text(content.getChildAt(5 + i), R.id.game_detail_info_value));
        }
        assertEquals(9, content.getChildCount());
        ViewGroup root = page.findViewById(R.id.game_detail_root);
        assertTrue(root.getChildAt(root.getChildCount() - 1) instanceof GameDetailBottomWidget);

        ShadowLog.clear();
        RecyclerView media = (RecyclerView) content.getChildAt(1);
        media.getChildAt(1).performClick();
        Intent viewer = shadowOf(page).getNextStartedActivity();
        assertEquals(LargeViewActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals(1, viewer.getIntExtra(LargeViewActivity.KEY_PICTURE_POSITION, -1));
        assertTrue(ShadowLog.getLogsForTag("ReportManager").get(0).msg.startsWith("101748 "));
        ViewGroup viewerContent = Robolectric.buildActivity(LargeViewActivity.class, viewer).setup().get()
                .findViewById(android.R.id.content);
        ViewPager pager = (ViewPager) viewerContent.getChildAt(0);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }

    @Test
    public void mediaStripTakesThreeToFiveScreenshotsAfterTheVideo() {
        Context context = RuntimeEnvironment.getApplication();
        GameDetailMediaList few = new GameDetailMediaList(context);
        few.setSoftData(game(false, 2, 0));
        assertEquals(View.GONE, few.getVisibility());

        GameDetailMediaList many = new GameDetailMediaList(context);
        many.setSoftData(game(false, 7, 0));
        assertEquals(View.VISIBLE, many.getVisibility());
        assertEquals(5, many.getAdapter().getItemCount());

        GameDetailMediaList videoOnly = new GameDetailMediaList(context);
        videoOnly.setSoftData(game(true, 2, 0));
        assertEquals(View.VISIBLE, videoOnly.getVisibility());
        assertEquals(1, videoOnly.getAdapter().getItemCount());

        GameDetailMediaList both = new GameDetailMediaList(context);
        both.setSoftData(game(true, 4, 0));
        RecyclerView.Adapter adapter = both.getAdapter();
        assertEquals(5, adapter.getItemCount());
        assertTrue(adapter.getItemViewType(0) != adapter.getItemViewType(1));
        assertEquals(adapter.getItemViewType(1), adapter.getItemViewType(4));
    }

    @Test
    public void wishTipShowsOnlyForStatusTwoAndThree() {
        Context context = RuntimeEnvironment.getApplication();
        WishTipsView view = new WishTipsView(context);
        TextView tip = view.findViewById(R.id.game_detail_wish_tips);
        view.setSoftData(game(false, 0, 1));
        assertEquals(View.GONE, tip.getVisibility());
        view.setSoftData(game(false, 0, 2));
        assertEquals(View.VISIBLE, tip.getVisibility());
        assertEquals(context.getString(R.string.game_detail_wish_tips1), tip.getText().toString());
        view.setSoftData(game(false, 0, 3));
        assertEquals(context.getString(R.string.game_detail_wish_tips2), tip.getText().toString());
    }

    @Test
    public void backGoesFirstToAFullscreenVideo() {
        BaseGameDetailActivity page = open(game(true, 3, 0));
        RecyclerView media = (RecyclerView) ((ViewGroup) page.findViewById(R.id.game_detail_content)).getChildAt(1);
        VideoView video = media.getChildAt(0).findViewById(R.id.game_detail_video_view);
        JZVideoPlayer.CLICK_QUIT_FULLSCREEN_TIME = 0;
        JZVideoPlayerManager.setFirstFloor(video);
        video.currentScreen = JZVideoPlayer.SCREEN_WINDOW_FULLSCREEN;
        page.onBackPressed();
        assertFalse(page.isFinishing());
        assertNull(JZVideoPlayerManager.getFirstFloor());
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }
}
