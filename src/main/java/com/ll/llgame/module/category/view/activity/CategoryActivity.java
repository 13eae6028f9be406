/*
 * A bare activity that finishes when its CloseCategoryActivityEvent handler is called.
 */
package com.ll.llgame.module.category.view.activity;

import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;

public class CategoryActivity extends BaseActivity {
    public void onCloseCategoryActivityEvent(CommonEvents.CloseCategoryActivityEvent event) {
        finish();
    }
}
