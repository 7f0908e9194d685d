// Stand-in for a Play-services measurement internal task (R8 short name) that logs one event.
package s3;

import android.os.Bundle;

public class a6_2 implements Runnable {
    public a6_2(Object owner, String eventName, Bundle bundle) {
    }

    @Override
    public void run() {
    }
}
