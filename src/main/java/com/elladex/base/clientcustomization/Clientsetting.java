/*
 * Mutable bean holding one client's names, feature flags, base URLs, media folder name and a
 * language-to-terms-URL list. getServiceUrlByCurrentLauguage walks that list in order. It compares
 * each language name with the current language and returns the first match's URL, or a fixed
 * fallback. The flags are Boolean wrappers, so they can hold null.
 */
package com.elladex.base.clientcustomization;

import android.content.Context;

import com.elladex.base.utils.LanguageEnvUtils;

import java.util.ArrayList;
import java.util.List;

/**
* 客户方案配置信息的bean
*/
public class Clientsetting {
	private static final String TAG = "Clientsetting";
	private static final Boolean debug = true;
	public String customerName;    //	客户名称
	public String projectName;  //项目名
	/**
	 * Null after the no-argument constructor; unboxing it then throws NullPointerException.
	 */
	public Boolean isNeedDemo ;  //	是否使用demo
	public String demoName;  //	demo名称
	public Boolean isNeedServiceArea ;       //是否需要设置服务区域
	
	public Boolean isNeedwelcomePages=true ;       //是否需要播放欢迎页，默认是需要的
	public Boolean isNeedInstructionPages=true ;    //是否需要播放新功能的介绍页，默认是需要的 
	public String overseas_base_url ;     //国外基础地址
	public String domestic_base_url ;   //国内基础地址
	public String defalut_base_url ;   //默认基础地址
	
	public String mediaSavefileDir = "EFiles";  //媒体存储文件名，默认为EFiles
	
	//语言与服务条款地址的绑定列表
	public List<ServiceLanguageBean> serviceUrlList = new ArrayList<ServiceLanguageBean>(); 

	/**
	 * 列表为空时添加一个默认的ServiceLanguageBean
	 */
	public Clientsetting() {
		super();
		// The list was just initialised empty, so this always adds one bean with null language and
		// URL. The lookup skips it and returns the fallback URL.
		if(serviceUrlList.size()==0){
			serviceUrlList.add(new ServiceLanguageBean());
		}
		
	}

	/**
	 * Unlike the no-argument constructor, no placeholder is added. The list stays empty until
	 * setServiceUrlList is called.
	 */
	public Clientsetting(String customerName, String projectName,
			Boolean isNeedDemo, String demoName, Boolean isNeedServiceArea) {
		super();
		this.customerName = customerName;
		this.projectName = projectName;
		this.isNeedDemo = isNeedDemo;
		this.demoName = demoName;
		this.isNeedServiceArea = isNeedServiceArea;
	}
	public String getMediaSavefileDir() {
		return mediaSavefileDir;
	}
	public void setMediaSavefileDir(String mediaSavefileDir) {
		this.mediaSavefileDir = mediaSavefileDir;
	}
	public Boolean isNeedwelcomePages() {
		return isNeedwelcomePages;
	}
	public void setNeedwelcomePages(Boolean isNeedwelcomePages) {
		this.isNeedwelcomePages = isNeedwelcomePages;
	}
	public Boolean isNeedInstructionPages() {
		return isNeedInstructionPages;
	}
	public void setNeedInstructionPages(Boolean isNeedInstructionPages) {
		this.isNeedInstructionPages = isNeedInstructionPages;
	}
	
	
	/**
	 * Get service url that binded with  current language 
	 * @return the matching service url, or the default one if no language matches
	 */
	public String getServiceUrlByCurrentLauguage(Context contxt) {
		// Get current language
		String language = LanguageEnvUtils.getLanguage(contxt);
		// Returned when the list is null, empty, or has no matching language.
		String serviceUrl = "http://www.portal-b.example/doc/termsofservice.html";

		//Get the corresponding url intent of the language
	   if(serviceUrlList!=null){
	    int size = serviceUrlList.size();
	
		for (int i = 0; i < size; i++) {
			ServiceLanguageBean bean = serviceUrlList.get(i);

			String languageName = bean.languageName;
			System.out.println("【"+"Clientsetting.getServiceUrlByCurrentLauguage()"+"】【"+"languageName="+languageName+",language="+language+"】");
			// Entries with a null languageName are skipped. The match ignores case, so "EN" from the
			// environment matches "en".
			if(languageName!=null && languageName.equalsIgnoreCase(language)){  //大小写不敏感的比较
				// First match wins: with entries [zh→A, en→B] and current language "en", B is
				// returned. Later duplicates of "en" are never reached.
				serviceUrl = bean.serviceUrl;
				break;
			}
		}
	   }
		// Prints the whole setting, including each ServiceLanguageBean through its toString.
		System.out.println("toString==="+toString());
		return serviceUrl;
	}
	
	public String getCustomerName() {
		return customerName;
	}
	public void setCustomerName(String customerName) {
		this.customerName = customerName;
	}
	public String getProjectName() {
		return projectName;
	}
	public void setProjectName(String projectName) {
		this.projectName = projectName;
	}
	public Boolean isNeedDemo() {
		return isNeedDemo;
	}
	public void setNeedDemo(Boolean isNeedDemo) {
		this.isNeedDemo = isNeedDemo;
	}
	public String getDemoName() {
		return demoName;
	}
	public void setDemoName(String demoName) {
		this.demoName = demoName;
	}
	public Boolean isNeedServiceArea() {
		return isNeedServiceArea;
	}
	public void setNeedServiceArea(Boolean isNeedServiceArea) {
		this.isNeedServiceArea = isNeedServiceArea;
	}
	public String getOverseas_base_url() {
		return overseas_base_url;
	}
	public void setOverseas_base_url(String overseas_base_url) {
		this.overseas_base_url = overseas_base_url;
	}
	public String getDomestic_base_url() {
		return domestic_base_url;
	}
	public void setDomestic_base_url(String domestic_base_url) {
		this.domestic_base_url = domestic_base_url;
	}
	public String getDefalut_base_url() {
		return defalut_base_url;
	}
	public void setDefalut_base_url(String defalut_base_url) {
		this.defalut_base_url = defalut_base_url;
	}
	
	public List<ServiceLanguageBean> getServiceUrlList() {
		return serviceUrlList;
	}
	public void setServiceUrlList(List<ServiceLanguageBean> serviceUrlList) {
		// Stores the caller's list reference, so the caller's later changes to it show up in
		// lookups.
		this.serviceUrlList = serviceUrlList;
	}
	/**
	 * Static accessors for the class-level tag and debug flag.
	 */
	public static String getTag() {
		return TAG;
	}
	
	public static Boolean isDebug() {
		return debug;
	}
	
	@Override
	public String toString() {
		return "Clientsetting [customerName=" + customerName
				+ ", projectName=" + projectName + ", isNeedDemo="
				+ isNeedDemo + ", demoName=" + demoName
				+ ", isNeedServiceArea=" + isNeedServiceArea
				+ ", overseas_base_url=" + overseas_base_url
				+ ", domestic_base_url=" + domestic_base_url
				+ ", defalut_base_url=" + defalut_base_url + ", isNeedwelcomePages="
				+ isNeedwelcomePages + ", isNeedInstructionPages="
				+ isNeedInstructionPages + ", mediaSavefileDir="
				+ mediaSavefileDir + ", serviceUrlList=" + serviceUrlList
				+ "]";
	}
	
}
