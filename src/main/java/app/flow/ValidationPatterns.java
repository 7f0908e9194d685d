/*
 * Shared validation constants: an email regex built from Android's EMAIL_ADDRESS pattern, a phone
 * regex, and a fixed list of nine allowed delay values.
 */
package app.flow;

import android.util.Patterns;

import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;
import util.FlowUtils;

import java.util.List;

public final class ValidationPatterns {
    public static final Regex EMAIL_REGEX;
    /**
     * Matches exactly eleven digits starting with 7, for example 71234567890; a leading 8 or a
     * plus sign fails.
     */
    public static final Regex PHONE_REGEX = new Regex("^7[0-9]{10}$");
    public static final List<Integer> ALLOWED_DELAYS = FlowUtils.listOf(new Integer[]{-1, 30, 60, 120, 240, 480, 720, 1440, 2880});

    static {
        String pattern = Patterns.EMAIL_ADDRESS.pattern();
        Intrinsics.checkNotNullExpressionValue(pattern, "EMAIL_ADDRESS.pattern()");
        EMAIL_REGEX = new Regex(pattern);
    }
}
