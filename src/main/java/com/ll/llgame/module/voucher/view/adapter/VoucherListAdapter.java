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

/**
 * A row per voucher: its name, amount and expiry.
 */
public class VoucherListAdapter extends b<RechargeMessage.Voucher> {

    @Override
    protected d_2<RechargeMessage.Voucher> a(ViewGroup parent, int viewType) {
        return new VoucherHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_voucher_item, parent, false));
    }

    private static class VoucherHolder extends d_2<RechargeMessage.Voucher> {
        private final TextView name;
        private final TextView amount;
        private final TextView expire;

        VoucherHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_voucher_name);
            amount = itemView.findViewById(R.id.tv_voucher_amount);
            expire = itemView.findViewById(R.id.tv_voucher_expire);
        }

        @Override
        public void a(RechargeMessage.Voucher voucher) {
            name.setText(voucher.getName());
            amount.setText(b_4.getString(R.string.voucher_amount, NumberUtils.formatFloat(voucher.getAmount())));
            expire.setText(b_4.getString(R.string.voucher_expire, voucher.getExpireTime()));
        }
    }
}
