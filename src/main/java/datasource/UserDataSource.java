/*
 * Suspending reads of the user profile, plus an update that takes a raw Map of fields and returns
 * a String.
 */
package datasource;

import com.sc.mfclocal.model.entity.UserInfo;

import java.util.Map;

import kotlin.coroutines.Continuation;

public interface UserDataSource {
    Object fetchUser(Continuation<? super UserInfo> continuation);

    Object fetchUserName(Continuation<? super String> continuation);

    Object updateUser(Map fields, Continuation<? super String> continuation);

    Object fetchUserStatus(Continuation<? super kotlin.Unit> continuation);
}
