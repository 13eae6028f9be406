/*
 * Provides the bottom action bar of the game detail page; subclasses supply only the text of a
 * one-time download guide dialog. The constructor inflates the bar, looks up its buttons and the
 * download progress bar, and attaches listeners that read softData and host only at click time.
 * For that reason setSoftData, and setHost for the recycle button, must come before the user taps.
 * setSoftData passes the data to the download bar. It then either hides downloading in favour of a
 * group-join button, or refreshes the VIP badge and may show the guide dialog.
 */
package com.ll.llgame.module.game_detail.widget.bottom;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.endpoints.AppConstants;
import app.endpoints.ServerUrls;

import com.veltevio.stat.report.ReportManager;
import com.ll.llgame.R;
import com.ll.llgame.common.helper.AppSwitches;
import com.ll.llgame.common.helper.GameJumper;
import com.ll.llgame.common.helper.ServiceHelper;
import com.ll.llgame.module.game_detail.widget.DetailWidgets;
import com.ll.llgame.view.dialog.ConfirmDialogBuilder;
import com.ll.llgame.view.dialog.DialogUtils;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.protocol.message.AppInfoMessage;
import com.protocol.message.GameDetailMessage;
import com.xxlib.utils.StringFormatUtils;
import com.xxlib.utils.prefs.PreferenceUtils;

public abstract class BottomBar extends LinearLayout implements DetailWidgets.BottomWidget {
    protected GameDetailMessage.GameDetailSoftData softData;
    protected DownloadProgressBar downloadProgressBar;
    protected DetailWidgets.WidgetHost host;
    /**
     * Read by the comment button with null fallbacks, so it may stay null.
     */
    protected AppInfoMessage.AppInfo gameInfo;
    protected TextView recycleButton;
    protected ImageView vipIcon;
    protected TextView commentButton;
    protected TextView qqGroupButton;
    protected FrameLayout downloadButtonLayout;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context)
                .inflate(R.layout.view_game_detail_bottom, this, true);
        recycleButton = findViewById(R.id.game_detail_recycle);
        downloadProgressBar = findViewById(R.id.download_progress_bar_game_detail);
        vipIcon = findViewById(R.id.iv_vip);
        commentButton = findViewById(R.id.game_detail_comment);
        qqGroupButton = findViewById(R.id.game_detail_connect_qq_group);
        downloadButtonLayout = findViewById(R.id.game_detail_download_btn_layout);

        downloadProgressBar.setIsLargeBtn(true);
        downloadProgressBar.setButtonTextSize(17);

        // Listeners are attached once here and read fields when clicked, so they always use the
        // data set last.
        initListeners();
    }

    protected abstract CharSequence getDownloadConfirmContent();

    private void initListeners() {
        commentButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without gameInfo, the comment page gets an empty title and game id 0.
                String title = gameInfo == null ? "" : gameInfo.getTitle();
                long gameId = gameInfo == null ? 0L : gameInfo.getGameId();
                GameJumper.jumpToComment(softData.getId(), gameId,
                        title, softData.getBase().getAppName(), softData.getBase().getIcon().getUrl());

                ReportManager.getInstance().newEvent().put("appName", softData.getBase().getAppName()).
                        put("pkgName", softData.getBase().getPackageName()).send(101734);
            }
        });

        recycleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // host must have been set through setHost before this button is tapped.
                GameJumper.jumpToWebPage(host.getActivity(), "", ServerUrls.recycleAccountUrl);

                ReportManager.getInstance().newEvent().put("appName", softData.getBase().getAppName()).
                        put("pkgName", softData.getBase().getPackageName()).send(101725);
            }
        });

        downloadProgressBar.setOnButtonClickListener(new DownloadProgressBar.OnButtonClickListener() {
            @Override
            public void onButtonClick(int downloadState) {
                // Each listed state sends its own report event, and 2005 and 2007 send only the
                // app name; any other state reports nothing.
                switch (downloadState) {
                    case 2001:
                        ReportManager.getInstance().newEvent().put("appName", softData.getBase().getAppName()).
                                put("pkgName", softData.getBase().getPackageName()).
                                send(101718);
                        break;
                    case 2002:
                        ReportManager.getInstance().newEvent().put("appName", softData.getBase().getAppName()).
                                put("pkgName", softData.getBase().getPackageName()).
                                send(101717);
                        break;
                    case 2005:
                        ReportManager.getInstance().newEvent().put("appName", softData.getBase().getAppName()).
                                send(101756);
                        break;
                    case 2007:
                        ReportManager.getInstance().newEvent().put("appName", softData.getBase().getAppName()).
                                send(101770);
                        break;
                    default:
                        break;
                }
            }
        });
        downloadProgressBar.setDownloadStateChangeListener(new DownloadProgressBar.OnDownloadStateChangeListener() {
            @Override
            public void onDownloadStateChanged(int downloadState) {
                // The VIP badge depends on the download state, so it is rechecked on every change.
                updateVipVisibility();
            }
        });

        qqGroupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameJumper.joinQQGroup(getContext().getString(R.string.game_detail_guide_qq_group), 2);
            }
        });
    }

    @Override
    public void setHost(DetailWidgets.WidgetHost host) {
        this.host = host;
    }

    @Override
    public LayoutParams getViewLayoutParams() {
        // LinearLayout params with full width, wrapped height and no margins.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void setSoftData(GameDetailMessage.GameDetailSoftData softData) {
        // Null data is ignored, and the bar keeps whatever it showed before.
        if (softData == null) {
            return;
        }

        this.softData = softData;
        // The download bar gets the data first, so its state is current when the VIP check and the
        // state check below read it.
        downloadProgressBar.setSoftData(softData);

        // With the hideDownload switch on, the download area is hidden and the group-join button
        // shows a fixed label followed by the group string; the VIP badge and the guide dialog are
        // not considered.
        if (AppSwitches.hideDownload) {
            downloadButtonLayout.setVisibility(GONE);
            qqGroupButton.setText(StringFormatUtils
                    .format("%s%s", new Object[]{"有问题加Q群:",
                            getContext().getString(R.string.game_detail_guide_qq_group)}));
            qqGroupButton.setVisibility(VISIBLE);
        } else {
            updateVipVisibility();
            if (shouldShowApkTailGuide()) {
                showApkTailGuideDialog();
            }
        }

        // Only state 2004 triggers a refresh of the download bar here.
        if (downloadProgressBar.getState() == 2004) {
            downloadProgressBar.refreshState();
        }
    }

    /**
     * The badge shows only when the download bar is visible, the user is logged in with a VIP
     * level above 0, and the state is 2002; for example, a VIP user in state 2001 sees no badge.
     */
    private void updateVipVisibility() {
        if (downloadProgressBar.getVisibility() == VISIBLE &&
                ServiceHelper.getUserInfo().isLogined() &&
                ServiceHelper.getUserInfo().getVipLevel() > 0) {
            if (downloadProgressBar.getState() == 2002) {
                vipIcon.setVisibility(VISIBLE);
            } else {
                vipIcon.setVisibility(GONE);
            }
        } else {
            vipIcon.setVisibility(GONE);
        }
    }

    private boolean shouldShowApkTailGuide() {
        // The guide is shown only when apkTailPkgName is non-empty and equals this package, and
        // the stored flag has not been set yet.
        return !TextUtils.isEmpty(AppConstants.apkTailPkgName) &&
                AppConstants.apkTailPkgName.equals(softData.getBase().getPackageName()) &&
                !PreferenceUtils.getBoolean("KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG",
                        false);
    }

    /**
     * The dialog cannot be cancelled, so the user must pick a button. Both buttons set the shown
     * flag, which stops shouldShowApkTailGuide from passing again, and the positive button also
     * starts a download as triggerDownload does. The flag is set only on a button press, so a
     * dialog left unanswered is shown again next time.
     */
    private void showApkTailGuideDialog() {
        ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
        builder.cancelable = false;
        builder.content = getDownloadConfirmContent();
        builder.positiveText = getContext().getString(R.string.detail_apk_tail_guide_dialog_pos);
        builder.negativeText = getContext().getString(R.string.cancel);
        builder.listener = new ConfirmDialogBuilder.OnButtonClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog, Context context) {
                dialog.dismiss();
                PreferenceUtils.putBoolean(
                        "KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG",
                        true);
                downloadProgressBar.onClick(downloadProgressBar);
            }

            @Override
            public void onNegativeClick(Dialog dialog, Context context) {
                dialog.dismiss();
                PreferenceUtils.putBoolean(
                        "KEY_HAS_SHOW_GUIDE_DOWNLOAD_BY_APK_TAIL_PKG",
                        true);
            }
        };
        DialogUtils.showDialog(getContext(), builder);

        // Records the package the guide was shown for, right after showing and before the user
        // chooses.
        PreferenceUtils.putString("KEY_APK_TAIL_LAST_TIME_PKG_NAME", AppConstants.apkTailPkgName);
    }

    @Override
    public void triggerDownload() {
        // Simulates a tap on the download bar by passing the bar itself as the clicked view.
        downloadProgressBar.onClick(downloadProgressBar);
    }

    @Override
    public View getView() {
        return this;
    }
}
