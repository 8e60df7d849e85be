/*
 * Adapts loopj AsyncHttpResponseHandler callbacks to the APIMessage scheme: the response bytes
 * become a string, the string is decoded as an HttpResponse envelope, a zero result has its data
 * converted to the class or TypeToken given at construction, and a message tagged with _ApiEvent
 * is posted on the default EventBus. The server's own description is passed on unchanged, with the
 * generic data-error text used only when the envelope is missing. Every transport failure gets the
 * same server-error text regardless of status code.
 */
package com.elladex.base.http;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.utils.LogUtil;
import com.elladex.ezviewer.application.CustomApplication;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lenovo.app.phone.mobilelenovo.R;
import com.loopj.android.http.AsyncHttpResponseHandler;

import de.greenrobot.event.EventBus;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @see 【AsyncHttpHandler】
 * @note【在AsyncHttpRequest请求返回中按返回的状态码来分别，封装成APIMessage，通过EventBus发送消息，监听根据_ApiEvent】
 *		在HTTP请求中，除了网络错误，暂时还是有提示消息产生，但是将提示消息全放入APIMessage中，
 *		由接收到API消息后进行进一步处理，即可以显示提示消息，也可以继续请求其他数据等操作！
 */
public class AsyncHttpHandler extends AsyncHttpResponseHandler {

    private static final String TAG = AsyncHttpHandler.class.getSimpleName();
    private static final boolean debug = true;

    public static final String JSON_ENCODEING = "UTF-8";

    public Gson _Gson;
    public int _ApiEvent;

    public Class<?> _ResultDataClass = null;
    public TypeToken<?> _ResultDataToken = null;

    public AsyncHttpHandler(int event) {
	_ApiEvent = event;
	_Gson = new Gson();
    }

    public AsyncHttpHandler(int event, TypeToken<?> dataToken) {
	_ApiEvent = event;
	_ResultDataToken = dataToken;
	_Gson = new Gson();
    }

    public AsyncHttpHandler(int event, Class<?> dataClass) {
	_ApiEvent = event;
	_ResultDataClass = dataClass;
	_Gson = new Gson();
    }

    void handleResponseContent(String respContent) {
	try {
	    // A null respContent, from onSuccess with no body, makes Gson return null, which the next
	    // check turns into a failed message.
	    HttpResponse httpResponse = _Gson.fromJson(respContent, HttpResponse.class);
	   
	    if (null == httpResponse || !(0 == httpResponse.result)) {
		// A missing envelope gets the generic data-error text; otherwise the server's description
		// is forwarded as sent.
		APIMessage error = new APIMessage(_ApiEvent, false, null == httpResponse ? CustomApplication.getInstance().getString(R.string.api_server_data_error) : httpResponse.description, null);
		EventBus.getDefault().post(error);
		return;
	    } else {
		// The payload is round-tripped through JSON text because Gson first parsed it as an
		// untyped Object.
		String httpData = _Gson.toJson(httpResponse.data);
		
		Object retData = null;
		if ((null != _ResultDataClass) && (_ResultDataClass == Integer.class)) {
		    retData = _Gson.fromJson(httpData, Integer.class);
		} else if ((null != _ResultDataClass) && (_ResultDataClass == Double.class)) {
		    retData = Double.parseDouble(httpData);
		} else if ((null != _ResultDataClass) && (_ResultDataClass == Float.class)) {
		    retData = Float.parseFloat(httpData);
		} else if ((null != _ResultDataClass) && (_ResultDataClass == Byte.class)) {
		    retData = Byte.parseByte(httpData);
		} else if ((null != _ResultDataClass) && (_ResultDataClass == Boolean.class)) {
		    retData = Boolean.parseBoolean(httpData);
		} else if ((null != _ResultDataClass) && (_ResultDataClass == String.class)) {
		    // Returns a string payload directly so it is not wrapped in the quotes toJson would
		    // add.
		    retData = (httpResponse.data instanceof String) ? (String) httpResponse.data : httpData;
		} else if ((null != _ResultDataClass) && (_ResultDataClass == JSONObject.class)) {
		    retData = new JSONObject(httpData);
		} else if ((null != _ResultDataClass) && (_ResultDataClass == JSONArray.class)) {
			retData = new JSONArray(httpData);
		} else if (null != _ResultDataClass) {
		    retData = _Gson.fromJson(httpData, _ResultDataClass);
		} else if (null != _ResultDataToken) {
		    retData = _Gson.fromJson(httpData, _ResultDataToken.getType());
		} else {
		    retData = httpData;
		}

		APIMessage successObj = new APIMessage(_ApiEvent, true, httpResponse.description, retData);
		EventBus.getDefault().post(successObj);
	    }
	} catch (Exception e) {
	    e.printStackTrace();
	    LogUtil.i(debug, TAG, "【AsyncHttpHandler.handleResponseContent()】【e="+e+"】");
	    APIMessage error = new APIMessage(_ApiEvent, false, CustomApplication.getInstance().getString(R.string.api_server_data_error), null);
	    EventBus.getDefault().post(error);
	} finally {
	    LogUtil.i(debug, TAG, "【AsyncHttpHandler.handleResponseContent()】【_ApiEvent="+_ApiEvent+",HTTP数据回调完成！】");
	}
    }

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable error) {
		super.onFailure(statusCode, headers, errorResponse, error);
		String respErrorContent=null;
		
		// The error body is decoded with the platform default charset and used only for logging.
		if (errorResponse!=null) respErrorContent=new String(errorResponse);
		LogUtil.i(debug, TAG, "【AsyncHttpHandler.onFailure()】【_ApiEvent=" + _ApiEvent + ",statusCode=" + statusCode + ",respErrorContent="+respErrorContent+",Throwable="+error+"】");
		
		// statusCode and the error body do not affect the message; listeners only learn that the
		// request failed.
		APIMessage resError = new APIMessage(_ApiEvent, false, CustomApplication.getInstance().getString(R.string.api_server_is_error), null);
		EventBus.getDefault().post(resError);
	}

	@Override
	public void onFinish() {
		super.onFinish();
		LogUtil.i(debug, TAG, "【AsyncHttpHandler.onFinish()】【_ApiEvent="+_ApiEvent+"】");
	}

	@Override
	public void onStart() {
		super.onStart();
		LogUtil.i(debug, TAG, "【AsyncHttpHandler.onStart()】【_ApiEvent=" + _ApiEvent + ",getRequestURI()="+getRequestURI()+"】");
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] response) {
		super.onSuccess(statusCode, headers, response);
		String respContent=null;
		// A null body is kept as null and still passed on, so handleResponseContent reports it as
		// a data error.
		if (response!=null) respContent=new String(response);
		LogUtil.i(debug, TAG, "【AsyncHttpHandler.onSuccess()】【_ApiEvent=" + _ApiEvent + ",statusCode=" + statusCode + ",respContent="+respContent + "】");
		
		handleResponseContent(respContent);
	}

}
