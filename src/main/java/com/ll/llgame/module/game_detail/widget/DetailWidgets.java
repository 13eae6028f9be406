/*
 * Declares the contracts for parts of the game detail page. Each Widget takes the detail data,
 * supplies its own view and layout params, and receives a host that exposes an Activity. Lifecycle
 * and back callbacks are optional.
 */
package com.ll.llgame.module.game_detail.widget;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.protocol.message.GameDetailMessage;

public interface DetailWidgets {
    interface Widget {
        void setSoftData(GameDetailMessage.GameDetailSoftData data);

        default void onShow() {

        }

        default void onHide() {

        }

        default void onResume() {

        }

        default void onPause() {

        }

        default void onDestroy() {

        }

        /**
         * Returning false by default leaves the back press for the host to handle.
         */
        default boolean onBackPressed() {
            return false;
        }

        View getView();

        ViewGroup.LayoutParams getViewLayoutParams();

        void setHost(WidgetHost host);
    }

    interface ExtendedWidget extends Widget {
    }

    interface BottomWidget extends Widget {
        void triggerDownload();
    }

    interface WidgetHost {
        Activity getActivity();
    }
}
