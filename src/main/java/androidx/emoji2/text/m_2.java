package androidx.emoji2.text;

import app.api.BearerInterceptor;

/**
 * The app's own merged Runnable (R8 short name). Kind 1, after a 401/403: the session is already
 * cleared, so the router goes back to the root screen, where the signed-out start takes over.
 */
public final class m_2 implements Runnable {
    public final int kind;
    public final Object target;

    public m_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((BearerInterceptor) target).cacheStore.backTo(null);
    }
}
