/** Stand-in for the Flutter engine and embedding (see README). */
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Routes method calls on the channel to the handler. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);

    /** Hands a message from Java to the Dart side of the channel. */
    void send(String channel, Object message);
}
