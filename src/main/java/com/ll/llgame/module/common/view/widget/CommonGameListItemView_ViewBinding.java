/*
 * The constructor finds each of ten views by id in source, casts it to its declared class and
 * stores it in the matching field of target; unbind nulls the same fields.
 * Utils.findRequiredViewAsType throws IllegalStateException when an id is absent or the view has
 * another type. A layout out of step with these ids therefore fails during binding rather than
 * later. unbind works once: a second call throws because target is already null.
 */
package com.ll.llgame.module.common.view.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ll.llgame.R;
import com.ll.llgame.view.widget.download.DownloadTagBtn;
import com.veltevio.basic_lib.widget.CommonImageView;
import com.veltevio.basic_lib.widget.FlowLayout;

/**
 * Binds the CommonGameListItemView views by id.
 */
public class CommonGameListItemView_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so null here marks the bindings as already
     * cleared.
     */
    private CommonGameListItemView target;

    public CommonGameListItemView_ViewBinding(CommonGameListItemView target, View source) {
        this.target = target;

        // The quoted field name is used only in the exception message when a lookup fails.
        target.mItemIcon = Utils.findRequiredViewAsType(source, R.id.game_list_item_icon, "field 'mItemIcon'", CommonImageView.class);
        target.mItemBottomLayout = Utils.findRequiredViewAsType(source, R.id.game_list_item_bottom_layout, "field 'mItemBottomLayout'", FlowLayout.class);
        target.mItemInfo = Utils.findRequiredViewAsType(source, R.id.game_list_item_info, "field 'mItemInfo'", TextView.class);
        target.mServerName = Utils.findRequiredViewAsType(source, R.id.game_list_item_server_name, "field 'mServerName'", TextView.class);
        target.mServerTime = Utils.findRequiredViewAsType(source, R.id.game_list_item_server_time, "field 'mServerTime'", TextView.class);
        target.mH5Btn = Utils.findRequiredViewAsType(source, R.id.game_list_item_h5_btn, "field 'mH5Btn'", TextView.class);
        target.mItemBtn = Utils.findRequiredViewAsType(source, R.id.game_list_item_btn, "field 'mItemBtn'", DownloadTagBtn.class);
        target.mItemName = Utils.findRequiredViewAsType(source, R.id.game_list_item_name, "field 'mItemName'", TextView.class);
        target.mMidLayout = Utils.findRequiredViewAsType(source, R.id.game_list_item_mid_layout, "field 'mMidLayout'", LinearLayout.class);
        target.mItemDiscount = Utils.findRequiredViewAsType(source, R.id.game_list_item_discount, "field 'mItemDiscount'", DiscountLabelView.class);
    }

    @Override
    public void unbind() {
        CommonGameListItemView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the views from the item view object, which may outlive the
        // binding.
        target.mItemIcon = null;
        target.mItemBottomLayout = null;
        target.mItemInfo = null;
        target.mServerName = null;
        target.mServerTime = null;
        target.mH5Btn = null;
        target.mItemBtn = null;
        target.mItemName = null;
        target.mMidLayout = null;
        target.mItemDiscount = null;
    }
}
