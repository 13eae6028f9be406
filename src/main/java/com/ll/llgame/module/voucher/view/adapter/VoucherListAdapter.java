/*
 * Shows vouchers as rows inflated from holder_voucher_item. Each bind sets the row's name, its
 * formatted amount and its expiry text.
 */
package com.ll.llgame.module.voucher.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.a.a.b;
import com.chad.library.a.a.d_2;
import com.gp.proto.RechargeMessage;
import com.ll.llgame.R;
import com.xxlib.utils.NumberUtils;

public class VoucherListAdapter extends b<RechargeMessage.Voucher> {

    @Override
    protected d_2<RechargeMessage.Voucher> a(ViewGroup parent, int viewType) {
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_voucher_item, parent, false);
        // The text views are looked up on every bind rather than cached. The amount passes through
        // NumberUtils.formatFloat before it enters the string resource.
        return new d_2<RechargeMessage.Voucher>(row) {
            @Override
            public void a(RechargeMessage.Voucher voucher) {
                ((TextView) row.findViewById(R.id.tv_voucher_name)).setText(voucher.getName());
                ((TextView) row.findViewById(R.id.tv_voucher_amount)).setText(b_4.getString(R.string.voucher_amount, NumberUtils.formatFloat(voucher.getAmount())));
                ((TextView) row.findViewById(R.id.tv_voucher_expire)).setText(b_4.getString(R.string.voucher_expire, voucher.getExpireTime()));
            }
        };
    }
}
