package android.support.v4.media;

/** String-building pieces the release build outlined from the app's toString() bodies. */
public final class b_2 {
    private b_2() {
    }

    public static StringBuilder i(String start) {
        return new StringBuilder(start);
    }

    public static String f(String text, int value) {
        return text + value;
    }

    public static String g(StringBuilder sb, int value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    public static String h(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }

    /** Null check of an enum kept as an int, where 0 stands for null. */
    public static void j(int value, String name) {
        if (value == 0) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** The colour of a week-history cell for load level 1 (none) to 4 (high). */
    public static int a(int level) {
        switch (level) {
            case 1: return com.sc.mfckomi.R.color.load_none;
            case 2: return com.sc.mfckomi.R.color.load_low;
            case 3: return com.sc.mfckomi.R.color.load_avg;
            default: return com.sc.mfckomi.R.color.load_high;
        }
    }
}
