/*
 * Robolectric tests check which JavaScript calls the adapter sends to the game. The bridge only
 * logs each script under its tag, so a test makes adapter calls and then matches the logged
 * scripts. Each test first starts the activity.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CCCJniAdapterTest {
    private final CCCJniAdapter adapter = new CCCJniAdapter();

    @Before
    public void startApp() {
        // setup drives onCreate, which stores the activity as the engine's static context.
        Robolectric.buildActivity(AppActivity.class).setup();
    }

    private static void assertScripts(String... expected) {
        // Compares every message logged under the bridge tag, in order, so an extra or missing
        // script fails.
        assertArrayEquals(expected, ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(log -> log.msg).toArray());
    }

    @Test
    public void pauseAndResumeReachJs() {
        adapter.sendEventToJs("pauseGame");
        // An unknown event is expected to produce no script.
        adapter.sendEventToJs("other");
        adapter.sendEventToJs("resumeGame");
        assertScripts("window.native.pauseGame();", "window.native.resumeGame();");
    }

    @Test
    public void userInfoIsEscaped() {
        adapter.sendUserInfo("a\"b\\c\nd", null);
        // The null head is expected as the quoted text "null".
        assertScripts("window.native.getUserInfoCb(\"a\\\"b\\\\c\\nd\", \"null\")");
    }

    @Test
    public void adCallbacksReachJs() {
        adapter.sendEventToJs("isReward", "true");
        adapter.sendEventToJs("other", "1");
        adapter.sendEventToJs("isLoaded", "false");
        // Data shows up unquoted as a JavaScript boolean.
        assertScripts("window.native.m_jniCallBack(\"isReward\", true)",
                "window.native.m_jniCallBack(\"isLoaded\", false)");
    }

    @Test
    public void runOnUiThreadRunsTask() {
        // A one-element array lets the lambda set the flag; the assertion expects the task to have
        // run before the call returns.
        boolean[] ran = {false};
        adapter.runOnUiThread(() -> ran[0] = true);
        assertTrue(ran[0]);
    }
}
