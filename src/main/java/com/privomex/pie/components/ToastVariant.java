/*
 * Marker interface for toast variants; it declares no members.
 */
package com.privomex.pie.components;

public interface ToastVariant {
}
