/*
 * The value kinds a registration service field can declare.
 */
package com.sc.mfclocal.model.entity.registration

enum class ServiceFieldType { STRING, NUMBER, BOOLEAN, CHECKBOX }
