/*
 * Checks the detail page's bottom bar. On a full page it covers the comment, account recycle and
 * download buttons. A GameDetailBottomWidget alone in a plain activity is then used for the VIP
 * icon, the step from download to install, reserve and wish taps answered by the server, and the
 * hidden-download and guide cases. Taps are checked through the started intent, the
 * DownloadManager request, the progress bar state, and ReportManager log lines whose message
 * starts with a report code.
 */
package com.ll.llgame.module.game_detail.widget.bottom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.gp.login.LoginSdk;
import com.ll.llgame.R;
import com.ll.llgame.TestSupport;
import com.ll.llgame.common.helper.AppSwitches;
import com.ll.llgame.module.game_detail.view.activity.BaseGameDetailActivity;
import com.ll.llgame.module.game_detail.view.activity.GameCommentActivity;
import com.ll.llgame.view.activity.WebViewActivity;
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

import app.endpoints.AppConstants;
import app.endpoints.ServerUrls;
import module.game_detail.widget.GameDetailBottomWidget;

@RunWith(RobolectricTestRunner.class)
public class BottomBarTest {
    /**
     * The URL is only compared and handed to DownloadManager, which under Robolectric records the
     * request without fetching it.
     */
    private static final String URL = "http://127.0.0.1:1/g.apk";

    @Rule
    public TestSupport support = new TestSupport();

    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // These switches and the login are static and outlive a test, so each is put back to the
        // state the other tests start from.
        AppSwitches.hideDownload = false;
        AppConstants.apkTailPkgName = null;
        LoginSdk.login(null, 0, 0, 0, null, null);
    }

    /**
     * AppInfo repeats the game id, and the package name follows it. For example, id 3 gives
     * com.game3, the name the VIP test installs.
     */
    private static GameDetailMessage.GameDetailSoftData.Builder game(long id, String url) {
        return GameDetailMessage.GameDetailSoftData.newBuilder().setGameId(id).setAppInfo(AppInfoMessage.AppInfo.newBuilder().setGameId(id))
                .setBase(AppDetailMessage.AppBase.newBuilder().setPackageName("com.game" + id).setDownloadUrl(url));
    }

    /**
     * Matches a prefix of any ReportManager log line, so order does not matter and lines logged
     * earlier in the same test also count.
     */
    private static boolean reported(String code) {
        return ShadowLog.getLogsForTag("ReportManager").stream().anyMatch(log -> log.msg.startsWith(code));
    }

    /**
     * The widget is put in through setContentView before its data is set, so it has a window and
     * an activity context when it shows dialogs or starts activities.
     */
    private GameDetailBottomWidget widget(GameDetailMessage.GameDetailSoftData.Builder data) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailBottomWidget widget = new GameDetailBottomWidget(activity);
        activity.setContentView(widget);
        widget.setSoftData(data.build());
        return widget;
    }

    @Test
    public void detailPageCommentRecycleAndDownload() {
        support.server.addGame(game(1, URL).build());
        Activity page = Robolectric.buildActivity(BaseGameDetailActivity.class,
                new Intent(app, BaseGameDetailActivity.class).putExtra(BaseGameDetailActivity.KEY_GAME_ID, 1L)).setup().get();
        TestSupport.waitFor(() -> page.findViewById(R.id.game_detail_comment) != null);

        page.findViewById(R.id.game_detail_comment).performClick();
        Intent comment = shadowOf(app).getNextStartedActivity();
        assertEquals(GameCommentActivity.class.getName(), comment.getComponent().getClassName());
        assertTrue(reported("101734"));

        page.findViewById(R.id.game_detail_recycle).performClick();
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(ServerUrls.recycleAccountUrl, web.getStringExtra(WebViewActivity.KEY_URL));
        assertTrue(reported("101725"));

        page.findViewById(R.id.download_progress_bar_game_detail).performClick();
        // The download tap should enqueue the game's URL as the first DownloadManager request.
        assertEquals(URL, shadowOf(shadowOf(app.getSystemService(DownloadManager.class)).getRequest(0)).getUri().toString());
        assertTrue(reported("101718"));

        GameCommentActivity commentPage = Robolectric.buildActivity(GameCommentActivity.class, comment).setup().get();
        // The first send has an empty box. The test then fills in the text and sends again, and
        // waits for the page to finish before reading the comment the server stored, which carries
        // game id 1 from the intent.
        commentPage.findViewById(R.id.game_comment_send).performClick();
        ((EditText) commentPage.findViewById(R.id.game_comment_content)).setText("好玩");
        commentPage.findViewById(R.id.game_comment_send).performClick();
        TestSupport.waitFor(commentPage::isFinishing);
        assertEquals("好玩", support.server.comments.get(0).getContent());
        assertEquals(1L, support.server.comments.get(0).getGameId());
    }

    @Test
    public void vipIconOnlyForLoggedInVipWithGameInstalled() {
        LoginSdk.login("u1", 2, 0, 0, null, null);
        GameDetailBottomWidget widget = widget(game(3, URL));
        assertEquals(View.GONE, widget.vipIcon.getVisibility());
        // Adding the package does not notify the bar, so refreshState is called to re-read the
        // installed state. Only then, with user u1 logged in and 2 as the second login argument,
        // does the icon show.
        shadowOf(app.getPackageManager()).addPackage("com.game3");
        widget.downloadProgressBar.refreshState();
        assertEquals(View.VISIBLE, widget.vipIcon.getVisibility());
        widget.downloadProgressBar.performClick();
        assertTrue(reported("101717"));

        // A zero in that argument or a null user id hides the icon, each checked on a fresh
        // widget.
        LoginSdk.login("u1", 0, 0, 0, null, null);
        assertEquals(View.GONE, widget(game(3, URL)).vipIcon.getVisibility());
        LoginSdk.login(null, 2, 0, 0, null, null);
        assertEquals(View.GONE, widget(game(3, URL)).vipIcon.getVisibility());
    }

    @Test
    public void finishedDownloadOpensTheInstaller() {
        GameDetailBottomWidget widget = widget(game(5, URL));
        widget.downloadProgressBar.performClick();
        // A tap moves the bar to state 2003. Once the recorded request reports success, rebinding
        // the same data gives state 2004, and the next tap starts an intent with the
        // package-archive MIME type.
        assertEquals(2003, widget.downloadProgressBar.getState());
        shadowOf(shadowOf(app.getSystemService(DownloadManager.class)).getRequest(0)).setStatus(DownloadManager.STATUS_SUCCESSFUL);
        widget.setSoftData(game(5, URL).build());
        assertEquals(2004, widget.downloadProgressBar.getState());
        widget.downloadProgressBar.performClick();
        assertEquals("application/vnd.android.package-archive", shadowOf(app).getNextStartedActivity().getType());
    }

    @Test
    public void reserveAndWishTapsMoveThroughTheServer() {
        support.server.addGame(game(4, "").build());
        // With an empty download URL and reservation data, the tap is logged as 101756 and the
        // server's reply moves the bar to 2006. Rebinding without reservation turns the next tap
        // into the one logged as 101770, which is answered with 2008.
        GameDetailBottomWidget widget = widget(game(4, "").setReservation(GameDetailMessage.ReservationInfo.newBuilder()));
        widget.downloadProgressBar.performClick();
        assertTrue(reported("101756"));
        TestSupport.waitFor(() -> widget.downloadProgressBar.getState() == 2006);
        widget.setSoftData(game(4, "").build());
        widget.downloadProgressBar.performClick();
        assertTrue(reported("101770"));
        TestSupport.waitFor(() -> widget.downloadProgressBar.getState() == 2008);
    }

    @Test
    public void hiddenDownloadShowsQqLineElseGuideShowsOnce() {
        AppSwitches.hideDownload = true;
        GameDetailBottomWidget hidden = widget(game(6, URL));
        // With hideDownload set, the download layout is gone and qqGroupButton shows in its place.
        assertEquals(View.GONE, hidden.downloadButtonLayout.getVisibility());
        assertEquals(View.VISIBLE, hidden.qqGroupButton.getVisibility());

        AppSwitches.hideDownload = false;
        // Setting apkTailPkgName to the game's package makes the widget show a dialog, and
        // accepting it starts the download at state 2003. A second widget for the same game then
        // shows no dialog.
        AppConstants.apkTailPkgName = "com.game7";
        GameDetailBottomWidget widget = widget(game(7, URL));
        TestSupport.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.waitFor(() -> widget.downloadProgressBar.getState() == 2003);

        // reset clears the latest dialog, so the null check below sees only dialogs from the
        // second widget.
        ShadowAlertDialog.reset();
        widget(game(7, URL));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
