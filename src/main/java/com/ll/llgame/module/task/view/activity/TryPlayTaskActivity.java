/*
 * An activity that shows BaseActivity's non-cancelable loading dialog when its loading-view
 * handler is called.
 */
package com.ll.llgame.module.task.view.activity;

import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;

public class TryPlayTaskActivity extends BaseActivity {
    public void showLoadingView(CommonEvents.LoadingViewEvent event) {
        showLoading();
    }
}
