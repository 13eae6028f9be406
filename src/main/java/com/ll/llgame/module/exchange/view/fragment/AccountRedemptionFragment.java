/*
 * A support-library Fragment with an empty handler for AccountRedemptionEvent.
 */
package com.ll.llgame.module.exchange.view.fragment;

import android.support.v4.app.Fragment;
import com.ll.llgame.module.common.event.CommonEvents;

public class AccountRedemptionFragment extends Fragment {
    public void onAccountRedemptionEvent(CommonEvents.AccountRedemptionEvent event) {
    }
}
