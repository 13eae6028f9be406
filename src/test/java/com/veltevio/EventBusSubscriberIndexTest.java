/*
 * Reads the private static SUBSCRIBER_INDEX map of EventBusSubscriberIndex by reflection and
 * expects 43 entries, each resolving to at least one subscriber method, with null for a class
 * outside the map. It then checks two deliveries through the default EventBus. A recharge-success
 * event posted from a worker thread leads to the user's balance being updated, and a sticky event
 * reaches a DiscoverTopBar subclass when it registers.
 */
package com.veltevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.gp.login.LoginSdk;
import com.ll.llgame.TestSupport;
import com.ll.llgame.common.helper.ServiceHelper;
import com.ll.llgame.module.common.event.CommonEvents;
import com.ll.llgame.module.main.view.activity.LLMainActivity;
import com.ll.llgame.module.main.view.widget.DiscoverTopBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class EventBusSubscriberIndexTest {
    @Rule
    public TestSupport support = new TestSupport();

    @After
    public void logout() {
        // A fresh UserInfo drops the login and the balance set by the test, so they do not carry
        // over to later tests.
        ServiceHelper.setUserInfo(new ServiceHelper.UserInfo());
    }

    @Test
    public void everyEntryResolvesAndPostsArriveOnTheMainThread() throws Exception {
        Field field = EventBusSubscriberIndex.class.getDeclaredField("SUBSCRIBER_INDEX");
        field.setAccessible(true);
        Map<Class<?>, SubscriberInfo> entries = (Map<Class<?>, SubscriberInfo>) field.get(null);
        // The count has to change whenever a subscriber class is added to or removed from the
        // index.
        assertEquals(43, entries.size());
        EventBusSubscriberIndex index = new EventBusSubscriberIndex();
        for (Class<?> cls : entries.keySet()) {
            assertTrue(cls.getName(), index.getSubscriberInfo(cls).getSubscriberMethods().length > 0);
        }
        assertNull(index.getSubscriberInfo(NotIndexed.class));

        // the launcher's mine part gets a recharge success posted from a worker thread on the main thread
        LoginSdk.login("u1", 0, 1, 0, "", "");
        support.server.setBalance("u1", 88, 2);
        Robolectric.buildActivity(LLMainActivity.class).setup();
        Thread worker = new Thread(() -> EventBus.getDefault().post(new CommonEvents.RechargeSuccessEvent()));
        worker.start();
        worker.join();
        // The pause gives the worker's post time to be handled. No request to userAccount.php has
        // reached the server at this point; the balance only changes once the main looper is
        // driven by the wait below.
        Thread.sleep(200);
        assertFalse(support.server.received.contains("userAccount.php"));
        TestSupport.waitFor(() -> ServiceHelper.getUserInfo().getBalance() == 88);

        // a sticky event posted before DiscoverTopBar registers reaches it on registration
        boolean[] got = new boolean[1];
        EventBus.getDefault().postSticky(new CommonEvents.DownloadMainActivityEvent());
        EventBus.getDefault().register(new DiscoverTopBar(RuntimeEnvironment.getApplication()) {
            @Override
            public void onDownloadMainActivityEvent(CommonEvents.DownloadMainActivityEvent event) {
                got[0] = true;
            }
        });
        assertTrue(got[0]);
    }

    private static class NotIndexed {
    }
}
