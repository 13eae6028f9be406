/*
 * A plain holder for one order's fields, filled by the caller and read when a pay request is
 * built.
 */
package com.ll.llgame.module.gp_pay.model;

import android.content.Context;

public class PayOrderInfo {
    public Context context;
    public int type;
    public String orderId;
    public String productName;
    public float price;
    public float payAmount;
    public String productDesc;
    public String reserved;
    public String extra;
}
