// Stand-in for Zendesk Chat's ChatConfiguration (the Zendesk Chat SDK is served by no registry here).
package zendesk.chat;

/** How the chat screen behaves: agent availability, offline form and the pre-chat form's fields. */
public class ChatConfiguration {
    private final boolean agentAvailabilityEnabled;
    private final boolean offlineFormEnabled;
    private final boolean preChatFormEnabled;
    private final PreChatFormFieldStatus nameFieldStatus;
    private final PreChatFormFieldStatus emailFieldStatus;
    private final PreChatFormFieldStatus phoneFieldStatus;
    private final PreChatFormFieldStatus departmentFieldStatus;

    private ChatConfiguration(Builder b) {
        agentAvailabilityEnabled = b.agentAvailabilityEnabled;
        offlineFormEnabled = b.offlineFormEnabled;
        preChatFormEnabled = b.preChatFormEnabled;
        nameFieldStatus = b.nameFieldStatus;
        emailFieldStatus = b.emailFieldStatus;
        phoneFieldStatus = b.phoneFieldStatus;
        departmentFieldStatus = b.departmentFieldStatus;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isAgentAvailabilityEnabled() {
        return agentAvailabilityEnabled;
    }

    public boolean isOfflineFormEnabled() {
        return offlineFormEnabled;
    }

    public boolean isPreChatFormEnabled() {
        return preChatFormEnabled;
    }

    public PreChatFormFieldStatus getNameFieldStatus() {
        return nameFieldStatus;
    }

    public PreChatFormFieldStatus getEmailFieldStatus() {
        return emailFieldStatus;
    }

    public PreChatFormFieldStatus getPhoneFieldStatus() {
        return phoneFieldStatus;
    }

    public PreChatFormFieldStatus getDepartmentFieldStatus() {
        return departmentFieldStatus;
    }

    public static class Builder {
        private boolean agentAvailabilityEnabled = true;
        private boolean offlineFormEnabled = true;
        private boolean preChatFormEnabled = true;
        private PreChatFormFieldStatus nameFieldStatus = PreChatFormFieldStatus.OPTIONAL;
        private PreChatFormFieldStatus emailFieldStatus = PreChatFormFieldStatus.OPTIONAL;
        private PreChatFormFieldStatus phoneFieldStatus = PreChatFormFieldStatus.OPTIONAL;
        private PreChatFormFieldStatus departmentFieldStatus = PreChatFormFieldStatus.OPTIONAL;

        public Builder withAgentAvailabilityEnabled(boolean enabled) {
            agentAvailabilityEnabled = enabled;
            return this;
        }

        public Builder withOfflineFormEnabled(boolean enabled) {
            offlineFormEnabled = enabled;
            return this;
        }

        public Builder withPreChatFormEnabled(boolean enabled) {
            preChatFormEnabled = enabled;
            return this;
        }

        public Builder withNameFieldStatus(PreChatFormFieldStatus status) {
            nameFieldStatus = status;
            return this;
        }

        public Builder withEmailFieldStatus(PreChatFormFieldStatus status) {
            emailFieldStatus = status;
            return this;
        }

        public Builder withPhoneFieldStatus(PreChatFormFieldStatus status) {
            phoneFieldStatus = status;
            return this;
        }

        public Builder withDepartmentFieldStatus(PreChatFormFieldStatus status) {
            departmentFieldStatus = status;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(this);
        }
    }
}
