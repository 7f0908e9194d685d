/*
 * Two-argument Kotlin function that joins two strings with a newline, for example "a" and "b" into
 * "a\nb".
 */
package app.filial;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NewlineConcatenator extends Lambda implements Function2 {
  public static final NewlineConcatenator INSTANCE = new NewlineConcatenator();

  @Override
  public final Object invoke(final Object first, final Object second) {
    final String acc = (String) first;
    final String s = (String) second;
    // A null argument throws here, and a non-String argument has already failed at the cast above.
    Intrinsics.checkNotNullParameter(acc, "acc");
    Intrinsics.checkNotNullParameter(s, "s");
    return acc + '\n' + s;
  }

  public NewlineConcatenator() {
    // Declares an arity of 2 to match Function2.
    super(2);
  }
}
