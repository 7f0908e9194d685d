package com.sc.mfclocal.util;

import android.content.Context;
import android.util.AttributeSet;

import f4.a_2;

public class CardView2 extends a_2 {

    /**
     * Only the XML-inflation constructor exists, so this view needs an AttributeSet.
     */
    public CardView2(Context context , AttributeSet attrs) {
        super(context, attrs);
    }
}
