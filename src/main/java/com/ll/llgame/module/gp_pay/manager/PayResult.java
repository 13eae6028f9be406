package com.ll.llgame.module.gp_pay.manager;

/** 9000 paid, 4000/1001/1002 failed, 1003 no WeChat, 6002 no network, 8000 unknown. */
public class PayResult {
    public int resultCode;
}
