/*
 * Static entry point for HTTP calls that picks one of two shared clients by overload. A loopj
 * AsyncHttpClient serves AsyncHttpHandler callers, and an andbase AbHttpUtil serves AbHttpHandler
 * callers. Each get and post first checks connectivity with NetUtil. When offline it posts the
 * network-error APIMessage itself instead of sending, so callers get the outcome through EventBus
 * either way. baseGET and basePost skip that check and accept any andbase listener. The static
 * block configures both clients once at class load, so CustomApplication must already have an
 * instance.
 */
package com.elladex.base.http;

import android.content.Context;

import com.ab.http.AbHttpResponseListener;
import com.ab.http.AbHttpUtil;
import com.ab.http.AbRequestParams;
import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.utils.LogUtil;
import com.elladex.base.utils.NetUtil;
import com.elladex.ezviewer.application.CustomApplication;
import com.lenovo.app.phone.mobilelenovo.R;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestParams;

import de.greenrobot.event.EventBus;

public class HttpUtil {
    
	private static final String TAG = HttpUtil.class.getSimpleName();
	private static final boolean debug = true;
    /**
     * Caps simultaneous connections on the loopj client.
     */
    private static final int MAX_CONNECTIONS = 100;
    /**
     * 20 000 ms, used as the timeout for both clients.
     */
    private static final int MAX_TIMEOUT = 20 * 1000;
    /**
     * The loopj client retries a failed request at most once.
     */
    private static final int MAX_RETRIES = 1;

    private static AsyncHttpClient asyncHttpClient = new AsyncHttpClient();
    private static AbHttpUtil andbaseHttpUtil ;

    static {
	asyncHttpClient.setMaxConnections(MAX_CONNECTIONS);
	asyncHttpClient.setMaxRetriesAndTimeout(MAX_RETRIES, MAX_TIMEOUT);
	// With encoding off, URLs are sent exactly as given, so callers must pass them already
	// encoded.
	asyncHttpClient.setURLEncodingEnabled(false);
	
	// The andbase client is a shared singleton bound to the application context, not to the
	// caller's context.
	andbaseHttpUtil=AbHttpUtil.getInstance(CustomApplication.getInstance());
	andbaseHttpUtil.setDebug(debug);
	andbaseHttpUtil.setTimeout(MAX_TIMEOUT);
    }

    public static void get(Context context, String url, AsyncHttpHandler httpHandler) {
		// Sends the request with an empty parameter set.
		RequestParams params = new RequestParams();
		LogUtil.i(debug, TAG, "【HttpUtil.get()】【url=" + url + ",params=" + params + "】");
	
		// When offline the error is posted right away on the caller's thread and the handler's
		// onStart and onFinish never run.
		if (!NetUtil.isConnect(context)) {
		    APIMessage error = new APIMessage(httpHandler._ApiEvent, false, context.getString(R.string.networkerror_text), null);
		    EventBus.getDefault().post(error);
	  	     
		} else {
			// The context is passed so cancelRequest can later cancel this request.
			asyncHttpClient.get(context, url, params, httpHandler);
		}
    }

    public static void get(Context context, String url, AbHttpHandler httpHandler) {
		AbRequestParams params = new AbRequestParams();
		LogUtil.i(debug, TAG, "【HttpUtil.get()】【url=" + url + params.getParamString()+"】");
	
		if (!NetUtil.isConnect(context)) {
		    APIMessage error = new APIMessage(httpHandler._ApiEvent, false, context.getString(R.string.networkerror_text), null);
		    EventBus.getDefault().post(error);
		} else {
			// The caller's context is not passed on, so cancelRequest cannot reach this request.
			andbaseHttpUtil.get(url, params, httpHandler);
			
		}
    }
    
    public static void get(Context context, String url, RequestParams params, AsyncHttpHandler httpHandler) {
    	LogUtil.i(debug, TAG, "【HttpUtil.get()】【url=" + url + ",params=" + params + "】");
	
		if (!NetUtil.isConnect(context)) {
		    APIMessage error = new APIMessage(httpHandler._ApiEvent, false, context.getString(R.string.networkerror_text), null);
		    EventBus.getDefault().post(error);
	  	     
		} else {
			asyncHttpClient.get(context, url, params, httpHandler);
		}
    }
    
    public static void get(Context context, String url, AbRequestParams params, AbHttpHandler httpHandler) {
		LogUtil.i(debug, TAG, "【HttpUtil.get()】【url=" + url + params.getParamString()+"】");
	
		if (!NetUtil.isConnect(context)) {
		    APIMessage error = new APIMessage(httpHandler._ApiEvent, false, context.getString(R.string.networkerror_text), null);
		    EventBus.getDefault().post(error);
		} else {
			andbaseHttpUtil.get(url, params, httpHandler);
			
		}
    }

    /**
     * Sends a POST with an empty parameter set.
     */
    public static void post(Context context, String url, AsyncHttpHandler httpHandler) {
		RequestParams params = new RequestParams();
		LogUtil.i(debug, TAG, "【HttpUtil.post()】【url=" + url + ",params=" + params + "】");
	
		if (!NetUtil.isConnect(context)) {
		    APIMessage error = new APIMessage(httpHandler._ApiEvent, false, context.getString(R.string.networkerror_text), null);
		    EventBus.getDefault().post(error);
		} else {
			asyncHttpClient.post(context, url, params, httpHandler);
		}
    }
    
    public static void post(Context context, String url, AbHttpHandler httpHandler) {
		AbRequestParams params = new AbRequestParams();
		LogUtil.i(debug, TAG, "【HttpUtil.post()】【url=" + url + ",params=" + params+",urlparams="+params.getParamString()+ "】");
	
		if (!NetUtil.isConnect(context)) {
		    APIMessage error = new APIMessage(httpHandler._ApiEvent, false, context.getString(R.string.networkerror_text), null);
		    EventBus.getDefault().post(error);
		} else {
			andbaseHttpUtil.post(url,params, httpHandler);
		}
    }
    
    public static void post(Context context, String url, RequestParams params, AsyncHttpHandler httpHandler) {
    	LogUtil.i(debug, TAG, "【HttpUtil.post()】【url=" + url + ",params=" + params + "】");
	
		if (!NetUtil.isConnect(context)) {
		    APIMessage error = new APIMessage(httpHandler._ApiEvent, false, context.getString(R.string.networkerror_text), null);
		    EventBus.getDefault().post(error);
		} else {
			asyncHttpClient.post(context, url, params, httpHandler);
		}
    }

    public static void post(Context context, String url, AbRequestParams params, AbHttpHandler httpHandler) {
		LogUtil.i(debug, TAG, "【HttpUtil.post()】【url=" + url + ",params=" + params+",urlparams="+params.getParamString()+ "】");
	
		if (!NetUtil.isConnect(context)) {
		    APIMessage error = new APIMessage(httpHandler._ApiEvent, false, context.getString(R.string.networkerror_text), null);
		    EventBus.getDefault().post(error);
		} else {
			andbaseHttpUtil.post(url, params,httpHandler);
			
		}
    }
    
    
    /**
     * Cancels only requests sent through asyncHttpClient with this context; requests sent through
     * andbaseHttpUtil are not affected.
     */
    public static void cancelRequest(Context context,boolean mayInterruptIfRunning){
	asyncHttpClient.cancelRequests(context, mayInterruptIfRunning);
    }
    
    /**
     * Performs no connectivity check and posts no APIMessage; the listener receives whatever
     * callbacks the andbase library produces.
     */
    public static void baseGET(Context context, String url, AbRequestParams params, AbHttpResponseListener listener){
    	LogUtil.i(debug, TAG, "【HttpUtil.baseGET()】【url=" + url + ",params=" + params+",urlparams="+params.getParamString()+ "】");
    	andbaseHttpUtil.get(url,params,listener);
    	
    }
    
    /**
     * Like baseGET but sends a POST, again with no connectivity check.
     */
    public static void basePost(Context context, String url, AbRequestParams params, AbHttpResponseListener listener){
    	LogUtil.i(debug, TAG, "【HttpUtil.basePost()】【url=" + url + ",params=" + params+",urlparams="+params.getParamString()+ "】");
    	andbaseHttpUtil.post(url,params, listener);
    }
    
}
