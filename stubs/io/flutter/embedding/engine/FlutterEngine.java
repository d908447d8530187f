/** Stand-in for the Flutter engine and embedding (see README). */
package io.flutter.embedding.engine;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.platform.PlatformViewFactory;
import io.flutter.plugin.platform.PlatformViewRegistry;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FlutterEngine implements BinaryMessenger, PlatformViewRegistry {
    /** What a reply to notImplemented() reads as on the Dart side. */
    public static final String NOT_IMPLEMENTED = "notImplemented";

    public final Activity activity;
    /** The Flutter view, shown by the activity; platform views are placed in it. */
    public final FrameLayout view;
    public final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    public final Map<String, PlatformViewFactory> factories = new HashMap<>();
    private final Map<String, List<Object>> messages = new HashMap<>();

    public FlutterEngine(Context context) {
        activity = (Activity) context;
        view = new FrameLayout(context);
    }

    @Override
    public void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler) {
        handlers.put(channel, handler);
    }

    @Override
    public void send(String channel, Object message) {
        messages(channel).add(message);
    }

    @Override
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewTypeId, factory) == null;
    }

    /** The Dart side invokes a method; each reply to it, now or later, is added to the list returned. */
    public List<Object> invokeMethod(String channel, String method, Object arguments) {
        final List<Object> replies = new ArrayList<>();
        handlers.get(channel).onMethodCall(new MethodCall(method, arguments), new MethodChannel.Result() {
            @Override
            public void success(Object result) {
                replies.add(result);
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                replies.add(Arrays.asList(errorCode, errorMessage, errorDetails));
            }

            @Override
            public void notImplemented() {
                replies.add(NOT_IMPLEMENTED);
            }
        });
        return replies;
    }

    /** What Java has sent the Dart side on a message channel. */
    public List<Object> messages(String channel) {
        return messages.computeIfAbsent(channel, key -> new ArrayList<>());
    }

    /** The Dart side creates a platform view: the registered factory makes it, and it is shown. */
    public View createPlatformView(String viewType, int id, Object args) {
        View platformView = factories.get(viewType).create(activity, id, args).getView();
        view.addView(platformView);
        return platformView;
    }
}
