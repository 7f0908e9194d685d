package datasource;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Coroutine-style user calls; each takes the continuation that receives its result.
 */
public interface UserDataSource {
    Object fetchUser(FetchUserContinuation continuation);

    Object fetchUserName(Continuation<? super String> continuation);

    Object updateUser(Map fields, UpdateUserContinuation continuation);

    Object fetchUserStatus(yd.c_2 continuation);
}
