/*
 * Runs MyVoucherActivity under Robolectric with vouchers put into the support server, which stores
 * them under the login and the type (1 for fruit-coin cards, 2 for cash vouchers). The intent
 * extra picks the starting tab, and shownPage finds the pager page currently in view, whose first
 * child is the list and whose second is the empty tip. tearDown clears the static login so later
 * tests start logged out.
 */
package module.user_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.endpoints.ServerUrls;
import com.gp.login.LoginSdk;
import com.ll.llgame.R;
import com.ll.llgame.TestSupport;
import com.ll.llgame.common.helper.ServiceHelper;
import com.ll.llgame.view.activity.WebViewActivity;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MyVoucherActivityTest {
    @Rule
    public TestSupport support = new TestSupport();

    @After
    public void tearDown() {
        ServiceHelper.setUserInfo(new ServiceHelper.UserInfo());
    }

    /**
     * An out-of-range tab such as 5 falls back to tab 0, as intentTabAndEmptyTips checks.
     */
    private MyVoucherActivity open(int tab) {
        return Robolectric.buildActivity(MyVoucherActivity.class, new Intent().putExtra("KEY_INTENT_TAB", tab)).setup().get();
    }

    /**
     * The pager keeps neighbouring pages attached as well, so the page in view is the child whose
     * left edge equals the pager's scroll position; this throws if no child lines up.
     */
    private static ViewGroup shownPage(MyVoucherActivity activity) {
        ViewPager pager = activity.findViewById(R.id.vp_common);
        TestSupport.waitFor(() -> pager.getChildCount() > 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                return (ViewGroup) pager.getChildAt(i);
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void listsTheUsersFruitCoinCardsAndCashVouchers() {
        // The three vouchers go under "player1/1" (two) and "player1/2" (one), so each tab asks
        // the server for its own list.
        LoginSdk.login("player1", 1, 0, 0, null, null);
        support.server.addVoucher("player1", 1, "果币卡10元", 10, "2030-01-01");
        support.server.addVoucher("player1", 1, "果币卡20元", 20, "2030-02-01");
        support.server.addVoucher("player1", 2, "首充代金券", 5.5f, "2030-03-01");
        // Without the extra the activity opens on tab 0, the fruit-coin cards.
        MyVoucherActivity activity = Robolectric.buildActivity(MyVoucherActivity.class).setup().get();
        RecyclerView fruit = (RecyclerView) shownPage(activity).getChildAt(0);
        // Rows follow the order in which the cards were added, so row 1 is the 20 card, shown as
        // ¥20.
        TestSupport.waitFor(() -> fruit.getChildCount() == 2);
        View row = fruit.getChildAt(1);
        assertEquals("果币卡20元", ((TextView) row.findViewById(R.id.tv_voucher_name)).getText().toString());
        assertEquals("¥20", ((TextView) row.findViewById(R.id.tv_voucher_amount)).getText().toString());

        ((TabLayout) activity.findViewById(R.id.tablayout_common)).getTabAt(1).select();
        // Selecting a tab scrolls the pager; running the delayed UI tasks and computeScroll
        // finishes that scroll so that shownPage finds the page of tab 1.
        ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        activity.findViewById(R.id.vp_common).computeScroll();
        RecyclerView cash = (RecyclerView) shownPage(activity).getChildAt(0);
        TestSupport.waitFor(() -> cash.getChildCount() == 1);
        assertEquals("首充代金券", ((TextView) cash.getChildAt(0).findViewById(R.id.tv_voucher_name)).getText().toString());
    }

    @Test
    public void intentTabAndEmptyTips() {
        // No vouchers were added in this test, so the cash list is empty and the tip has to become
        // visible.
        MyVoucherActivity cashTab = open(1);
        assertEquals(1, ((ViewPager) cashTab.findViewById(R.id.vp_common)).getCurrentItem());
        TextView tips = (TextView) shownPage(cashTab).getChildAt(1);
        TestSupport.waitFor(() -> tips.getVisibility() == View.VISIBLE);
        assertEquals("暂无代金券", tips.getText().toString());

        assertEquals(0, ((ViewPager) open(5).findViewById(R.id.vp_common)).getCurrentItem());
    }

    @Test
    public void titleBarIconsOpenFaqAndCustomerServiceAndReport() {
        MyVoucherActivity activity = open(0);
        ViewGroup titleBar = activity.findViewById(R.id.title_bar_common);
        // Child 2 of the title bar opens the help page at the vouchers URL, and child 3 opens
        // customer service.
        titleBar.getChildAt(2).performClick();
        Intent faq = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), faq.getComponent().getClassName());
        assertEquals(ServerUrls.appVouchersUrl, faq.getStringExtra(WebViewActivity.KEY_URL));

        titleBar.getChildAt(3).performClick();
        Intent qq = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, qq.getAction());
        // The customer-service intent must carry the service id from ServiceHelper as its uin.
        assertTrue(qq.getDataString().startsWith("mqqwpa://")
                && qq.getDataString().endsWith("uin=" + ServiceHelper.getServiceId()));

        // The two clicks each log one report, in click order.
        assertTrue(ShadowLog.getLogsForTag("ReportManager").get(0).msg.startsWith("102131"));
        assertTrue(ShadowLog.getLogsForTag("ReportManager").get(1).msg.startsWith("102130"));
    }
}
