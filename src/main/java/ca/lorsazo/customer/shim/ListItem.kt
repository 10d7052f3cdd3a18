/*
 * Marker interface with no members, giving list entries such as `SectionTitleView` a common type.
 */
package ca.lorsazo.customer.shim

interface ListItem
