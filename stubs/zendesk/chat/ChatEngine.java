// Stand-in for Zendesk Chat's ChatEngine (the Zendesk Chat SDK is served by no registry here): the engine that the
// messaging screen runs; it starts a chat session.
package zendesk.chat;

import zendesk.messaging.Engine;

public class ChatEngine implements Engine {
    public static Engine engine() {
        return new ChatEngine();
    }

    @Override
    public void start() {
        Providers providers = Chat.providers();
        if (providers != null) providers.chatProvider().startSession();
    }

    @Override
    public void send(String message) {
        Providers providers = Chat.providers();
        if (providers != null) providers.chatProvider().sendMessage(message);
    }
}
