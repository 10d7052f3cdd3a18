package ca.lorsazo.customer.services.network
