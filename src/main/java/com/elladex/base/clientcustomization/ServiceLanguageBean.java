/*
 * Pairs a language code with a terms-of-service URL. The no-argument constructor leaves both null,
 * and Clientsetting's lookup skips such entries.
 */
package com.elladex.base.clientcustomization;

public class ServiceLanguageBean {

	public String languageName;
	public String serviceUrl;
	
	public ServiceLanguageBean(String languageName, String serviceUrl) {
		super();
		this.languageName = languageName;
		this.serviceUrl = serviceUrl;
	}

	public ServiceLanguageBean() {
		super();
	}

	@Override
	public String toString() {
		return "ServiceBean [languageName=" + languageName + ", serviceUrl="
				+ serviceUrl + "]";
	}
	
}
