package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.plugins.shim.ShimPluginRegistry;

/**
 * Registers the app's plugins with the engine, as Flutter's tool generates it.
 */
public final class GeneratedPluginRegistrant {
  public static void registerWith(FlutterEngine flutterEngine) {
    ShimPluginRegistry shimPluginRegistry = new ShimPluginRegistry(flutterEngine);
    com.aliyun.auth.AuthPlugin.registerWith(shimPluginRegistry.registrarFor("com.aliyun.auth.AuthPlugin"));
    com.ly.lite_page.LitePagePlugin.registerWith(shimPluginRegistry.registrarFor("com.ly.lite_page.LitePagePlugin"));
  }
}
