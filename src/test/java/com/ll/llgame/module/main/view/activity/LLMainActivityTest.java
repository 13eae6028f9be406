/*
 * Starts LLMainActivity against the server holding two games, waits for both rows in the list,
 * checks the first row's texts and taps each row. The type 1 row opens BaseGameDetailActivity with
 * its game id. The type 103 row opens WebViewActivity with the web URL from the record. The public
 * game builder is also reused by GameListRowTest.
 */
package com.ll.llgame.module.main.view.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ll.llgame.R;
import com.ll.llgame.TestSupport;
import com.ll.llgame.module.game_detail.view.activity.BaseGameDetailActivity;
import com.ll.llgame.view.activity.WebViewActivity;
import com.protocol.message.AppDetailMessage;
import com.protocol.message.GameDetailMessage;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LLMainActivityTest {
    @Rule
    public TestSupport support = new TestSupport();

    /**
     * Every record has a discount of 3.5, server name S1, one tag named tag, a description of desc
     * plus the name, and both a download and a web URL. This leaves the game type as the only
     * difference that decides which target a tap opens.
     */
    public static GameDetailMessage.GameDetailSoftData game(long id, String name, int type) {
        return GameDetailMessage.GameDetailSoftData.newBuilder().setGameId(id).setDiscount(3.5f)
                .setBase(AppDetailMessage.AppBase.newBuilder().setAppName(name).setPackageName("pkg" + id).setGameType(type)
                        .setDescription("desc " + name).setDownloadUrl("http://127.0.0.1/" + id + ".apk")
                        .setWebInfo(AppDetailMessage.AppWebInfo.newBuilder().setUrl("http://127.0.0.1/h5/" + id)))
                .setOpenServer(GameDetailMessage.OpenServerInfo.newBuilder().setServerName("S1").setOpenTime("10:00"))
                .addTag(GameDetailMessage.GameTag.newBuilder().setName("tag")).build();
    }

    @Test
    public void listsTheServersGamesAndOpensThem() {
        support.server.addGame(game(7, "Seven", 1));
        support.server.addGame(game(8, "Web", 103));
        LLMainActivity activity = Robolectric.buildActivity(LLMainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.main_game_list);
        // Two children means both rows were bound from the server reply. The assertions below also
        // rely on the rows keeping the order in which the games were added.
        TestSupport.waitFor(() -> list.getChildCount() == 2);

        View row = list.getChildAt(0);
        assertEquals("Seven", ((TextView) row.findViewById(R.id.game_list_item_name)).getText().toString());
        // The discount float 3.5 is shown as 3.5 followed by a fixed suffix, with no trailing zero
        // added.
        assertEquals("3.5折", ((TextView) row.findViewById(R.id.game_list_item_discount)).getText().toString());
        assertEquals("S1", ((TextView) row.findViewById(R.id.game_list_item_server_name)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseGameDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(7L, detail.getLongExtra(BaseGameDetailActivity.KEY_GAME_ID, 0));

        list.getChildAt(1).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://127.0.0.1/h5/8", web.getStringExtra(WebViewActivity.KEY_URL));
    }
}
