package com.lidroid.xutils;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.FileAsyncHttpResponseHandler;

import org.apache.http.Header;

import java.io.File;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for xUtils 2's HttpUtils: only download(), done by android-async-http's
 * FileAsyncHttpResponseHandler.
 */
public class HttpUtils {

	private final AsyncHttpClient client = new AsyncHttpClient();
	/** async-http holds a handler only weakly while its answers wait for the main thread: held here until done. */
	private static final Set<Object> running = Collections.synchronizedSet(new HashSet<Object>());

	/**
	 * Fetches url into the file target, reporting progress with the Content-Length as total.
	 * autoResume and autoRename are not supported: the whole file is fetched and target is replaced.
	 */
	public void download(String url, String target, boolean autoResume, boolean autoRename, final RequestCallBack<File> callBack) {
		FileAsyncHttpResponseHandler handler = new FileAsyncHttpResponseHandler(new File(target)) {
			@Override
			public void onFinish() {
				running.remove(this);
			}

			@Override
			public void onProgress(int bytesWritten, int totalSize) {
				callBack.onLoading(totalSize, bytesWritten, false);
			}

			@Override
			public void onSuccess(int statusCode, Header[] headers, File file) {
				callBack.onSuccess(new ResponseInfo<File>(file));
			}

			@Override
			public void onFailure(int statusCode, Header[] headers, Throwable error, File file) {
				callBack.onFailure(new HttpException(error), String.valueOf(error));
			}
		};
		running.add(handler);
		client.get(url, handler);
	}
}
