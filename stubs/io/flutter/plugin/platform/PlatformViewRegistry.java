/** Stand-in for the Flutter engine and embedding: carries channel calls in-process, so that a caller can play the Dart side. */
package io.flutter.plugin.platform;

public interface PlatformViewRegistry {
    boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory);
}
