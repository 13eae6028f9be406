package com.ll.llgame.module.gp_pay.request;

import com.gp.proto.RechargeMessage;
import com.gp.proto.net.NetClient;
import com.gp.proto.net.NetResult;
import com.gp.proto.net.RequestCallback;
import com.ll.llgame.common.helper.ServiceHelper;

import app.endpoints.ServerUrls;

/**
 * Requests to the pay center.
 */
public class PayProtocol {

    /**
     * Loads the recharge channels; false at once when there is no network. A reply's result is
     * handed on as the NetResult's error code.
     */
    public static boolean requestRechargeInit(int type, final RequestCallback callback) {
        String login = ServiceHelper.getUserInfo().login;
        RechargeMessage.RechargeInitReq req = RechargeMessage.RechargeInitReq.newBuilder()
                .setType(type)
                .setLogin(login == null ? "" : login)
                .build();
        return NetClient.post(ServerUrls.payCenterApiUrl, req, RechargeMessage.RechargeInitRes.parser(), new RequestCallback() {
            @Override
            public void onSuccess(NetResult result) {
                if (result.data instanceof RechargeMessage.RechargeInitRes) {
                    result.errorCode = ((RechargeMessage.RechargeInitRes) result.data).getResult();
                }
                callback.onSuccess(result);
            }

            @Override
            public void onProgress(int current, int total) {
                callback.onProgress(current, total);
            }

            @Override
            public void onFailure(NetResult result) {
                callback.onFailure(result);
            }
        });
    }
}
