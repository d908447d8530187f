/** Stand-in for the Flutter engine and embedding (see README). */
package io.flutter.embedding.engine.plugins.shim;

import android.app.Activity;
import android.content.Context;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;

public class ShimPluginRegistry implements PluginRegistry {
    private final FlutterEngine flutterEngine;

    public ShimPluginRegistry(FlutterEngine flutterEngine) {
        this.flutterEngine = flutterEngine;
    }

    /**
     * The pluginKey is ignored and a reused key is accepted, unlike Flutter, which throws
     * IllegalStateException for a key already in use.
     */
    @Override
    public Registrar registrarFor(String pluginKey) {
        return new Registrar() {
            @Override
            public Activity activity() {
                return flutterEngine.activity;
            }

            @Override
            public Context activeContext() {
                return flutterEngine.activity;
            }

            @Override
            public BinaryMessenger messenger() {
                return flutterEngine;
            }

            @Override
            public PlatformViewRegistry platformViewRegistry() {
                return flutterEngine;
            }
        };
    }
}
