// Stand-in for a Play-services location internal client (R8 short name): its features and its service holder.
package n3;

import com.google.android.gms.common.Feature;

public class n_2 {
    public m_2 Z;

    public Feature[] p() {
        return null;
    }
}
