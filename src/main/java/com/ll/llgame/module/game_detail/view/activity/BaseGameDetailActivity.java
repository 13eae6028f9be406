/*
 * onCreate registers on the default EventBus and posts one GameCenterReq for the intent's game id.
 * No widgets exist until a response with soft data arrives. showGame then builds them from
 * GameDetailFactory, attaches each one to the root or content view, passes it the data and appends
 * the info rows. The shown flag records whether the page is between onResume and onPause, so
 * widgets created while it is visible get onShow at once. Lifecycle and back calls reach every
 * widget in list order; before data loads the list is empty and they do nothing.
 */
package com.ll.llgame.module.game_detail.view.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.gp.proto.net.CallbackWrapper;
import com.gp.proto.net.NetClient;
import com.gp.proto.net.NetResult;
import com.gp.proto.net.RequestCallback;
import com.ll.llgame.R;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.game_detail.adapter.model.GameDetailInfoData;
import com.ll.llgame.module.game_detail.factory.GameDetailModuleFactory;
import com.ll.llgame.module.game_detail.widget.DetailWidgets;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.protocol.message.GameDetailMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.endpoints.ServerUrls;
import module.game_detail.GameDetailFactory;

/** The game detail page: loads the game by id and hosts the widgets of GameDetailFactory. */
public class BaseGameDetailActivity extends BaseActivity implements DetailWidgets.WidgetHost {
    public static final String KEY_GAME_ID = "KEY_GAME_ID";
    public static final String KEY_APP_NAME = "KEY_APP_NAME";
    public static final String KEY_PACKAGE_NAME = "KEY_PACKAGE_NAME";
    public static final String KEY_TAB = "KEY_TAB";

    /**
     * Holds the bottom widget first and then the factory's widgets in their order; this order
     * decides which widget gets the first say in onBackPressed.
     */
    private final List<DetailWidgets.Widget> widgets = new ArrayList<>();
    private TextView stateView;
    /**
     * True between onResume and onPause, so a showGame that runs late can tell the page is already
     * visible.
     */
    private boolean shown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_detail);
        GPGameTitleBar titleBar = findViewById(R.id.game_detail_title_bar);
        titleBar.setTitle(getIntent().getStringExtra(KEY_APP_NAME));
        titleBar.setLeftImage(R.drawable.icon_black_back, v -> finish());
        stateView = findViewById(R.id.game_detail_state);
        // Registered before the request is sent, and paired with unregister in onDestroy.
        EventBus.getDefault().register(this);

        // A missing id extra becomes 0, which is still sent to the server.
        GameDetailMessage.GameCenterReq req = GameDetailMessage.GameCenterReq.newBuilder()
                .setGameId(getIntent().getLongExtra(KEY_GAME_ID, 0)).build();
        // post returns false when the request is not sent; the state view then shows the
        // no-network text, and no callback runs.
        if (!NetClient.post(ServerUrls.baseApiUrl, req, GameDetailMessage.GameCenterRes.parser(),
                new CallbackWrapper(new RequestCallback() {
                    @Override
                    public void onSuccess(NetResult result) {
                        GameDetailMessage.GameCenterRes res = (GameDetailMessage.GameCenterRes) result.data;
                        // Result 0 with at least one soft data entry counts as success, and only
                        // the first entry is shown. Any other response goes through the same
                        // onFailure path as a network error.
                        if (res.getResult() == 0 && res.getSoftDataCount() > 0) {
                            showGame(res.getSoftData(0));
                        } else {
                            onFailure(result);
                        }
                    }

                    @Override
                    public void onProgress(int current, int total) {
                    }

                    @Override
                    public void onFailure(NetResult result) {
                        stateView.setText(R.string.game_detail_load_failed);
                        showToast(R.string.game_detail_load_failed);
                    }
                }, this))) {
            stateView.setText(R.string.game_detail_no_network);
        }
    }

    private void showGame(GameDetailMessage.GameDetailSoftData softData) {
        stateView.setVisibility(View.GONE);
        GameDetailModuleFactory factory = new GameDetailFactory();
        // The bottom widget is in the list too, so it receives every lifecycle call and is asked
        // first on back presses.
        widgets.add(factory.createBottomWidget(this));
        widgets.addAll(factory.createWidgets(this));
        ViewGroup root = findViewById(R.id.game_detail_root);
        ViewGroup content = findViewById(R.id.game_detail_content);
        for (DetailWidgets.Widget widget : widgets) {
            widget.setHost(this);
            // added first, as setSoftData may replace the layout params
            (widget instanceof DetailWidgets.BottomWidget ? root : content).addView(widget.getView(), widget.getViewLayoutParams());
            widget.setSoftData(softData);
        }
        for (GameDetailInfoData item : factory.createInfoItems(softData)) {
            // Inflated against content so its layout params resolve against that parent, but
            // attached by hand on the next step.
            View row = getLayoutInflater().inflate(R.layout.game_detail_info_item, content, false);
            ((TextView) row.findViewById(R.id.game_detail_info_label)).setText(item.label);
            ((TextView) row.findViewById(R.id.game_detail_info_value)).setText(item.value);
            content.addView(row);
        }
        // When onResume ran before the data came, the widgets missed its onShow and get it now.
        // Their onResume is not replayed.
        if (shown) {
            for (DetailWidgets.Widget widget : widgets) {
                widget.onShow();
            }
        }
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the loop so a later showGame knows the page is already visible.
        shown = true;
        for (DetailWidgets.Widget widget : widgets) {
            // onResume comes before onShow here; onPause reverses the pair, calling onHide before
            // onPause.
            widget.onResume();
            widget.onShow();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        shown = false;
        for (DetailWidgets.Widget widget : widgets) {
            widget.onHide();
            widget.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the register in onCreate; the widgets are then destroyed in list order.
        EventBus.getDefault().unregister(this);
        for (DetailWidgets.Widget widget : widgets) {
            widget.onDestroy();
        }
    }

    @Override
    public void onBackPressed() {
        for (DetailWidgets.Widget widget : widgets) {
            // The first widget that returns true consumes the back press; later widgets are not
            // asked and the activity stays open.
            if (widget.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * The handlers for the two open-server remind-me events have empty bodies.
     */
    public void onShowOpenServerRemindMeEvent(CommonEvents.ShowOpenServerRemindMeEvent event) {
    }

    public void onCloseOpenServerRemindMeEvent(CommonEvents.CloseOpenServerRemindMeEvent event) {
    }
}
