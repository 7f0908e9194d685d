package androidx.recyclerview.widget;

/** String-building pieces the release build outlined from the app's code; not a RecyclerView class. */
public final class r_2 {
    private r_2() {
    }

    public static String e(String a, String b, String c) {
        return a + b + c;
    }

    public static String f(StringBuilder sb, int value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String g(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String h(StringBuilder sb, boolean value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
