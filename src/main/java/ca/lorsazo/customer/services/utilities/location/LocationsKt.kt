package ca.lorsazo.customer.services.utilities.location
