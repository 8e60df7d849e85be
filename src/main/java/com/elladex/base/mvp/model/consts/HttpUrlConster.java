/*
 * An empty class that declares no fields, constructors or methods.
 */
package com.elladex.base.mvp.model.consts;

public class HttpUrlConster {
}
