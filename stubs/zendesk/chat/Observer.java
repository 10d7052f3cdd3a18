// Stand-in for Zendesk Chat's Observer (the Zendesk Chat SDK is served by no registry here).
package zendesk.chat;

public interface Observer<T> {
    void update(T value);
}
