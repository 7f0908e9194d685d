/*
 * Suspending fetch of a RequestStatusState list for an int index. The Object return carries either
 * the result or Kotlin's suspension marker.
 */
package datasource;

import com.sc.mfclocal.model.entity.RequestStatusState;

import java.io.Serializable;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface IndexedSource {
    Object fetchIndexed(int index, Continuation<? super List<RequestStatusState>> continuation);
}
