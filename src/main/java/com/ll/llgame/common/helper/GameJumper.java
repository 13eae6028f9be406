/*
 * Each jump builds an Intent and hands it to start, which chooses the context and adds
 * FLAG_ACTIVITY_NEW_TASK when no Activity launches it. In-app pages get explicit intents from
 * page, which targets the application context. The caller's context therefore only decides how the
 * activity is started. The two QQ jumps build ACTION_VIEW intents from custom-scheme uris and go
 * through openQQ, which turns a missing handler app into a toast.
 */
package com.ll.llgame.common.helper;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gp.login.LoginSdk;
import com.ll.llgame.core.observer.ResultCallback;
import com.ll.llgame.module.bill.view.activity.BillActivity;
import com.ll.llgame.module.game_detail.view.activity.BaseGameDetailActivity;
import com.ll.llgame.module.game_detail.view.activity.GameCommentActivity;
import com.ll.llgame.view.activity.WebViewActivity;
import com.xxlib.utils.AppContext;
import com.xxlib.utils.ToastUtils;

/**
 * Opens the app's pages and the outside apps it hands over to.
 */
public class GameJumper {

    /**
     * A null context also fails the instanceof test, so it gets FLAG_ACTIVITY_NEW_TASK and then
     * falls back to the application context. That flag is required whenever a non-Activity context
     * starts an activity.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        (context == null ? AppContext.getContext() : context).startActivity(intent);
    }

    private static Intent page(Class<?> cls) {
        return new Intent(AppContext.getContext(), cls);
    }

    public static void jumpToWebPage(Context context, String title, String url) {
        start(context, page(WebViewActivity.class)
                .putExtra(WebViewActivity.KEY_TITLE, title)
                .putExtra(WebViewActivity.KEY_URL, url));
    }

    /**
     * Extras use BaseGameDetailActivity's own key constants; that page reads the id as a long with
     * default 0 and uses the app name as its title.
     */
    public static void jumpToGameDetail(Context context, View iconView, String packageName, String appName, long gameId, int tab) {
        start(context, page(BaseGameDetailActivity.class)
                .putExtra(BaseGameDetailActivity.KEY_GAME_ID, gameId)
                .putExtra(BaseGameDetailActivity.KEY_APP_NAME, appName)
                .putExtra(BaseGameDetailActivity.KEY_PACKAGE_NAME, packageName)
                .putExtra(BaseGameDetailActivity.KEY_TAB, tab));
    }

    /**
     * Always starts from a null context, so the comment page opens from the application context
     * with FLAG_ACTIVITY_NEW_TASK set.
     */
    public static void jumpToComment(long softDataId, long gameId, String title, String appName, String iconUrl) {
        start(null, page(GameCommentActivity.class)
                .putExtra(GameCommentActivity.KEY_SOFT_DATA_ID, softDataId)
                .putExtra(GameCommentActivity.KEY_GAME_ID, gameId)
                .putExtra(GameCommentActivity.KEY_TITLE, title)
                .putExtra(GameCommentActivity.KEY_APP_NAME, appName)
                .putExtra(GameCommentActivity.KEY_ICON_URL, iconUrl));
    }

    public static void jumpToBill(Context context) {
        start(context, page(BillActivity.class));
    }

    /**
     * Delegates to the login SDK; as ResultCallback states, code 0 reports success.
     */
    public static void jumpToRealNameAuth(ResultCallback callback) {
        LoginSdk.requestRealNameAuth(callback);
    }

    /** Hands the group to QQ; from tells the page that asked. */
    public static void joinQQGroup(String key, int from) {
        // The key is appended verbatim after the already percent-encoded k%3D, with no further
        // escaping.
        openQQ("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key);
    }

    public static void openCustomerService(String id, String name) {
        // The id is appended verbatim as the uin of a wpa chat.
        openQQ("mqqwpa://im/chat?chat_type=wpa&uin=" + id);
    }

    private static void openQQ(String uri) {
        // start runs inside the try, so the ActivityNotFoundException from startActivity, raised
        // when no installed app handles the scheme, becomes a toast; other exceptions still
        // propagate.
        try {
            start(null, new Intent(Intent.ACTION_VIEW, Uri.parse(uri)));
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("未安装手机QQ或版本不支持");
        }
    }
}
