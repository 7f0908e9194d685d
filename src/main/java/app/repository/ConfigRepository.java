package app.repository;

/**
 * saveSettings takes no argument, so the implementation decides what is stored.
 */
public interface ConfigRepository {

    hd.l_2 loadSettings();

    cd.h_2 saveSettings();
}
