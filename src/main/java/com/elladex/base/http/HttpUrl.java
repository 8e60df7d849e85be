/*
 * Holds the server endpoint strings as mutable statics that stay null until selectVersionType
 * fills them. It must run before any request builds a URL from them. Each one is derived from a
 * single host name by adding a scheme and a path.
 */
package com.elladex.base.http;

import com.elladex.base.mvp.view.player.LogUtil;

public class HttpUrl {

	private static final String TAG = HttpUrl.class.getSimpleName();
	private static final boolean debug = true;

	
	public static final String DEMO_IP = "203.0.113.10";
	public static String DEMO_NAME;
    
	public static final String DEMO_USER_NAME = "guest";
    public static final String DEMO_PASS_WORD = "YOUR_DEMO_PASSWORD";
    public static final int DEMO_PORT = 6060;
    public static final int DEMO_REAL_PORT = 51086;
    
    public static final String DOMESTIC_BASE_URL_STRING = "domestic.service.example";
    public static final String OVERSEAS_BASE_URL_STRING = "overseas.service.example";
    
    public static final String DOMESTIC_WHITE_CARD_BASE_URL_STRING = "domestic.whitelabel.example";
    public static final String OVERSEAS_WHITE_CARD_BASE_URL_STRING = "overseas.whitelabel.example";
 	
    public static String baseUrl;
    public static String baseUrl_m;
    public static String baseUrl_P;
    
    public static String baseUrl_m_s;
    public static String update_Url;
    public static String download_Url;
    
    public static String serviceAgreementDomstic;
    
    
    public static String SDK_SERVER_URL_STRING;
    
    public static int VERSION_TYPE;
    
    
    public static void selectVersionType(String baseurl){
    	baseUrl = "http://" + baseurl + "/v2/s";
	    baseUrl_m = "http://" + baseurl + "/v2/m";
	    baseUrl_P = "http://" + baseurl + "/v2/p";
	    // Same as baseUrl_m but with a trailing slash so callers can append a path segment
	    // directly.
	    baseUrl_m_s = "http://" + baseurl + "/v2/m/";
	    update_Url = "http://" + baseurl + "/android/updatev2.json";
	    download_Url = "http://" + baseurl + "/android/";
	    // The terms page is served from port 83 of the same host.
	    serviceAgreementDomstic = "http://" + baseurl + ":83/doc/termsofservice.html";
	    // Stored as the bare host with no scheme or path.
	    SDK_SERVER_URL_STRING = baseurl;
	    LogUtil.i(debug, TAG, "【HttpUrl.selectVersionType()】【BASE_URL_STRING="+baseurl+"】");
    }
}
