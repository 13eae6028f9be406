/*
 * Builds tab-page loaders for the user's voucher lists. Both public factories call one private
 * builder with a different type value. Each loader posts a voucher-list request when it runs and
 * hands the returned vouchers to its callback.
 */
package com.ll.llgame.module.voucher.data;

import android.app.Activity;

import app.endpoints.ServerUrls;
import com.gp.proto.RechargeMessage;
import com.gp.proto.net.CallbackWrapper;
import com.gp.proto.net.NetClient;
import com.ll.llgame.common.helper.ServiceHelper;
import com.ll.llgame.module.gp_pay.request.PayProtocol;
import com.ll.llgame.view.widget.tab.TabPage;

public class VoucherDataSource {

    public static TabPage.Loader<RechargeMessage.Voucher> createFruitCoinLoader(Activity activity) {
        return createLoader(activity, 1);
    }

    public static TabPage.Loader<RechargeMessage.Voucher> createCashVoucherLoader(Activity activity) {
        return createLoader(activity, 2);
    }

    /**
     * The request is built inside the lambda, so the login is read every time the loader runs
     * rather than once when it is created. A null login is sent as an empty string.
     */
    private static TabPage.Loader<RechargeMessage.Voucher> createLoader(Activity activity, int type) {
        return onLoaded -> NetClient.post(ServerUrls.voucherInfoUrl,
                RechargeMessage.VoucherListReq.newBuilder()
                        .setLogin(ServiceHelper.getUserInfo().login == null ? "" : ServiceHelper.getUserInfo().login)
                        .setType(type)
                        .build(),
                RechargeMessage.VoucherListRes.parser(),
                new CallbackWrapper((PayProtocol.OnSuccess) result ->
                        onLoaded.accept(((RechargeMessage.VoucherListRes) result.data).getVoucherList()), activity));
    }
}
