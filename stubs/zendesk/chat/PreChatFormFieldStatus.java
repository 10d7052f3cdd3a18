// Stand-in for Zendesk Chat's PreChatFormFieldStatus (the Zendesk Chat SDK is served by no registry here).
package zendesk.chat;

public enum PreChatFormFieldStatus {
    REQUIRED,
    OPTIONAL,
    HIDDEN
}
