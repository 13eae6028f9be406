/*
 * Wraps a reservation list item view and has two handlers, for reservation and wish success, that
 * accept their events and do nothing.
 */
package com.ll.llgame.module.reservation.view.widget;

import android.view.View;
import com.chad.library.a.a.d_2;
import com.ll.llgame.module.common.event.CommonEvents;

public class HolderOfReservationListItem extends d_2<Object> {
    public HolderOfReservationListItem(View itemView) {
        super(itemView);
    }

    public void onReservationSuccessEvent(CommonEvents.ReservationSuccessEvent event) {
    }

    public void onAddWishSuccessEvent(CommonEvents.AddWishSuccessEvent event) {
    }
}
