package app.repository;

import gd.m_2;

/**
 * Profiles are addressed by string id; updateProfile takes upn and password instead.
 */
public interface ProfileRepository {

    m_2 getStorage();

    hd.l_2 updateProfile(String upn, String password);

    hd.l_2 loadProfile(String id);

    hd.l_2 setProfileFlag(String id, boolean flag);

    hd.l_2 observeProfile();

    hd.l_2 deleteProfile(String id);
}
