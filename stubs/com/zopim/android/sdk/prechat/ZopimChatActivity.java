// Stand-in for Zopim Chat v1's ZopimChatActivity (the Zopim SDK is served by no registry here): the chat screen, a
// toolbar (with the app's "toolbar" id) above the chat log. It starts the session and, when the activity is a
// ChatListener, hands it the loaded chat.
package com.zopim.android.sdk.prechat;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zopim.android.sdk.api.Chat;
import com.zopim.android.sdk.api.ZopimChatApi;
import com.zopim.android.sdk.data.observers.ChatItemsObserver;
import com.zopim.android.sdk.model.items.RowItem;

import java.util.ArrayList;
import java.util.TreeMap;

public class ZopimChatActivity extends AppCompatActivity {
    private ChatItemsObserver logObserver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        Toolbar toolbar = new Toolbar(this);
        int toolbarId = getResources().getIdentifier("toolbar", "id", getPackageName());
        if (toolbarId != 0) toolbar.setId(toolbarId);
        root.addView(toolbar);
        ListView log = new ListView(this);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        log.setAdapter(adapter);
        root.addView(log, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        logObserver = new ChatItemsObserver(this) {
            @Override
            protected void updateChatItems(TreeMap<String, RowItem> items) {
                adapter.clear();
                for (RowItem row : items.values()) adapter.add(row.getDisplayName() + ": " + row.getMessage());
            }
        };
        Chat chat = ZopimChatApi.start();
        ZopimChatApi.getDataSource().addChatLogObserver(logObserver);
        if (this instanceof ChatListener) ((ChatListener) this).onChatLoaded(chat);
    }

    @Override
    protected void onDestroy() {
        ZopimChatApi.getDataSource().deleteChatLogObserver(logObserver);
        super.onDestroy();
    }
}
