// Stand-in for Zendesk Chat's ChatSessionStatus (the Zendesk Chat SDK is served by no registry here).
package zendesk.chat;

public enum ChatSessionStatus {
    INITIALIZING,
    CONFIGURING,
    STARTED,
    ENDING,
    ENDED
}
