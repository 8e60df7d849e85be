package com.ab.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.elladex.base.db.global.AbAppException;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;
import com.loopj.android.http.TextHttpResponseHandler;

import org.apache.http.Header;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

import java.io.InterruptedIOException;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for AndBase's AbHttpUtil. Requests go through android-async-http: GET with the params
 * as a query string, POST as a form. The listener is called on the main thread.
 */
public class AbHttpUtil {

	private static final String TAG = "AbHttpUtil";
	private static AbHttpUtil instance;
	/** async-http holds a response handler only weakly; each is kept here until its request finishes. */
	private static final Set<Relay> running = Collections.synchronizedSet(new HashSet<Relay>());

	/**
	 * Each request gets its own HttpContext (over the client's shared one): requests running at the
	 * same time would otherwise read each other's connection from it.
	 */
	private final AsyncHttpClient client = new AsyncHttpClient() {
		@Override
		protected RequestHandle sendRequest(DefaultHttpClient httpClient, HttpContext shared, HttpUriRequest request,
				String contentType, ResponseHandlerInterface handler, Context context) {
			return super.sendRequest(httpClient, new SyncBasicHttpContext(shared), request, contentType, handler, context);
		}
	};
	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private boolean debug;

	/** The context is not used; the first call passes null. */
	public static synchronized AbHttpUtil getInstance(Context context) {
		if (instance == null) {
			instance = new AbHttpUtil();
		}
		return instance;
	}

	public void setDebug(boolean debug) {
		this.debug = debug;
	}

	public void setTimeout(int timeout) {
		client.setTimeout(timeout);
	}

	public void get(String url, AbRequestParams params, AbHttpResponseListener listener) {
		send(false, url, params, listener);
	}

	public void post(String url, AbRequestParams params, AbHttpResponseListener listener) {
		send(true, url, params, listener);
	}

	private void send(final boolean post, final String url, final AbRequestParams params, final AbHttpResponseListener listener) {
		if (debug) {
			Log.d(TAG, (post ? "POST " : "GET ") + url + " " + params.getParamString());
		}
		Runnable start = new Runnable() {
			public void run() {
				// Made on the main thread, so async-http delivers its callbacks there.
				Relay relay = new Relay(listener);
				running.add(relay);
				if (post) {
					client.post(url, params, relay);
				} else {
					client.get(url, params, relay);
				}
			}
		};
		if (Looper.myLooper() == Looper.getMainLooper()) {
			start.run();
		} else {
			mainHandler.post(start);
		}
	}

	private static class Relay extends TextHttpResponseHandler {
		private final AbHttpResponseListener listener;

		Relay(AbHttpResponseListener listener) {
			this.listener = listener;
		}

		@Override
		public void onStart() {
			listener.onStart();
		}

		@Override
		public void onFinish() {
			running.remove(this);
			listener.onFinish();
		}

		@Override
		public void onRetry() {
			listener.onRetry();
		}

		@Override
		public void onProgress(int bytesWritten, int totalSize) {
			listener.onProgress(bytesWritten, totalSize);
		}

		@Override
		public void onSuccess(int statusCode, Header[] headers, String content) {
			if (listener instanceof AbStringHttpResponseListener) {
				((AbStringHttpResponseListener) listener).onSuccess(statusCode, content);
			}
		}

		@Override
		public void onFailure(int statusCode, Header[] headers, String content, Throwable error) {
			// Connect and read timeouts are both InterruptedIOExceptions.
			if (error instanceof InterruptedIOException) {
				error = new AbAppException("Request timed out");
			}
			listener.onFailure(statusCode, content, error);
		}
	}
}
