/*
 * Shows a single wish-status tip line on the game detail page. The constructor inflates
 * game_detail_wish_tips into this FrameLayout and keeps its text view. setSoftData then picks one
 * of two tip strings from the wish status, or hides the text and removes the bottom margin.
 */
package com.ll.llgame.module.game_detail.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ll.llgame.R;
import com.protocol.message.GameDetailMessage;
import com.xxlib.utils.ScreenUtils;

public class WishTipsView extends FrameLayout implements DetailWidgets.Widget {
    private Context mContext;

    private TextView wishTipsView;

    public WishTipsView(Context context) {
        super(context);

        mContext = context;

        initView();
    }

    private void initView() {
        LayoutInflater.from(mContext)
                .inflate(R.layout.game_detail_wish_tips, this);

        wishTipsView = findViewById(R.id.game_detail_wish_tips);

    }

    @Override
    public void setHost(DetailWidgets.WidgetHost host) {

    }

    @Override
    public ViewGroup.LayoutParams getViewLayoutParams() {
        // LinearLayout params with a 10dp bottom gap; setSoftData also applies these params to
        // this view itself.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.bottomMargin = ScreenUtils.dpToPx(getContext(), 10);
        return layout;
    }

    @Override
    public void setSoftData(GameDetailMessage.GameDetailSoftData data) {
        // Made visible, with its 10dp bottom margin, first because an earlier call may have
        // hidden it.
        wishTipsView.setVisibility(VISIBLE);
        setLayoutParams(getViewLayoutParams());
        // Status 2 shows the first tip and status 3 the second; any other status hides the text.
        // The data is read without a null check, so it must be non-null.
        if (data.getWishInfo().getStatus() == 2) {
            wishTipsView.setText(R.string.game_detail_wish_tips1);
        } else if (data.getWishInfo().getStatus() == 3) {
            wishTipsView.setText(R.string.game_detail_wish_tips2);
        } else {
            wishTipsView.setVisibility(GONE);
            // The FrameLayout itself stays visible, so its bottom margin is set to zero to leave
            // no 10dp gap below the hidden text.
            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layout.bottomMargin = 0;
            setLayoutParams(layout);
        }
    }

    @Override
    public View getView() {
        return this;
    }
}
