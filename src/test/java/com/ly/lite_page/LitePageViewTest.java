/*
 * Checks the lite_page platform view. setUp launches the app, creates view 0, sends the three
 * items and keeps the setData reply list. The first test spins the main looper until every card's
 * image has loaded, then checks the card contents, their placement and the tap reply. The other
 * tests cover two items, drag messages and unknown methods.
 */
package com.ly.lite_page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.bellatix.litepager.LitePager;
import com.evrevio.listening_in_sleep.Screen;

import io.flutter.embedding.engine.FlutterEngine;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LitePageViewTest {
    private static final String VIEW_TYPE = "plugins.once10301/lite_page";
    /** The colour in the middle of each item's image. */
    private static final int[] IMAGE_COLOURS = {0xFF333333, 0xFFFA8232, 0xFF2E9E4F};
    private FlutterEngine engine;
    private LitePager pager;
    private List<Object> setDataReplies;

    @Before
    public void setUp() {
        engine = Screen.start();
        pager = (LitePager) engine.createPlatformView(VIEW_TYPE, 0, null);
        setDataReplies = engine.invokeMethod(VIEW_TYPE, "setData", Screen.items());
    }

    private ImageView image(int card) {
        // Screen.views lists the card first, so element 3 in drawing order is its image.
        return (ImageView) Screen.views(pager.getChildAt(card)).get(3);
    }

    @Test
    public void cardsShowItemsOneTwoZeroAndATapAnswersSetData() throws InterruptedException {
        // Waits up to 100 rounds, each sleeping 50 ms of real time and advancing the looper 250
        // ms.
        for (int tries = 0; tries < 100 && (image(0).getDrawable() == null || image(1).getDrawable() == null
                || image(2).getDrawable() == null); tries++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        for (int card = 0; card < 3; card++) {
            // Centre card 0 shows item 1, so card 2 shows item (2 + 1) % 3 = 0.
            int item = (card + 1) % 3;
            assertEquals(Arrays.asList(item * 10 + "", "item " + item), Screen.texts(pager.getChildAt(card)));
            Bitmap loaded = ((BitmapDrawable) image(card).getDrawable()).getBitmap();
            assertEquals(IMAGE_COLOURS[item], loaded.getPixel(loaded.getWidth() / 2, loaded.getHeight() / 2));
        }
        // Item 0 on the left, item 1 in front, item 2 on the right.
        View left = pager.getChildAt(2);
        View centre = pager.getChildAt(0);
        View right = pager.getChildAt(1);
        // In LitePager, child 2 takes place count - 1 (the left) and child 1 takes place 1 (the
        // right); the centre gets Z 2 and both sides get Z 1.
        assertTrue(left.getX() < centre.getX() && centre.getX() < right.getX());
        assertTrue(centre.getZ() > right.getZ() && right.getZ() == left.getZ());
        // Side cards must carry the plugin's bottomAlpha and bottomScale, compared with no
        // tolerance.
        assertEquals(0.8f, right.getAlpha(), 0f);
        assertEquals(0.857142857f, left.getScaleX(), 0f);

        // Two taps on the centre card still leave exactly one setData reply.
        Screen.drag(pager, 0);
        Screen.drag(pager, 0);
        assertEquals(Collections.singletonList(1), setDataReplies);
    }

    @Test
    public void twoItemsShowItemsOneZero() {
        pager = (LitePager) engine.createPlatformView(VIEW_TYPE, 1, null);
        engine.invokeMethod(VIEW_TYPE, "setData", Screen.items().subList(0, 2));
        // With two items, child 0 (the centre) shows item 1 and child 1 shows item 0, in the order
        // Screen.texts walks them.
        assertEquals(Arrays.asList("10", "item 1", "0", "item 0"), Screen.texts(pager));
    }

    @Test
    public void dragsSendTheNewlyCentredItem() {
        // Selection goes from 0 to 1 to 0 to (0 - 1 + 3) % 3 = 2, and each step sends the item now
        // in the centre.
        Screen.drag(pager, -100);
        Screen.drag(pager, 100);
        Screen.drag(pager, 100);
        assertEquals(Arrays.asList(2, 1, 0), engine.messages("plugins.once10301/lite_page_index"));
        // Child 2 is now the centre, so it is at full size.
        assertEquals(1f, pager.getChildAt(2).getScaleX(), 0f);
    }

    @Test
    public void otherMethodsAreNotImplemented() {
        assertEquals(Collections.singletonList(FlutterEngine.NOT_IMPLEMENTED), engine.invokeMethod(VIEW_TYPE, "clear", null));
    }
}
