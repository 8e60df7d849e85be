package com.ab.http;

import com.loopj.android.http.RequestParams;

/**
 * Stand-in for AndBase's AbRequestParams: android-async-http's RequestParams, with the query string
 * made public.
 */
public class AbRequestParams extends RequestParams {

	/** The URL-encoded parameters, e.g. "a=1&b=2". */
	@Override
	public String getParamString() {
		return super.getParamString();
	}
}
