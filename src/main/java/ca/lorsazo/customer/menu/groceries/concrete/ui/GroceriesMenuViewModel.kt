package ca.lorsazo.customer.menu.groceries.concrete.ui
