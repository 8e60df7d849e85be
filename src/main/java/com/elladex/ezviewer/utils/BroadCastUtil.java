/*
 * Sends broadcasts whose action is the given string, optionally carrying one Serializable object
 * that receivers read back under the "object" extra key.
 */
package com.elladex.ezviewer.utils;

import android.content.Context;
import android.content.Intent;

import com.elladex.base.mvp.view.player.LogUtil;

import java.io.Serializable;

public class BroadCastUtil {
	

	private  final static boolean debug = true;
	private  final static boolean isShowUI = false;
	
	/**
	 * Extra key receivers use to get the payload passed to send.
	 */
	public final static String OBJEC_TKEY = "object";
    //文件上传完毕广播
    public  final static String  FILEUPLOAD_COMPLETED_ACTION = "fileupload_completed";
    public  final static String  TAG = BroadCastUtil.class.getSimpleName();
    
    /**
     * 传递任意对象的发送广播方法
     */
    public static void send(Context context, String type, Serializable serializable){
    	
    	LogUtil.i(debug, TAG, "【BroadCastUtil.send()】【serializable=" + serializable + ",action=" + type + "】");
    	
    	Intent intent = new Intent(type);
        // With a null payload no extra is added, so receivers get nothing under this key.
        if (serializable!=null) {
			intent.putExtra(OBJEC_TKEY, serializable);
		}
        context.sendBroadcast(intent);
    }
    
    
    /**
     * 文件上传完毕发送广播方法
     */
    public static void sendFileUploadFinished(Context context){
    	// Sends only the action, with no payload.
    	send(context, FILEUPLOAD_COMPLETED_ACTION, null);
    }
    
    

}
