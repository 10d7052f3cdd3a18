package ca.lorsazo.customer.services.googlepay
