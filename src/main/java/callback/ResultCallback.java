/*
 * Receives an asynchronous outcome: onError gets an ErrorResult, onSuccess gets the typed value.
 */
package callback;

import errors.ErrorResult;

public interface ResultCallback<Type> {
    void onError(ErrorResult errorResult);

    void onSuccess(Type obj);

}
