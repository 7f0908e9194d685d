/*
 * A final CardView2 subclass, inflatable from XML, that adds no behavior of its own.
 */
package com.sc.mfclocal.util;

import android.content.Context;
import android.util.AttributeSet;

public final class CardViewProject extends CardView2 {

    public CardViewProject(Context context , AttributeSet attrs) {
        super(context, attrs);
    }
}
