/*
 * Marker interface declaring no members, used only as a repository type.
 */
package ca.lorsazo.age.gate.domain;

public interface IAgeGateRespository {
}
