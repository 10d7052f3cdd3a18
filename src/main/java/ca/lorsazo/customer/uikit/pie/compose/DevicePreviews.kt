/*
 * Declares a member-less annotation that ComposePreviews applies to itself alongside the others.
 */
package ca.lorsazo.customer.uikit.pie.compose

annotation class DevicePreviews
