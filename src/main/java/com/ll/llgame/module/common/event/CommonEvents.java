/*
 * Holds the event payload types as static nested classes. Most have no fields, so only their type
 * tells a subscriber what happened. The few that carry data set every field in their constructor
 * and leave it public and mutable.
 */
package com.ll.llgame.module.common.event;

/**
 * The app's EventBus events.
 */
public class CommonEvents {
    /**
     * Both AccountRecommendActivity and GameDetailExchangeFragment declare handlers for this type.
     */
    public static class RefreshExchangeListEvent {
    }

    public static class ButtonStatusChangeEvent {
    }

    public static class DeleteSearchHistoryEvent {
    }

    public static class FuzzySearchEvent {
    }

    public static class RecycleAccountNoticeEvent {
    }

    public static class RecycleAccountEvent {
    }

    /**
     * connected is fixed at construction; NetworkAwareActivity declares the handler for this type.
     */
    public static class NetworkChangeEvent {
        public boolean connected;

        public NetworkChangeEvent(boolean connected) {
            this.connected = connected;
        }
    }

    public static class ReservationErrorEvent {
    }

    public static class ClickVipTipsEvent {
    }

    public static class CommitCounterOfferEvent {
    }

    /**
     * Names only the game, while ReservationChangeEvent also carries the new reserved state.
     */
    public static class ReservationSuccessEvent {
        public long gameId;

        public ReservationSuccessEvent(long gameId) {
            this.gameId = gameId;
        }
    }

    public static class ReservationChangeEvent {
        public long gameId;
        public boolean reserved;

        public ReservationChangeEvent(long gameId, boolean reserved) {
            this.gameId = gameId;
            this.reserved = reserved;
        }
    }

    public static class AddWishSuccessEvent {
        public long gameId;

        public AddWishSuccessEvent(long gameId) {
            this.gameId = gameId;
        }
    }

    public static class ClickToCommentVoteEvent {
    }

    public static class ClickToCommentShareWhenAfterResumeEvent {
    }

    public static class ClickToCommentShareEvent {
    }

    public static class ClickGameBoardVotingDetailHolderEvent {
    }

    public static class ExpiredGiftLoadSuccessEvent {
    }

    /**
     * OrderFormDetailActivity and PayAccountActivity both declare handlers for this type.
     */
    public static class CountDownTimeEvent {
    }

    public static class AccountPaymentCheckMethodEvent {
    }

    public static class DownloadMainActivityEvent {
    }

    public static class UpdateCheckEvent {
    }

    public static class PopupWindowDismissEvent {
    }

    public static class SearchKeyOnClickEvent {
    }

    public static class CloseApplyNewGameEvent {
    }

    public static class MainGameListEvent {
    }

    public static class ShowMainFloatAdEvent {
    }

    public static class HideMainFloatAdEvent {
    }

    public static class AccountRedemptionEvent {
    }

    /**
     * GPPhoneBindActivity finishes when it handles this event.
     */
    public static class FinishEvent {
    }

    public static class IncomeOutlayLoadSuccessEvent {
    }

    public static class RecycleSuccessPopupViewEvent {
    }

    public static class SellAccountEvent {
    }

    public static class ShowEvent {
    }

    public static class LoadingViewEvent {
    }

    public static class DataChangeEvent {
    }

    public static class HasJoinPriceProtectionEvent {
    }

    public static class ShowPriceAnimationViewEvent {
    }

    public static class UnReadMessageEvent {
    }

    public static class ClickMessageEvent {
    }

    public static class ClickGameBoardHistoryDetailHolderEvent {
    }

    public static class RechargeSuccessEvent {
    }

    public static class ShowTopBarUserViewEvent {
    }

    public static class CommentLikeSuccessEvent {
    }

    public static class MyLikeListReadyEvent {
    }

    /**
     * CategoryActivity finishes when it handles this event.
     */
    public static class CloseCategoryActivityEvent {
    }

    public static class ShowOpenServerRemindMeEvent {
    }

    public static class CloseOpenServerRemindMeEvent {
    }

    /**
     * PriceProtectionDialog calls show when it handles this event.
     */
    public static class ShowPriceProtectionDialogEvent {
    }

    /**
     * GameCommentActivity posts this only after the server returns result 0 for a new comment,
     * just before the activity finishes; GameDetailCommentFragment declares a handler.
     */
    public static class AddCommentSuccessEvent {
    }
}
