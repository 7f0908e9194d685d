package enums;

/** Hash of an enum the release build keeps as an int code. */
public final class EnumHashing {
    private EnumHashing() {
    }

    public static int hashCodeOf(int value) {
        return value;
    }
}
