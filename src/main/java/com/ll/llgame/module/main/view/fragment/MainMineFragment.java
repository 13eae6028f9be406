/*
 * Shows the user's balance and reward amount with buttons to recharge and to view vouchers. The
 * text is redrawn whenever UserInfoObservable calls onUserInfoChanged. onRechargeSuccess fetches
 * the account from the server and stores the new amounts through ServiceHelper. The observer is
 * tied to the view's lifetime and the EventBus registration to the fragment's, because balance
 * only exists between onCreateView and onDestroyView.
 */
package com.ll.llgame.module.main.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gp.proto.RechargeMessage;
import com.gp.proto.net.CallbackWrapper;
import com.gp.proto.net.NetClient;
import com.gpgame.tg.R;
import com.ll.llgame.common.helper.ServiceHelper;
import com.ll.llgame.core.observer.UserInfoObservable;
import com.ll.llgame.core.observer.UserInfoObserver;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.gp_pay.request.PayProtocol;
import com.protocol.message.GameDetailMessage;
import com.xxlib.utils.ArithUtils;

import org.greenrobot.eventbus.EventBus;

import app.endpoints.ServerUrls;
import module.pay.RechargeActivity;
import module.user_info.MyVoucherActivity;

public class MainMineFragment extends Fragment implements UserInfoObserver {
    /**
     * Set in onCreateView. It belongs to the current view only.
     */
    private TextView balance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so it covers any number of view
        // recreations in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_mine, container, false);
        balance = view.findViewById(R.id.main_mine_balance);
        view.findViewById(R.id.main_mine_recharge).setOnClickListener(v -> startActivity(new Intent(getContext(), RechargeActivity.class)));
        view.findViewById(R.id.main_mine_voucher).setOnClickListener(v -> startActivity(new Intent(getContext(), MyVoucherActivity.class)));
        // Added here and removed in onDestroyView, so updates never reach a TextView whose view is
        // gone.
        UserInfoObservable.getInstance().addObserver(this);
        // Fills the text at once rather than waiting for the first change. The type argument is
        // not read.
        onUserInfoChanged(0);
        return view;
    }

    @Override
    public void onUserInfoChanged(int type) {
        ServiceHelper.UserInfo user = ServiceHelper.getUserInfo();
        // Both amounts go through ArithUtils.div with a divisor of "1" and a scale of 2 before
        // being placed into the format string.
        balance.setText(getString(R.string.recharge_my_money_info,
                ArithUtils.div(String.valueOf(user.getBalance()), "1", 2),
                ArithUtils.div(String.valueOf(user.getRewardAmount()), "1", 2)));
    }

    public void onRechargeSuccess(CommonEvents.RechargeSuccessEvent event) {
        // The user object is taken now and updated in place when the reply arrives.
        ServiceHelper.UserInfo user = ServiceHelper.getUserInfo();
        NetClient.post(ServerUrls.userAccountUrl, GameDetailMessage.GameCenterReq.newBuilder().setLogin(user.login).build(),
                RechargeMessage.UserInfoRes.parser(), new CallbackWrapper((PayProtocol.OnSuccess) result -> {
                    RechargeMessage.UserInfoRes res = (RechargeMessage.UserInfoRes) result.data;
                    // Only result 0 updates the amounts. Any other result leaves the user
                    // unchanged.
                    if (res.getResult() == 0) {
                        user.balance = res.getBalance();
                        user.rewardAmount = res.getRewardAmount();
                        // Stores the updated user back through ServiceHelper.
                        ServiceHelper.setUserInfo(user);
                    }
                }, getActivity()));
    }

    public void onShowTopBarUserView(CommonEvents.ShowTopBarUserViewEvent event) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches addObserver in onCreateView.
        UserInfoObservable.getInstance().removeObserver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
