/*
 * Recharge screen that loads the pay channels, takes an amount and runs a payment through
 * PayManager. loadRechargeChannels fills the channel list and moves stateHelper between loading,
 * failed, no-network and content, and it retries from the failed states. The amount is a preset
 * item or typed text, and a TextWatcher checks the text on each edit. Picking a channel is the pay
 * trigger: after a real-name check, recharge validates the amount and creates the order on a new
 * thread. It then pays through continuePayment, and handlePayResult clears the busy flag and
 * resets PayManager. The balance line is redrawn on user-info changes while the observer
 * registered in onCreate stays until onDestroy.
 */
package module.pay;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputType;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltevio.stat.report.ReportManager;
import com.chad.library.a.a.d.a_2;
import com.chad.library.a.a.d.b_2;
import com.gp.proto.RechargeMessage;
import com.gp.proto.net.CallbackWrapper;
import com.gp.proto.net.NetResult;
import com.gp.proto.net.RequestCallback;
import com.gpgame.tg.R;
import com.ll.llgame.common.helper.GameJumper;
import com.ll.llgame.core.helper.PackageHelper;
import com.ll.llgame.common.helper.ServiceHelper;
import com.ll.llgame.core.observer.UserInfoObservable;
import com.ll.llgame.core.observer.UserInfoObserver;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.gp_pay.manager.OrderResult;
import com.ll.llgame.module.gp_pay.manager.PayManager;
import com.ll.llgame.module.gp_pay.manager.PayRequest;
import com.ll.llgame.module.gp_pay.manager.PayResult;
import com.ll.llgame.module.gp_pay.model.PayOrderInfo;
import com.ll.llgame.module.gp_pay.request.PayProtocol;
import com.ll.llgame.module.pay.view.adapter.RechargeChannelAdapter;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.dialog.ConfirmDialogBuilder;
import com.ll.llgame.view.dialog.DialogUtils;
import com.ll.llgame.view.widget.EditTextWithClear;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.ll.llgame.view.widget.decoration.LinearDividerDecoration;
import com.xxlib.utils.ArithUtils;
import com.xxlib.utils.NumberUtils;
import com.xxlib.utils.ToastUtils;
import com.xxlib.utils.log.LogUtils;
import com.xxlib.utils.ui.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

import java.math.BigDecimal;

/**
 * Recharge page: the user picks or enters an amount, chooses a pay channel and pays.
 */

public class RechargeActivity extends BaseActivity implements View.OnClickListener, UserInfoObserver {

	/**
	 * Returned by ButterKnife.bind in onCreate and released in onDestroy, when the view fields are
	 * set back to null.
	 */
	private Unbinder unbinder;
	/**
	 * Preset amount item currently shown as selected, or null when the typed text matches no
	 * preset.
	 */
	private TextView selectedMoneyItem;
	/**
	 * Created in initTitleBarAndList, which must run before bindListeners attaches the
	 * channel-select listener to it.
	 */
	private RechargeChannelAdapter channelAdapter;
	/**
	 * Switches the root layout between loading, failed, no-network and content; created in
	 * initStateHelper before any state is set.
	 */
	private a_2 stateHelper;

	/**
	 * These view fields are package-private because RechargeActivity_ViewBinding assigns them
	 * directly.
	 */
	View mContentView;
	GPGameTitleBar mTitleBar;
	TextView mMoneyItem50;
	TextView mMoneyItem80;
	TextView mMoneyItem100;
	TextView mMoneyItem500;
	TextView mMoneyItem1000;
	TextView mMoneyItem2000;
	RecyclerView mChannelRecyclerView;
	LinearLayout mRoot;
	EditTextWithClear mEtInputAmount;
	TextView mRechargeMyMoneyInfo;
	TextView mBalanceTips;
	TextView mRechargeTips;

	/**
	 * Set on the main thread before the order thread starts and cleared from that thread, so it is
	 * volatile; while true, recharge returns without starting another order.
	 */
	private volatile boolean recharging;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_recharge);
		// Binding must come first, because every later step touches the view fields.
		unbinder = ButterKnife.bind(this);

		UserInfoObservable.getInstance().addObserver(this);
		mEtInputAmount.getEditText().setLongClickable(false);

		// Order matters: stateHelper must exist before any state is set, and initTitleBarAndList
		// creates channelAdapter and sets the preset tags that bindListeners and the default click
		// rely on.
		initStateHelper();
		setTipsText();
		initTitleBarAndList();
		bindListeners();

		// init default selected money item is: item50
		mMoneyItem50.performClick();

		// The default click has already filled the amount field through selectMoneyItem;
		// loadRechargeChannels sets the loading state again itself.
		stateHelper.a(a_2.STATE_LOADING);
		loadRechargeChannels();
	}

	private void setTipsText() {
		mBalanceTips.setText("我的果币");
		mRechargeTips.setText(getString(R.string.recharge_sweet_tips, "果币"));
	}

	private void bindListeners() {
		mMoneyItem50.setOnClickListener(this);
		mMoneyItem80.setOnClickListener(this);
		mMoneyItem100.setOnClickListener(this);
		mMoneyItem500.setOnClickListener(this);
		mMoneyItem1000.setOnClickListener(this);
		mMoneyItem2000.setOnClickListener(this);
		// Keeps the preset selection and the typed text in step, and trims any edit that breaks
		// isValidAmount.
		mEtInputAmount.getEditText().addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
				// an edited amount no longer matches the preset item
				if (selectedMoneyItem != null) {
					// A preset stays selected only while the text parses to its tag. For example,
					// "50" keeps the 50f item, and "500" or an unparsable "." clears it.
					float amount = -1;
					try {
						amount = Float.parseFloat(charSequence.toString());
					} catch (NumberFormatException e) {
						// amount stays -1, which matches no preset
					}
					// The tag is a Float set in initTitleBarAndList and unboxes for the compare;
					// empty text is tested on its own as well.
					if (TextUtils.isEmpty(charSequence) || (amount != (Float) selectedMoneyItem.getTag())) {
						selectedMoneyItem.setSelected(false);
						selectedMoneyItem = null;
					}
				}
			}

			@Override
			public void afterTextChanged(Editable editable) {
				// The cursor position is taken before editing, because the trim loop deletes
				// backwards from it.
				int selectionStart = mEtInputAmount.getEditText().getSelectionStart();
				int selectionEnd = mEtInputAmount.getEditText().getSelectionEnd();
				// The watcher is detached so the deletes below do not call afterTextChanged again;
				// it is attached again after the loop.
				mEtInputAmount.getEditText().removeTextChangedListener(this);
				// drop characters before the cursor until the amount is valid again
				while (editable != null && !isValidAmount(editable.toString()) && (selectionStart != 0)) {
					editable.delete(selectionStart - 1, selectionEnd);
					selectionStart--;
					selectionEnd--;
					mEtInputAmount.getEditText().setSelection(selectionStart);
				}
				mEtInputAmount.getEditText().addTextChangedListener(this);
			}
		});

		// Choosing a channel is what starts a payment on this screen.
		channelAdapter.setOnChannelSelectListener(new RechargeChannelAdapter.OnChannelSelectListener() {
			@Override
			public void onChannelSelected(int channelId) {
				// Both the real ID and the real name must be non-empty; otherwise a dialog offers
				// the real-name step and no payment starts.
				if (!TextUtils.isEmpty(ServiceHelper.getUserInfo().getRealId()) &&
						!TextUtils.isEmpty(ServiceHelper.getUserInfo().getRealName())
						) {
					// The channel must be stored before recharge, since recharge, buildPayOrder
					// and continuePayment all read it back from PayManager.
					PayManager.getInstance()
							.setPayChannel(channelId);

					recharge();
				} else {
					ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
					builder.hasTitle = true;
					builder.title = getString(R.string.tips);
					builder.content = "需要实名认证后才能充值";
					builder.positiveText = "立马认证";
					builder.negativeText = getString(R.string.cancel);
					builder.listener = new ConfirmDialogBuilder.OnButtonClickListener() {
						@Override
						public void onPositiveClick(Dialog dialog, Context context) {
							GameJumper.jumpToRealNameAuth(null);
							dialog.dismiss();
						}

						@Override
						public void onNegativeClick(Dialog dialog, Context context) {
							dialog.dismiss();
						}
					};
					DialogUtils.showDialog(RechargeActivity.this, builder);
				}
			}
		});
	}

	/**
	 * At most 7 characters, at most 2 decimal places and no leading dot.
	 */
	private boolean isValidAmount(String amount) {
		// For example, "1234.56" (7 characters) passes, "12345678" is too long, "1.234" has three
		// decimals and ".5" starts with a dot.
		if (amount.length() > 7) {
			return false;
		}
		if (amount.contains(".")) {
			// Counts the characters after the first dot: "12.345" gives 6 - 2 - 1 = 3.
			int digit = amount.length() - amount.indexOf(".") - 1;
			if (digit > 2) {
				return false;
			}
		}
		if (amount.startsWith(".")) {
			return false;
		}
		return true;
	}

	private void initStateHelper() {
		stateHelper = new a_2();
		// Ties the helper to the root layout and its content view, so it can show the state views
		// in their place.
		stateHelper.a(mRoot, R.id.activity_recharge_content);
		stateHelper.a(new b_2.a_2() {
			@Override
			public void a(int currentState) {
				// retry from the no-network and failure states
				if (currentState == a_2.STATE_NO_NET ||
						currentState == a_2.STATE_FAILED) {
					// Tapping retry in either failed state runs the whole channel load again.
					loadRechargeChannels();
				}
			}
		});
	}

	private void initTitleBarAndList() {
		mTitleBar.setTitle(R.string.recharge_title);
		mTitleBar.setRightText(R.string.bill_title, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Sends a report event before opening the bill screen.
				ReportManager.getInstance().newEvent().send(102300);
				GameJumper.jumpToBill(RechargeActivity.this);
			}
		});

		mTitleBar.setLeftImage(R.drawable.icon_black_back, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		// Float tags let selectMoneyItem write the amount into the field and let the watcher
		// compare typed text against the preset.
		mMoneyItem50.setTag(50f);
		mMoneyItem80.setTag(80f);
		mMoneyItem100.setTag(100f);
		mMoneyItem500.setTag(500f);
		mMoneyItem1000.setTag(1000f);
		mMoneyItem2000.setTag(2000f);

		// A decimal number keyboard limits typing to digits and a dot; the length and decimal
		// rules still come from isValidAmount.
		mEtInputAmount.getEditText().setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);

		channelAdapter = new RechargeChannelAdapter(this);
		mChannelRecyclerView.setLayoutManager(new LinearLayoutManager(this));
		mChannelRecyclerView.addItemDecoration(new LinearDividerDecoration.Builder(this)
				.setColor(getResources().getColor(R.color.divider_light))
				.setHeight(0.5f)
				.build());
		mChannelRecyclerView.setAdapter(channelAdapter);

		// Draws the balance once at startup; later changes arrive through onUserInfoChanged.
		showBalanceInfo();
	}

	private void loadRechargeChannels() {
		// The content stays hidden until a non-empty channel list arrives.
		stateHelper.a(a_2.STATE_LOADING);
		mContentView.setVisibility(View.GONE);
		// A false return means the request was not sent, and that case is shown as the no-network
		// state.
		if (!(PayProtocol.requestRechargeInit(2,
				new CallbackWrapper(new RequestCallback() {
					@Override
					public void onSuccess(NetResult result) {
						LogUtils.d("RechargeActivity", "rechargeInitSuccess : " + result.state);
						RechargeMessage.RechargeInitRes rechargeInit = (RechargeMessage.RechargeInitRes) result.data;
						// Result 0 is the only success case here; any other result, or no data,
						// goes through onFailure so the error handling stays in one place.
						if (rechargeInit != null && rechargeInit.getResult() == 0) {
							RechargeMessage.RechargeInfo rechargeInfo = rechargeInit.getRechargeInfo();
							PayManager pm = PayManager.getInstance();
							pm.setChannels(rechargeInfo.getChannelList());
							// A success with no channels still leaves nothing to pay with, so it
							// is shown as a failure with retry.
							if (pm.getChannels().size() == 0) {
								mContentView.setVisibility(View.GONE);
								stateHelper.a(a_2.STATE_FAILED);
								showToast("请求失败，请重试！");
							} else {
								channelAdapter.setChannels(pm.getChannels());
								// The no-argument call clears the state view before the content is
								// shown.
								stateHelper.a();
								mContentView.setVisibility(View.VISIBLE);
							}
						} else {
							onFailure(result);
						}
					}

					@Override
					public void onProgress(int current, int total) {
					}

					@Override
					public void onFailure(NetResult result) {
						LogUtils.d("RechargeActivity", "onFailure : " + result.state);
						mContentView.setVisibility(View.GONE);
						stateHelper.a(a_2.STATE_FAILED);
						// Error code 1001 shows the token-invalid dialog, 1005 shows a retry
						// toast, and any other code shows the generic init-failure toast.
						switch (result.getErrorCode()) {
							case 1001:
								DialogUtils.showTokenInvalidDialog(RechargeActivity.this);
								break;
							case 1005:
								showToast("请求失败，请重试！");
								break;
							default:
								showToast(R.string.recharge_init_failed_toast);
						}

					}
				}, this)))) {
			mContentView.setVisibility(View.GONE);
			stateHelper.a(a_2.STATE_NO_NET);
			showToast(R.string.load_no_net);
		}
	}

	private void showBalanceInfo() {
		// The trailing space is part of balanceStr, so the span lengths below include it.
		String balanceStr = ArithUtils.div(
				String.valueOf(ServiceHelper.getUserInfo().getBalance()),
				"1",
				2) + " ";
		String totalInfoStr = getString(R.string.recharge_my_money_info, balanceStr, ArithUtils.div(String.valueOf(ServiceHelper.getUserInfo().getRewardAmount()), "1", 2));
		SpannableString spanInfoStr = new SpannableString(totalInfoStr);
		// The spans work by position: the first balanceStr.length() characters are drawn 1.5 times
		// larger, and the rest in translucent white. The formatted string must therefore begin
		// with the balance argument.
		spanInfoStr.setSpan(new RelativeSizeSpan(1.5f), 0, balanceStr.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
		spanInfoStr.setSpan(new ForegroundColorSpan(Color.parseColor("#CCFFFFFF")), balanceStr.length(), spanInfoStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		mRechargeMyMoneyInfo.setText(spanInfoStr);
	}

	/**
	 * Selecting an item that is already selected still rewrites the amount text.
	 */
	private void selectMoneyItem(TextView item) {
		KeyboardUtils.hideSoftInput(this);
		if (!item.isSelected()) {
			item.setSelected(true);
			if (selectedMoneyItem != null) {
				selectedMoneyItem.setSelected(false);
			}
			selectedMoneyItem = item;
		}

		if (item.getTag() != null && item.getTag() instanceof Float) {
			String key = NumberUtils.formatFloat((Float) item.getTag());
			// Setting the text fires the watcher; because the text parses to this item's tag, the
			// item stays selected.
			mEtInputAmount.setText(key);
			// Moves the cursor to the end, so further typing or deleting starts after the amount.
			mEtInputAmount.getEditText().setSelection(key.length());
		}
	}

	/**
	 * Runs the checks in order: empty text, rounding, amount range and WeChat client. Only then
	 * does it set the busy flag and create the order on a new thread.
	 */
	public void recharge() {
		KeyboardUtils.hideSoftInput(this);
		final String priceStr = mEtInputAmount.getEditText().getText().toString();
		if (TextUtils.isEmpty(priceStr)) {
			showToast(R.string.recharge_error_input_money_empty);
			return;
		}

		float price = 0;
		try {
			// The value is rounded half-up to two places, so "0.005" becomes 0.01. If parsing
			// fails, price stays 0 and the check below reports it as empty input.
			price = new BigDecimal(priceStr).setScale(2, BigDecimal.ROUND_HALF_UP).floatValue();
		} catch (Exception e) {
			LogUtils.e("RechargeActivity", e.toString());
		}

		if (priceStr.length() == 0) {
			showToast(R.string.recharge_error_input_money_empty);
			return;
		}

		if (price <= 0) {
			showToast(R.string.recharge_error_input_money_empty);
			return;
		}

		// Amounts above 50000 are rejected before any order is created.
		if (price > 50000) {
			showToast(R.string.recharge_error_input_money_too_large);
			return;
		}

		// these channels need the WeChat client
		if ((PayManager.getInstance().getPayChannel() == 512 ||
				PayManager.getInstance().getPayChannel() == 131072 ||
				PayManager.getInstance().getPayChannel() == 262146) &&
				!PackageHelper.isInstalled(this, "com.tencent.mm")) {
			ToastUtils.show(R.string.recharge_error_no_install_wechat);
			return;
		}

		// The flag is checked after validation, so rejected input never leaves it set.
		if (recharging) {
			return;
		}

		recharging = true;

		// The loading view is dismissed on the order thread once requestOrder returns.
		showLoading();

		// The order thread needs a final copy of the rounded price.
		final float amount = price;
		new Thread(new Runnable() {
			@Override
			public void run() {
				// requestOrder returns its result directly, which is why it runs on its own thread
				// and not on the main thread.
				final OrderResult result = PayManager.getInstance().requestOrder(buildPayOrder(amount), true, 2);
				dismissLoading();
				// Code 10000 continues to payment. Any other code clears the flag and resets
				// PayManager, so the next attempt starts fresh; error 1001 shows the token-invalid
				// dialog instead of the network toast.
				if (result.code == 10000) {
					continuePayment(result, amount);
				} else {
					recharging = false;
					PayManager.getInstance().reset();
					if (result.errorCode != 1001) {
						showToast(R.string.common_net_error);
					} else {
						DialogUtils.showTokenInvalidDialog(RechargeActivity.this);
					}
				}
			}
		}).start();

	}

	/**
	 * Builds the pay request for the given amount with the selected pay channel.
	 *
	 * @param amount 充值的金额
	 * @return 支付信息
	 */
	private PayRequest buildPayOrder(float amount) {
		// setOrderInfo must come before getPayInfo, since the request is built from what
		// PayManager now holds.
		PayManager pm = PayManager.getInstance();

		PayOrderInfo orderInfo = new PayOrderInfo();
		orderInfo.context = this;
		orderInfo.type = 1;
		// The order ID and reserved string come from the current time in milliseconds.
		orderInfo.orderId = String.valueOf(System.currentTimeMillis());
		// The float is turned into text as it stands, so 50f gives "50.0果币".
		orderInfo.productName = amount + "果币";
		orderInfo.price = amount;
		orderInfo.payAmount = amount;
		orderInfo.productDesc = "充值 " + amount + "果币";
		orderInfo.reserved = "reserved string-" + System.currentTimeMillis();
		orderInfo.extra = "0";

		pm.setOrderInfo(orderInfo);
		PayRequest payRequest = new PayRequest(pm.getPayInfo(), PayManager
				.getInstance().getPayChannel());
		payRequest.payChannel = PayManager.getInstance().getPayChannel();
		payRequest.amount = amount;
		return payRequest;
	}

	/**
	 * Continues with the created order and pays through the selected channel.
	 *
	 * @param result created order
	 * @param amount pay amount
	 */
	private void continuePayment(OrderResult result, float amount) {
		// Runs on the order thread: createPayRequest combines the channel, the stored pay info and
		// the created order, then pm.pay returns the result handed to handlePayResult.
		PayManager pm = PayManager.getInstance();
		PayRequest payRequest = pm.createPayRequest(pm.getPayChannel(), pm.getPayInfo(), result, this, 2, true);
		payRequest.payChannel = pm.getPayChannel();
		payRequest.extraInfo = result.extraInfo;
		payRequest.extraData = result.extraData;

		payRequest.amount = amount;
		PayResult order = pm.pay(payRequest);
		handlePayResult(order);
	}

	protected void handlePayResult(PayResult order) {
		// The flag and PayManager are cleared before the switch, so every result code, including
		// an unmatched one, allows a new recharge.
		recharging = false;
		PayManager.getInstance().reset();
		// 9000 means success, 1003 shows the WeChat-client dialog, 4000, 1001 and 1002 show the
		// failure dialog, 6002 shows the no-network toast and 8000 shows the unknown-result
		// dialog; other codes show nothing.
		switch (order.resultCode) {
			case 9000:
				showPaySuccessDialog();
				// Success is also posted on the default EventBus as a RechargeSuccessEvent.
				EventBus.getDefault().post(new CommonEvents.RechargeSuccessEvent());
				break;
			case 1003:
				ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
				builder.singleButton = true;
				builder.hasTitle = true;
				builder.title = getString(R.string.tips);
				builder.positiveText = getString(R.string.i_got_it);
				builder.content = "交易失败，请检查您是否安装微信客户端";
				builder.listener = new ConfirmDialogBuilder.OnButtonClickListener() {
					@Override
					public void onPositiveClick(Dialog dialog, Context context) {
						dialog.dismiss();
					}

					@Override
					public void onNegativeClick(Dialog dialog, Context context) {
					}
				};
				DialogUtils.showDialog(RechargeActivity.this, builder);
				break;
			case 4000:
			case 1001:
			case 1002:
				showPayFailedDialog();
				break;
			case 6002:
				showToast(R.string.load_no_net);
				break;
			case 8000:
				showPayUnknownDialog();
				break;
			default:
				break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes the observer added in onCreate, so balance updates stop reaching this activity
		// after it is destroyed.
		UserInfoObservable.getInstance().removeObserver(this);
		if (unbinder != null) {
			unbinder.unbind();
		}
	}

	@Override
	public void onUserInfoChanged(int type) {
		// Every change type redraws the balance line, whatever the type value.
		showBalanceInfo();
	}

	/**
	 * Dismissing the failure dialog also closes the recharge screen.
	 */
	private void showPayFailedDialog() {
		ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
		builder.singleButton = true;
		builder.hasTitle = true;
		builder.title = getString(R.string.tips);
		builder.positiveText = getString(R.string.i_got_it);
		builder.content = "抱歉，充值失败！";
		builder.listener = new ConfirmDialogBuilder.OnButtonClickListener() {
			@Override
			public void onPositiveClick(Dialog dialog, Context context) {
				dialog.dismiss();
				finish();
			}

			@Override
			public void onNegativeClick(Dialog dialog, Context context) {
			}
		};
		DialogUtils.showDialog(RechargeActivity.this, builder);
	}

	/**
	 * Both buttons close the recharge screen; the positive one opens the bill screen first.
	 */
	private void showPaySuccessDialog() {
		ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
		builder.hasTitle = true;
		builder.title = getString(R.string.tips);
		builder.positiveText = "查看充值记录";
		builder.content = "充值成功！";
		builder.negativeText = "关闭";
		builder.listener = new ConfirmDialogBuilder.OnButtonClickListener() {
			@Override
			public void onPositiveClick(Dialog dialog, Context context) {
				dialog.dismiss();
				GameJumper.jumpToBill(context);
				finish();
			}

			@Override
			public void onNegativeClick(Dialog dialog, Context context) {
				finish();
			}
		};
		DialogUtils.showDialog(RechargeActivity.this, builder);
	}

	/**
	 * Both buttons close the screen, since the result is still unknown.
	 */
	private void showPayUnknownDialog() {
		ConfirmDialogBuilder builder = new ConfirmDialogBuilder();
		builder.hasTitle = true;
		builder.title = getString(R.string.tips);
		builder.positiveText = "确定";
		builder.content = "暂未获取到支付结果，请稍后到我的订单查看";
		builder.negativeText = "关闭";
		builder.listener = new ConfirmDialogBuilder.OnButtonClickListener() {
			@Override
			public void onPositiveClick(Dialog dialog, Context context) {
				dialog.dismiss();
				finish();
			}

			@Override
			public void onNegativeClick(Dialog dialog, Context context) {
				finish();
			}
		};
		DialogUtils.showDialog(RechargeActivity.this, builder);
	}

	@Override
	public void onClick(View view) {
		// Only the six preset items get this listener in bindListeners; any other ID is ignored.
		switch (view.getId()) {
			case R.id.activity_recharge_money_item_50:
			case R.id.activity_recharge_money_item_80:
			case R.id.activity_recharge_money_item_100:
			case R.id.activity_recharge_money_item_500:
			case R.id.activity_recharge_money_item_1000:
			case R.id.activity_recharge_money_item_2000:
				selectMoneyItem((TextView) view);
				break;
			default:
				break;
		}
	}
}
