/*
 * Empty marker interface with no members, so any class can implement it.
 */
package ca.lorsazo.customer.uikit.adapters.gencycler

interface GencyclerModel
