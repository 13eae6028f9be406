/*
 * Keeps one process-wide UserInfo that starts empty and signed out. Replacing it notifies
 * UserInfoObservable observers with type 0 on the main thread. The customer-service id and name
 * are fixed constants.
 */
package com.ll.llgame.common.helper;

import com.ll.llgame.core.observer.UserInfoObservable;

/**
 * The current user, set by the sign-in, and the customer service.
 */
public class ServiceHelper {
    /**
     * Non-null from the start, so callers can read it before any sign-in.
     */
    private static UserInfo userInfo = new UserInfo();

    public static UserInfo getUserInfo() {
        return userInfo;
    }

    public static void setUserInfo(UserInfo info) {
        // Observers hear of the change later, through a post to the main looper, even when this
        // runs on the main thread.
        userInfo = info;
        UserInfoObservable.getInstance().notifyChanged(0);
    }

    public static String getServiceId() {
        return "800012345";
    }

    public static String getServiceName() {
        return "果盘客服";
    }

    public static class UserInfo {
        public String login;
        public int vipLevel;
        public double balance;
        public double rewardAmount;
        public String realId;
        public String realName;

        public boolean isLogined() {
            // Signed in only means login is non-null; an empty string still counts as signed in.
            return login != null;
        }

        public int getVipLevel() {
            return vipLevel;
        }

        public double getBalance() {
            return balance;
        }

        public double getRewardAmount() {
            return rewardAmount;
        }

        public String getRealId() {
            return realId;
        }

        public String getRealName() {
            return realName;
        }
    }
}
