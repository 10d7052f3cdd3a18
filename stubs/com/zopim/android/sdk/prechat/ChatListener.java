// Stand-in for Zopim Chat v1's ChatListener (the Zopim SDK is served by no registry here).
package com.zopim.android.sdk.prechat;

import com.zopim.android.sdk.api.Chat;

public interface ChatListener {
    void onChatLoaded(Chat chat);
}
