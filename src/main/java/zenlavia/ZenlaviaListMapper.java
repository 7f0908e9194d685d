/*
 * Keeps a freshly loaded list in the repository's on-device delegate, both in memory and as JSON
 * in shared preferences. It runs as an RxJava consumer, and both writes happen while holding the
 * delegate's monitor.
 */
package zenlavia;

import java.util.List;

import app.repo.ZenlaviaRepoImpl;
import app.util.Point2;
import io.reactivex.functions.Consumer;

/** Kind 1: keeps the loaded zenlavia on the device ("zenlaviaOnDevice") for the repository's later reads. */
public final class ZenlaviaListMapper implements Consumer {
    public final int kind;
    public final ZenlaviaRepoImpl repo;

    public ZenlaviaListMapper(int kind, ZenlaviaRepoImpl repo) {
        this.kind = kind;
        this.repo = repo;
    }

    @Override
    public void accept(Object list) {
        ZenlaviaRepoImpl.ZenlaviaOnDeviceDelegate delegate = repo.zenlaviaOnDeviceDelegate;
        synchronized (delegate) {
            // The list goes into memory wrapped in Point2 first. apply() writes the preferences
            // asynchronously, so the in-memory copy is the one that is current at once.
            delegate.value = new Point2<>((List) list);
            delegate.preferences.edit().putString("zenlaviaOnDevice", delegate.json.toJson(list)).apply();
        }
    }
}
