/*
 * Runs the app end to end under Robolectric and prints what each step gives instead of asserting
 * it. Replies are lists that fill as callbacks fire, so each print comes after the click or drag
 * that answers it.
 */
package com.evrevio.listening_in_sleep;

import android.view.ViewGroup;

import io.flutter.embedding.engine.FlutterEngine;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The README's start: launches MainActivity and plays the Dart side of the three jobs. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        FlutterEngine engine = Screen.start();
        System.out.println("plugins: " + engine.handlers.keySet() + ", views: " + engine.factories.keySet());

        System.out.println("auth init -> " + engine.invokeMethod("auth", "init", Collections.singletonMap("androidKey", "key")));
        System.out.println("auth isAvailable -> " + engine.invokeMethod("auth", "isAvailable", null));
        List<Object> token = Screen.token(engine);
        Screen.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "本机号码一键登录").performClick();
        System.out.println("auth token, after the login button -> " + token);
        token = Screen.token(engine);
        Screen.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "其他方式登录").performClick();
        System.out.println("auth token, after 其他方式登录 -> " + token);

        String viewType = "plugins.once10301/lite_page";
        ViewGroup pager = (ViewGroup) engine.createPlatformView(viewType, 0, null);
        List<Object> setData = engine.invokeMethod(viewType, "setData", Screen.items());
        // A drag of 0 never passes the touch slop, so LitePager lets it reach the centre card as a
        // tap. Screen.drag also idles the main looper first, so the pager is laid out.
        Screen.drag(pager, 0);
        for (int card = 0; card < pager.getChildCount(); card++) {
            System.out.println("card " + card + " shows " + Screen.texts(pager.getChildAt(card)));
        }
        System.out.println("setData, after a tap on the centre card -> " + setData);
        // Starting with item 1 in the centre, the left drag sends 2 and the right drag sends 1, so
        // the channel prints [2, 1].
        Screen.drag(pager, -100);
        Screen.drag(pager, 100);
        System.out.println("lite_page_index, after a drag left and one right -> "
                + engine.messages("plugins.once10301/lite_page_index"));
    }
}
