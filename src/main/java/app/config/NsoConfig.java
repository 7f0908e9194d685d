package app.config;

import com.sc.mfclocal.model.entity.GeoPoint;

/** The Novosibirsk region (setting mfc.region=nso): its own server and site, map centred on its capital;
 * the optional rows (daily, calc date, more info, details) stay off: the code gives no values for them. */
public final class NsoConfig extends RegionConfig {
    public NsoConfig() {
        super("nso", "https://mfc.nso.example/", "https://mfc.nso.example/", 11f, new GeoPoint(55.0302, 82.9204));
    }
}
