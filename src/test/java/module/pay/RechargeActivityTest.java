/*
 * Runs RechargeActivity under Robolectric against the local GameCenterServer held by the
 * TestSupport rule, and checks toasts, dialogs, balance text and the orders that the server
 * records. Each test logs in a user with balance 100 and registers four channels, which the server
 * returns in the order they were added, so adapter positions 0 to 3 follow that order. open()
 * returns only once the content view is visible, which happens only after the channel list has
 * loaded, as channelsLoadFailures shows. tearDown resets the user info and the pay answer because
 * both are static and would otherwise carry over into the next test.
 */
package module.pay;

import static com.ll.llgame.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.gp.login.LoginSdk;
import com.gp.pay.PayChannelSdk;
import com.gp.server.GameCenterServer;
import com.ll.llgame.R;
import com.ll.llgame.TestSupport;
import com.ll.llgame.common.helper.ServiceHelper;
import com.ll.llgame.module.bill.view.activity.BillActivity;
import com.ll.llgame.module.gp_pay.manager.PayResult;
import com.ll.llgame.module.main.view.activity.LLMainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import module.user_info.MyVoucherActivity;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    /**
     * Every test reaches the server through this field, and channelsLoadFailures swaps in a new
     * server through it.
     */
    @Rule
    public TestSupport support = new TestSupport();

    @Before
    public void setUp() {
        // The arguments are login, VIP level, balance 100, reward 2 and non-empty real-name
        // fields; the last test logs in again with empty ones to reach the real-name dialog.
        LoginSdk.login("u1", 0, 100, 2, "110101199001011234", "张三");
        support.server.addChannel(1, "支付宝");
        support.server.addChannel(512, "微信支付");
        support.server.addChannel(131072, "微信扫码");
        support.server.addChannel(262146, "微信H5");
    }

    @After
    public void tearDown() {
        // A fresh UserInfo clears the static login set in setUp or by a test.
        ServiceHelper.setUserInfo(new ServiceHelper.UserInfo());
        // The pay SDK is static, so a paid answer left on would make later tests succeed at
        // paying.
        PayChannelSdk.setAnswerPaid(false);
    }

    /**
     * The intent may be null; the page loads its channels off the main thread, so this waits until
     * the content is shown before any row is tapped.
     */
    private static RechargeActivity open(Intent intent) {
        RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        waitFor(() -> page.mContentView.getVisibility() == View.VISIBLE);
        return page;
    }

    private static void tapChannel(RechargeActivity page, int position) {
        // Lays the list out at a fixed size so that the row at the position has a bound holder,
        // since the lookup only finds holders whose rows have been laid out.
        page.mChannelRecyclerView.layout(0, 0, 720, 1000);
        page.mChannelRecyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /**
     * Gives null while no dialog has been shown, so the waitFor checks written as
     * "text".equals(dialogMessage()) just stay false instead of throwing.
     */
    private static String dialogMessage() {
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void rechargeFromTheMinePartRefreshesItsBalance() {
        // The server now reports 150 for u1 while the local login still says 100, so the mine
        // balance changes to 150.00 only if a refresh runs after the payment.
        support.server.setBalance("u1", 150, 5);
        LLMainActivity main = Robolectric.buildActivity(LLMainActivity.class).setup().get();
        TextView balance = main.findViewById(R.id.main_mine_balance);
        assertTrue(balance.getText().toString().startsWith("100.00果币"));
        // getNextStartedActivity takes the voucher intent off the queue here, so the call at the
        // next step returns the intent of the recharge tap.
        main.findViewById(R.id.main_mine_voucher).performClick();
        assertEquals(MyVoucherActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.main_mine_recharge).performClick();

        RechargeActivity page = open(shadowOf(main).getNextStartedActivity());
        assertEquals(4, page.mChannelRecyclerView.getAdapter().getItemCount());
        // The 50 preset is selected by default, so tapping a channel without typing orders 50, as
        // the order check below confirms.
        assertTrue(page.mMoneyItem50.isSelected());

        // Without this call the stub SDK answers 4000 and the page shows the failure dialog
        // instead of success.
        PayChannelSdk.setAnswerPaid(true);
        tapChannel(page, 0);
        // The balance view belongs to the main activity, so this waits for the successful recharge
        // to refresh the mine part behind the recharge page.
        waitFor(() -> balance.getText().toString().startsWith("150.00果币"));
        assertEquals("充值成功！", dialogMessage());
        assertEquals(50f, support.server.orders.get(0).getAmount(), 0f);
        assertTrue(page.mRechargeMyMoneyInfo.getText().toString().startsWith("150.00 果币"));

        // The last child of the title bar is the entry that opens the bill page.
        page.mTitleBar.getChildAt(page.mTitleBar.getChildCount() - 1).performClick();
        assertEquals(BillActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("ReportManager").get(0).msg.startsWith("102300"));
    }

    @Test
    public void amountInputAndPresets() {
        // A null intent opens the page with its default preset.
        RechargeActivity page = open(null);
        EditText et = page.mEtInputAmount.getEditText();
        page.mMoneyItem100.performClick();
        assertTrue(page.mMoneyItem100.isSelected());
        assertFalse(page.mMoneyItem50.isSelected());
        assertEquals("100", et.getText().toString());
        et.append("0");
        assertFalse(page.mMoneyItem100.isSelected());
        page.mMoneyItem50.performClick();
        // Any text that no longer equals a preset's amount clears that preset's selection.
        et.setText(".");
        assertFalse(page.mMoneyItem50.isSelected());

        // Each pair is typed text and what the field keeps: more than two decimals are cut (12.345
        // becomes 12.34), an eighth digit is refused (12345678 becomes 1234567), and a lone point
        // is dropped.
        String[][] typedAndKept = {{"12.345", "12.34"}, {"12345678", "1234567"}, {".", ""}};
        for (String[] amount : typedAndKept) {
            // Clearing first makes each case type into an empty field, so the filter sees only
            // that case's text.
            et.setText("");
            et.append(amount[0]);
            assertEquals(amount[1], et.getText().toString());
        }

        // The field is empty after the last case, so this tap must give the empty-amount toast
        // rather than an order.
        tapChannel(page, 0);
        assertEquals(page.getString(R.string.recharge_error_input_money_empty), ShadowToast.getTextOfLatestToast());
        et.append("50001");
        tapChannel(page, 0);
        assertEquals(page.getString(R.string.recharge_error_input_money_too_large), ShadowToast.getTextOfLatestToast());
        // Neither rejected amount reaches the server.
        assertEquals(0, support.server.orders.size());
    }

    @Test
    public void channelChecksAndResults() {
        RechargeActivity page = open(null);
        // Positions 1 to 3 need a client app that is not installed yet, so each tap gives the same
        // toast, three in all.
        for (int i = 1; i <= 3; i++) {
            tapChannel(page, i);
            assertEquals(page.getString(R.string.recharge_error_no_install_wechat), ShadowToast.getTextOfLatestToast());
        }
        assertEquals(3, ShadowToast.shownToastCount());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        // Installing the package through the shadow package manager makes the same channel pass
        // the check.
        shadowOf(page.getPackageManager()).installPackage(weChat);
        tapChannel(page, 1);
        // The order goes out, the stub SDK answers unpaid, and the failure dialog shows.
        waitFor(() -> "抱歉，充值失败！".equals(dialogMessage()));
        assertEquals(512, support.server.orders.get(0).getPayChannel());

        // The server still records the order but answers code 0 with error 1001, which the page
        // shows as an expired login.
        support.server.setOrderAnswer(0, 1001);
        tapChannel(page, 0);
        waitFor(() -> "登录已失效，请重新登录".equals(dialogMessage()));

        PayResult result = new PayResult();
        result.resultCode = 1003;
        // Calling handlePayResult directly feeds result codes that the stub SDK never returns.
        page.handlePayResult(result);
        waitFor(() -> "交易失败，请检查您是否安装微信客户端".equals(dialogMessage()));
        result.resultCode = 8000;
        page.handlePayResult(result);
        waitFor(() -> "暂未获取到支付结果，请稍后到我的订单查看".equals(dialogMessage()));

        // Logging in again with empty real-name fields keeps the balance but removes the
        // verification data.
        LoginSdk.login("u1", 0, 100, 2, "", "");
        tapChannel(page, 0);
        waitFor(() -> "需要实名认证后才能充值".equals(dialogMessage()));
        // Only the orders of the two earlier taps exist, so the real-name check stops this tap
        // before any order is sent.
        assertEquals(2, support.server.orders.size());
    }

    @Test
    public void channelsLoadFailures() throws Exception {
        // Stopping the server makes the channel request fail, so the page stays on its error
        // state.
        support.server.stop();
        RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        waitFor(() -> page.getString(R.string.recharge_init_failed_toast).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, page.mContentView.getVisibility());
        // The new server binds a new port, so the URLs must be pointed again before the retry can
        // reach it.
        support.server = new GameCenterServer();
        support.server.pointServerUrls();
        support.server.addChannel(1, "支付宝");
        // The last child of mRoot is the state line that the page-state helper appends; its click
        // retries only in the no-network or failed state.
        page.mRoot.getChildAt(page.mRoot.getChildCount() - 1).performClick();
        waitFor(() -> page.mContentView.getVisibility() == View.VISIBLE);
        // Only the single channel added to the new server is listed.
        assertEquals(1, page.mChannelRecyclerView.getAdapter().getItemCount());
    }
}
