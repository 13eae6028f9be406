package com.ll.llgame.module.gp_pay.manager;

/** The pay center's answer: code 10000 is success, errorCode 1001 an invalid token. */
public class OrderResult {
    public int code;
    public int errorCode;
    public String extraInfo;
    public String extraData;
}
