package com.evrevio.listening_in_sleep;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import io.flutter.embedding.engine.FlutterEngine;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;

/** What the tests and the start example share: the launch, the Dart side's data and a finger. */
public final class Screen {
    /** Images of the project's own, one for each item of {@link #items()}. */
    public static final String[] IMAGES = {"drawable/title_back", "drawable/button", "drawable/check"};

    /** Launches MainActivity as Android does and gives its engine. */
    public static FlutterEngine start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get().getFlutterEngine();
    }

    /** Dart asks for a login token; the replies come later. */
    public static List<Object> token(FlutterEngine engine) {
        Map<String, Object> urls = new HashMap<>();
        urls.put("uaUrl", "https://example.com/ua");
        urls.put("privacyUrl", "https://example.com/privacy");
        return engine.invokeMethod("auth", "token", urls);
    }

    /** What Dart hands to setData: item k is named "item k", has k * 10 views and image k. */
    public static List<Map<String, Object>> items() {
        List<Map<String, Object>> items = new ArrayList<>();
        for (int k = 0; k < IMAGES.length; k++) {
            Map<String, Object> item = new HashMap<>();
            item.put("img", new File("src/main/res/" + IMAGES[k] + ".png").toURI().toString());
            item.put("name", "item " + k);
            item.put("views", k * 10);
            items.add(item);
        }
        return items;
    }

    /** The view and all views inside it, in drawing order. */
    public static List<View> views(View view) {
        List<View> views = new ArrayList<>();
        views.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            views.addAll(views(((ViewGroup) view).getChildAt(i)));
        }
        return views;
    }

    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (View each : views(view)) {
            if (each instanceof TextView) {
                texts.add(((TextView) each).getText().toString());
            }
        }
        return texts;
    }

    public static View withText(View root, String text) {
        for (View each : views(root)) {
            if (each instanceof TextView && text.contentEquals(((TextView) each).getText())) {
                return each;
            }
        }
        return null;
    }

    /** Once the screen is laid out, a finger put down in the middle of the view, moved by dx and lifted. */
    public static void drag(View view, float dx) {
        shadowOf(Looper.getMainLooper()).idle();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, x + dx, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
