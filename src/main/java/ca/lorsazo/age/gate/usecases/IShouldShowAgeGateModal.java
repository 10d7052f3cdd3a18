/*
 * Use-case type for the age gate modal decision, invoked as a two-argument function.
 */
package ca.lorsazo.age.gate.usecases;

import kotlin.jvm.functions.Function2;

public interface IShouldShowAgeGateModal extends Function2 {
}
