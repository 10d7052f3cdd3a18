package ca.lorsazo.customer.features.restaurants.ui.restaurants
