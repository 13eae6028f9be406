/*
 * Sets up the launcher screen. It adds the mine fragment, then builds a game list that is filled
 * from the game-list server call. Each reply replaces the adapter's data with one GameListEntry
 * per soft-data item, all sharing one download callback. The list is loaded again on creation, on
 * a main-list event, and on a connected network event while the list is empty. EventBus
 * registration and the connectivity receiver are set up in onCreate and taken down in onDestroy.
 */
package com.ll.llgame.module.main.view.activity;

import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.a.a.b;
import com.chad.library.a.a.d_2;
import com.gp.proto.net.CallbackWrapper;
import com.gp.proto.net.NetClient;
import com.gp.proto.net.NetResult;
import com.gp.proto.net.RequestCallback;
import com.ll.llgame.R;
import com.ll.llgame.core.network.NetworkAwareActivity;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.common.view.widget.GameListItemHolder;
import com.ll.llgame.module.common.view.widget.GameListSpacingDecoration;
import com.ll.llgame.module.main.model.GameListEntry;
import com.ll.llgame.module.main.view.fragment.MainMineFragment;
import com.ll.llgame.receiver.NetworkChangeReceiver;
import com.ll.llgame.view.widget.download.DownloadProgressBar;
import com.protocol.message.GameDetailMessage;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import app.endpoints.ServerUrls;

/**
 * The launcher: the mine part and the list of games from the game-center server.
 */
public class LLMainActivity extends NetworkAwareActivity {
    /**
     * Registered and unregistered with this activity, so it posts network events only while the
     * activity exists.
     */
    private final NetworkChangeReceiver networkChangeReceiver = new NetworkChangeReceiver();

    /**
     * Every row uses the common game-list layout, which matches the single item type GameListEntry
     * reports.
     */
    private final b<GameListEntry> adapter = new b<GameListEntry>() {
        @Override
        protected d_2<GameListEntry> a(ViewGroup parent, int viewType) {
            return new GameListItemHolder<>(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.holder_common_game_list_item, parent, false));
        }
    };

    private final DownloadProgressBar.DownloadClickCallback downloadClickCallback = state -> {
        // Only state 2001 shows a toast. Any other state is ignored here.
        if (state == 2001) {
            showToast(R.string.game_list_download_started);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        RecyclerView list = findViewById(R.id.main_game_list);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new GameListSpacingDecoration());
        list.setAdapter(adapter);

        // On recreation the fragment manager restores the fragment itself, so adding it again
        // would put a second copy in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.main_mine_container, new MainMineFragment()).commit();
        }

        // Registered before the first load, so events posted while the list is loading reach this
        // activity.
        EventBus.getDefault().register(this);
        registerReceiver(networkChangeReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        loadGameList();
    }

    private void loadGameList() {
        // The wrapper is given this activity along with the callback.
        boolean sent = NetClient.post(ServerUrls.gameListUrl, GameDetailMessage.GameCenterReq.getDefaultInstance(),
                GameDetailMessage.GameCenterRes.parser(), new CallbackWrapper(new RequestCallback() {
                    @Override
                    public void onSuccess(NetResult result) {
                        List<GameListEntry> entries = new ArrayList<>();
                        // For example, a reply with three games gives three entries, in the
                        // server's order.
                        for (GameDetailMessage.GameDetailSoftData softData : ((GameDetailMessage.GameCenterRes) result.data).getSoftDataList()) {
                            entries.add(new GameListEntry(softData, downloadClickCallback));
                        }
                        // Replaces the whole list rather than appending, so a reload does not
                        // duplicate rows.
                        adapter.setNewData(entries);
                    }

                    @Override
                    public void onProgress(int current, int total) {
                    }

                    @Override
                    public void onFailure(NetResult result) {
                        showToast(R.string.game_list_load_failed);
                    }
                }, this));
        // post returns false when the request was not sent at all. That case gets its own toast,
        // apart from a server failure.
        if (!sent) {
            showToast(R.string.load_no_net);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register and registerReceiver calls in onCreate. Leaving either out would
        // keep this activity reachable after it is destroyed.
        EventBus.getDefault().unregister(this);
        unregisterReceiver(networkChangeReceiver);
    }

    @Override
    public void onNetworkChangeEvent(CommonEvents.NetworkChangeEvent event) {
        // the list comes back once the network does
        if (event.connected && adapter.getItemCount() == 0) {
            // Skips the reload when the list already has rows, so reconnecting does not refetch a
            // list that is already shown.
            loadGameList();
        }
    }

    public void onMainGameListEvent(CommonEvents.MainGameListEvent event) {
        // Reloads whatever the list holds.
        loadGameList();
    }

    public void onShowMainFloatAdEvent(CommonEvents.ShowMainFloatAdEvent event) {
    }

    public void onHideMainFloatAdEvent(CommonEvents.HideMainFloatAdEvent event) {
    }
}
