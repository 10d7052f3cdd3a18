// Stand-in for Zendesk Chat's ObservationScope (the Zendesk Chat SDK is served by no registry here): observers
// added with a scope stop hearing updates once the scope is cancelled.
package zendesk.chat;

public class ObservationScope {
    private volatile boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }
}
