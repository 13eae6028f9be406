// Stand-in for the pay channel SDK (billing, not rebuilt): it answers unpaid (4000);
// only a test's own call to setAnswerPaid may make it answer paid (9000).
package com.gp.pay;

public class PayChannelSdk {
    private static boolean answerPaid;

    public static void setAnswerPaid(boolean paid) {
        answerPaid = paid;
    }

    public static int pay(int payChannel, float amount, String orderId) {
        return answerPaid ? 9000 : 4000;
    }
}
