/*
 * Registers LitePageFactory with the plugin's messenger, so Flutter platform views of type
 * "plugins.once10301/lite_page" are built by it.
 */
package com.ly.lite_page;

import io.flutter.plugin.common.PluginRegistry;

/** LitePagePlugin */
public class LitePagePlugin {

  /** Plugin registration. */
  public static void registerWith(PluginRegistry.Registrar registrar) {
    registrar.platformViewRegistry()
            .registerViewFactory("plugins.once10301/lite_page",
                    new LitePageFactory(registrar.messenger()));
  }
}
