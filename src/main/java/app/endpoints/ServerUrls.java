/*
 * Holds the server addresses the app calls as mutable static strings and switches them all between
 * a test set and a production set. setTestMode picks the set, records the choice in
 * EnvConfig.isTestEnv, and calls useTestUrls or useProductionUrls. Each of those assigns every
 * base address and then calls buildDerivedUrls to join the base hosts with fixed paths. Until
 * setTestMode has run once, every field except defaultPayUrl and blankValue is null, so it must be
 * called before any URL is read. A later call rewrites all fields and overwrites any value a
 * caller stored directly.
 */
package app.endpoints;

import com.ll.llgame.config.EnvConfig;
import com.xxlib.utils.prefs.PreferenceUtils;

/**
 * API端点和环境配置
 * 整合所有硬编码的服务器URL
 */
public class ServerUrls {

    // ========== 环境切换工具方法 ==========

    /**
     * 设置测试模式开关
     * 若允许切换，则以已保存的开关为准，参数作为默认值
     * @param enabled true使用测试环境，false使用生产环境
     */
    public static void setTestMode(boolean enabled) {
        // When the runtime switch is allowed, the value read under KEY_TEST_SWITCH_URL decides,
        // with enabled passed only as the default for that read; for example, enabled=false with a
        // saved true still selects the test set.
        if (EnvConfig.testSwitchEnabled) {
            if (PreferenceUtils.getBoolean("KEY_TEST_SWITCH_URL", enabled)) {
                // isTestEnv is set in the same branch that fills the URLs, so after each call it
                // matches the set that was chosen.
                EnvConfig.isTestEnv = true;
                useTestUrls();
            } else {
                EnvConfig.isTestEnv = false;
                useProductionUrls();
            }
        } else {
            // Without the switch, the argument alone decides and no stored preference is
            // consulted.
            if (enabled) {
                EnvConfig.isTestEnv = true;
                useTestUrls();
            } else {
                EnvConfig.isTestEnv = false;
                useProductionUrls();
            }
        }
    }

    /**
     * 使用测试环境URLs
     */
    private static void useTestUrls() {
        // This assigns every base field that buildDerivedUrls reads, together with the standalone
        // page addresses, before the derived step runs. A base field added here must also be set
        // in useProductionUrls, or switching leaves the other environment's value or null in it.
        payInfoUrl = "http://pay.api.testing.gamecenter.example/user_pay_info?appid=YOUR_APP_ID";
        payCenterUrl = "http://devtest.gamecenter.example/gamesdk/paycenter/YOUR_APP_ID";
        apiHostUrl = "http://test.api2.gamecenter.example";
        userApiHostUrl = "http://test.userapi.gamecenter.example";
        dataReportUrl = "http://192.168.6.121:1214/gpapp/gpdatareport.php";
        iconUploadUrl = "http://test.userapi.gamecenter.example/qiniu/XXQiNiuUploadUico.php";
        // Contains a %s then a %d placeholder, so String.format must be given a string and then an
        // integer; passing a non-integer for %d throws IllegalFormatConversionException.
        androidVersionUrl = "http://api.testing.gamecenter.example/android.php?version=%s&channelid=%d";
        termsUrl = "http://www.gamecenter.example/zcxy.html";
        pageApiHostUrl = "http://page.api.testing.gamecenter.example/";
        voucherInfoUrl = "http://voucher.api.testing.gamecenter.example/voucher_info";
        messageInfoUrl = "http://msg.api.testing.gamecenter.example/msg_info";
        appVouchersUrl = "http://h5.gamecenter.example/gp_html/appVouchers/";
        vipH5Url = "http://gift.h5.testing.mobileplay.example/gp_vip/";
        appFaqUrl = "http://h5.gamecenter.example/gp_html/appFAQ/";
        insuranceRuleUrl = "http://h5.testing.mobileplay.example/ll_SDK/insuranceRule/";
        insuranceUrl = "http://h5.testing.mobileplay.example/ll_SDK/insurance/";
        exchangeApiUrl = "http://exchange.api.testing.gamecenter.example/";
        transactionIntroUrl = "http://test.m.gamecenter.example/account_share/gpApp/transactionIntro/";
        transactionUseUrl = "http://test.m.gamecenter.example/account_share/gpApp/transactionUse/";
        userPayInfoUrl = "http://pay.api.testing.gamecenter.example/user_pay_info";
        trialTaskFaqUrl = "http://h5.gamecenter.example/gp_html/trialTaskFAQ/";
        myGameFaqUrl = "http://test.m.mobileplay.example/myGameFAQ/";
        tabIntroUrl = "http://h5.testing.mobileplay.example/ll_SDK/tabIntro/?tab=1";
        gameBoardClientUrl = "http://community.api.testing.mobileplay.example/ll_game_board_client";
        gameCommentUrl = "http://community.api.testing.gamecenter.example/gpv3_game_comment";
        rankRuleUrl = "http://test.m.mobileplay.example/rankRule/";
        reviewRuleUrl = "http://h5.gamecenter.example/gp_html/reviewRule/";
        // Has three %d placeholders in order, so callers pass three integer values to
        // String.format before using it.
        communityUrl = "http://h5.testing.mobileplay.example/llCommunity/index.html?bid=%d&gid=%d&shareUin=%d";
        vipRankUrl = "http://gift.h5.testing.mobileplay.example/ll_vip/rank";
        accountTransConfigUrl = "http://vip.h5.api.testing.mobileplay.example/api/getAccountTransConfig.php";
        inviteFriendUrl = "http://h5.testing.mobileplay.example/ll_activity/201903_InviteFriend/index.html";
        gameH5HostUrl = "http://h5.game.testing.gamecenter.example/";
        gameDiscountUrl = "http://test.sapi.gamecenter.example/XXGameDiscountV3.php";
        payCenterApiUrl = "http://test.sapi.gamecenter.example/XXPayCenter.php";
        appealUrl = "http://user.testing.mobileplay.example/gp/appeal/";
        retrieveUrl = "http://user.testing.mobileplay.example/gp/retrieve/";

        // Must run last because the derived fields concatenate the hosts assigned above. Called
        // earlier, it would join against the previous environment's hosts, or against null on the
        // first call, giving strings that begin with "null".
        buildDerivedUrls();
    }

    /**
     * 使用生产环境URLs
     */
    private static void useProductionUrls() {
        // Assigns exactly the same fields as useTestUrls, so switching in either direction
        // replaces every value.
        payInfoUrl = "http://pay.api.gamecenter.example/user_pay_info?appid=YOUR_APP_ID";
        payCenterUrl = "http://open.gamecenter.example/gamesdk/paycenter/YOUR_APP_ID";
        apiHostUrl = "http://api2.gamecenter.example";
        userApiHostUrl = "http://userapi.gamecenter.example";
        dataReportUrl = "http://dr.app.gamecenter.example/gpdatareport.php";
        iconUploadUrl = "http://userapi.gamecenter.example/qiniu/XXQiNiuUploadUico.php";
        androidVersionUrl = "http://api.gamecenter.example/android.php?version=%s&channelid=%d";
        termsUrl = "http://www.gamecenter.example/zcxy.html";
        pageApiHostUrl = "http://page.api.gamecenter.example/";
        messageInfoUrl = "http://msg.api.gamecenter.example/msg_info";
        voucherInfoUrl = "http://voucher.api.gamecenter.example/voucher_info";
        appVouchersUrl = "http://h5.gamecenter.example/gp_html/appVouchers/";
        vipH5Url = "http://h5.gamecenter.example/gp_vip/";
        appFaqUrl = "http://h5.gamecenter.example/gp_html/appFAQ/";
        insuranceRuleUrl = "http://h5.mobileplay-com.example/ll_SDK/insuranceRule/";
        insuranceUrl = "http://h5.mobileplay-com.example/ll_SDK/insurance/";
        userPayInfoUrl = "http://pay.api.gamecenter.example/user_pay_info";
        exchangeApiUrl = "http://exchange.api.gamecenter.example/";
        transactionIntroUrl = "http://m.gamecenter.example/account_share/gpApp/transactionIntro/";
        transactionUseUrl = "http://m.gamecenter.example/account_share/gpApp/transactionUse/";
        trialTaskFaqUrl = "http://h5.gamecenter.example/gp_html/trialTaskFAQ/";
        myGameFaqUrl = "http://m.mobileplay-com.example/myGameFAQ/";
        tabIntroUrl = "http://h5.mobileplay-com.example/ll_SDK/tabIntro/?tab=1";
        gameBoardClientUrl = "http://community.api.gamecenter-com.example/ll_game_board_client";
        gameCommentUrl = "http://community.api.gamecenter.example/gpv3_game_comment";
        rankRuleUrl = "http://m.mobileplay-com.example/rankRule/";
        reviewRuleUrl = "http://h5.gamecenter.example/gp_html/reviewRule/";
        communityUrl = "http://h5.mobileplay-com.example/llCommunity/index.html?bid=%d&gid=%d&shareUin=%d";
        vipRankUrl = "http://h5.mobileplay-com.example/ll_vip/rank/";
        accountTransConfigUrl = "http://vip.h5.api.mobileplay-com.example/api/getAccountTransConfig.php";
        inviteFriendUrl = "http://h5.mobileplay-com.example/ll_activity/201903_InviteFriend/index.html";
        gameH5HostUrl = "http://h5.game.gamecenter.example";
        gameDiscountUrl = "http://sapi.gamecenter.example/XXGameDiscountV3.php";
        // Reads defaultPayUrl, which its static initializer sets when the class is initialized, so
        // it already holds its value when setTestMode is called from outside; the test branch
        // writes its own literal instead.
        payCenterApiUrl = defaultPayUrl;
        appealUrl = "http://user.mobileplay-com.example/gp/appeal/";
        retrieveUrl = "http://user.mobileplay-com.example/gp/retrieve/";

        buildDerivedUrls();
    }

    /**
     * 构建派生URLs（依赖于基础URLs）
     */
    private static void buildDerivedUrls() {
        // pageApiHostUrl and exchangeApiUrl end in a slash in both environments, while apiHostUrl
        // and userApiHostUrl do not, which is why only the latter two get a leading slash on their
        // paths; for example, a page host ending in "/" plus "home_page" yields a single
        // "/home_page" segment.
        userAccountUrl = userApiHostUrl + "/userAccount.php";
        baseApiUrl = apiHostUrl + "/XXBaseAPI.php";
        homePageUrl = pageApiHostUrl + "home_page";
        gameListDetailUrl = pageApiHostUrl + "ll_game_list_detail";
        openTestInfoUrl = pageApiHostUrl + "gpv3_opentest_info";
        tryTaskUrl = pageApiHostUrl + "gpv3_try_task";
        reportMsgUrl = pageApiHostUrl + "gpv3_report_msg";
        reservationCenterUrl = pageApiHostUrl + "gpv3_reservation_center";
        helpUrl = pageApiHostUrl + "gpv3_help";
        gameSearchUrl = pageApiHostUrl + "gpv3_game_search";
        activityCenterUrl = pageApiHostUrl + "gpv3_activity_center";
        giftCenterUrl = pageApiHostUrl + "gpv3_gift_center";
        updateUrl = pageApiHostUrl + "gpv3_update";
        bannerAdDetailUrl = pageApiHostUrl + "gpv3_bannerad_detail";
        packageStateUrl = pageApiHostUrl + "gpv3_package_state";
        baseApiUrl = apiHostUrl + "/XXBaseAPI.php";
        priceProtectUrl = pageApiHostUrl + "ll_price_protect";
        gameListDetailAltUrl = pageApiHostUrl + "ll_game_list_detail";
        gameClassUrl = pageApiHostUrl + "gpv3_game_class";
        gameListUrl = pageApiHostUrl + "gpv3_game_list";
        gameListFallbackUrl = pageApiHostUrl + "gpv3_game_list";
        highlyRecommendUrl = pageApiHostUrl + "gpv3_game_highly_recommend";
        gameLoginLogUrl = pageApiHostUrl + "gpv3_game_login_log";
        // Trade endpoints build on exchangeApiUrl instead of the page host, so they follow
        // whichever exchange host the active environment set.
        accountShopUrl = exchangeApiUrl + "gpv3_account_shop_client";
        recycleAccountUrl = exchangeApiUrl + "ll_recycle_account";
        accountOrderUrl = exchangeApiUrl + "gpv3_account_order_client";
        allowExchangeGameUrl = exchangeApiUrl + "gpv3_allow_exchange_game";
        balanceRecordUrl = exchangeApiUrl + "gpv3_balance_record";
        // Copies gameH5HostUrl as it stands, keeping that field's exact form in each environment,
        // including whether it ends in a slash; it changes only when buildDerivedUrls runs again.
        gameHostUrl = gameH5HostUrl;
    }

    // ========== 占位符值 ==========
    public static String blankValue = "";

    // ========== URL常量 ==========

    // 支付相关URLs
    private static String defaultPayUrl = "http://sapi.gamecenter.example/XXPayCenter.php";
    public static String payInfoUrl;
    public static String payCenterUrl;
    public static String payCenterApiUrl;

    // API基础URLs
    public static String baseApiUrl;
    public static String userAccountUrl;
    /**
     * Private and read only by buildDerivedUrls, so outside code sees this host only through
     * userAccountUrl.
     */
    private static String userApiHostUrl;
    /**
     * Private; every page endpoint in buildDerivedUrls is this host plus a path, so a different
     * value here changes all of them on the next rebuild.
     */
    private static String pageApiHostUrl;
    /**
     * Assigning a public base host directly does not update the fields derived from it, and the
     * next setTestMode call overwrites the assignment before it rebuilds them.
     */
    public static String apiHostUrl;
    public static String exchangeApiUrl;
    public static String gameH5HostUrl;
    public static String gameDiscountUrl;

    // 其他服务URLs
    public static String dataReportUrl;
    public static String iconUploadUrl;
    public static String androidVersionUrl;

    // 页面API URLs
    public static String homePageUrl;
    public static String gameListDetailUrl;
    public static String gameClassUrl;
    public static String gameListUrl;
    public static String gameListFallbackUrl;
    /**
     * voucherInfoUrl, messageInfoUrl and the H5, FAQ and insurance pages in this group are full
     * literals set in each environment method, not built from the page host.
     */
    public static String voucherInfoUrl;
    public static String openTestInfoUrl;
    public static String reservationCenterUrl;
    public static String bannerAdDetailUrl;
    public static String messageInfoUrl;
    public static String activityCenterUrl;
    public static String giftCenterUrl;
    public static String appVouchersUrl;
    public static String tryTaskUrl;
    public static String reportMsgUrl;
    public static String helpUrl;
    public static String vipH5Url;
    public static String appFaqUrl;
    public static String insuranceRuleUrl;
    public static String insuranceUrl;
    public static String gameSearchUrl;
    public static String updateUrl;
    public static String packageStateUrl;
    public static String priceProtectUrl;
    public static String gameListDetailAltUrl;
    public static String highlyRecommendUrl;
    public static String gameLoginLogUrl;

    // 交易相关URLs
    public static String accountShopUrl;
    public static String recycleAccountUrl;
    public static String accountOrderUrl;
    public static String allowExchangeGameUrl;
    public static String balanceRecordUrl;
    public static String transactionIntroUrl;
    public static String transactionUseUrl;
    public static String userPayInfoUrl;

    // 帮助和教程URLs
    public static String trialTaskFaqUrl;
    public static String rankRuleUrl;
    public static String reviewRuleUrl;
    public static String myGameFaqUrl;
    public static String tabIntroUrl;

    // 社区URLs
    public static String gameBoardClientUrl;
    public static String gameCommentUrl;
    public static String communityUrl;
    public static String vipRankUrl;

    // 其他功能URLs
    public static String accountTransConfigUrl;
    public static String inviteFriendUrl;
    public static String termsUrl;
    public static String appealUrl;
    public static String retrieveUrl;

    // 游戏相关
    public static String gameHostUrl;
}
