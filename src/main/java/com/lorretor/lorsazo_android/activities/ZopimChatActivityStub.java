/*
 * Adds to the Zopim chat screen: up to three optional strings passed in the launching intent's
 * extras are sent as chat messages once the chat loads. onCreate captures the strings and a
 * private preferences store, then styles the status bar and toolbar. When onChatLoaded is called,
 * it registers a chat-log observer whose first update sends each non-null string in a fixed order,
 * writes the order number to preferences and unregisters itself. onDestroy removes the observer if
 * it is still registered.
 */
package com.lorretor.lorsazo_android.activities;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.lorretor.lorsazo_android.R;
import com.zopim.android.sdk.api.Chat;
import com.zopim.android.sdk.api.ZopimChatApi;
import com.zopim.android.sdk.data.observers.ChatItemsObserver;
import com.zopim.android.sdk.model.items.RowItem;
import com.zopim.android.sdk.prechat.ChatListener;
import com.zopim.android.sdk.prechat.ZopimChatActivity;

import java.util.TreeMap;

public class ZopimChatActivityStub extends ZopimChatActivity implements ChatListener {

    /**
     * Intent extra keys; HELP_ORDER_NUMBER is also reused as the key under which the order number
     * is saved in preferences.
     */
    public static final String HELP_ORDER_NUMBER = "HELP_ORDER_NUMBER";
    public static final String REVIEW_TAGS_INFO = "REVIEW_TAGS_INFO";
    public static final String EXTRA_MESSAGES = "EXTRA_MESSAGES";
    public static final String CHAT_CONFIG = "CHAT_CONFIG";
    /**
     * Null means the matching message is not sent.
     */
    String orderNumber = null;
    String reviewInfo = null;
    String extraMessages = null;
    SharedPreferences sharedPreferences;
    ChatItemsObserver chatItemsObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            orderNumber = extras.getString(HELP_ORDER_NUMBER, null);
            reviewInfo = extras.getString(REVIEW_TAGS_INFO);
            extraMessages = extras.getString(EXTRA_MESSAGES);
        }
        sharedPreferences = getSharedPreferences("DevicePrefs", MODE_PRIVATE);

        // Window.setStatusBarColor only exists from API 21 (Lollipop), so older devices keep the
        // default bar; alpha 50 of 255 gives a light translucent black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().setStatusBarColor(Color.argb(50, 0, 0, 0));
        }

        final Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.ic_arrow_left);
    }

    @Override
    public void onChatLoaded(final Chat chat) {
        chatItemsObserver = new ChatItemsObserver(this) {
            @Override
            protected void updateChatItems(final TreeMap<String, RowItem> map) {
                // Messages go out in this order: order number, review info, extra messages.
                if (orderNumber != null) {
                    chat.send(orderNumber);
                }
                if (reviewInfo != null) {
                    chat.send(reviewInfo);
                }
                if (extraMessages != null) {
                    chat.send(extraMessages);
                }
                // A null order number is still written; putString with null removes the key, so
                // stale values do not linger.
                sharedPreferences.edit()
                        .putString(HELP_ORDER_NUMBER, orderNumber)
                        .apply();
                // Unregistering inside the first update makes the sends happen once per chat load
                // instead of on every later log change.
                ZopimChatApi.getDataSource().deleteChatLogObserver(chatItemsObserver);
            }
        };
        Toast.makeText(this, "Chat started", Toast.LENGTH_SHORT)
                .show();
        ZopimChatApi.getDataSource().addChatLogObserver(chatItemsObserver);
    }

    @Override
    public void onDestroy() {
        // Null when onChatLoaded never ran, so there is nothing to remove.
        if (chatItemsObserver != null) {
            ZopimChatApi.getDataSource().deleteChatLogObserver(chatItemsObserver);
        }
        super.onDestroy();
    }

}
