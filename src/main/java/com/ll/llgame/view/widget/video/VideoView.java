/*
 * Adds four things to the player. setUp takes the URL, title and screen in that order. The pause
 * acts only while playing. The release acts only when this is the current player. The
 * network-change handler pauses on disconnect.
 */
package com.ll.llgame.view.widget.video;

import android.content.Context;
import android.util.AttributeSet;

import com.ll.llgame.module.common.event.CommonEvents;

import org.greenrobot.eventbus.EventBus;

import cn.jzvd.JZMediaManager;
import cn.jzvd.JZVideoPlayer;
import cn.jzvd.JZVideoPlayerStandard;

/** The app's video player; it pauses when the network is lost while it is attached to a window. */
public class VideoView extends JZVideoPlayerStandard {

    public VideoView(Context context) {
        super(context);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reorders the arguments into the parent's setUp(url, screen, title).
     */
    public void setUp(String url, String title, int screen) {
        setUp(url, screen, title);
    }

    public void pauseVideo() {
        // Only a playing video is paused; in any other state the call does nothing.
        if (currentState == CURRENT_STATE_PLAYING) {
            JZMediaManager.pause();
            // JZMediaManager pauses the playback, and onStatePause updates this view's state and
            // controls.
            onStatePause();
        }
    }

    public void releaseVideo() {
        // releaseAllVideos stops every player, so it runs only when this view is the current one.
        if (isCurrentJZVD()) {
            JZVideoPlayer.releaseAllVideos();
        }
    }

    public void onNetworkChangeEvent(CommonEvents.NetworkChangeEvent event) {
        if (!event.connected) {
            pauseVideo();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }
}
