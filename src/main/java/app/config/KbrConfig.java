package app.config;

import com.sc.mfclocal.model.entity.GeoPoint;

/** The Kabardino-Balkaria region (setting mfc.region=kbr): its own server and site, map centred on its capital;
 * the optional rows (daily, calc date, more info, details) stay off: the code gives no values for them. */
public final class KbrConfig extends RegionConfig {
    public KbrConfig() {
        super("kbr", "https://mfc.kbr.example/", "https://mfc.kbr.example/", 11f, new GeoPoint(43.4853, 43.6071));
    }
}
