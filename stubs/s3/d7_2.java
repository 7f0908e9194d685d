// Stand-in for a Play-services measurement internal event-logger interface (R8 short name).
package s3;

import android.os.Bundle;

public interface d7_2 {
    void b(String eventName, Bundle bundle);
}
