package ca.lorsazo.customer.notification
