// Stand-in for a Play-services location internal service holder (R8 short name).
package n3;

import android.location.Location;

public class m_2 {
    public Holder a;

    public static class Holder {
        public Connection a;

        public Service a() {
            return null;
        }
    }

    public interface Connection {
        void w();
    }

    public interface Service {
        Location t(String tag);

        Location k();
    }
}
