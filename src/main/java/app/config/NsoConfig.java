package app.config;

/** Another region's config; this build only checks for it. */
public abstract class NsoConfig extends RegionConfig {
    private NsoConfig() { super(null, null, 0f, null); }
}
