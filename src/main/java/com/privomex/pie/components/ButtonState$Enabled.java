/*
 * Singleton for the enabled button state; any instance equals any other, hashes to a fixed
 * constant and prints as Enabled.
 */
package com.privomex.pie.components;

public final class ButtonState$Enabled implements ButtonState {
    public static final ButtonState$Enabled INSTANCE = new ButtonState$Enabled();

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ButtonState$Enabled;
    }

    @Override
    public final int hashCode() {
        return -1028351266;
    }

    @Override
    public final String toString() {
        return "Enabled";
    }
}
