package app.base;

import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

/** Error fallback of a Single: the error goes on as the one the mapper gives for it. */
public final class MapperFunction implements Function {
    public final Function1 mapper;

    public MapperFunction(Function1 mapper) {
        this.mapper = mapper;
    }

    @Override
    public Object apply(Object error) {
        return Single.error((Throwable) mapper.invoke(error));
    }
}
