package di;

import app.data.FilialMapper;

/** Another name of the one DI root: its diManager is FilialMapper.diManager. */
public final class Injection extends FilialMapper {
    public static void throwOnFailure(Object result) {
        throwIfFailure(result);
    }
}
