/*
 * The callback for UserInfoObservable; type is the value passed to notifyChanged.
 */
package com.ll.llgame.core.observer;

public interface UserInfoObserver {
    void onUserInfoChanged(int type);
}
