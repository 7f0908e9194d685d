package com.sc.mfclocal.navigation.main_activity

import android.content.Intent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A push opens the rating of an order only with type=user_mark and an order_id. */
@RunWith(RobolectricTestRunner::class)
class OrderIntentTest {
    @Test
    fun orderIdNeedsUserMarkType() {
        assertEquals("42", MainActivity.getOrderIdFromIntent(Intent().putExtra("type", "user_mark").putExtra("order_id", "42")))
        assertNull(MainActivity.getOrderIdFromIntent(Intent().putExtra("order_id", "42")))
        assertNull(MainActivity.getOrderIdFromIntent(Intent().putExtra("type", "user_mark")))
    }
}
