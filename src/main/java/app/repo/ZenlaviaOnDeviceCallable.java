package app.repo;

import kotlin.jvm.internal.Intrinsics;
import com.sc.mfclocal.model.exception.NoCacheException;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Supplies the zenlavia stored on the device. It throws NoCacheException only when nothing is
 * stored; an empty stored list is returned as is.
 */
public final class ZenlaviaOnDeviceCallable implements Callable {
    public final ZenlaviaRepoImpl repo;

    public ZenlaviaOnDeviceCallable(ZenlaviaRepoImpl zenlaviaRepoImpl) {
        this.repo = zenlaviaRepoImpl;
    }

    @Override
    public final Object call() throws NoCacheException {
        ZenlaviaRepoImpl zenlaviaRepoImpl = this.repo;
        Intrinsics.checkNotNullParameter(zenlaviaRepoImpl, "this$0");
        zenlaviaRepoImpl.zenlaviaList.get();
        List list = (List) zenlaviaRepoImpl.zenlaviaOnDeviceDelegate.getValue(zenlaviaRepoImpl, ZenlaviaRepoImpl.delegatedProperties[0]);
        if (list == null) {
            throw new NoCacheException();
        }
        return list;
    }
}
