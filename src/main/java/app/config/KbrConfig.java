package app.config;

/** Another region's config; this build only checks for it. */
public abstract class KbrConfig extends RegionConfig {
    private KbrConfig() { super(null, null, 0f, null); }
}
