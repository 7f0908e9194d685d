package app.config;

/** Another region's config; this build only checks for it. */
public abstract class PskovSiteConfig extends RegionConfig {
    private PskovSiteConfig() { super(null, null, 0f, null); }
}
