package com.ab.http;

/**
 * Stand-in for AndBase's AbHttpResponseListener: the callbacks of one request, all on the main
 * thread.
 */
public abstract class AbHttpResponseListener {

	public void onStart() {
	}

	public void onFinish() {
	}

	public void onRetry() {
	}

	public void onProgress(int bytesWritten, int totalSize) {
	}

	/** A timeout comes as an AbAppException whose message says "timed out". */
	public void onFailure(int statusCode, String content, Throwable error) {
	}
}
