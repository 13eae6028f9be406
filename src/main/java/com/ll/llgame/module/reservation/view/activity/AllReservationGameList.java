/*
 * An activity whose reservation-error handler accepts the event and does nothing.
 */
package com.ll.llgame.module.reservation.view.activity;

import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;

public class AllReservationGameList extends BaseActivity {
    public void onReservationErrorEvent(CommonEvents.ReservationErrorEvent event) {
    }
}
