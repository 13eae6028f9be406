/*
 * A single shared holder for payment state (the recharge channel list, the chosen channel and the
 * order info) with helpers that place and pay an order. createPayRequest wraps order info and a
 * channel into a PayRequest. requestOrder posts that request to the pay center and blocks until
 * the reply arrives, and pay hands it to the payment SDK. requestOrder and pay read only the
 * PayRequest passed in, not the stored fields, so callers keep the two in step themselves.
 */
package com.ll.llgame.module.gp_pay.manager;

import android.content.Context;

import com.gp.pay.PayChannelSdk;
import com.gp.proto.RechargeMessage;
import com.gp.proto.net.NetClient;
import com.ll.llgame.common.helper.ServiceHelper;
import com.ll.llgame.module.gp_pay.model.PayOrderInfo;
import com.xxlib.utils.log.LogUtils;

import java.util.List;

import app.endpoints.ServerUrls;

public class PayManager {
    /**
     * Created when the class loads, so getInstance never returns null and every caller shares one
     * state.
     */
    private static final PayManager INSTANCE = new PayManager();
    private List<RechargeMessage.RechargeChannel> channels;
    private int payChannel;
    private PayOrderInfo orderInfo;

    public static PayManager getInstance() {
        return INSTANCE;
    }

    public List<RechargeMessage.RechargeChannel> getChannels() {
        return channels;
    }

    public void setChannels(List<RechargeMessage.RechargeChannel> channels) {
        this.channels = channels;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public PayOrderInfo getPayInfo() {
        return orderInfo;
    }

    public void setOrderInfo(PayOrderInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    /** Runs on the caller's thread. */
    public OrderResult requestOrder(PayRequest request, boolean isRecharge, int type) {
        // If the request throws, this object comes back with code 0 and null strings, which does
        // not match the success code 10000.
        OrderResult result = new OrderResult();
        try {
            // A synchronous post. It holds the calling thread until the reply is parsed, so it
            // must not run on the UI thread.
            RechargeMessage.OrderRes res = NetClient.postSync(ServerUrls.payCenterUrl, RechargeMessage.OrderReq.newBuilder()
                    .setLogin(ServiceHelper.getUserInfo().login)
                    .setPayChannel(request.payChannel)
                    .setAmount(request.amount)
                    .setOrderId(request.orderInfo.orderId)
                    .setProductName(request.orderInfo.productName)
                    .build(), RechargeMessage.OrderRes.parser());
            result.code = res.getCode();
            result.errorCode = res.getErrorCode();
            result.extraInfo = res.getExtraInfo();
            result.extraData = res.getExtraData();
        } catch (Exception e) {
            // Any failure is only logged, and the caller tells it apart by the unset code.
            LogUtils.e("PayManager", e.toString());
        }
        return result;
    }

    public PayRequest createPayRequest(int payChannel, PayOrderInfo info, OrderResult result, Context context, int type, boolean isRecharge) {
        // Only the order info and the channel are stored. amount, extraInfo and extraData stay at
        // their defaults until the caller fills them.
        return new PayRequest(info, payChannel);
    }

    public PayResult pay(PayRequest request) {
        PayResult result = new PayResult();
        // The SDK's return code goes straight into PayResult. Its meanings are listed on that
        // class.
        result.resultCode = PayChannelSdk.pay(request.payChannel, request.amount, request.orderInfo.orderId);
        return result;
    }

    /**
     * Clears the order and sets the channel back to 0, but keeps the channel list for the next
     * payment.
     */
    public void reset() {
        orderInfo = null;
        payChannel = 0;
    }
}
