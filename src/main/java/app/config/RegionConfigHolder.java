package app.config;

/**
 * The region the app runs for, chosen by the setting mfc.region (a Java system property, read like the base URL is
 * read): komi (the build's own region, also when unset), nso, kbr or pskov. A changed setting gives the new region's
 * config on the next call.
 */
public final class RegionConfigHolder {
    public static final String REGION_SETTING = "mfc.region";
    private static RegionConfig regionConfig;

    public static synchronized RegionConfig getRegionConfig() {
        String region = System.getProperty(REGION_SETTING, "komi");
        if (regionConfig == null || !regionConfig.region.equals(region)) {
            switch (region) {
                case "nso": regionConfig = new NsoConfig(); break;
                case "kbr": regionConfig = new KbrConfig(); break;
                case "pskov": regionConfig = new PskovSiteConfig(); break;
                case "komi": regionConfig = new KomiConfig(); break;
                default: throw new IllegalArgumentException(REGION_SETTING + ": unknown region " + region);
            }
        }
        return regionConfig;
    }
}
