package app.repository;

/** Keeps the push-messaging token. */
public interface TokenStore {
    void setToken(String token);
}
