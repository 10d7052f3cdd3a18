// Stand-in for the Sendbird UIKit's SendbirdUIKit entry point (the UIKit is served by no registry here). It starts
// and connects the in-process chat stand-in (com.sendbird.android.SendbirdChat) with what the app's adapter gives.
package com.sendbird.uikit;

import android.content.Context;

import com.sendbird.android.SendbirdChat;
import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.handler.ConnectHandler;
import com.sendbird.android.handler.DisconnectHandler;
import com.sendbird.android.params.UserUpdateParams;
import com.sendbird.android.user.User;
import com.sendbird.uikit.adapter.SendbirdUIKitAdapter;
import com.sendbird.uikit.fragments.UIKitFragmentFactory;
import com.sendbird.uikit.interfaces.UserInfo;

public final class SendbirdUIKit {
    public enum ThemeMode { Light, Dark }

    public enum LogLevel { ALL, INFO, WARN, ERROR }

    private static SendbirdUIKitAdapter adapter;
    private static ThemeMode defaultThemeMode = ThemeMode.Light;
    private static LogLevel logLevel = LogLevel.WARN;
    private static UIKitFragmentFactory fragmentFactory = new UIKitFragmentFactory();

    private SendbirdUIKit() {
    }

    /** Keeps the adapter and starts the chat SDK with its app id; its init handler hears the result. */
    public static void init(SendbirdUIKitAdapter adapter, Context context) {
        SendbirdUIKit.adapter = adapter;
        SendbirdChat.init(adapter.getAppId(), context, adapter.getInitResultHandler());
    }

    public static SendbirdUIKitAdapter getAdapter() {
        return adapter;
    }

    /** Connects the adapter's user; a nickname or profile that the adapter gives is set on the user. */
    public static void connect(ConnectHandler handler) {
        if (adapter == null) {
            if (handler != null) {
                handler.onConnected(null, new SendbirdException("SendbirdUIKit hasn't been initialized.",
                    SendbirdChat.ERR_NOT_INITIALIZED));
            }
            return;
        }
        UserInfo info = adapter.getUserInfo();
        SendbirdChat.connect(info == null ? null : info.getUserId(), adapter.getAccessToken(), (user, e) -> {
            if (e == null && user != null && hasChanges(info, user)) {
                UserUpdateParams params = new UserUpdateParams();
                params.setNickname(info.getNickname());
                params.setProfileImageUrl(info.getProfileUrl());
                SendbirdChat.updateCurrentUserInfo(params, null);
            }
            if (handler != null) handler.onConnected(user, e);
        });
    }

    private static boolean hasChanges(UserInfo info, User user) {
        String nickname = info.getNickname();
        String profileUrl = info.getProfileUrl();
        return (nickname != null && !nickname.isEmpty() && !nickname.equals(user.getNickname()))
            || (profileUrl != null && !profileUrl.isEmpty() && !profileUrl.equals(user.getProfileUrl()));
    }

    public static void disconnect(DisconnectHandler handler) {
        SendbirdChat.disconnect(handler);
    }

    public static void setDefaultThemeMode(ThemeMode themeMode) {
        defaultThemeMode = themeMode == null ? ThemeMode.Light : themeMode;
    }

    public static ThemeMode getDefaultThemeMode() {
        return defaultThemeMode;
    }

    public static boolean isDarkMode() {
        return defaultThemeMode == ThemeMode.Dark;
    }

    public static void setLogLevel(LogLevel level) {
        logLevel = level == null ? LogLevel.WARN : level;
    }

    public static LogLevel getLogLevel() {
        return logLevel;
    }

    public static void setUIKitFragmentFactory(UIKitFragmentFactory factory) {
        fragmentFactory = factory == null ? new UIKitFragmentFactory() : factory;
    }

    public static UIKitFragmentFactory getFragmentFactory() {
        return fragmentFactory;
    }
}
