/*
 * Marker subtype that adds no members to IApplicationInitializer's initialize contract.
 */
package ca.lorsazo.customer.application.base

interface IComputationInitializer : IApplicationInitializer
