package app.usecase;

import app.usecase.coroutine.CoroutineUseCase;
import datasource.OrderSource;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.Dispatchers;

/**
 * Loads one page of services of a kind from the order source. Kind 1: the services of the receiver
 * whose slug is the pair's second value, page = the pair's first value.
 */
public final class RequestUseCase extends CoroutineUseCase {
    public final OrderSource repository;
    public final int kind;

    public RequestUseCase(OrderSource repository, int kind) {
        super(Dispatchers.getIO());
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public Object doWork(Object params, Continuation continuation) {
        if (kind != 1) throw new IllegalStateException("Unknown request kind " + kind);
        Pair pair = (Pair) params;
        return repository.getOrders((Integer) pair.getFirst(), (String) pair.getSecond(), continuation);
    }
}
