/*
 * Drives the auth method channel through the engine of the launched MainActivity, where
 * PhoneNumberAuthHelper opens its login page as a Dialog. setUp first sends init with a non-empty
 * key, so each test starts ready to log in. Each invokeMethod returns a list that keeps filling as
 * replies arrive, so a token call can be checked both before and after clicks on the page found
 * through ShadowDialog. The SIM state on Robolectric's TelephonyManager shadow switches
 * availability and login failure.
 */
package com.aliyun.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;

import com.evrevio.listening_in_sleep.Screen;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AuthPluginTest {
    private FlutterEngine engine;

    @Before
    public void setUp() {
        engine = Screen.start();
        engine.invokeMethod("auth", "init", Collections.singletonMap("androidKey", "key"));
    }

    /**
     * The expected reply to a failed or abandoned login: a map whose only entry is success set to
     * 1.
     */
    private static Map<String, Object> reply(int success) {
        return Collections.singletonMap("success", success);
    }

    @Test
    public void isAvailableRepliesOneOnlyWithTheSimReady() {
        // Relies on Robolectric reporting the SIM as ready until told otherwise.
        assertEquals(Collections.singletonList(1), engine.invokeMethod("auth", "isAvailable", null));
        TelephonyManager telephony = (TelephonyManager) engine.activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        assertEquals(Collections.singletonList(0), engine.invokeMethod("auth", "isAvailable", null));
    }

    @Test
    public void loginButtonRepliesTheTokenAndClosesThePage() {
        List<Object> replies = Screen.token(engine);
        Dialog page = ShadowDialog.getLatestDialog();
        assertTrue(replies.isEmpty());
        Screen.withText(page.getWindow().getDecorView(), "本机号码一键登录").performClick();
        // The 36 checked is the length of a UUID string, which the login button hands out as the
        // token.
        Map<?, ?> reply = (Map<?, ?>) replies.get(0);
        assertEquals(0, reply.get("success"));
        assertEquals(36, ((String) reply.get("message")).length());
        assertFalse(page.isShowing());
    }

    @Test
    public void initRepliesAndOtherWayReturnAndFailuresReplyOneOnce() {
        List<Object> replies = Screen.token(engine);
        Dialog page = ShadowDialog.getLatestDialog();
        Screen.withText(page.getWindow().getDecorView(), "其他方式登录").performClick();
        assertEquals(Collections.singletonList(reply(1)), replies);
        assertFalse(page.isShowing());

        replies = Screen.token(engine);
        // android.R.id.home is the helper's back image; its click fails with code 700000 and is
        // answered the same way.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.home).performClick();
        assertEquals(Collections.singletonList(reply(1)), replies);

        replies = Screen.token(engine);
        page = ShadowDialog.getLatestDialog();
        TelephonyManager telephony = (TelephonyManager) engine.activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        // Without a SIM the login button fails with 600008, but the page stays open and nothing is
        // answered, so the single reply comes from the other-way button.
        Screen.withText(page.getWindow().getDecorView(), "本机号码一键登录").performClick();
        assertTrue(page.isShowing());
        Screen.withText(page.getWindow().getDecorView(), "其他方式登录").performClick();
        assertEquals(Collections.singletonList(reply(1)), replies);

        // An empty key still lets init reply null, but pre-login then fails with 600017, so a
        // token call is answered with failure before any click.
        assertEquals(Collections.singletonList(null),
                engine.invokeMethod("auth", "init", Collections.singletonMap("androidKey", "")));
        assertEquals(Collections.singletonList(reply(1)), Screen.token(engine));
    }

    @Test
    public void otherMethodsAreNotImplemented() {
        assertEquals(Collections.singletonList(FlutterEngine.NOT_IMPLEMENTED), engine.invokeMethod("auth", "logout", null));
    }
}
