package ca.lorsazo.customer.creditcard.api.factory
