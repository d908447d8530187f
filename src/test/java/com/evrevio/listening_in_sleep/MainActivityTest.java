/*
 * Launches MainActivity and checks that its engine holds the auth plugin as the handler of the
 * auth channel and the lite_page factory under its view type.
 */
package com.evrevio.listening_in_sleep;

import static org.junit.Assert.assertTrue;

import com.aliyun.auth.AuthPlugin;
import com.ly.lite_page.LitePageFactory;

import io.flutter.embedding.engine.FlutterEngine;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launchRegistersEveryPlugin() {
        FlutterEngine engine = Screen.start();
        assertTrue(engine.handlers.get("auth") instanceof AuthPlugin);
        assertTrue(engine.factories.get("plugins.once10301/lite_page") instanceof LitePageFactory);
    }
}
