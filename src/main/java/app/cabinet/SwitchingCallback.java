package app.cabinet;

import com.sc.mfclocal.model.entity.Filial;

import java.util.List;
import java.util.NoSuchElementException;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

/** Kind 1: the stored filial whose slug is target; none throws NoSuchElementException. */
public final class SwitchingCallback implements Function {
    public final int kind;
    public final Object target;

    public SwitchingCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object param) {
        List<Filial> zenlavia = (List<Filial>) param;
        Intrinsics.checkNotNullParameter(zenlavia, "it");
        for (Filial filial : zenlavia) {
            if (Intrinsics.areEqual(filial.getSlug(), target)) return filial;
        }
        throw new NoSuchElementException("Collection contains no element matching the predicate.");
    }
}
