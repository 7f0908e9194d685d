package app.repo;

import com.jalnenex.permesso.exception.PermessoException;
import com.sc.mfclocal.model.exception.GeoException;

/**
 * A shared single instance. PermessoException becomes GeoException(0), and any other throwable is
 * returned unchanged.
 */
public final class PermessoErrorMapper extends ee.j_2 implements de.l_2 {
    public static final PermessoErrorMapper INSTANCE = new PermessoErrorMapper();

    public PermessoErrorMapper() {
        super(1);
    }

    @Override
    public final Object h(Object error) {
        Throwable th = (Throwable) error;
        ee.i_2.e(th, "it");
        return th instanceof PermessoException ? new GeoException(0) : th;
    }
}
