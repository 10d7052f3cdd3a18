package ca.lorsazo.customer.features.checkout.model

/** An amount of money in cents, e.g. 1250 for 12.50 dollars. */
typealias Money = Long
