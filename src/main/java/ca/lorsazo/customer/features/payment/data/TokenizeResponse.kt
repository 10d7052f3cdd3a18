package ca.lorsazo.customer.features.payment.data
