package mapping;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.collections.CollectionsKt;

import whereToGo.WhereToGoChange;

/** Kind 1 joins the per-filial id lists into one list; kind 2 wraps the loaded zenlavia as a change. */
public final class ResultFunctions implements Function {
    public final int kind;

    public ResultFunctions(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object o) {
        return kind == 1 ? CollectionsKt.flatten((Iterable) o) : new WhereToGoChange.ZenlaviaLoaded((List) o);
    }
}
