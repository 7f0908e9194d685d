package app.repository;

import gd.m_2;

/**
 * getStorage returns the same gd.m_2 type as ProfileRepository.getStorage.
 */
public interface StorageRepository {

    m_2 getStorage();

    cd.d_2 observeStorage();
}
