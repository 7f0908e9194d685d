package androidx.fragment.app;

/** String-building pieces the release build outlined from the app's toString() bodies; not a fragment class. */
public final class a_2 {
    private a_2() {
    }

    public static String e(StringBuilder sb, String value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
