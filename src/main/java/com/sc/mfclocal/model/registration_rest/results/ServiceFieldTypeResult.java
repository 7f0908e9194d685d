/*
 * Lists the four kinds of value a service field result can hold.
 */
package com.sc.mfclocal.model.registration_rest.results;

public enum ServiceFieldTypeResult {
    STRING, NUMBER, BOOLEAN, CHECKBOX
}
