/*
 * Single-method contract reporting whether the age gate modal should be shown.
 */
package ca.lorsazo.age.gate.data.provider;

public interface IAgeGateModalRemoteConfigProvider {
    boolean shouldShowAgeGateModal();
}
