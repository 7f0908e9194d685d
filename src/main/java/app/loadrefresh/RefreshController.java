package app.loadrefresh;

import f7.RefreshStatus;

import tc.m_2;

public interface RefreshController {
    m_2<Object> getResults();

    RefreshStatus getRefreshState();

    /**
     * Registers the provider the controller reads the current LRModel from.
     */
    void setStateListener(StateProvider provider);
}
