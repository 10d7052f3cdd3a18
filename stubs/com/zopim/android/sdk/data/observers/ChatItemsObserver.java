// Stand-in for Zopim Chat v1's ChatItemsObserver (the Zopim SDK is served by no registry here).
package com.zopim.android.sdk.data.observers;

import android.content.Context;

import com.zopim.android.sdk.model.items.RowItem;

import java.util.TreeMap;

/** Hears the chat log (rows by key, in order) each time it changes; see ZopimChatApi.getDataSource(). */
public abstract class ChatItemsObserver {
    private final Context context;

    public ChatItemsObserver(Context context) {
        this.context = context;
    }

    protected Context getContext() {
        return context;
    }

    protected abstract void updateChatItems(TreeMap<String, RowItem> items);

    /** Called by the data source. */
    public final void update(TreeMap<String, RowItem> items) {
        updateChatItems(items);
    }
}
