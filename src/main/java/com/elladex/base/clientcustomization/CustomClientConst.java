/*
 * Constants naming clients, projects, language codes, base hosts, terms URLs and welcome
 * drawables. ClientManagerUtils uses them as map keys and setting values. Interface fields are
 * implicitly public static final, and ClientManagerUtils implements this interface to use them
 * unqualified.
 */
package com.elladex.base.clientcustomization;

import com.lenovo.app.phone.mobilelenovo.R;

public interface CustomClientConst {
	
	
	//客户名称
	 String lanvitia = "LANVITIA";
	 String lenovo = "Lenovo";
	 String lanvitiaWhiteCard = "LANVITIA_WHITE_CARD";
	 //language
	 String LANGUAGE_ENGLISH = "en"; 
	 /**
	  * Compared case-insensitively with the language reported by LanguageEnvUtils.
	  */
	 String LANGUAGE_CHINESE = "zh"; 
	 String LANGUAGE_THAI = "th";
	 String LANGUAGE_TURKISH = "tr";
			
	//对应的项目名和共享的demo名
		//LANVITIA	
	    String ezview = "EZView";
		/**
		 * Base URLs are bare host names, while the agreement constants are full http links.
		 */
		String ezview_domestic_base_url = "portal-a.example";
		String ezview_overseas_base_url = "en.portal-a.example";
		String ezview_domestic_agreement = "http://portal-a.example/doc/termsofservice.html";
		String ezview_overseas_agreement = "http://en.portal-a.example/doc/termsofservice.html";
		String ezview_demo_name = "EZView_Demo";
		int ezview_welcome = R.drawable.welcome;
	    /**
	     * The client name ClientManagerUtils resolves as current.
	     */
	    String yishijie = "易视界";
		
		String ezview_overseas_white_card_base_url = "www.portal-b.example";
		String ezview_domestic_white_card_base_url = "zh.portal-b.example";
		String ezview_whitecard_domestic_agreement = "http://zh.portal-b.example/doc/termsofservice.html";
		String ezview_whitecard_overseas_agreement = "http://www.portal-b.example/doc/termsofservice.html";
		/**
		 * Has the same value as lanvitiaWhiteCard, so both constants name the same map key.
		 */
		String ezview_whitecard = "LANVITIA_WHITE_CARD";
		String ezview_whitecard_demo_name = "EZView_Demo";
		int ezview_whitecard_welcome = R.drawable.welcome;
		
		//Lenovo
		String lenovo_base_url = "zh.portal-b.example";
		int lenovo_welcome = R.drawable.welcome;
		
		String neutron = "NEUTRON";
		/**
		 * Map key for the Turkish client.
		 */
		String nmss_star = "NMSS Star";
		String nmss_base_url = "www.portal-b.example";
		int nmss_welcome = R.drawable.welcome;
		
		String thai = "EZview_VizerEyes_Thai";
		/**
		 * Map key for the Thai client.
		 */
		String thai_appname = "VizerEyes";
		String thai_base_url = "www.portal-b.example";
		int thai_welcome = R.drawable.welcome;
		
}
