// Stand-in for a Play-services internal connection-callback interface (R8 short name).
package x2;

import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface x0_2 {
    void c(ConnectionResult result);

    void d(int cause);

    void h(Bundle bundle);
}
