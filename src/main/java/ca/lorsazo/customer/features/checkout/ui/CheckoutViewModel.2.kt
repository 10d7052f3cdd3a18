package ca.lorsazo.customer.features.checkout.ui
