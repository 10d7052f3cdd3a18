package ca.lorsazo.customer.model
