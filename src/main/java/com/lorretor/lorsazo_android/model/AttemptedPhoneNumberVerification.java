/*
 * Immutable result of one phone verification code attempt: attempts left, whether the code matched
 * and whether it had expired.
 */
package com.lorretor.lorsazo_android.model;

public class AttemptedPhoneNumberVerification {
	public final int remainingAttempts;
	public final boolean validCode;
	public final boolean expired;

	public AttemptedPhoneNumberVerification(int remainingAttempts, boolean validCode, boolean expired) {
		this.remainingAttempts = remainingAttempts;
		this.validCode = validCode;
		this.expired = expired;
	}
}
