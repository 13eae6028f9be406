/*
 * Shows a game's video and screenshots in one horizontal RecyclerView strip. setSoftData reads the
 * first video's URL and cover, plus up to five screenshot URLs, into fields, hides the strip when
 * there is neither, and then attaches the adapter. The adapter puts the video at position 0 when a
 * video URL exists and shifts the screenshots one place right. It keeps the video holder it
 * creates so that onShow and onHide can pause or release playback. Tapping a screenshot opens
 * LargeViewActivity with the whole list, and both playback and taps send report events tagged with
 * the app and package name.
 */
package com.ll.llgame.module.game_detail.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.veltevio.basic_lib.image.DisplayOptions;
import com.veltevio.basic_lib.image.loader.BitmapCallback;
import com.veltevio.basic_lib.image.loader.ImageLoader;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.stat.report.ReportManager;
import com.ll.llgame.R;
import com.ll.llgame.view.activity.LargeViewActivity;
import com.ll.llgame.view.widget.roundlayout.RCRelativeLayout;
import com.ll.llgame.view.widget.video.VideoView;
import com.protocol.message.AppDetailMessage;
import com.protocol.message.GameDetailMessage;
import com.xxlib.utils.ScreenUtils;
import com.xxlib.utils.log.LogUtils;

import java.util.ArrayList;
import java.util.List;

import cn.jzvd.JZUserAction;
import cn.jzvd.JZVideoPlayer;

public class GameDetailMediaList extends RecyclerView implements DetailWidgets.Widget {
    private String coverUrl;
    private String videoUrl;
    private GameDetailMessage.GameDetailSoftData softData;
    private String appName;
    private String pkgName;

    /**
     * List order is display order; the margin checks and the viewer index below use indexOf on
     * this list.
     */
    private List<String> screenShots = new ArrayList<>();

    private MediaAdapter adapter;

    public GameDetailMediaList(Context context) {
        this(context, null);
    }

    public GameDetailMediaList(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameDetailMediaList(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The adapter is created here but only attached at the end of setSoftData, so the strip
        // shows no items until data arrives.
        adapter = new MediaAdapter();
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL,
                false));
    }

    /**
     * Builds an RCRelativeLayout holding one full-size CommonImageView; ScreenShotHolder later
     * sets the container's radius and size and reads the image back as child 0.
     */
    private View createImageItem() {
        RCRelativeLayout parent = new RCRelativeLayout(getContext());

        CommonImageView commonImageView = new CommonImageView(getContext());
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        parent.addView(commonImageView, layoutParams);
        return parent;
    }

    @Override
    public void setSoftData(GameDetailMessage.GameDetailSoftData softData) {
        // Null data hides the whole strip and leaves the earlier fields unchanged.
        if (softData == null) {
            setVisibility(GONE);
            return;
        }
        this.softData = softData;

        appName = softData.getBase().getAppName();
        pkgName = softData.getBase().getPackageName();

        // Only the first video entry is used, for both the playback URL and the cover image.
        if (softData.getVideosCount() > 0) {
            videoUrl = this.softData.getVideos(0).getVideo().getUrl();

            coverUrl = this.softData.getVideos(0).getVideo().getCoverUrl();
        }

        List<AppDetailMessage.AppScreenShot> tmpScreenShotList = this.softData.getBase().getScreenShotsList();
        // at most five screenshots, and only when there are at least three
        if (this.softData.getBase().getScreenShotsCount() >= 3) {
            // For example, seven screenshots add the first five, while two screenshots add none.
            for (int i = 0; i < tmpScreenShotList.size() && i < 5; ++i) {
                screenShots.add(tmpScreenShotList.get(i).getUrl());
            }
        }

        // With no video URL and no screenshots there is nothing to show, so the strip is hidden;
        // the adapter is still attached and reports zero items.
        if (TextUtils.isEmpty(videoUrl) && screenShots.size() <= 0) {
            setVisibility(GONE);
        }

        setAdapter(adapter);
    }

    @Override
    public void setHost(DetailWidgets.WidgetHost host) {

    }

    @Override
    public LinearLayout.LayoutParams getViewLayoutParams() {
        // Built as LinearLayout params with full width, wrapped height and a 15dp gap below.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layout.bottomMargin = ScreenUtils.dpToPx(getContext(), 15);
        return layout;
    }

    @Override
    public void onShow() {
        // This does nothing until the adapter has created the video holder.
        adapter.pauseVideo();
    }

    @Override
    public void onHide() {
        // The player's user-action listener is set statically, so it is cleared before release to
        // stop player events reaching videoListener once the strip is hidden.
        JZVideoPlayer.setJzUserAction(null);
        adapter.releaseVideo();
    }

    @Override
    public boolean onBackPressed() {
        // Delegates to the player library's static back handling; the result tells the host
        // whether the press was consumed.
        return JZVideoPlayer.backPress();
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Registered in VideoHolder.playVideo. Every event is logged, types 101 and 102 are skipped,
     * and type 0 sends a report with the app and package name.
     */
    private JZUserAction videoListener = new JZUserAction() {

        @Override
        public void onEvent(int type, Object url, int screen, Object... objects) {
            LogUtils.d("GameDetailVideoAndScreenShotHolder", "type:" + type);
            if (type != 101 && type != 102) {
                switch (type) {
                    case 0:
                        ReportManager.getInstance().newEvent().put("appName", appName).
                                put("pkgName", pkgName).send(101738);
                        break;
                    default:
                        break;
                }
            }
        }
    };

    private class ScreenShotHolder extends RecyclerView.ViewHolder {
        private CommonImageView imageView;

        ScreenShotHolder(View itemView) {
            super(itemView);

            RCRelativeLayout container = (RCRelativeLayout) itemView;

            // Gives the container a 15dp corner radius.
            container.setRadius(ScreenUtils.dpToPx(getContext(), 15));

            // Height is 9/16 of the screen width less 15dp on each side, and width is 112/195 of
            // that height. With integer division, for example, a 1080px screen where 15dp = 45px
            // gives height 990*9/16 = 556 and width 556*112/195 = 319.
            int height = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(getContext(), 15) * 2) * 9 / 16;
            int width = height * 112 / 195;

            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(width, height);
            // Every screenshot starts with a 5dp left gap; bindImage widens the edges of the
            // strip.
            layoutParams.leftMargin = ScreenUtils.dpToPx(getContext(), 5);
            container.setLayoutParams(layoutParams);

            imageView = (CommonImageView) container.getChildAt(0);
        }

        void bindImage(final String url) {
            imageView.setBackgroundResource(DisplayOptions.getPlaceholderResId());
            imageView.loadImage(url, DisplayOptions.defaultOptions());

            // The last screenshot gets a 15dp right margin so the strip does not end flush with
            // the screen edge.
            if (screenShots.indexOf(url) == screenShots.size() - 1) {
                ((RecyclerView.LayoutParams) itemView.getLayoutParams()).
                        rightMargin = ScreenUtils.dpToPx(getContext(), 15);
            }

            // Without a video, the first screenshot opens the strip and gets a 15dp left margin in
            // place of the default 5dp.
            if (TextUtils.isEmpty(videoUrl) && screenShots.indexOf(url) == 0) {
                ((RecyclerView.LayoutParams) itemView.getLayoutParams()).
                        leftMargin = ScreenUtils.dpToPx(getContext(), 15);
            }

            itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), LargeViewActivity.class);
                    // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a
                    // context that is not an Activity.
                    if (!(getContext() instanceof Activity)) {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    // The viewer receives the full screenshot list plus the tapped index, so it
                    // can open at that picture.
                    intent.putExtra(LargeViewActivity.KEY_PICTURE_URLS, (ArrayList) screenShots);
                    intent.putExtra(LargeViewActivity.KEY_PICTURE_POSITION, screenShots.indexOf(url));
                    getContext().startActivity(intent);

                    ReportManager.getInstance().newEvent().put("appName", softData.getBase().getAppName()).
                            put("pkgName", softData.getBase().getPackageName()).send(101748);
                }
            });

        }
    }

    /**
     * Wraps the inflated video layout; playVideo resizes and prepares the player each time this
     * holder is bound.
     */
    private class VideoHolder extends RecyclerView.ViewHolder {
        private VideoView videoView;
        private RelativeLayout container;

        VideoHolder(View itemView) {
            super(itemView);

            container =
                    itemView.findViewById(R.id.layout_parent_game_detail_video);
            videoView = itemView.findViewById(R.id.game_detail_video_view);
        }

        public void playVideo() {
            int margin = ScreenUtils.dpToPx(getContext(), 15);
            int width = ScreenUtils.getScreenWidth();

            // The container spans the screen width less 15dp on each side at a 16:9 ratio; for
            // example, 1080px with 45px margins gives 990 by 556.
            container.getLayoutParams().width = width - margin * 2;
            container.getLayoutParams().height = container.getLayoutParams().width * 9 / 16;
            container.setVisibility(View.VISIBLE);

            videoView.setUp(videoUrl, "", 0);

            // The cover loads asynchronously and is put into the player's thumbnail once the
            // bitmap arrives.
            ImageLoader.getInstance().loadBitmap(coverUrl, new BitmapCallback() {
                @Override
                public void onBitmapLoaded(Bitmap bitmap) {
                    if (videoView != null) {
                        videoView.thumbImageView.setImageBitmap(bitmap);
                    }
                }
            });

            // Routes the static player events to videoListener; onHide clears this again.
            JZVideoPlayer.setJzUserAction(videoListener);

            // This report is sent on every bind of the video row.
            ReportManager.getInstance().newEvent().put("appName", softData.getBase().getAppName()).
                    put("pkgName", softData.getBase().getPackageName()).send(101737);
        }

        public void pauseVideo() {
            videoView.pauseVideo();
        }

        public void releaseVideo() {
            videoView.releaseVideo();
        }
    }

    /**
     * Maps positions to rows. With a video URL, position 0 is the video and position i shows
     * screenShots[i-1]; without one, position i shows screenShots[i].
     */
    private class MediaAdapter extends RecyclerView.Adapter {
        private final int viewTypeVideo = 1;
        private final int viewTypeImage = 2;

        /**
         * The last video holder created, kept so the widget can pause or release playback; it is
         * null until the video row is first created.
         */
        VideoHolder videoHolder;

        MediaAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            if (viewType == viewTypeVideo) {
                videoHolder = new VideoHolder(LayoutInflater
                        .from(getContext()).
                                inflate(R.layout.holder_game_detail_video_with_screenshot_video
                                        , viewGroup, false));
                return videoHolder;
            } else if (viewType == viewTypeImage) {
                return new ScreenShotHolder(createImageItem());
            }
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
            if (viewHolder instanceof VideoHolder) {
                ((VideoHolder) viewHolder).playVideo();
                return;
            }
            if (viewHolder instanceof ScreenShotHolder) {
                // the video, when present, takes position 0
                String url = TextUtils.isEmpty(videoUrl) ? screenShots.get(i) : screenShots.get(i - 1);

                ((ScreenShotHolder) viewHolder).bindImage(url);
            }

        }

        @Override
        public int getItemViewType(int position) {
            // Only position 0 can be the video, and only when a video URL exists.
            if (position == 0 && !TextUtils.isEmpty(videoUrl)) {
                return viewTypeVideo;
            }

            return viewTypeImage;
        }

        @Override
        public int getItemCount() {
            // One row per screenshot, plus one for the video when its URL is non-empty; for
            // example, five screenshots and a video give six rows.
            return screenShots.size() + (TextUtils.isEmpty(videoUrl) ? 0 : 1);
        }

        public void pauseVideo() {
            if (videoHolder != null) {
                videoHolder.pauseVideo();
            }
        }

        public void releaseVideo() {
            if (videoHolder != null) {
                videoHolder.releaseVideo();
            }
        }
    }

}
