/*
 * A TextView that acts as one game's action button. refreshState derives one of eight states from
 * the game data, the install status and the DownloadManager record of an earlier download.
 * setState maps that state to a word and a color and tells the state listener. onClick runs the
 * action of the state current at the tap, then reports that state to both click listeners. The
 * reservation and wish handlers rebuild the data for a matching game and refresh the state. The
 * view is registered with the default EventBus only while it is attached.
 */
package com.ll.llgame.view.widget.download;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.gp.proto.net.NetClient;
import com.gp.proto.net.NetResult;
import com.gp.proto.net.RequestCallback;
import com.ll.llgame.common.helper.ServiceHelper;
import com.ll.llgame.core.helper.PackageHelper;
import com.ll.llgame.module.common.event.CommonEvents;
import com.protocol.message.AppDetailMessage;
import com.protocol.message.GameDetailMessage;
import com.xxlib.utils.ScreenUtils;
import com.xxlib.utils.prefs.PreferenceUtils;

import org.greenrobot.eventbus.EventBus;

import app.endpoints.ServerUrls;

/** The game's action button: its word follows the state and a tap does the state's action. */
public class DownloadProgressBar extends TextView implements View.OnClickListener {
    /**
     * Indexed by state minus 2001. Going by onClick, 2001 starts a download, 2002 opens the app,
     * 2004 installs, 2005 reserves and 2007 wishes. States 2003, 2006 and 2008 have no action.
     */
    private static final String[] WORDS = {"下载", "打开", "下载中", "安装", "预约", "已预约", "想玩", "已想玩"};
    /**
     * Set on both the download and the install intent, so the file is handled as an Android
     * package.
     */
    private static final String APK_MIME = "application/vnd.android.package-archive";
    /**
     * Prefix of the preference key that stores a game's DownloadManager id. The package name
     * completes the key, so each package keeps one id and a new download overwrites the old one.
     */
    private static final String KEY_DOWNLOAD_ID = "KEY_DOWNLOAD_ID_";

    private GameDetailMessage.GameDetailSoftData softData;
    /**
     * Starts at 0, which matches no state, so the first setState always applies its text and
     * color.
     */
    private int state;
    private OnButtonClickListener onButtonClickListener;
    private OnDownloadStateChangeListener downloadStateChangeListener;
    private DownloadClickCallback downloadClickCallback;

    public interface OnButtonClickListener {
        void onButtonClick(int downloadState);
    }

    public interface OnDownloadStateChangeListener {
        void onDownloadStateChanged(int downloadState);
    }

    public interface DownloadClickCallback {
        void onDownloadClick(int downloadState);
    }

    public DownloadProgressBar(Context context) {
        this(context, null);
    }

    public DownloadProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        // Applies the small padding at construction; a later setIsLargeBtn(true) replaces it.
        setIsLargeBtn(false);
        setOnClickListener(this);
    }

    public void setSoftData(GameDetailMessage.GameDetailSoftData softData) {
        this.softData = softData;
        refreshState();
    }

    public int getState() {
        return state;
    }

    public void refreshState() {
        if (softData == null) {
            return;
        }
        // The order of checks decides the state. With a download URL, an installed app is 2002;
        // otherwise the download status decides. Without a URL, reservation data is checked before
        // wish data.
        AppDetailMessage.AppBase base = softData.getBase();
        if (!TextUtils.isEmpty(base.getDownloadUrl())) {
            if (PackageHelper.isInstalled(getContext(), base.getPackageName())) {
                setState(2002);
            } else {
                int status = downloadStatus();
                // A finished download gives 2004. No stored id, no record or a failed download
                // gives 2001, so the user can download again. Any other status, such as pending,
                // running or paused, gives 2003.
                setState(status == DownloadManager.STATUS_SUCCESSFUL ? 2004
                        : status == -1 || status == DownloadManager.STATUS_FAILED ? 2001 : 2003);
            }
        } else if (softData.hasReservation()) {
            setState(softData.getReservation().getReserved() ? 2006 : 2005);
        } else {
            setState(softData.getWishInfo().getWished() ? 2008 : 2007);
        }
    }

    private void setState(int newState) {
        // An unchanged state returns early, so repeated refreshState calls do not make the
        // listener fire again.
        if (state == newState) {
            return;
        }
        state = newState;
        // For example, state 2004 picks index 3.
        setText(WORDS[state - 2001]);
        // Gray marks the states whose tap starts no action in onClick. Every other state is green.
        boolean done = state == 2003 || state == 2006 || state == 2008;
        setBackgroundColor(Color.parseColor(done ? "#B0B0B0" : "#2BB673"));
        if (downloadStateChangeListener != null) {
            downloadStateChangeListener.onDownloadStateChanged(state);
        }
    }

    public void setIsLargeBtn(boolean large) {
        // Large gives 12 dp of vertical and 24 dp of horizontal padding; small gives 4 dp and 8
        // dp.
        int padding = ScreenUtils.dpToPx(getContext(), large ? 12 : 4);
        setPadding(padding * 2, padding, padding * 2, padding);
    }

    public void setButtonTextSize(int sp) {
        setTextSize(sp);
    }

    public void setOnButtonClickListener(OnButtonClickListener listener) {
        onButtonClickListener = listener;
    }

    public void setDownloadStateChangeListener(OnDownloadStateChangeListener listener) {
        downloadStateChangeListener = listener;
    }

    public void setDownloadClickCallback(DownloadClickCallback callback) {
        downloadClickCallback = callback;
    }

    @Override
    public void onClick(View v) {
        if (softData == null) {
            return;
        }
        // The state is captured before the switch because case 2001 changes it to 2003. The
        // listeners then receive the state that was tapped, not the new one.
        int tapped = state;
        AppDetailMessage.AppBase base = softData.getBase();
        String pkg = base.getPackageName();
        switch (tapped) {
            case 2001:
                // Saves the file as the package name plus .apk in the app's external Downloads
                // folder. The system notification stays after the download completes.
                long id = downloadManager().enqueue(new DownloadManager.Request(Uri.parse(base.getDownloadUrl()))
                        .setTitle(base.getAppName())
                        .setMimeType(APK_MIME)
                        .setDestinationInExternalFilesDir(getContext(), Environment.DIRECTORY_DOWNLOADS, pkg + ".apk")
                        .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED));
                // The id is stored so downloadStatus and the install case can find this download
                // later.
                PreferenceUtils.putString(KEY_DOWNLOAD_ID + pkg, String.valueOf(id));
                // The button shows the running state at once, without waiting for refreshState.
                setState(2003);
                break;
            case 2002:
                Intent launch = getContext().getPackageManager().getLaunchIntentForPackage(pkg);
                // A package with no launchable activity gives null, and the tap then only notifies
                // the listeners.
                if (launch != null) {
                    // NEW_TASK lets the start succeed when the context is not an activity.
                    getContext().startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
            case 2004:
                // Looks up the file of the stored download id. The read flag lets the installer
                // open the returned content URI.
                Uri apk = downloadManager().getUriForDownloadedFile(downloadId());
                getContext().startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(apk, APK_MIME)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 2005:
            case 2007:
                // 2005 sends type 1 and 2007 sends type 2. The state changes only when a matching
                // success event reaches the handlers below.
                sendReservation(tapped == 2005 ? 1 : 2);
                break;
        }
        if (onButtonClickListener != null) {
            onButtonClickListener.onButtonClick(tapped);
        }
        if (downloadClickCallback != null) {
            downloadClickCallback.onDownloadClick(tapped);
        }
    }

    /** type 1 reserves the game, 2 wishes for it; the server's success is posted for that game. */
    private void sendReservation(int type) {
        // The id is captured, so the callback posts for the game the request was made for, even if
        // softData is replaced meanwhile.
        long gameId = softData.getGameId();
        ServiceHelper.UserInfo user = ServiceHelper.getUserInfo();
        GameDetailMessage.GameCenterReq req = GameDetailMessage.GameCenterReq.newBuilder()
                .setGameId(gameId).setType(type).setLogin(user.isLogined() ? user.login : "").build();
        NetClient.post(ServerUrls.reservationCenterUrl, req, GameDetailMessage.GameCenterRes.parser(), new RequestCallback() {
            @Override
            public void onSuccess(NetResult result) {
                // Only result 0 posts an event. Other results and network failures post nothing,
                // and the button keeps its state.
                if (((GameDetailMessage.GameCenterRes) result.data).getResult() == 0) {
                    EventBus.getDefault().post(type == 1 ? new CommonEvents.ReservationSuccessEvent(gameId)
                            : new CommonEvents.AddWishSuccessEvent(gameId));
                }
            }

            @Override
            public void onProgress(int current, int total) {
            }

            @Override
            public void onFailure(NetResult result) {
            }
        });
    }

    private DownloadManager downloadManager() {
        return (DownloadManager) getContext().getSystemService(Context.DOWNLOAD_SERVICE);
    }

    private long downloadId() {
        // When no id is stored, the default "-1" parses to -1, which means there is no download.
        return Long.parseLong(PreferenceUtils.getString(KEY_DOWNLOAD_ID + softData.getBase().getPackageName(), "-1"));
    }

    /** The DownloadManager status of this game's download, -1 when there is none. */
    private int downloadStatus() {
        long id = downloadId();
        if (id == -1) {
            return -1;
        }
        // try-with-resources closes the cursor on every path. A null or empty cursor means the
        // record is gone, which counts the same as no download.
        try (Cursor c = downloadManager().query(new DownloadManager.Query().setFilterById(id))) {
            return c != null && c.moveToFirst() ? c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS)) : -1;
        }
    }

    public void onReservationSuccessEvent(CommonEvents.ReservationSuccessEvent e) {
        // A success always means reserved, so it is forwarded as a change to reserved = true.
        onReservationChangeEvent(new CommonEvents.ReservationChangeEvent(e.gameId, true));
    }

    public void onReservationChangeEvent(CommonEvents.ReservationChangeEvent e) {
        // Events for other games are ignored. A matching event goes through setSoftData, so the
        // word and color refresh; for example, a game with no download URL moves from 2005 to
        // 2006.
        if (softData != null && softData.getGameId() == e.gameId) {
            // The new ReservationInfo carries only the reserved flag.
            setSoftData(softData.toBuilder().setReservation(
                    GameDetailMessage.ReservationInfo.newBuilder().setReserved(e.reserved).build()).build());
        }
    }

    public void onAddWishSuccessEvent(CommonEvents.AddWishSuccessEvent e) {
        if (softData != null && softData.getGameId() == e.gameId) {
            // Unlike the reservation handler, this keeps the rest of the wish info and changes
            // only the wished flag.
            setSoftData(softData.toBuilder().setWishInfo(softData.getWishInfo().toBuilder().setWished(true).build()).build());
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration lasts only while the view is attached, so a detached button receives no
        // events.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering here pairs with the register in onAttachedToWindow.
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
