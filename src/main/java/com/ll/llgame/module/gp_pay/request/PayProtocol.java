/*
 * Wraps the pay center's recharge-init call. The reply's result field is copied onto the NetResult
 * before it reaches the caller's callback. OnSuccess gives default bodies for progress and
 * failure, so callers can pass a lambda that handles success alone.
 */
package com.ll.llgame.module.gp_pay.request;

import com.gp.proto.RechargeMessage;
import com.gp.proto.net.NetClient;
import com.gp.proto.net.NetResult;
import com.gp.proto.net.RequestCallback;
import com.ll.llgame.common.helper.ServiceHelper;

import app.endpoints.ServerUrls;

public class PayProtocol {

    /** False when there is no network; the reply's result becomes the error code. */
    public static boolean requestRechargeInit(int type, RequestCallback callback) {
        // Read once per call, so each request uses the login at send time.
        String login = ServiceHelper.getUserInfo().login;
        return NetClient.post(ServerUrls.payCenterApiUrl, RechargeMessage.RechargeInitReq.newBuilder()
                .setType(type)
                .setLogin(login == null ? "" : login)
                .build(), RechargeMessage.RechargeInitRes.parser(), new OnSuccess() {
            @Override
            public void onSuccess(NetResult result) {
                // Callers then read the server's answer from errorCode without casting result.data
                // themselves.
                result.errorCode = ((RechargeMessage.RechargeInitRes) result.data).getResult();
                callback.onSuccess(result);
            }

            @Override
            public void onFailure(NetResult result) {
                // Failures pass through unchanged, without the copied error code.
                callback.onFailure(result);
            }
        });
    }

    /** Ignores progress and, unless overridden, failures. */
    public interface OnSuccess extends RequestCallback {
        /**
         * With both defaults, onSuccess is the only abstract method left. That is what lets
         * MainMineFragment and VoucherDataSource cast a lambda to this type.
         */
        @Override
        default void onProgress(int current, int total) {
        }

        /**
         * A failure is dropped silently unless the implementer overrides this.
         */
        @Override
        default void onFailure(NetResult result) {
        }
    }
}
