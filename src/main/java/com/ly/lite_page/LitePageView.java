/*
 * Shows a Flutter platform view holding a LitePager carousel of cards. Each instance registers a
 * method channel whose "setData" call builds one CardView per item map, showing the "img" picture,
 * the "views" count and the "name" text, and adds it to the pager. A message channel carries the
 * id of each selected card, which is the index of the item that card shows. The static
 * messageChannel field is reassigned by every new instance, so selection events of all instances
 * go through the most recently created channel.
 */
package com.ly.lite_page;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.squareup.picasso.Picasso;
import com.bellatix.litepager.LitePager;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.StandardMessageCodec;
import io.flutter.plugin.platform.PlatformView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class LitePageView implements PlatformView, MethodChannel.MethodCallHandler {
    /**
     * The pager built in the constructor and returned by getView; setData adds cards to it.
     */
    private final LitePager litePager;
    private Context context;
    private static BasicMessageChannel messageChannel;

    LitePageView(Context context, BinaryMessenger messenger, int id) {
        this.context = context;
        litePager = new LitePager(context);
        litePager.setBottomScale(0.857142857f);
        litePager.setBottomAlpha(0.8f);
        litePager.setOnItemSelectedListener(new LitePager.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View view) {
                // The card id set in setData is its item index, so the Dart side receives that
                // index; messageChannel is assigned further down, before any selection can occur.
                messageChannel.send(view.getId());
            }
        });
        final MethodChannel channel = new MethodChannel(messenger, "plugins.once10301/lite_page");
        channel.setMethodCallHandler(this);
        // Uses StandardMessageCodec, so the id is sent as an int.
        messageChannel = new BasicMessageChannel<>(messenger, "plugins.once10301/lite_page_index", StandardMessageCodec.INSTANCE);
    }

    @Override
    public View getView() {
        return litePager;
    }

    @Override
    public void onMethodCall(MethodCall call, final MethodChannel.Result result) {
        if (call.method.equals("setData")) {
            // Expects a list of maps, each with "img" as a String URL, "name" as a String and
            // "views" as any value shown through toString. An empty list adds no card and leaves
            // the call unanswered.
            List<Map<String, Object>> args = (List<Map<String, Object>>) call.arguments;
            final AtomicBoolean replied = new AtomicBoolean();
            // i is advanced inside the body; items are shown shifted by one, wrapping to the first
            for (int i = 0; i < args.size(); ) {
                CardView cardView = new CardView(context);
                // All sizes go through dp2px, so they are 375-wide design units scaled to the
                // screen width.
                cardView.setRadius(dp2px(6));
                LinearLayout layout = new LinearLayout(context);
                layout.setBackgroundColor(Color.parseColor("#FFFFFF"));
                layout.setOrientation(LinearLayout.VERTICAL);
                layout.setLayoutParams(new LinearLayout.LayoutParams(dp2px(154), dp2px(210)));
                RelativeLayout relativeLayout = new RelativeLayout(context);
                relativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(dp2px(154), dp2px(154)));
                ImageView imageView = new ImageView(context);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(dp2px(154), dp2px(154)));
                // i is pre-incremented, so card k shows item k + 1, and an index past the last
                // wraps to 0. With three items the cards show items 1, 2, 0. Afterwards i equals
                // the unwrapped index, so each later "i > args.size() - 1 ? 0 : i" gives the same
                // item.
                int tempIndex = ++i;
                if (tempIndex > args.size() - 1) {
                    tempIndex = 0;
                }
                // Picasso loads the image asynchronously, and fit() resizes it to the ImageView's
                // bounds.
                Picasso.with(context).load((String) args.get(tempIndex).get("img")).fit().into(imageView);
                relativeLayout.addView(imageView);

                LinearLayout phoneLayout = new LinearLayout(context);
                phoneLayout.setGravity(Gravity.CENTER_VERTICAL);
                ImageView phone = new ImageView(context);
                phone.setBackgroundResource(R.mipmap.music_headphone);
                LinearLayout.LayoutParams phoneParams = new LinearLayout.LayoutParams(dp2px(13), dp2px(10));
                phoneParams.setMargins(0, 0, dp2px(5), 0);
                phoneLayout.addView(phone, phoneParams);
                TextView count = new TextView(context);
                // i is already incremented here, so this selects the same item as tempIndex.
                count.setText(args.get(i > args.size() - 1 ? 0 : i).get("views").toString());
                count.setTextColor(Color.parseColor("#FFFFFF"));
                count.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(10));
                phoneLayout.addView(count);
                RelativeLayout.LayoutParams phoneLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                phoneLayoutParams.setMargins(0, dp2px(5), dp2px(10), 0);
                phoneLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                relativeLayout.addView(phoneLayout, phoneLayoutParams);

                ImageView swiper = new ImageView(context);
                swiper.setBackgroundResource(R.mipmap.music_swiper);
                RelativeLayout.LayoutParams swiperParams = new RelativeLayout.LayoutParams(dp2px(22), dp2px(22));
                swiperParams.setMargins(0, 0, dp2px(8), dp2px(5));
                swiperParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                swiperParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                relativeLayout.addView(swiper, swiperParams);

                layout.addView(relativeLayout);

                TextView textView = new TextView(context);
                // The name wraps to at most two lines and ends in an ellipsis when longer.
                textView.setText((String) args.get(i > args.size() - 1 ? 0 : i).get("name"));
                textView.setTextColor(Color.parseColor("#333333"));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dp2px(12));
                textView.setMaxLines(2);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                LinearLayout.LayoutParams nameParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                nameParams.setMargins(dp2px(10), dp2px(10), dp2px(10), 0);
                layout.addView(textView, nameParams);

                cardView.addView(layout);

                // The setData reply is held until a card is first tapped, and then it carries
                // that card's item index; later taps are not answered.
                final int itemIndex = i > args.size() - 1 ? 0 : i;
                cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!replied.getAndSet(true)) {
                            result.success(itemIndex);
                        }
                    }
                });
                // The id is read back by the pager's selection listener and sent over
                // messageChannel.
                cardView.setId(i > args.size() - 1 ? 0 : i);
                // Cards are added after any already in the pager; nothing is removed first.
                litePager.addView(cardView);
            }
        } else {
            result.notImplemented();
        }
    }

    /**
     * Scales by the screen width in pixels over 375 instead of by density. Multiplication comes
     * before the integer division, so on a 1080 px wide screen dp2px(154) = 166320 / 375 = 443.
     */
    private int dp2px(int dpValue) {
        return dpValue * ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth() / 375;
    }

    @Override
    public void dispose() {
    }
}
