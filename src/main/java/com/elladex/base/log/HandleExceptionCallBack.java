package com.elladex.base.log;

/**
 * 文件名称 :HandleExceptionCallBack
 * <p>
 * 功能描述和主要接口说明:
 * 异常处理的回调接口
 */
public interface HandleExceptionCallBack {

    /**
     * Receives any Throwable being handled, including Errors as well as Exceptions.
     */
    void callback(Throwable t);

}
