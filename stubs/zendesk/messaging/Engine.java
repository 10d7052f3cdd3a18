// Stand-in for Zendesk messaging's Engine (the Zendesk messaging SDK is served by no registry here).
package zendesk.messaging;

/** What the messaging screen talks to. */
public interface Engine {
    void start();

    void send(String message);
}
