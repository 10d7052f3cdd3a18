package ca.lorsazo.customer.fragments
