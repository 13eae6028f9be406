package com.ll.llgame.core.observer;

public interface ResultCallback {
    /** code 0 is success */
    void onResult(int code);
}
