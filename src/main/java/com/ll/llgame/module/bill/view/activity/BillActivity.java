/*
 * Builds its whole view in code: a title bar, whose back arrow runs onBackPressed, becomes the
 * entire content view.
 */
package com.ll.llgame.module.bill.view.activity;

import android.os.Bundle;
import android.view.ViewGroup;

import com.gpgame.tg.R;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;

/** Only a title bar: there is no bill API to list from. */
public class BillActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GPGameTitleBar titleBar = new GPGameTitleBar(this);
        titleBar.setTitle(R.string.bill_title);
        titleBar.setLeftImage(R.drawable.icon_black_back, v -> onBackPressed());
        // WRAP_CONTENT height keeps the bar at its own height instead of stretching it over the
        // window.
        setContentView(titleBar, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void onIncomeOutlayLoadSuccessEvent(CommonEvents.IncomeOutlayLoadSuccessEvent event) {
    }
}
