/*
 * Builds a single orange text row that shows the game's discount, its open-server name and time,
 * or both. setSoftData picks the text and the visibility, and getView and getViewLayoutParams give
 * the host the row and its full-width placement.
 */
package com.ll.llgame.module.game_detail.widget.server_voucher_discount;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.module.game_detail.widget.DetailWidgets;
import com.protocol.message.GameDetailMessage;
import com.xxlib.utils.NumberUtils;
import com.xxlib.utils.ScreenUtils;

/** The game's discount and open-server line; hidden when the game has neither. */
public class ServerVoucherDiscountWidget extends TextView implements DetailWidgets.Widget {
    public ServerVoucherDiscountWidget(Context context) {
        super(context);
        // Pads 15dp on the left and right only, so the text lines up with the other detail rows
        // while the row's height follows its text.
        int padding = ScreenUtils.dpToPx(context, 15);
        setPadding(padding, 0, padding, 0);
        setTextColor(Color.parseColor("#FF6600"));
    }

    @Override
    public void setSoftData(GameDetailMessage.GameDetailSoftData data) {
        StringBuilder text = new StringBuilder();
        // A discount of 0 or below adds nothing, so a game with no discount and no open server
        // ends with empty text.
        if (data.getDiscount() > 0) {
            text.append(getContext().getString(R.string.game_detail_discount, NumberUtils.formatFloat(data.getDiscount())));
        }
        if (data.hasOpenServer()) {
            // The four-space gap is added only when the discount text came first. An
            // open-server-only game starts directly with the server text.
            text.append(text.length() > 0 ? "    " : "").append(getContext().getString(R.string.game_detail_open_server,
                    data.getOpenServer().getServerName(), data.getOpenServer().getOpenTime()));
        }
        setText(text);
        // GONE rather than INVISIBLE, so an empty row takes no space in the detail layout.
        setVisibility(text.length() > 0 ? VISIBLE : GONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public LayoutParams getViewLayoutParams() {
        LayoutParams layout = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Gives the row a 15dp gap below it.
        layout.bottomMargin = ScreenUtils.dpToPx(getContext(), 15);
        return layout;
    }

    /**
     * The host is not needed, because the row never calls back.
     */
    @Override
    public void setHost(DetailWidgets.WidgetHost host) {
    }
}
