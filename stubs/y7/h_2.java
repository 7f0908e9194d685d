// Stand-in for the rx permission library "permesso" (not served; R8 short name): its shared instance and the
// subject of the current activity. Nothing feeds the subject here, so no permission request starts.
package y7;

import io.reactivex.subjects.BehaviorSubject;

public final class h_2 {
    public static final h_2 d = new h_2();
    public final Activities a = new Activities();

    public static final class Activities {
        public final BehaviorSubject<Object> a = BehaviorSubject.create();
    }
}
