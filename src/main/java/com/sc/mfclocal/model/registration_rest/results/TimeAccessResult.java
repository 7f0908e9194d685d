/*
 * Two-state result telling whether time access is open or closed.
 */
package com.sc.mfclocal.model.registration_rest.results;

public enum TimeAccessResult {
    OPEN, CLOSE
}
