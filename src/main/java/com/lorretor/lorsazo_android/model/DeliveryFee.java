package com.lorretor.lorsazo_android.model;

/**
 * Mutable pair of an integer fee and an integer order minimum.
 */
public class DeliveryFee {
	public int feeCents;
	public int orderMinimumCents;

	public DeliveryFee(int feeCents, int orderMinimumCents) {
		this.feeCents = feeCents;
		this.orderMinimumCents = orderMinimumCents;
	}
}
