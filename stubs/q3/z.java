// Stand-in for a Play-services location internal feature list (R8 short name).
package q3;

import com.google.android.gms.common.Feature;

public final class z {
    public static Feature a;
}
