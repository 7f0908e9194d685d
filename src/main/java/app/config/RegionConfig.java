package app.config;

import com.sc.mfclocal.model.entity.GeoPoint;

/**
 * One region's settings. Read from outside (Java system properties): the REST server's base URL mfc.baseUrl (tests
 * and the start command point it at the local server), else the region's own address; the payment page's address
 * mfc.paymentUrl and the chat's ids mfc.chatAccountId / mfc.chatWidgetId, unset by default (no payment or chat item).
 * The region itself is chosen by mfc.region (RegionConfigHolder).
 */
public abstract class RegionConfig {
    public static final String BASE_URL_SETTING = "mfc.baseUrl";
    public static final String PAYMENT_URL_SETTING = "mfc.paymentUrl";
    public static final String CHAT_ACCOUNT_SETTING = "mfc.chatAccountId";
    public static final String CHAT_WIDGET_SETTING = "mfc.chatWidgetId";
    /** The app store page the update check reads; a relative address is taken from the region's server. */
    public static final String STORE_URL_SETTING = "mfc.storeUrl";
    public final String region;
    public String baseUrl;
    public final String url;
    public final float defaultZoom;
    public final GeoPoint defaultCenter;
    private final String defaultBaseUrl;
    protected boolean daily, calcDateEnabled, moreInfoEnabled, detailsEnabled;
    protected Object paymentConfig, chatConfig;
    protected String chatAccountId, chatWidgetId;

    protected RegionConfig(String region, String defaultBaseUrl, String url, float defaultZoom, GeoPoint defaultCenter) {
        this.region = region;
        this.defaultBaseUrl = defaultBaseUrl;
        this.url = url;
        this.defaultZoom = defaultZoom;
        this.defaultCenter = defaultCenter;
        load();
    }

    public void load() {
        baseUrl = System.getProperty(BASE_URL_SETTING, defaultBaseUrl);
        paymentConfig = System.getProperty(PAYMENT_URL_SETTING);
        chatAccountId = System.getProperty(CHAT_ACCOUNT_SETTING);
        chatWidgetId = System.getProperty(CHAT_WIDGET_SETTING);
        chatConfig = chatAccountId != null && chatWidgetId != null ? chatAccountId + "/" + chatWidgetId : null;
    }

    /** The store page to read: the setting mfc.storeUrl (relative = on the region's server), else the given page. */
    public static String storePage(String page) {
        return java.net.URI.create(RegionConfigHolder.getRegionConfig().getBaseUrl())
                .resolve(System.getProperty(STORE_URL_SETTING, page)).toString();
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
