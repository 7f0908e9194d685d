package app.config;

import com.sc.mfclocal.model.entity.GeoPoint;

/** The Pskov region (setting mfc.region=pskov): its own server and site, map centred on its capital;
 * the optional rows (daily, calc date, more info, details) stay off: the code gives no values for them. */
public final class PskovSiteConfig extends RegionConfig {
    public PskovSiteConfig() {
        super("pskov", "https://mfc.pskov.example/", "https://mfc.pskov.example/", 11f, new GeoPoint(57.8194, 28.3318));
    }
}
