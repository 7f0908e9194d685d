package app.config;

import com.sc.mfclocal.model.entity.GeoPoint;

/**
 * One region's settings. The REST server's base URL is the one setting read from outside: the
 * system property mfc.baseUrl (tests and the start command point it at the local server), else
 * the region's own address.
 */
public abstract class RegionConfig {
    public static final String BASE_URL_SETTING = "mfc.baseUrl";
    public String baseUrl;
    public final String url;
    public final float defaultZoom;
    public final GeoPoint defaultCenter;
    private final String defaultBaseUrl;
    protected boolean daily, calcDateEnabled, moreInfoEnabled, detailsEnabled;
    protected Object paymentConfig, chatConfig;
    protected String chatAccountId, chatWidgetId;

    protected RegionConfig(String defaultBaseUrl, String url, float defaultZoom, GeoPoint defaultCenter) {
        this.defaultBaseUrl = defaultBaseUrl;
        this.url = url;
        this.defaultZoom = defaultZoom;
        this.defaultCenter = defaultCenter;
        load();
    }

    public void load() {
        baseUrl = System.getProperty(BASE_URL_SETTING, defaultBaseUrl);
    }

    public String getBaseUrl() { return baseUrl; }

    public boolean isDaily() { return daily; }

    public boolean isCalcDateEnabled() { return calcDateEnabled; }

    public boolean isMoreInfoEnabled() { return moreInfoEnabled; }

    public boolean isDetailsEnabled() { return detailsEnabled; }

    public Object getPaymentConfig() { return paymentConfig; }

    public Object getChatConfig() { return chatConfig; }

    public String getChatAccountId() { return chatAccountId; }

    public String getChatWidgetId() { return chatWidgetId; }
}
