/*
 * JSON envelope of every API reply. Fields missing from the JSON keep these defaults, so a body
 * without result reads as failure -1.
 */
package com.elladex.base.http;

import com.elladex.ezviewer.application.CustomApplication;
import com.lenovo.app.phone.mobilelenovo.R;

import java.io.Serializable;

public class HttpResponse implements Serializable {

    private static final long serialVersionUID = -8161638713433845602L;

	public Object data = null;
    public String description = CustomApplication.getInstance().getString(R.string.api_server_data_error);
    public int result = -1;
}
