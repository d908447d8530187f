/** Stand-in for the carrier one-tap sign-in service (see README). */
package com.mobile.auth.gatewayauth;

import android.app.Dialog;
import android.content.Context;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class PhoneNumberAuthHelper {
    private final Context context;
    private final TokenResultListener listener;
    private final Map<String, AuthRegisterViewConfig> registeredViews = new LinkedHashMap<>();
    private String key;
    private AuthUIConfig uiConfig = new AuthUIConfig();
    private Dialog loginPage;

    private PhoneNumberAuthHelper(Context context, TokenResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public static PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        return new PhoneNumberAuthHelper(context, listener);
    }

    public void setAuthSDKInfo(String key) {
        this.key = key;
    }

    public boolean checkEnvAvailable() {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return telephony.getSimState() == TelephonyManager.SIM_STATE_READY;
    }

    /** A view given under an id already used replaces the earlier one. */
    public void addAuthRegistViewConfig(String id, AuthRegisterViewConfig config) {
        registeredViews.put(id, config);
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    /** Pre-login succeeds when a key was set and the SIM is ready. */
    public void accelerateLoginPage(int timeout, PreLoginResultListener preLoginListener) {
        // The timeout is ignored in this stub, unlike the service, which bounds its request by it.
        if (key == null || key.isEmpty()) {
            preLoginListener.onTokenFailed("600017", "no key was set");
        } else if (!checkEnvAvailable()) {
            preLoginListener.onTokenFailed("600008", "the SIM is not ready");
        } else {
            preLoginListener.onTokenSuccess("{\"code\":\"600000\"}");
        }
    }

    /** Opens the login page; its login button hands out a new token while the SIM is ready. */
    public void getLoginToken(Context context, int timeout) {
        // The timeout is ignored here too.
        RelativeLayout page = new RelativeLayout(context);
        for (final AuthRegisterViewConfig config : registeredViews.values()) {
            page.addView(config.view);
            if (config.customInterface != null) {
                config.view.setOnClickListener(view -> config.customInterface.onClick(view.getContext()));
            }
        }
        ImageView back = new ImageView(context);
        back.setId(android.R.id.home);
        back.setImageResource(drawable(context, uiConfig.navReturnImgPath));
        back.setOnClickListener(view -> {
            quitLoginPage();
            listener.onTokenFailed("{\"code\":\"700000\"}");
        });
        page.addView(back);
        Button login = new Button(context);
        login.setText(uiConfig.logBtnText);
        login.setBackgroundResource(drawable(context, uiConfig.logBtnBackgroundPath));
        login.setOnClickListener(view -> {
            if (checkEnvAvailable()) {
                // In this stub the token is a random UUID made on the spot, not one issued by a
                // carrier.
                listener.onTokenSuccess("{\"code\":\"600000\",\"token\":\"" + UUID.randomUUID() + "\"}");
            } else {
                listener.onTokenFailed("{\"code\":\"600008\"}");
            }
        });
        RelativeLayout.LayoutParams centre = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centre.addRule(RelativeLayout.CENTER_IN_PARENT);
        page.addView(login, centre);
        loginPage = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
        loginPage.setContentView(page);
        loginPage.show();
        listener.onTokenSuccess("{\"code\":\"600001\"}");
    }

    /** The stand-in shows no loading state. */
    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
        if (loginPage != null) {
            loginPage.dismiss();
        }
    }

    private static int drawable(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
