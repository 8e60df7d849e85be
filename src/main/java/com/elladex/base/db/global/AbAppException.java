package com.elladex.base.db.global;

/**
 * 应用异常, e.g. a failed or timed-out HTTP request
 */
public class AbAppException extends Exception {

    public AbAppException(String message) {
        super(message);
    }
}
