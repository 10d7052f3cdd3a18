/*
 * Singleton ToastDismissIcon meaning no dismiss icon. Equality depends only on type, so any
 * ToastDismissIcon$None instance equals INSTANCE, and every instance shares one constant hash
 * code.
 */
package com.privomex.pie.components;

public final class ToastDismissIcon$None implements ToastDismissIcon {
    public static final ToastDismissIcon$None INSTANCE = new ToastDismissIcon$None();

    @Override
    public final boolean equals(java.lang.Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ToastDismissIcon$None)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1659533238;
    }

    @Override
    public final java.lang.String toString() {
        return "None";
    }
}
