package ca.lorsazo.customer.features.authentication.data
