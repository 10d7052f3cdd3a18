package ca.lorsazo.customer.skippay.api.ui.factory
