package com.elladex.base.jni;

/**
 * 文件名称： JniNotify
 * <p>
 * 功能描述和主要接口说明：
 * 回调的消息描述，程序接收到的这个对象
 */
public class JniNotify {
    public int type;//1.回调信号类型
    public int module;//2.回调信号模块
    public int notify1;//3.回调信号的位置
    public int notify2;//4.回调信号的位置
    public String notify1String;
}
