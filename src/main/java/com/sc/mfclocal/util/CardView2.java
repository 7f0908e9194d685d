/*
 * A MaterialCardView subclass with only the context-and-attributes constructor, so layouts can
 * inflate it.
 */
package com.sc.mfclocal.util;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.card.MaterialCardView;

public class CardView2 extends MaterialCardView {

    public CardView2(Context context , AttributeSet attrs) {
        super(context, attrs);
    }
}
