// Stand-in for Zendesk Chat's Chat entry point (the Zendesk Chat SDK is served by no registry here): a plain
// in-process chat (see ChatProvider).
package zendesk.chat;

import android.content.Context;

public final class Chat {
    private static String accountKey;
    private static Providers providers;

    private Chat() {
    }

    /** Starts the SDK for accountKey; a blank key leaves it unstarted. */
    public static synchronized void init(Context context, String accountKey) {
        if (accountKey == null || accountKey.trim().isEmpty()) return;
        if (providers == null || !accountKey.equals(Chat.accountKey)) providers = new Providers();
        Chat.accountKey = accountKey;
    }

    /** The providers, or null before init. */
    public static synchronized Providers providers() {
        return providers;
    }
}
