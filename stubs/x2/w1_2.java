// Stand-in for a Play-services internal composite API client (R8 short name): the members DelegateHolder uses.
package x2;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class w1_2 {
    public final Lock l = new ReentrantLock();
    public ConnectionResult j;
    public ConnectionResult i;
    public boolean k;
    public x0_2 b;
    public GoogleApiClient.ConnectionCallbacks c;

    public static void e(w1_2 client) {
    }
}
