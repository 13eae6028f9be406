/*
 * Lists recharge channels as plain, code-built text rows. Each row shows the channel name and,
 * when tapped, hands the channel id to the listener. setChannels replaces the whole list.
 */
package com.ll.llgame.module.pay.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.a.a.b;
import com.chad.library.a.a.d_2;
import com.gp.proto.RechargeMessage;
import com.xxlib.utils.ScreenUtils;

import java.util.List;

public class RechargeChannelAdapter extends b<RechargeMessage.RechargeChannel> {
    /**
     * Must be set before any row is tapped, because the click handler calls it without a null
     * check.
     */
    private OnChannelSelectListener listener;

    public RechargeChannelAdapter(Context context) {
    }

    public void setChannels(List<RechargeMessage.RechargeChannel> channels) {
        setNewData(channels);
    }

    public void setOnChannelSelectListener(OnChannelSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected d_2<RechargeMessage.RechargeChannel> a(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        TextView row = new TextView(context);
        // Each row is 52dp high and as wide as the list, with the text centered vertically.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(context, 52)));
        row.setGravity(Gravity.CENTER_VERTICAL);
        int padding = ScreenUtils.dpToPx(context, 16);
        row.setPadding(padding, 0, padding, 0);
        row.setTextColor(Color.BLACK);
        row.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        return new d_2<RechargeMessage.RechargeChannel>(row) {
            @Override
            public void a(RechargeMessage.RechargeChannel channel) {
                // Both the text and the click listener are set again on every bind, so a recycled
                // row never reports the channel it showed before.
                row.setText(channel.getName());
                row.setOnClickListener(v -> listener.onChannelSelected(channel.getChannelId()));
            }
        };
    }

    public interface OnChannelSelectListener {
        void onChannelSelected(int channelId);
    }
}
