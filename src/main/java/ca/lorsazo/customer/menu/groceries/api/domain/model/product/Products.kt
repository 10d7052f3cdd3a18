package ca.lorsazo.customer.menu.groceries.api.domain.model.product
