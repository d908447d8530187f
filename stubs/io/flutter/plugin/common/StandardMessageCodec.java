/** Stand-in for the Flutter engine and embedding (see README). */
package io.flutter.plugin.common;

/** Values pass in-process as the Java objects this codec would give, so nothing is encoded. */
public final class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
