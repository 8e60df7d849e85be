package com.ab.http;

/**
 * Stand-in for AndBase's AbStringHttpResponseListener: a listener that gets the response body as
 * text.
 */
public class AbStringHttpResponseListener extends AbHttpResponseListener {

	public void onSuccess(int statusCode, String content) {
	}
}
