// Stand-in for a Play-services internal content-provider reader (R8 short name): resolver, uri and columns.
package o3;

import android.content.ContentResolver;
import android.net.Uri;

public class c4_2 {
    public static String[] h;
    public ContentResolver a;
    public Uri b;
}
