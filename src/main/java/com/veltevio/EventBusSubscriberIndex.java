/*
 * Tells EventBus, ahead of time, which handler methods each listed class has, so registration can
 * read this table instead of scanning each class by reflection. A static block fills one map once,
 * when the class loads. It maps each subscriber class to a SimpleSubscriberInfo whose entries pair
 * a handler method name with the event type it takes and the thread it runs on. EventBus later
 * asks getSubscriberInfo for the info of a class and reads that entry. Entries only take effect
 * once an instance of this index has been added to the EventBus builder.
 */
package com.veltevio;

import com.ll.llgame.core.network.NetworkAwareActivity;
import com.ll.llgame.module.account.view.activity.GPPhoneBindActivity;
import com.ll.llgame.module.bill.view.activity.BillActivity;
import com.ll.llgame.module.category.view.activity.CategoryActivity;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.exchange.view.activity.AccountDetailActivity;
import com.ll.llgame.module.exchange.view.activity.AccountForRecycleActivity;
import com.ll.llgame.module.exchange.view.activity.AccountForSaleActivity;
import com.ll.llgame.module.exchange.view.activity.AccountRecommendActivity;
import com.ll.llgame.module.exchange.view.activity.OrderFormDetailActivity;
import com.ll.llgame.module.exchange.view.activity.PayAccountActivity;
import com.ll.llgame.module.exchange.view.fragment.AccountRedemptionFragment;
import com.ll.llgame.module.game_board.view.activity.GameBoardHistoryDetailActivity;
import com.ll.llgame.module.game_board.view.activity.GameBoardVotingDetailActivity;
import com.ll.llgame.module.game_detail.view.activity.BaseGameDetailActivity;
import com.ll.llgame.module.game_detail.view.fragment.GameDetailCommentFragment;
import com.ll.llgame.module.game_detail.view.fragment.GameDetailExchangeFragment;
import com.ll.llgame.module.game_detail.widget.PriceProtectionDialog;
import com.ll.llgame.module.game_detail.widget.price.PriceProtectionView;
import com.ll.llgame.module.gift.view.activity.MyGiftActivity;
import com.ll.llgame.module.gift.view.widget.GameGiftButton;
import com.ll.llgame.module.gift.view.widget.GiftCodeTextView;
import com.ll.llgame.module.gift.view.widget.GiftPercentTextView;
import com.ll.llgame.module.gift.view.widget.GiftRemainProgressBar;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.main.view.fragment.MainExchangeFragment;
import com.ll.llgame.module.main.view.fragment.MainMineFragment;
import com.ll.llgame.module.main.view.widget.DiscoverTopBar;
import com.ll.llgame.module.main.view.widget.ExchangeSortTitle;
import com.ll.llgame.module.main.view.widget.MessageEntryView;
import com.ll.llgame.module.main.view.widget.MineTopBar;
import com.ll.llgame.module.main.view.widget.alphatab.AlphaTabItem;
import com.ll.llgame.module.my_game.view.MyGameActivity;
import com.ll.llgame.module.open.remind.OpenServerRemindFragment;
import com.ll.llgame.module.reservation.view.activity.AllReservationGameList;
import com.ll.llgame.module.reservation.view.widget.HolderOfReservationListItem;
import com.ll.llgame.module.search.history.SearchHistoryView;
import com.ll.llgame.module.search.view.activity.SearchMainActivity;
import com.ll.llgame.module.task.view.activity.TryPlayTaskActivity;
import com.ll.llgame.module.voucher.view.GameVoucherActivity;
import com.ll.llgame.receiver.NetworkChangeReceiver;
import com.ll.llgame.view.widget.LikeButton;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.ll.llgame.view.widget.video.VideoView;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

/** Maps each subscriber class to its subscriber methods and their event types. */
public class EventBusSubscriberIndex implements SubscriberInfoIndex {

    /**
     * Keyed by the exact Class object. Lookups use equals on Class, so an entry for a base class
     * is not returned when asked for an unlisted subclass. For that case the map gives null, and
     * EventBus goes on with its own handling for that class in the hierarchy. The map is written
     * only inside this class's static initialiser and then only read.
     */
    private static final Map<Class<?>, SubscriberInfo> SUBSCRIBER_INDEX;

    static {

        // HashMap keeps no insertion order, so the order of the putIndex calls below has no effect
        // on lookups or on delivery order. Since no class is listed twice, no later put overwrites
        // an earlier one; adding a second entry for a class already present would silently replace
        // it.
        SUBSCRIBER_INDEX = new HashMap<>();

        // Each entry follows the same shape: the subscriber class, the library's
        // shouldCheckSuperclass flag, set true here as in every entry, then one
        // SubscriberMethodInfo per handler. The method name string must match a method declared on
        // that class that takes exactly the given event type. The name is resolved against the
        // class when EventBus uses this info, so renaming a handler or changing its parameter
        // without editing this line breaks registration for that class.
        putIndex(new SimpleSubscriberInfo(AccountRecommendActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshExchangeListEvent", CommonEvents.RefreshExchangeListEvent.class, ThreadMode.MAIN),
        }));

        // The same ButtonStatusChangeEvent type is also listed for GiftRemainProgressBar,
        // GiftCodeTextView and GameGiftButton, each with a handler named onButtonStatusChange. One
        // posted event of that type reaches every registered instance of all four classes, because
        // EventBus delivers to each subscription whose event type matches.
        putIndex(new SimpleSubscriberInfo(GiftPercentTextView.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onButtonStatusChange", CommonEvents.ButtonStatusChangeEvent.class, ThreadMode.MAIN),
        }));

        // A class with several handlers lists one SubscriberMethodInfo per event type. Here the
        // history view reacts separately to DeleteSearchHistoryEvent and FuzzySearchEvent. Each
        // handler is looked up by its own name, so one stale entry fails independently of the
        // other.
        putIndex(new SimpleSubscriberInfo(SearchHistoryView.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDeleteSearchHistoryEvent", CommonEvents.DeleteSearchHistoryEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onFuzzySearchEvent", CommonEvents.FuzzySearchEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AccountForRecycleActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRecycleAccountNoticeEvent", CommonEvents.RecycleAccountNoticeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onRecycleAccountEvent", CommonEvents.RecycleAccountEvent.class, ThreadMode.MAIN),
        }));

        // ThreadMode.MAIN, used by every entry in this table, makes EventBus run the handler on
        // the Android main thread. If the post happens on the main thread, the handler runs
        // straight away inside the post call. A post from another thread is queued to the main
        // thread instead. Work done in these handlers therefore blocks the UI while it runs.
        putIndex(new SimpleSubscriberInfo(VideoView.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChangeEvent", CommonEvents.NetworkChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AllReservationGameList.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReservationErrorEvent", CommonEvents.ReservationErrorEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AccountDetailActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onClickVipTipsEvent", CommonEvents.ClickVipTipsEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCommitCounterOfferEvent", CommonEvents.CommitCounterOfferEvent.class, ThreadMode.MAIN),
        }));

        // Both this class and HolderOfReservationListItem subscribe to ReservationSuccessEvent and
        // AddWishSuccessEvent. Only this class also takes ReservationChangeEvent, so a change
        // event reaches download bars but not those list holders.
        putIndex(new SimpleSubscriberInfo(DownloadProgressBar.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReservationSuccessEvent", CommonEvents.ReservationSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onReservationChangeEvent", CommonEvents.ReservationChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddWishSuccessEvent", CommonEvents.AddWishSuccessEvent.class, ThreadMode.MAIN),
        }));

        // This activity lists two separate event types for sharing, ClickToCommentShareEvent and
        // ClickToCommentShareWhenAfterResumeEvent. Each maps to its own handler, so posting one
        // type never triggers the other handler.
        putIndex(new SimpleSubscriberInfo(GameBoardVotingDetailActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onClickToCommentVoteEvent", CommonEvents.ClickToCommentVoteEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onClickToCommentShareWhenAfterResumeEvent", CommonEvents.ClickToCommentShareWhenAfterResumeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onClickToCommentShareEvent", CommonEvents.ClickToCommentShareEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onClickGameBoardVotingDetailHolder", CommonEvents.ClickGameBoardVotingDetailHolderEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MyGiftActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onExpiredGiftLoadSuccessEvent", CommonEvents.ExpiredGiftLoadSuccessEvent.class, ThreadMode.MAIN),
        }));

        // NetworkChangeEvent appears in more entries than any other type: VideoView, this
        // activity, LLMainActivity, NetworkChangeReceiver and OpenServerRemindFragment, each
        // through a method named onNetworkChangeEvent. A single posted NetworkChangeEvent fans out
        // to every registered instance among them.
        putIndex(new SimpleSubscriberInfo(NetworkAwareActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChangeEvent", CommonEvents.NetworkChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(GameDetailExchangeFragment.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshExchangeListEvent", CommonEvents.RefreshExchangeListEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(OrderFormDetailActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCountDownTimeEvent", CommonEvents.CountDownTimeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(GiftRemainProgressBar.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onButtonStatusChange", CommonEvents.ButtonStatusChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PayAccountActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAccountPaymentCheckMethodEvent", CommonEvents.AccountPaymentCheckMethodEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCountDownTimeEvent", CommonEvents.CountDownTimeEvent.class, ThreadMode.MAIN),
        }));

        // This entry uses the five-argument SubscriberMethodInfo form: priority 0, which is the
        // same as the default used by the other entries, and sticky true. With sticky set,
        // registering a DiscoverTopBar makes EventBus deliver at once the most recent
        // DownloadMainActivityEvent kept by postSticky, if one is held. The bar therefore sees an
        // event posted before it was registered. Every other entry is non-sticky and only sees
        // events posted while it is registered.
        putIndex(new SimpleSubscriberInfo(DiscoverTopBar.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onDownloadMainActivityEvent", CommonEvents.DownloadMainActivityEvent.class, ThreadMode.MAIN, 0, true),
        }));

        putIndex(new SimpleSubscriberInfo(MineTopBar.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUpdateCheckEvent", CommonEvents.UpdateCheckEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(ExchangeSortTitle.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onPopupWindowDismissEvent", CommonEvents.PopupWindowDismissEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MainExchangeFragment.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRefreshExchangeListEvent", CommonEvents.RefreshExchangeListEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(SearchMainActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSearchKeyOnClickEvent", CommonEvents.SearchKeyOnClickEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCloseApplyNewGameEvent", CommonEvents.CloseApplyNewGameEvent.class, ThreadMode.MAIN),
        }));

        // This class takes four event types through four handlers, the most of any entry in this
        // table besides GameBoardVotingDetailActivity. The Show and Hide float ad events are
        // separate types with separate handlers. They are not one event carrying a flag, so each
        // must be posted as its own type.
        putIndex(new SimpleSubscriberInfo(LLMainActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChangeEvent", CommonEvents.NetworkChangeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMainGameListEvent", CommonEvents.MainGameListEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShowMainFloatAdEvent", CommonEvents.ShowMainFloatAdEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onHideMainFloatAdEvent", CommonEvents.HideMainFloatAdEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AccountRedemptionFragment.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAccountRedemptionEvent", CommonEvents.AccountRedemptionEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(GPPhoneBindActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onFinish", CommonEvents.FinishEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(BillActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onIncomeOutlayLoadSuccessEvent", CommonEvents.IncomeOutlayLoadSuccessEvent.class, ThreadMode.MAIN),
        }));

        // This receiver subscribes to the same NetworkChangeEvent type as the views and activities
        // above. If it also posts that type, each post re-enters this handler on the main thread,
        // so whoever changes it must keep in mind that it is itself a listener.
        putIndex(new SimpleSubscriberInfo(NetworkChangeReceiver.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChangeEvent", CommonEvents.NetworkChangeEvent.class, ThreadMode.MAIN),
        }));

        // Handler names need not start with "on". EventBus matches only the exact string given
        // here against the declared method, as with showLoadingView and notifyDataChange below.
        putIndex(new SimpleSubscriberInfo(MyGameActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showRecycleSuccessPopupView", CommonEvents.RecycleSuccessPopupViewEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AccountForSaleActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onSellAccountEvent", CommonEvents.SellAccountEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(OpenServerRemindFragment.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onNetworkChangeEvent", CommonEvents.NetworkChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(AlphaTabItem.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowEvent", CommonEvents.ShowEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(TryPlayTaskActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("showLoadingView", CommonEvents.LoadingViewEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(GiftCodeTextView.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onButtonStatusChange", CommonEvents.ButtonStatusChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(GameGiftButton.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onButtonStatusChange", CommonEvents.ButtonStatusChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(GameVoucherActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("notifyDataChange", CommonEvents.DataChangeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PriceProtectionView.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onHasJoinPriceProtectionEvent", CommonEvents.HasJoinPriceProtectionEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShowPriceAnimationViewEvent", CommonEvents.ShowPriceAnimationViewEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(MessageEntryView.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onUnReadMessageEvent", CommonEvents.UnReadMessageEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onClickMessageEvent", CommonEvents.ClickMessageEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(GameBoardHistoryDetailActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onClickGameBoardHistoryDetailHolder", CommonEvents.ClickGameBoardHistoryDetailHolderEvent.class, ThreadMode.MAIN),
        }));

        // The two handlers here take RechargeSuccessEvent and ShowTopBarUserViewEvent. Delivery
        // order between different subscribers to the same type depends on priority, which is 0
        // everywhere in this table, and then on the library's registration order. Handlers should
        // not rely on running before or after one another.
        putIndex(new SimpleSubscriberInfo(MainMineFragment.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onRechargeSuccess", CommonEvents.RechargeSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onShowTopBarUserView", CommonEvents.ShowTopBarUserViewEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(LikeButton.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCommentLikeSuccessEvent", CommonEvents.CommentLikeSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onMyLikeListReadyEvent", CommonEvents.MyLikeListReadyEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(CategoryActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onCloseCategoryActivityEvent", CommonEvents.CloseCategoryActivityEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(HolderOfReservationListItem.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onReservationSuccessEvent", CommonEvents.ReservationSuccessEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onAddWishSuccessEvent", CommonEvents.AddWishSuccessEvent.class, ThreadMode.MAIN),
        }));

        // This entry is keyed on the base detail activity. Because lookup is by exact class, a
        // subclass instance gets no entry from this map for its own class. EventBus then reaches
        // this entry only while walking up to the base class.
        putIndex(new SimpleSubscriberInfo(BaseGameDetailActivity.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowOpenServerRemindMeEvent", CommonEvents.ShowOpenServerRemindMeEvent.class, ThreadMode.MAIN),
            new SubscriberMethodInfo("onCloseOpenServerRemindMeEvent", CommonEvents.CloseOpenServerRemindMeEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(PriceProtectionDialog.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onShowPriceProtectionDialogEvent", CommonEvents.ShowPriceProtectionDialogEvent.class, ThreadMode.MAIN),
        }));

        putIndex(new SimpleSubscriberInfo(GameDetailCommentFragment.class,
            true, new SubscriberMethodInfo[] {
            new SubscriberMethodInfo("onAddCommentSuccessEvent", CommonEvents.AddCommentSuccessEvent.class, ThreadMode.MAIN),
        }));

    }

    /**
     * Takes the key from the info object itself, so the class passed to SimpleSubscriberInfo is
     * the only place the subscriber class is named per entry. The map key and the info can
     * therefore never disagree. It is called only during static initialisation and does no checks.
     * A null info would throw a NullPointerException and make class initialisation fail.
     */
    private static void putIndex(SubscriberInfo info) {
        SUBSCRIBER_INDEX.put(info.getSubscriberClass(), info);
    }

    /**
     * EventBus calls this for each class it inspects while registering a subscriber, possibly from
     * several threads. Class initialisation finishes filling the map before this method can run,
     * and nothing writes to it afterward, so concurrent callers all see the complete table.
     */
    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class with no entry, including subclasses of listed classes and
        // null input, since HashMap allows a null key lookup. On null, EventBus moves on to its
        // own handling for that class rather than failing.
        return SUBSCRIBER_INDEX.get(subscriberClass);
    }
}
