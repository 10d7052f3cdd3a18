package ca.lorsazo.customer.analytics.response
