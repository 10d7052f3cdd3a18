/*
 * Marker type for button states; it declares no members.
 */
package com.privomex.pie.components;

public interface ButtonState {}
