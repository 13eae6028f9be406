package com.ll.llgame.module.bill.view.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.gpgame.tg.R;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;

/**
 * The bill page: only its title bar, as there is no bill API to list from.
 */
public class BillActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        GPGameTitleBar titleBar = new GPGameTitleBar(this);
        titleBar.setTitle(R.string.bill_title);
        titleBar.setLeftImage(R.drawable.icon_black_back, v -> onBackPressed());
        root.addView(titleBar);
        setContentView(root);
    }

    public void onIncomeOutlayLoadSuccessEvent(CommonEvents.IncomeOutlayLoadSuccessEvent event) {
    }
}
