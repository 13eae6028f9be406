// Stand-in for the sign-in service (not rebuilt): sets the current user as a login would.
// It cannot verify a real name, so real-name verification always answers "not verified".
package com.gp.login;

import com.ll.llgame.common.helper.ServiceHelper;
import com.ll.llgame.core.observer.ResultCallback;

public class LoginSdk {
    public static void login(String login, int vipLevel, double balance, double rewardAmount, String realId, String realName) {
        ServiceHelper.UserInfo info = new ServiceHelper.UserInfo();
        info.login = login;
        info.vipLevel = vipLevel;
        info.balance = balance;
        info.rewardAmount = rewardAmount;
        info.realId = realId;
        info.realName = realName;
        ServiceHelper.setUserInfo(info);
    }

    public static void requestRealNameAuth(ResultCallback callback) {
        if (callback != null) {
            callback.onResult(-1);
        }
    }
}
