/*
 * Lazily created singleton around a static map from project name to Clientsetting. The map is
 * filled from an asset XML through Dom4JUtil when the instance is built. Each add*Client method
 * builds one setting in code and puts it into the same map. That replaces any XML entry with the
 * same key, and happens only when the method is called. The no-argument lookup always resolves the
 * fixed name in CurrentClientName, so which configuration the app uses depends on both that
 * constant and the map's keys.
 */
package com.elladex.base.clientcustomization;

import android.content.Context;

import com.elladex.base.utils.Dom4JUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
* 管理多客户共享或者非共享UI壳Demo的管理工具类Utils
*/
public class ClientManagerUtils implements CustomClientConst {
	private static final boolean debug =true ;
	private static final String TAG = ClientManagerUtils.class.getSimpleName();

	/**
	 * Changing this constant selects a different key for the no-argument lookup. It must match a
	 * key present in the map, or the lookup yields null.
	 */
	private static final String CurrentClientName = yishijie;
	/**
	 * Static, so it is shared by every caller. It is assigned whole by the constructor.
	 */
	static HashMap<String, Clientsetting> hashMap ;
	private static ClientManagerUtils managerUtils;

	
	/**
	 * Only the first context passed to getInstance reaches here. Later contexts are ignored
	 * because the instance is cached.
	 */
	private ClientManagerUtils (Context contxt){
		hashMap = Dom4JUtil.getInstance().readAssetXml(contxt);
	}
	
	/**
	 * Keyed by the project name ezview, with lanvitia as customer. The default base URL is the
	 * overseas one.
	 */
	public void addEzviewClient(){
		List<ServiceLanguageBean> list = new ArrayList<ServiceLanguageBean>();
		list.add(new ServiceLanguageBean(LANGUAGE_CHINESE,ezview_domestic_agreement));
		list.add(new ServiceLanguageBean(LANGUAGE_ENGLISH,ezview_overseas_agreement));
		Clientsetting clientsetting = new Clientsetting(lanvitia,ezview,true,ezview_demo_name,true);
		clientsetting.setServiceUrlList(list);
		clientsetting.setOverseas_base_url(ezview_overseas_base_url);
		clientsetting.setDomestic_base_url(ezview_domestic_base_url);
		clientsetting.setDefalut_base_url(ezview_overseas_base_url);
		//设置媒体存储目录名
		clientsetting.setMediaSavefileDir("EFiles");
		hashMap.put(ezview, clientsetting);
	}
	
	public void addEzviewWhiteCardClient(){
		List<ServiceLanguageBean> list = new ArrayList<ServiceLanguageBean>();
		list.add(new ServiceLanguageBean(LANGUAGE_CHINESE,ezview_whitecard_domestic_agreement));
		list.add(new ServiceLanguageBean(LANGUAGE_ENGLISH,ezview_whitecard_overseas_agreement));
		// Uses ezview_whitecard as both customer and project. Its value equals lanvitiaWhiteCard,
		// so both constants address this entry.
		Clientsetting clientsetting = new Clientsetting(ezview_whitecard,ezview_whitecard,true,ezview_whitecard_demo_name,true);
		clientsetting.setServiceUrlList(list);
		clientsetting.setOverseas_base_url(ezview_overseas_white_card_base_url);
		clientsetting.setDomestic_base_url(ezview_domestic_white_card_base_url);
		clientsetting.setDefalut_base_url(ezview_overseas_white_card_base_url);
		//设置媒体存储目录名
		clientsetting.setMediaSavefileDir("EWhiteCardfiles");
		hashMap.put(ezview_whitecard, clientsetting);
	}
	
	public void addTurikshClient(){
		List<ServiceLanguageBean> list = new ArrayList<ServiceLanguageBean>();
		// Turkish and English both point to the same overseas white-card terms URL. The entry is
		// keyed by nmss_star, not neutron.
		list.add(new ServiceLanguageBean(LANGUAGE_TURKISH,ezview_whitecard_overseas_agreement));
		list.add(new ServiceLanguageBean(LANGUAGE_ENGLISH,ezview_whitecard_overseas_agreement));
		Clientsetting clientsetting = new Clientsetting(neutron,nmss_star,false,ezview_demo_name,false);
		clientsetting.setServiceUrlList(list);
		clientsetting.setOverseas_base_url(nmss_base_url);
		clientsetting.setDomestic_base_url(nmss_base_url);
		clientsetting.setDefalut_base_url(nmss_base_url);
		//设置媒体存储目录名
		clientsetting.setMediaSavefileDir("ETurikshFiles");
		hashMap.put(nmss_star, clientsetting);
	}
	
	public void addThaiClient(){
		List<ServiceLanguageBean> list = new ArrayList<ServiceLanguageBean>();
		list.add(new ServiceLanguageBean(LANGUAGE_THAI,ezview_whitecard_overseas_agreement));
		list.add(new ServiceLanguageBean(LANGUAGE_ENGLISH,ezview_whitecard_overseas_agreement));
		Clientsetting clientsetting = new Clientsetting(thai,thai_appname,false,ezview_demo_name,false);
		// Clientsetting defaults welcome and instruction pages to true, so the Thai setup switches
		// all four flags off explicitly.
		clientsetting.setNeedDemo(false);
		clientsetting.setNeedServiceArea(false);
		clientsetting.setNeedInstructionPages(false);
		clientsetting.setNeedwelcomePages(false);
		clientsetting.setServiceUrlList(list);
		clientsetting.setOverseas_base_url(thai_base_url);
		clientsetting.setDomestic_base_url(thai_base_url);
		clientsetting.setDefalut_base_url(thai_base_url);
		//设置媒体存储目录名
		clientsetting.setMediaSavefileDir("EVizerEyesFiles");
		hashMap.put(thai_appname, clientsetting);
	}
	
	public static ClientManagerUtils getInstance(Context contxt){
		if(managerUtils==null){
			managerUtils = new ClientManagerUtils(contxt);
		}
		return managerUtils;
	}
	
	/**   
	 * 根据客户方案名获取配置信息
	 * @param cName 方案名
	 * @return 对应的配置，没有时为null
	 */
	public Clientsetting getCurrentSettingByClientName(String cName){
		// Returns null when no entry has exactly this name.
		return hashMap.get(cName);
	}
	
	public Clientsetting getCurrentSettingByClientName(){
		return getCurrentSettingByClientName(CurrentClientName);
	}
	
	
}
