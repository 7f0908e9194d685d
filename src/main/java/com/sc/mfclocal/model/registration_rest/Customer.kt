/*
 * Plain value holder for a customer's name, email and phone.
 */
package com.sc.mfclocal.model.registration_rest

data class Customer(val name : String,
          val email: String,
          val phone: String)
