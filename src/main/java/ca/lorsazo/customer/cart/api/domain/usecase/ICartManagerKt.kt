package ca.lorsazo.customer.cart.api.domain.usecase
