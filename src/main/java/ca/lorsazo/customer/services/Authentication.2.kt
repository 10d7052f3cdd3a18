package ca.lorsazo.customer.services
