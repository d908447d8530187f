/** Stand-in for the Flutter engine and embedding: carries channel calls in-process, so that a caller can play the Dart side. */
package io.flutter.plugin.common;

/** Values pass in-process as the Java objects this codec would give, so nothing is encoded. */
public final class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
