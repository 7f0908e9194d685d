package app.main;

/** One-shot events of the main screen. */
public abstract class MainEvent {
    public static final class Triggered extends MainEvent {
        public static final Triggered INSTANCE = new Triggered();

        private Triggered() {
        }
    }
}
