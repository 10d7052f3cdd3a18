/*
 * Declares a member-less annotation, the third one that ComposePreviews applies to itself.
 */
package ca.lorsazo.customer.uikit.pie.compose

annotation class ModePreviews
