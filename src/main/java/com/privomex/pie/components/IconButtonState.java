/*
 * Marker type for icon-button states; it declares no members.
 */
package com.privomex.pie.components;

public interface IconButtonState {}
