/*
 * Marker subtype of IApplicationInitializer that declares no further members.
 */
package ca.lorsazo.customer.application.base

interface IMainThreadInitializer : IApplicationInitializer
