package module.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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
import com.ll.llgame.module.main.view.fragment.MainMineFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import module.user_info.MyVoucherActivity;

@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    @Rule
    public TestSupport support = new TestSupport();
    private ActivityController<BillActivity> host;

    @Before
    public void setUp() {
        LoginSdk.login("u1", 0, 100, 2, "110101199001011234", "张三");
        support.server.addChannel(1, "支付宝");
        support.server.addChannel(512, "微信支付");
    }

    @After
    public void tearDown() {
        if (host != null) {
            host.pause().stop().destroy();
        }
        ServiceHelper.setUserInfo(new ServiceHelper.UserInfo());
        PayChannelSdk.setAnswerPaid(false);
    }

    private static RechargeActivity open(Intent intent) {
        RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> page.mContentView.getVisibility() == View.VISIBLE);
        return page;
    }

    private static RechargeActivity open() {
        return open(new Intent(RuntimeEnvironment.getApplication(), RechargeActivity.class));
    }

    private static void tapChannel(RechargeActivity page, int position) {
        RecyclerView list = page.mChannelRecyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private static String dialogMessage() {
        return ShadowAlertDialog.getLatestAlertDialog() == null ? null
                : String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    private static void type(RechargeActivity page, String text) {
        EditText et = page.mEtInputAmount.getEditText();
        et.setSelection(et.length());
        et.getText().append(text);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void rechargeFromTheMinePartRefreshesItsBalance() {
        support.server.setBalance("u1", 150, 5);
        host = Robolectric.buildActivity(BillActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MainMineFragment()).commitNow();
        TextView balance = host.get().findViewById(R.id.main_mine_balance);
        assertTrue(balance.getText().toString().startsWith("100.00果币"));
        host.get().findViewById(R.id.main_mine_voucher).performClick();
        assertEquals(MyVoucherActivity.class.getName(), shadowOf(host.get()).getNextStartedActivity().getComponent().getClassName());
        host.get().findViewById(R.id.main_mine_recharge).performClick();

        RechargeActivity page = open(shadowOf(host.get()).getNextStartedActivity());
        assertEquals(2, page.mChannelRecyclerView.getAdapter().getItemCount());
        assertTrue(page.mMoneyItem50.isSelected());
        assertEquals("50", page.mEtInputAmount.getEditText().getText().toString());

        PayChannelSdk.setAnswerPaid(true);
        tapChannel(page, 0);
        TestSupport.waitFor(() -> balance.getText().toString().startsWith("150.00果币"));
        assertEquals("充值成功！", dialogMessage());
        assertEquals(1, support.server.orders.size());
        assertEquals(1, support.server.orders.get(0).getPayChannel());
        assertEquals(50f, support.server.orders.get(0).getAmount(), 0f);
        assertTrue(page.mRechargeMyMoneyInfo.getText().toString().startsWith("150.00 果币"));

        // the title bar's bill entry
        ViewGroup titleBar = page.mTitleBar;
        titleBar.getChildAt(titleBar.getChildCount() - 1).performClick();
        assertEquals(BillActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("ReportManager").get(0).msg.startsWith("102300"));
    }

    @Test
    public void amountInputAndPresets() {
        RechargeActivity page = open();
        EditText et = page.mEtInputAmount.getEditText();
        // a preset stays selected only while the text equals it
        page.mMoneyItem100.performClick();
        assertTrue(page.mMoneyItem100.isSelected());
        assertFalse(page.mMoneyItem50.isSelected());
        assertEquals("100", et.getText().toString());
        type(page, "0");
        assertFalse(page.mMoneyItem100.isSelected());
        assertFalse(page.mMoneyItem1000.isSelected());
        page.mMoneyItem80.performClick();
        assertTrue(page.mMoneyItem80.isSelected());
        page.mEtInputAmount.setText("");
        assertFalse(page.mMoneyItem80.isSelected());

        // at most 2 decimals, 7 characters, no leading dot
        type(page, "12.345");
        assertEquals("12.34", et.getText().toString());
        page.mEtInputAmount.setText("");
        type(page, "12345678");
        assertEquals("1234567", et.getText().toString());
        page.mEtInputAmount.setText("");
        type(page, ".");
        assertEquals("", et.getText().toString());

        // empty, zero and over 50000 are refused before any order
        tapChannel(page, 0);
        assertEquals(str(R.string.recharge_error_input_money_empty), toast());
        type(page, "0");
        tapChannel(page, 0);
        assertEquals(str(R.string.recharge_error_input_money_empty), toast());
        page.mEtInputAmount.setText("");
        type(page, "50001");
        tapChannel(page, 0);
        assertEquals(str(R.string.recharge_error_input_money_too_large), toast());
        assertEquals(0, support.server.orders.size());
    }

    @Test
    public void resultsOfOrderAndPay() {
        RechargeActivity page = open();
        tapChannel(page, 0);
        TestSupport.waitFor(() -> "抱歉，充值失败！".equals(dialogMessage()));

        support.server.setOrderAnswer(0, 1001);
        tapChannel(page, 0);
        TestSupport.waitFor(() -> "登录已失效，请重新登录".equals(dialogMessage()));

        support.server.setOrderAnswer(0, 5);
        tapChannel(page, 0);
        TestSupport.waitFor(() -> str(R.string.common_net_error).equals(toast()));
        assertEquals(3, support.server.orders.size());

        page.handlePayResult(result(1003));
        TestSupport.waitFor(() -> "交易失败，请检查您是否安装微信客户端".equals(dialogMessage()));
        page.handlePayResult(result(8000));
        TestSupport.waitFor(() -> "暂未获取到支付结果，请稍后到我的订单查看".equals(dialogMessage()));

        // without a real name no channel is used
        LoginSdk.login("u1", 0, 100, 2, "", "");
        tapChannel(page, 0);
        TestSupport.waitFor(() -> "需要实名认证后才能充值".equals(dialogMessage()));
        assertEquals(3, support.server.orders.size());
    }

    private static PayResult result(int code) {
        PayResult result = new PayResult();
        result.resultCode = code;
        return result;
    }

    @Test
    public void channelsLoadFailures() throws Exception {
        // no server: the failure state, and a tap on it retries
        support.server.stop();
        RechargeActivity page = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        TestSupport.waitFor(() -> str(R.string.recharge_init_failed_toast).equals(toast()));
        assertEquals(View.GONE, page.mContentView.getVisibility());
        support.server = new GameCenterServer();
        support.server.pointServerUrls();
        support.server.addChannel(1, "支付宝");
        page.mRoot.getChildAt(page.mRoot.getChildCount() - 1).performClick();
        TestSupport.waitFor(() -> page.mContentView.getVisibility() == View.VISIBLE);
        assertEquals(1, page.mChannelRecyclerView.getAdapter().getItemCount());

        // no network
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
        Robolectric.buildActivity(RechargeActivity.class).setup();
        assertEquals(str(R.string.load_no_net), toast());
    }

    @Test
    public void weChatChannelsNeedWeChat() {
        support.server.addChannel(131072, "微信扫码");
        support.server.addChannel(262146, "微信H5");
        RechargeActivity page = open();
        for (int i = 1; i <= 3; i++) {
            ShadowToast.reset();
            tapChannel(page, i);
            assertEquals(str(R.string.recharge_error_no_install_wechat), toast());
        }
        assertEquals(0, support.server.orders.size());

        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weChat);
        tapChannel(page, 1);
        TestSupport.waitFor(() -> "抱歉，充值失败！".equals(dialogMessage()));
        assertEquals(512, support.server.orders.get(0).getPayChannel());
    }
}
