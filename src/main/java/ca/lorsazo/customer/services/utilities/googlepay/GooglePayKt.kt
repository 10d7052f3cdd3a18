package ca.lorsazo.customer.services.utilities.googlepay
