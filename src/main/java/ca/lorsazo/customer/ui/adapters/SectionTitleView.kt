/*
 * List item carrying a section title string for an adapter.
 */
package ca.lorsazo.customer.ui.adapters

data class SectionTitleView(val title: String) : ListItem
