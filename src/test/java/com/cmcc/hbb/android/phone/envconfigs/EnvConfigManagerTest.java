/*
 * Checks EnvConfigManager.initConfig, which fills the static EnvUrlConstants and
 * EnvCommonConstants fields. On the first run it loads the bundled asset and stores it with the
 * app's version code in the "hbb_configs" preferences. Later runs with the same version code load
 * the stored values, including ones written by saveConfigFromNet. A stored version code that
 * differs from the app's makes it load the asset again.
 */
package com.cmcc.hbb.android.phone.envconfigs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.cmcc.hbb.android.phone.envconfigs.constant.EnvCommonConstants;
import com.cmcc.hbb.android.phone.envconfigs.constant.EnvUrlConstants;
import com.cmcc.hbb.android.phone.envconfigs.entity.ConfigDataEntity;
import com.cmcc.hbb.android.phone.envconfigs.entity.EnvConfigEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EnvConfigManagerTest {

    /**
     * This is the API endpoint the bundled asset is expected to contain.
     */
    private static final String ASSET_API = "http://127.0.0.1:18080/";

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartLoadsTheAssetAndStoresIt() {
        EnvConfigManager.initConfig(context);

        assertEquals(ASSET_API, EnvUrlConstants.API_ENDPOINT);
        assertTrue(EnvUrlConstants.FILE_UPLOAD_ENDPOINT.startsWith("http://127.0.0.1:18080/"));
        // Only "1" turns a switch on.
        assertTrue(EnvCommonConstants.CZDA_SWITCHER);
        assertFalse(EnvCommonConstants.BUGTAGS_SWITCHER);
        // The stored version code equals the app's own, which marks the stored config as current.
        assertEquals(EnvConfigManager.getVersionCode(context), EnvConfigManager.getSavedVersionCode(context));
        assertEquals(ASSET_API, context.getSharedPreferences("hbb_configs", Context.MODE_PRIVATE)
                .getString("api_endpoint", null));
    }

    @Test
    public void aLaterStartKeepsTheSwitchesTheAssetTurnedOn() {
        EnvConfigManager.initConfig(context);
        // The switches are cleared only in memory, so the next initConfig has to set them again
        // from the config.
        EnvCommonConstants.CZDA_SWITCHER = false;
        EnvCommonConstants.PARENT_ACTIVITY_SWITCHER = false;

        EnvConfigManager.initConfig(context);
        assertTrue(EnvCommonConstants.CZDA_SWITCHER);
        assertTrue(EnvCommonConstants.PARENT_ACTIVITY_SWITCHER);
    }

    @Test
    public void laterStartsUseTheStoredConfigUntilTheVersionChanges() {
        EnvConfigManager.initConfig(context);
        ConfigDataEntity fromNet = new ConfigDataEntity();
        EnvConfigEntity env = new EnvConfigEntity();
        env.setApi_endpoint("http://127.0.0.1:18080/net/");
        fromNet.setEnv_configs(env);
        EnvConfigManager.saveConfigFromNet(context, fromNet);
        // The static is cleared, so the next assertion can only pass if initConfig writes the
        // stored endpoint back.
        EnvUrlConstants.API_ENDPOINT = "";

        EnvConfigManager.initConfig(context);
        assertEquals("http://127.0.0.1:18080/net/", EnvUrlConstants.API_ENDPOINT);

        // The stored version code is now one ahead of the app's, so the stored config counts as
        // stale and the asset value returns.
        EnvConfigManager.saveVersionCode(context, EnvConfigManager.getVersionCode(context) + 1);
        EnvConfigManager.initConfig(context);
        assertEquals(ASSET_API, EnvUrlConstants.API_ENDPOINT);
    }
}
