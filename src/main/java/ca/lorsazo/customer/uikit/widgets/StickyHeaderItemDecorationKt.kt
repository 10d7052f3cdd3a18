/*
 * Holds the -1 sentinel that the sticky-header decoration compares positions against, equal to
 * RecyclerView.NO_POSITION.
 */
package ca.lorsazo.customer.uikit.widgets

const val NOT_A_HEADER = -1
