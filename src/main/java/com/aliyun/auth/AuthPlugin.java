/*
 * Bridges a Flutter method channel named "auth" to the gateway auth SDK's one-tap phone-number
 * login. "init" creates the PhoneNumberAuthHelper with the shared token listener and the key,
 * "isAvailable" reports the SDK environment check as 1 or 0, and "token" builds the login page UI
 * and starts the login. The Result of the latest call is kept in a field, and the token listener,
 * the switch link and the pre-login failure handler each answer it through reply. "init" must run
 * before the other calls, since they use the helper it creates.
 */
package com.aliyun.auth;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.AuthUIConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.mobile.auth.gatewayauth.PreLoginResultListener;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.HashMap;
import java.util.Map;

public class AuthPlugin implements MethodChannel.MethodCallHandler {
    /**
     * Result of the most recent call, overwritten on every onMethodCall, so a reply always goes to
     * the latest call; reply sets it back to null after answering.
     */
    private MethodChannel.Result result;

    /**
     * Plugin registration.
     */
    public static void registerWith(PluginRegistry.Registrar registrar) {
        // The channel name must match the one used on the Dart side.
        final MethodChannel channel = new MethodChannel(registrar.messenger(), "auth");
        channel.setMethodCallHandler(new AuthPlugin(registrar));
    }

    private PluginRegistry.Registrar registrar;

    private AuthPlugin(PluginRegistry.Registrar registrar) {
        this.registrar = registrar;
    }

    /**
     * Passed to the helper in init, and receives the outcome of getLoginToken. Replies and page
     * actions are posted to the activity's UI thread because Flutter's Result must be answered on
     * the platform main thread.
     */
    private TokenResultListener listener = new TokenResultListener() {
        @Override
        public void onTokenSuccess(String data) {
            final TokenRet tokenRet = JSON.parseObject(data, TokenRet.class);
            // Only code "600000" counts as success here: it answers {success: 0, message: token}
            // and closes the page, while any other code sends nothing from this callback.
            if (tokenRet != null && "600000".equals(tokenRet.getCode())) {
                registrar.activity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Map<String, Object> response = new HashMap<>();
                        response.put("success", 0);
                        response.put("message", tokenRet.getToken());
                        reply(response);
                        authHelper.hideLoginLoading();
                        authHelper.quitLoginPage();
                    }
                });
            }
        }

        @Override
        public void onTokenFailed(String data) {
            // Failure answers {success: 1} with no message and hides the loading state, but leaves
            // the login page open.
            registrar.activity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Map<String, Object> response = new HashMap<>();
                    response.put("success", 1);
                    reply(response);
                    authHelper.hideLoginLoading();
                }
            });
        }


    };

    private PhoneNumberAuthHelper authHelper;

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        // Stored before dispatch so the asynchronous callbacks of a "token" call can answer it
        // later through reply.
        this.result = result;
        if (call.method.equals("init")) {
            String androidKey = call.argument("androidKey");
            // The helper is kept in a field for "isAvailable" and "token"; both read it without a
            // null check.
            authHelper = PhoneNumberAuthHelper.getInstance(registrar.activeContext(), listener);
            authHelper.setAuthSDKInfo(androidKey);
            result.success(null);
        } else if (call.method.equals("isAvailable")) {
            // Sent as an int, 1 or 0, rather than a boolean.
            result.success(authHelper.checkEnvAvailable() ? 1 : 0);
        } else if (call.method.equals("token")) {
            String uaUrl = call.argument("uaUrl");
            String privacyUrl = call.argument("privacyUrl");
            // Layout sizes are given in a 375-wide design; scaleW turns them into the screen's dp
            // width. On a 411 dp wide screen scaleW is about 1.096, so the 335 button width
            // becomes (int) 367.2 = 367.
            float ruleHeight = 44f;
            float ruleWidth = 335f;
            float designWidth = 375f;
            float scaleW = getScreenWidth(registrar.activeContext()) / designWidth;
            LayoutInflater inflater = registrar.activity().getLayoutInflater();
            // Adds the inflated custom_view to the login page under the key "login".
            authHelper.addAuthRegistViewConfig("login", new AuthRegisterViewConfig.Builder()
                    .setView(inflater.inflate(R.layout.custom_view, null))
                    .build());
            TextView switchText = new TextView(registrar.activity());
            RelativeLayout.LayoutParams switchParams = new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            switchParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            // LayoutParams margins are in pixels, so the scaled 346 design units go through dp2px.
            switchParams.setMargins(0, dp2px(registrar.activeContext(), scaleW * 346f), 0, 0);
            switchText.setText("其他方式登录");
            switchText.setTextColor(0xFFFA8232);
            switchText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            switchText.setLayoutParams(switchParams);
            authHelper.addAuthRegistViewConfig("switch", new AuthRegisterViewConfig.Builder()
                    .setView(switchText)
                    .setCustomInterface(new CustomInterface() {
                        @Override
                        public void onClick(Context context) {
                            registrar.activity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Map<String, Object> response = new HashMap<>();
                                    response.put("success", 1);
                                    reply(response);
                                    authHelper.hideLoginLoading();
                                    authHelper.quitLoginPage();
                                }
                            });
                        }
                    }).build());
            // Vertical offsets build on each other in design units: the number field at 139 + 7 =
            // 146, the login button 68 below at 214, the privacy line at 272, each multiplied by
            // scaleW. The back icon and the button height share ruleHeight, 44.
            authHelper.setAuthUIConfig(new AuthUIConfig.Builder()
                    .setLightColor(true)
                    .setNavColor(0xFFFFFFFF)
                    .setNavReturnImgPath("title_back")
                    .setNavReturnImgWidth((int) (ruleHeight * scaleW))
                    .setNavReturnImgHeight((int) (ruleHeight * scaleW))
                    .setLogoHidden(true)
                    .setNumberLayoutGravity(Gravity.LEFT)
                    .setNumberFieldOffsetX((int) (20f * scaleW))
                    .setNumFieldOffsetY((int) ((139f + 7f) * scaleW))
                    .setNumberColor(0xFF333333)
                    .setNumberSize((int) (22 * scaleW))
                    .setLogBtnOffsetY((int) ((139f + 7f + 68f) * scaleW))
                    .setLogBtnBackgroundPath("button")
                    .setLogBtnWidth((int) (ruleWidth * scaleW))
                    .setLogBtnHeight((int)(ruleHeight*scaleW))
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnTextColor(0xFFFFFFFF)
                    .setPrivacyOffsetY((int) (272f * scaleW))
                    .setPrivacyState(true)
                    .setProtocolGravity(Gravity.START)
                    .setCheckedImgPath("check")
                    .setCheckBoxWidth((int) (18f * scaleW))
                    .setCheckBoxHeight((int) (18f * scaleW))
                    .setSwitchAccHidden(true)
                    .setAppPrivacyOne("《睡中听用户服务协议》", uaUrl)
                    .setAppPrivacyTwo("《睡中听隐私政策》", privacyUrl)
                    .setAppPrivacyColor(0xFF999999, 0xFFFA8232)
                    .setSloganText("认证服务由运营商提供")
                    .setSloganTextColor(0xFFA7A7A7)
                    .setSloganTextSize((int) (12f * scaleW))
                    .setSloganOffsetY_B((int)(20f*scaleW))
                    .create()

            );

            // Pre-fetches before opening the page, passing 5000 as the timeout; only on success
            // does getLoginToken open the login page, and its result arrives at listener.
            authHelper.accelerateLoginPage(5000, new PreLoginResultListener() {
                @Override
                public void onTokenSuccess(String data) {
                    authHelper.getLoginToken(registrar.activeContext(), 5000);
                }

                @Override
                public void onTokenFailed(String code, String data) {
                    // A pre-login failure answers {success: 1} without a login page ever having
                    // been shown.
                    registrar.activity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Map<String, Object> response = new HashMap<>();
                            response.put("success", 1);
                            reply(response);
                            authHelper.hideLoginLoading();
                            authHelper.quitLoginPage();
                        }
                    });
                }
            });
        } else {
            // Any other method name is reported as not implemented.
            result.notImplemented();
        }
    }

    /**
     * Answers the call in result once; a later reply to it, such as a tap after a failure left the
     * page open, is dropped.
     */
    private void reply(Map<String, Object> response) {
        if (result != null) {
            result.success(response);
            result = null;
        }
    }

    /**
     * Returns the screen width in dp, truncated: 1080 px at density 2.625 gives 411.
     */
    private static int getScreenWidth(Context context) {
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(dm);
        return (int) (dm.widthPixels / dm.density);
    }

    /**
     * Converts dp to pixels, rounding by adding 0.5: 10.5 dp at density 3 gives (int) 32.0 = 32.
     * If reading the density throws, the dp value is returned unconverted.
     */
    private static int dp2px(Context context, float dpValue) {
        float scale;
        try {
            scale = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            return (int) dpValue;
        }
        return (int) (dpValue * scale + 0.5f);
    }


}
