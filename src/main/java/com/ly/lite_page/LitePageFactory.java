/*
 * Builds the Android view behind each lite_page platform view that the Flutter side creates,
 * handing each one the shared messenger and its view id. The creation arguments are ignored.
 */
package com.ly.lite_page;

import android.content.Context;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;
import io.flutter.plugin.platform.PlatformViewFactory;

/** Makes a LitePageView for each platform view Dart creates. */
public class LitePageFactory extends PlatformViewFactory {
  private final BinaryMessenger messenger;

  public LitePageFactory(BinaryMessenger messenger) {
    super(StandardMessageCodec.INSTANCE);
    this.messenger = messenger;
  }

  @Override
  public PlatformView create(Context context, int id, Object args) {
    return new LitePageView(context, messenger, id);
  }
}
