/*
 * Runs the Flutter app as an Android activity, registering the plugins with the engine it
 * configures.
 */
package com.evrevio.listening_in_sleep

import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.plugins.GeneratedPluginRegistrant

class MainActivity: FlutterActivity(){
  override fun configureFlutterEngine(flutterEngine: FlutterEngine) {
    // Without this, plugin method calls from Dart find no native handler.
    GeneratedPluginRegistrant.registerWith(flutterEngine)
  }
}
