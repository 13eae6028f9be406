package com.ll.llgame.module.game_detail.widget.bottom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gp.login.LoginSdk;
import com.ll.llgame.R;
import com.ll.llgame.TestSupport;
import com.ll.llgame.common.helper.AppSwitches;
import com.ll.llgame.common.helper.ServiceHelper;
import com.ll.llgame.module.game_detail.view.activity.BaseGameDetailActivity;
import com.ll.llgame.module.game_detail.view.activity.GameCommentActivity;
import com.ll.llgame.view.activity.WebViewActivity;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.protocol.message.AppDetailMessage;
import com.protocol.message.AppInfoMessage;
import com.protocol.message.GameDetailMessage;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.endpoints.AppConstants;
import app.endpoints.ServerUrls;
import module.game_detail.widget.GameDetailBottomWidget;

@RunWith(RobolectricTestRunner.class)
public class BottomBarTest {
    private static final String URL = "http://127.0.0.1:1/game.apk";

    @Rule
    public TestSupport support = new TestSupport();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        AppSwitches.hideDownload = false;
        AppConstants.primaryLabel = null;
        ServiceHelper.setUserInfo(new ServiceHelper.UserInfo());
    }

    private static GameDetailMessage.GameDetailSoftData.Builder game(long id, String url) {
        return GameDetailMessage.GameDetailSoftData.newBuilder().setId(id + 100).setGameId(id)
                .setBase(AppDetailMessage.AppBase.newBuilder().setAppName("游戏" + id).setPackageName("com.game" + id).setDownloadUrl(url))
                .setAppInfo(AppInfoMessage.AppInfo.newBuilder().setGameId(id).setTitle("标题" + id));
    }

    private static String lastReport() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("ReportManager");
        return logs.get(logs.size() - 1).msg;
    }

    private GameDetailBottomWidget widget(GameDetailMessage.GameDetailSoftData data) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailBottomWidget widget = new GameDetailBottomWidget(activity);
        activity.setContentView(widget);
        widget.setSoftData(data);
        return widget;
    }

    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void detailPageCommentRecycleAndDownload() {
        support.server.addGame(game(1, URL).build());
        Activity page = Robolectric.buildActivity(BaseGameDetailActivity.class,
                new Intent(app, BaseGameDetailActivity.class).putExtra(BaseGameDetailActivity.KEY_GAME_ID, 1L)).setup().get();
        TestSupport.waitFor(() -> page.findViewById(R.id.download_progress_bar_game_detail) != null
                && ((DownloadProgressBar) page.findViewById(R.id.download_progress_bar_game_detail)).getState() != 0);
        DownloadProgressBar bar = page.findViewById(R.id.download_progress_bar_game_detail);

        page.findViewById(R.id.game_detail_comment).performClick();
        Intent comment = shadowOf(app).getNextStartedActivity();
        assertEquals(GameCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertEquals(1L, comment.getLongExtra(GameCommentActivity.KEY_GAME_ID, 0));
        assertEquals("标题1", comment.getStringExtra(GameCommentActivity.KEY_TITLE));
        assertTrue(lastReport().startsWith("101734"));

        page.findViewById(R.id.game_detail_recycle).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ServerUrls.recycleAccountUrl, web.getStringExtra(WebViewActivity.KEY_URL));
        assertTrue(lastReport().startsWith("101725"));

        assertEquals(2001, bar.getState());
        assertEquals("下载", bar.getText().toString());
        bar.performClick();
        DownloadManager.Request request = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequest(0);
        assertEquals(URL, shadowOf(request).getUri().toString());
        assertEquals(2003, bar.getState());
        assertTrue(lastReport().startsWith("101718"));

        // the comment page sends the text for that game, and finishes
        GameCommentActivity commentPage = Robolectric.buildActivity(GameCommentActivity.class, comment).setup().get();
        commentPage.findViewById(R.id.game_comment_send).performClick();
        assertTrue(support.server.comments.isEmpty());
        ((EditText) commentPage.findViewById(R.id.game_comment_content)).setText("好玩");
        commentPage.findViewById(R.id.game_comment_send).performClick();
        TestSupport.waitFor(commentPage::isFinishing);
        assertEquals(1L, support.server.comments.get(0).getGameId());
        assertEquals(101L, support.server.comments.get(0).getSoftDataId());
        assertEquals("好玩", support.server.comments.get(0).getContent());
    }

    @Test
    public void stateFollowsSoftDataAndTapsDoTheirAction() {
        DownloadProgressBar bar = new DownloadProgressBar(app);
        bar.setSoftData(game(2, "").setWishInfo(GameDetailMessage.WishInfo.newBuilder()).build());
        assertEquals(2007, bar.getState());
        bar.setSoftData(game(2, "").setWishInfo(GameDetailMessage.WishInfo.newBuilder().setWished(true)).build());
        assertEquals(2008, bar.getState());
        bar.setSoftData(game(2, "").setReservation(GameDetailMessage.ReservationInfo.newBuilder()).build());
        assertEquals(2005, bar.getState());
        bar.setSoftData(game(2, "").setReservation(GameDetailMessage.ReservationInfo.newBuilder().setReserved(true)).build());
        assertEquals(2006, bar.getState());

        // downloading, then done: a tap opens the installer for the downloaded file
        bar.setSoftData(game(2, URL).build());
        assertEquals(2001, bar.getState());
        bar.performClick();
        assertEquals(2003, bar.getState());
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        shadowOf(shadowOf(dm).getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        bar.refreshState();
        assertEquals(2004, bar.getState());
        bar.performClick();
        Intent installer = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(dm.getUriForDownloadedFile(0), installer.getData());

        install("com.game2");
        bar.refreshState();
        assertEquals(2002, bar.getState());
        assertEquals(1, shadowOf(dm).getRequestCount());
    }

    @Test
    public void vipIconOnlyForLoggedInVipWithGameInstalled() {
        LoginSdk.login("u1", 2, 0, 0, null, null);
        GameDetailBottomWidget widget = widget(game(3, URL).build());
        View vip = widget.findViewById(R.id.iv_vip);
        assertEquals(View.GONE, vip.getVisibility());
        install("com.game3");
        widget.downloadProgressBar.refreshState();
        assertEquals(View.VISIBLE, vip.getVisibility());
        widget.downloadProgressBar.performClick();
        assertTrue(lastReport().startsWith("101717"));

        LoginSdk.login("u1", 0, 0, 0, null, null);
        assertEquals(View.GONE, widget(game(3, URL).build()).findViewById(R.id.iv_vip).getVisibility());
        ServiceHelper.setUserInfo(new ServiceHelper.UserInfo());
        assertEquals(View.GONE, widget(game(3, URL).build()).findViewById(R.id.iv_vip).getVisibility());
    }

    @Test
    public void reserveAndWishTapsMoveThroughTheServer() {
        GameDetailMessage.GameDetailSoftData reserve = game(4, "").setReservation(GameDetailMessage.ReservationInfo.newBuilder()).build();
        GameDetailMessage.GameDetailSoftData wish = game(5, "").build();
        support.server.addGame(reserve);
        support.server.addGame(wish);
        DownloadProgressBar reserveBar = widget(reserve).downloadProgressBar;
        DownloadProgressBar wishBar = widget(wish).downloadProgressBar;

        reserveBar.performClick();
        assertTrue(lastReport().startsWith("101756"));
        TestSupport.waitFor(() -> reserveBar.getState() == 2006);
        assertEquals(2007, wishBar.getState());

        wishBar.performClick();
        assertTrue(lastReport().startsWith("101770"));
        TestSupport.waitFor(() -> wishBar.getState() == 2008);
        assertEquals(2, support.server.received.stream().filter("gpv3_reservation_center"::equals).count());
    }

    @Test
    public void hiddenDownloadShowsQqGroupLine() {
        AppSwitches.hideDownload = true;
        GameDetailBottomWidget widget = widget(game(6, URL).build());
        assertEquals(View.GONE, widget.findViewById(R.id.game_detail_download_btn_layout).getVisibility());
        TextView qq = widget.findViewById(R.id.game_detail_connect_qq_group);
        assertEquals(View.VISIBLE, qq.getVisibility());
        assertTrue(qq.getText().toString().endsWith(app.getString(R.string.game_detail_guide_qq_group)));
    }

    @Test
    public void apkTailGuideShowsOnceAndConfirmDownloads() {
        AppConstants.primaryLabel = "com.game7";
        GameDetailBottomWidget widget = widget(game(7, URL).build());
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("游戏7"));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> widget.downloadProgressBar.getState() == 2003);
        assertEquals(1, shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE)).getRequestCount());

        ShadowAlertDialog.reset();
        widget(game(7, URL).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
