/*
 * Marker interface for toast dismiss icon options; it declares no members.
 */
package com.privomex.pie.components;

public interface ToastDismissIcon {
}
