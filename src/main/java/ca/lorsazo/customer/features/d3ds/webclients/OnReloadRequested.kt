/*
 * Callback through which a web client asks its view to reload.
 */
package ca.lorsazo.customer.features.d3ds.webclients

interface OnReloadRequested {
    fun reload()
}
