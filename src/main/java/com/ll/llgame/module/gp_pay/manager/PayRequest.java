/*
 * Carries one payment to requestOrder and pay: the order info, the channel, the amount and two
 * optional extra strings.
 */
package com.ll.llgame.module.gp_pay.manager;

import com.ll.llgame.module.gp_pay.model.PayOrderInfo;

public class PayRequest {
    public PayOrderInfo orderInfo;
    public int payChannel;
    public float amount;
    public String extraInfo;
    public String extraData;

    /**
     * Only the order and channel are required. The other fields are set by the caller.
     */
    public PayRequest(PayOrderInfo orderInfo, int payChannel) {
        this.orderInfo = orderInfo;
        this.payChannel = payChannel;
    }
}
