/*
 * onCreate wires the title, the text box and a send button. send trims the text and refuses empty
 * input with a toast. Otherwise it builds a GameCenterReq from the two id extras, the login and
 * the content, and posts it to the comment url behind a loading indicator. Each path after that
 * dismisses the indicator. A result other than 0 goes through onFailure, success posts
 * AddCommentSuccessEvent and finishes the page, and a request that is not sent shows a no-network
 * toast.
 */
package com.ll.llgame.module.game_detail.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.gp.proto.net.CallbackWrapper;
import com.gp.proto.net.NetClient;
import com.gp.proto.net.NetResult;
import com.gp.proto.net.RequestCallback;
import com.ll.llgame.R;
import com.ll.llgame.common.helper.ServiceHelper;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.view.activity.BaseActivity;
import com.ll.llgame.view.widget.GPGameTitleBar;
import com.protocol.message.GameDetailMessage;

import org.greenrobot.eventbus.EventBus;

import app.endpoints.ServerUrls;

/** Writes a comment on one game and sends it to the game-center server. */
public class GameCommentActivity extends BaseActivity {
    public static final String KEY_SOFT_DATA_ID = "KEY_SOFT_DATA_ID";
    public static final String KEY_GAME_ID = "KEY_GAME_ID";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_APP_NAME = "KEY_APP_NAME";
    public static final String KEY_ICON_URL = "KEY_ICON_URL";

    private EditText contentEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_comment);
        GPGameTitleBar titleBar = findViewById(R.id.game_comment_title_bar);
        titleBar.setTitle(getIntent().getStringExtra(KEY_APP_NAME));
        titleBar.setLeftImage(R.drawable.icon_black_back, v -> finish());
        contentEdit = findViewById(R.id.game_comment_content);
        findViewById(R.id.game_comment_send).setOnClickListener(v -> send());
    }

    private void send() {
        // Trimming makes whitespace-only input count as empty and keeps surrounding spaces out of
        // the request.
        String content = contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            showToast(R.string.game_comment_empty);
            return;
        }
        ServiceHelper.UserInfo user = ServiceHelper.getUserInfo();
        // Missing extras become 0 for both ids, and a signed-out user sends an empty login, never
        // null.
        GameDetailMessage.GameCenterReq req = GameDetailMessage.GameCenterReq.newBuilder()
                .setGameId(getIntent().getLongExtra(KEY_GAME_ID, 0))
                .setSoftDataId(getIntent().getLongExtra(KEY_SOFT_DATA_ID, 0))
                .setLogin(user.isLogined() ? user.login : "")
                .setContent(content).build();
        // Shown before post, so the not-sent branch below must dismiss it as well.
        showLoading();
        if (!NetClient.post(ServerUrls.gameCommentUrl, req, GameDetailMessage.GameCenterRes.parser(),
                new CallbackWrapper(new RequestCallback() {
                    @Override
                    public void onSuccess(NetResult result) {
                        // A parsed response with a non-zero result is routed to onFailure, reusing
                        // its dismiss and toast.
                        if (((GameDetailMessage.GameCenterRes) result.data).getResult() != 0) {
                            onFailure(result);
                            return;
                        }
                        dismissLoading();
                        // Posted before finish, so subscribers such as GameDetailCommentFragment
                        // learn of the new comment.
                        EventBus.getDefault().post(new CommonEvents.AddCommentSuccessEvent());
                        finish();
                    }

                    @Override
                    public void onProgress(int current, int total) {
                    }

                    @Override
                    public void onFailure(NetResult result) {
                        dismissLoading();
                        showToast(R.string.game_comment_failed);
                    }
                }, this))) {
            dismissLoading();
            showToast(R.string.game_comment_no_network);
        }
    }
}
