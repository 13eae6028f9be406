/*
 * Shows the user's vouchers on a two-tab screen: a fruit coin card list and a cash voucher list.
 * Each tab is a TabPage built from a VoucherDataSource loader and a VoucherListAdapter. onCreate
 * finds the views, reads the requested tab from the intent, builds the pager adapter, wires the
 * title bar and tabs, and then jumps to the requested tab. initData must run before setupViews,
 * because setupViews hands pagerAdapter to the ViewPager.
 */
package module.user_info;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import app.endpoints.ServerUrls;
import com.veltevio.stat.report.ReportManager;
import com.gpgame.tg.R;
import com.ll.llgame.common.helper.GameJumper;
import com.ll.llgame.common.helper.ServiceHelper;
import com.ll.llgame.module.voucher.data.VoucherDataSource;
import com.ll.llgame.module.voucher.view.adapter.VoucherListAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.tab.TabPage;
import com.ll.llgame.view.widget.tab.TabPageBuilder;
import com.ll.llgame.view.widget.tab.TabPagerAdapter;
import com.ll.llgame.view.widget.divider.ListDivider;

import java.util.ArrayList;
import java.util.List;

public class MyVoucherActivity extends BaseActivity {
    private GPGameTitleBar titleBar;
    private TabLayout tabLayout;
    private ViewPager viewPager;

    private TabPagerAdapter pagerAdapter;
    /**
     * Tab requested by the caller, or -1 when the intent has no "KEY_INTENT_TAB" extra; 0 is the
     * fruit coin tab and 1 the cash voucher tab, matching the order initData adds them.
     */
    private int tabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_tablayout_viewpage);

        // Views must be found first, because initData passes viewPager into the TabPagerAdapter.
        findViews();
        initData();
        setupViews();

        // Only switch when the intent asked for one of the two existing tabs
        if (tabIndex >= 0 && tabIndex < 2) {
            // For example, tabIndex 1 moves to the cash voucher page, while -1 or 5 leaves the
            // pager on its default first page.
            viewPager.setCurrentItem(tabIndex);
        }
    }

    private void setupViews() {
        titleBar.setLeftImage(R.drawable.icon_black_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitle(getString(R.string.my_voucher, getString(R.string.voucher_name)));
        // The question icon opens the voucher help web page from ServerUrls and then sends a
        // report event.
        titleBar.setSecondRightIcon(R.drawable.icon_question, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GameJumper.jumpToWebPage(
                        MyVoucherActivity.this,
                        "常见问题",
                        ServerUrls.appVouchersUrl);
                ReportManager.getInstance().newEvent().send(102131);
            }
        });
        titleBar.setRightIcon(R.drawable.ic_service_mic, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameJumper.openCustomerService(ServiceHelper.getServiceId(), ServiceHelper.getServiceName());
                ReportManager.getInstance().newEvent().send(102130);
            }
        });

        // Keeps one page on each side of the current one alive, so with two tabs both lists stay
        // loaded while switching.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setAdapter(pagerAdapter);

        // setupWithViewPager below repopulates the tabs from the adapter's pages, so these two
        // tabs are replaced by ones titled from the TabPage items.
        tabLayout.addTab(tabLayout.newTab(), true);
        tabLayout.addTab(tabLayout.newTab());

        tabLayout.setupWithViewPager(viewPager);
    }

    private void findViews() {
        titleBar = findViewById(R.id.title_bar_common);
        tabLayout = findViewById(R.id.tablayout_common);
        viewPager = findViewById(R.id.vp_common);
    }

    private void initData() {
        // Defaults to -1, which matches neither tab, so no page is pre-selected or switched to.
        tabIndex = getIntent().getIntExtra("KEY_INTENT_TAB", -1);
        List<TabPage.Item> itemList = new ArrayList<>();
        itemList.add(createFruitCoinTab());
        itemList.add(createCashVoucherTab());
        pagerAdapter = new TabPagerAdapter(itemList, viewPager);
    }

    /**
     * Builds the cash voucher page; it is marked selected only when tabIndex is 1, and its
     * empty-state tip embeds the voucher name string.
     */
    public TabPageBuilder createCashVoucherTab() {
        return new TabPageBuilder.Builder(
                this,
                VoucherDataSource.createCashVoucherLoader(this),
                VoucherListAdapter.class
        ).setLayoutManager(new LinearLayoutManager(this))
                .setBackgroundColor(Color.parseColor("#f6f6f6"))
                .setItemDecoration(new ListDivider(this))
                .setEmptyTips(getString(R.string.my_voucher_no_data_tips, getString(R.string.voucher_name)))
                .setTitle("代金券")
                .setSelected(tabIndex == 1)
                .build();
    }

    /**
     * Builds the fruit coin card page at index 0; its empty-state tip uses the same literal as its
     * title instead of a string resource.
     */
    public TabPageBuilder createFruitCoinTab() {
        return new TabPageBuilder.Builder(
                this,
                VoucherDataSource.createFruitCoinLoader(this),
                VoucherListAdapter.class
        ).setLayoutManager(new LinearLayoutManager(this))
                .setBackgroundColor(Color.parseColor("#f6f6f6"))
                .setItemDecoration(new ListDivider(this))
                .setEmptyTips(getString(R.string.my_voucher_no_data_tips, "果币卡"))
                .setTitle("果币卡")
                .setSelected(tabIndex == 0)
                .build();
    }
}
