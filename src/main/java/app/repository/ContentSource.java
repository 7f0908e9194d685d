package app.repository;

import gd.c0_2;

/**
 * The only contract is getState; nothing here allows replacing the state.
 */
public interface ContentSource {

    c0_2 getState();
}
