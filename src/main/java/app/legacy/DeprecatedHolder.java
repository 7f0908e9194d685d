/*
 * Holds one public static, mutable reference to an instance of its own type.
 */
package app.legacy;

@Deprecated
public final class DeprecatedHolder {

  public static DeprecatedHolder instance;

}
