/*
 * Builds a network exception whose message and error code both come from one kind number:
 * messageFor appends a fixed phrase to the caller's text, codeFor picks the matching code, and
 * both go to SendbirdException with an optional cause. Kinds 1 to 8 each have their own pair; any
 * other kind gets the server-unreachable pair.
 */
package com.sendbird.android.exception;

import okio.Okio__OkioKt;

public final class SendbirdNetworkException extends SendbirdException {
    public SendbirdNetworkException(String str, int i, Throwable th) {
        // Both helpers are static because they run before super, and they take the same kind, so
        // their branches must stay in step.
        super(messageFor(str, i), codeFor(i), th);
    }

    /**
     * Kind 8 is the only one outside the 800xxx range; kind 0 or 9 returns 800120.
     */
    private static int codeFor(int i) {
        if (i == 1) {
            return 800180;
        }
        if (i == 2) {
            return 800102;
        }
        if (i == 3) {
            return 800200;
        }
        if (i == 4) {
            return 800101;
        }
        if (i == 5) {
            return 800110;
        }
        if (i == 6) {
            return 800130;
        }
        if (i == 7) {
            return 800111;
        }
        return i != 8 ? 800120 : 400310;
    }

    private static String messageFor(String str, int i) {
        // The caller's text comes first and each phrase ends in a space, so "Ping: " with kind 3
        // gives "Ping: Connection closed. ".
        Okio__OkioKt.checkNotNullParameter(str, "additionalMessage");
        if (i == 1) {
            StringBuilder sb = new StringBuilder();
            sb.append(str);
            sb.append("Command received no ack. ");
            return sb.toString();
        } else if (i == 2) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(str);
            sb2.append("Connection has been canceled. ");
            return sb2.toString();
        } else if (i == 3) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(str);
            sb3.append("Connection closed. ");
            return sb3.toString();
        } else if (i == 4) {
            StringBuilder sb4 = new StringBuilder();
            sb4.append(str);
            sb4.append("Connection must be made. ");
            return sb4.toString();
        } else if (i == 5) {
            StringBuilder sb5 = new StringBuilder();
            sb5.append(str);
            sb5.append("Invalid arguments. ");
            return sb5.toString();
        } else if (i == 6) {
            StringBuilder sb6 = new StringBuilder();
            sb6.append(str);
            sb6.append("Malformed data. ");
            return sb6.toString();
        } else if (i == 7) {
            StringBuilder sb7 = new StringBuilder();
            sb7.append(str);
            sb7.append("Operation not supported. ");
            return sb7.toString();
        } else if (i != 8) {
            StringBuilder sb8 = new StringBuilder();
            sb8.append(str);
            sb8.append("Server is unreachable. ");
            return sb8.toString();
        } else {
            StringBuilder sb9 = new StringBuilder();
            sb9.append(str);
            sb9.append("Session had been revoked. ");
            return sb9.toString();
        }
    }

    /**
     * Kinds below 1 or above 8 become 0, so kind 12 yields 800120 and the unreachable phrase, with
     * no cause.
     */
    public SendbirdNetworkException(int i, String str) {
        this(str, (i < 1 || i > 8) ? 0 : i, null);
    }
}
