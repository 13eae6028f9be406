/*
 * Checks that switching test mode flips EnvConfig.isTestEnv and rewrites the public URL fields of
 * ServerUrls between the two host sets. It also checks that, once EnvConfig.testSwitchEnabled is
 * set, a saved preference overrides the argument.
 */
package app.endpoints;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ll.llgame.config.EnvConfig;
import com.xxlib.utils.prefs.PreferenceUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServerUrlsTest {
    /**
     * Restores both static flags, so later tests in the same JVM start in production mode with the
     * switch off.
     */
    @After
    public void reset() {
        EnvConfig.testSwitchEnabled = false;
        ServerUrls.setTestMode(false);
    }

    @Test
    public void environmentSwitch() {
        ServerUrls.setTestMode(true);
        assertTrue(EnvConfig.isTestEnv);
        assertEquals("http://test.sapi.gamecenter.example/XXPayCenter.php", ServerUrls.payCenterApiUrl);
        assertEquals("http://page.api.testing.gamecenter.example/gpv3_game_list", ServerUrls.gameListUrl);

        ServerUrls.setTestMode(false);
        assertFalse(EnvConfig.isTestEnv);
        assertEquals("http://sapi.gamecenter.example/XXPayCenter.php", ServerUrls.payCenterApiUrl);
        assertEquals("http://exchange.api.gamecenter.example/ll_recycle_account", ServerUrls.recycleAccountUrl);

        // with the switch enabled the saved value decides, and the argument is only its default
        EnvConfig.testSwitchEnabled = true;
        ServerUrls.setTestMode(true);
        assertTrue(EnvConfig.isTestEnv);
        // The preference is read on each call and not cached, since the same setTestMode(true)
        // call now gives the opposite result after the write.
        PreferenceUtils.putBoolean("KEY_TEST_SWITCH_URL", false);
        ServerUrls.setTestMode(true);
        assertFalse(EnvConfig.isTestEnv);
        assertEquals("http://page.api.gamecenter.example/gpv3_game_list", ServerUrls.gameListUrl);
    }
}
