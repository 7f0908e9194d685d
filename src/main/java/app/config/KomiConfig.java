/*
 * The Komi region, also the one used when mfc.region is unset: its own server and site, zoom 11,
 * and all four optional rows on.
 */
package app.config;

import com.sc.mfclocal.model.entity.GeoPoint;

public final class KomiConfig extends RegionConfig {
    public KomiConfig() {
        super("komi", "https://mfc.komi.example/", "https://mfc.komi.example/", 11f, new GeoPoint(61.6688, 50.8364));
        daily = true;
        calcDateEnabled = true;
        moreInfoEnabled = true;
        detailsEnabled = true;
    }
}
