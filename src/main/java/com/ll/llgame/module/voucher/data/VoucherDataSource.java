package com.ll.llgame.module.voucher.data;

import android.app.Activity;
import android.content.Context;

import app.endpoints.ServerUrls;
import com.gp.proto.RechargeMessage;
import com.gp.proto.net.CallbackWrapper;
import com.gp.proto.net.NetClient;
import com.gp.proto.net.NetResult;
import com.gp.proto.net.RequestCallback;
import com.ll.llgame.common.helper.ServiceHelper;
import com.ll.llgame.view.widget.tab.TabPage;

/**
 * Loads the logged-in user's vouchers of one kind from the game-center server.
 */
public class VoucherDataSource {
    private static final int TYPE_FRUIT_COIN = 1;
    private static final int TYPE_CASH = 2;

    public static TabPage.Loader<RechargeMessage.Voucher> createFruitCoinLoader(Context context) {
        return createLoader(context, TYPE_FRUIT_COIN);
    }

    public static TabPage.Loader<RechargeMessage.Voucher> createCashVoucherLoader(Context context) {
        return createLoader(context, TYPE_CASH);
    }

    private static TabPage.Loader<RechargeMessage.Voucher> createLoader(Context context, int type) {
        return onLoaded -> NetClient.post(ServerUrls.voucherInfoUrl,
                RechargeMessage.VoucherListReq.newBuilder()
                        .setLogin(ServiceHelper.getUserInfo().login)
                        .setType(type)
                        .build(),
                RechargeMessage.VoucherListRes.parser(),
                new CallbackWrapper(new RequestCallback() {
                    @Override
                    public void onSuccess(NetResult result) {
                        onLoaded.accept(((RechargeMessage.VoucherListRes) result.data).getVoucherList());
                    }

                    @Override
                    public void onProgress(int current, int total) {
                    }

                    @Override
                    public void onFailure(NetResult result) {
                    }
                }, context instanceof Activity ? (Activity) context : null));
    }
}
