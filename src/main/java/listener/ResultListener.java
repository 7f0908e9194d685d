package listener;

import handler.ResultHandler;

/** Holds where a dialog sends its result. */
public final class ResultListener {
    public final ResultHandler target;

    public ResultListener(ResultHandler target) {
        this.target = target;
    }
}
