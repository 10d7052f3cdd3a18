/*
 * Marker interface declaring no members, used only as a repository type.
 */
package ca.lorsazo.cookie.consent.data.repository;

public interface ICookieConsentRepository {}
