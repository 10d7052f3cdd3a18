/*
 * List entry holding only a section title; as a data class, two entries with the same title are
 * equal.
 */
package ca.lorsazo.customer.shim

data class SectionTitleView(val title: String) : ListItem
