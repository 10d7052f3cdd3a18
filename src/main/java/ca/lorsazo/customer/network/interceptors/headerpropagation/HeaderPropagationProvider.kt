/*
 * A no-argument function type that returns header names mapped to values.
 */
package ca.lorsazo.customer.network.interceptors.headerpropagation

interface HeaderPropagationProvider : () -> Map<String, String>
