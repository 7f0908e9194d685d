/*
 * Profile operations, every one returning an untyped Single; profiles are addressed by string id,
 * and updates take upn and password.
 */
package app.repository;

import io.reactivex.Single;

public interface ProfileRepository {

    Single getStorage();

    Single updateProfile(String upn, String password);

    Single loadProfile(String id);

    Single setProfileFlag(String id, boolean flag);

    Single observeProfile();

    Single deleteProfile(String id);
}
