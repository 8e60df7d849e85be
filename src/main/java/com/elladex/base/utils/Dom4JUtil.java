/*
 * Maps lists of objects to XML and back by reflection over their public fields, and also builds
 * fixed client setting presets. Writing names the root after the given object's class plus "s",
 * adds one child per item and one grandchild per field, and recurses into non-empty list fields.
 * Reading walks the same shape, creating each item with its no-argument constructor and converting
 * text by the field's declared type. getInstance holds one lazily created shared instance, while
 * the Clientsetting read helpers create a fresh typed instance per call, so no parse state is kept
 * between calls.
 */
package com.elladex.base.utils;

import android.content.Context;

import com.elladex.base.clientcustomization.Clientsetting;
import com.elladex.base.clientcustomization.CustomClientConst;
import com.elladex.base.clientcustomization.ServiceLanguageBean;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;
import org.dom4j.io.OutputFormat;
import org.dom4j.io.SAXReader;
import org.dom4j.io.XMLWriter;

/**
 * 运用Dom4j操作XML
 */
public class Dom4JUtil<T> implements CustomClientConst {


	/**
	 * 
	 * @description 将List<T>对象生成XML文件
	 * 
	 * @param obj
	 *            必须字段
	 * @param entityPropertys
	 *            必须字段
	 * @param Encode
	 * @param XMLPathAndName
	 *            必须字段
	 */
	public void writeXmlDocument(T obj, List<T> entityPropertys, String Encode, String XMLPathAndName) {
		long lasting = System.currentTimeMillis();
		try {
			OutputFormat format = OutputFormat.createPrettyPrint(); // 美化格式
			format.setEncoding(Encode);

			File file = new File(XMLPathAndName);
			// The old file is removed before the tree is built, so a failure while building leaves
			// no file at this path.
			if (file.exists()) { // 如果文件存在,则删除该文件
				file.delete();
			}
			Document document = DocumentHelper.createDocument();
			// For a list of Clientsetting objects the root becomes <Clientsettings> and each item
			// a <Clientsetting> beneath it; obj only supplies that class and its field set, and
			// its own values are not written.
			String rootname = obj.getClass().getSimpleName();
			Element root = document.addElement(rootname + "s");
			createXmlByListObj(obj, entityPropertys, Encode, XMLPathAndName, rootname, root);

			XMLWriter writer = new XMLWriter(new FileWriter(file), format);
			writer.write(document);
			writer.close();

			long lasting2 = System.currentTimeMillis();
			logstr(false, "写入XML文件结束,用时" + (lasting2 - lasting) + "ms");
		} catch (Exception e) {
			// Any failure ends the write; logstr with the flag off prints nothing, and the caller
			// is not told.
			logstr(false, "XML文件写入失败" + e);
		}

	}

	/**
	 * Adds one element named rootname under root for each item, and inside it one element per
	 * public field of obj's class, inherited public fields included, named after the field. Every
	 * item must be of obj's class because each field is read from each item; a mismatch throws
	 * from field.get before the per-field catch and aborts the whole write.
	 */
	private void createXmlByListObj(T obj, List<T> entityPropertys, String Encode, String XMLPathAndName, String rootname, Element root)
			throws IllegalAccessException {
		Field[] properties = obj.getClass().getFields();
		for (T t : entityPropertys) {
			Element secondRoot = root.addElement(rootname);
			for (int i = 0; i < properties.length; i++) {
				Field field = properties[i];
				field.setAccessible(true);
				T object = (T) field.get(t);
				logstr(false, field.getName() + "===>" + object);
				try {
					// List fields become a wrapper named after the item class plus "s", filled by
					// recursion; a null list is not a List instance and falls to the else branch
					// as an empty element.
					if (object instanceof List<?>) {
						logstr(false, "object===>" + object.toString());
						List<T> objectlist = (List<T>) object;
						// An empty list has no item to take a class from, so the name comes from
						// the field's generic type: a List<ServiceLanguageBean> field writes an
						// empty <ServiceLanguageBeans/>. A raw List field fails the
						// ParameterizedType cast, which the catch below handles by skipping only
						// that field.
						if (objectlist.isEmpty()) {
							Class<?> itemClass = (Class<?>) ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
							secondRoot.addElement(itemClass.getSimpleName() + "s");
							continue;
						}
						// The first item's class names the wrapper and supplies the field set used
						// for every item in the list.
						T object2 = objectlist.get(0);
						String rootname2 = object2.getClass().getSimpleName();
						Element secondRoot2 = secondRoot.addElement(rootname2 + "s");
						createXmlByListObj(object2, objectlist, Encode, XMLPathAndName, rootname2, secondRoot2);
					} else {
						// Other values are written with toString; null gives an empty element, so
						// the field's tag is present either way.
						Element addElement = secondRoot.addElement(properties[i].getName());
						if (object != null) {
							addElement.setText(object.toString());
						}
					}
				} catch (Exception e) {
					// A failure on one field is printed and the loop moves on to the next field of
					// the same item.
					e.printStackTrace();
				}

			}
		}
	}

	/**
	 * 
	 * @description 将XML文件转换成List<T>对象返回
	 * 
	 * @param XMLPathAndName
	 *            必须字段
	 * @param t
	 *            必须字段
	 * @return
	 */
	public List<T> readXML(String XMLPathAndName, T t) {
		long lasting = System.currentTimeMillis();
		List<T> list = new ArrayList<T>();

		try {
			File f = new File(XMLPathAndName);
			SAXReader reader = new SAXReader();
			disableExternalEntities(reader);
			Document doc;
			// read throws if the file is missing or not well-formed; the catch below then returns
			// the empty list.
			doc = reader.read(f);

			Element root = doc.getRootElement();

			readXmlTree(t, list, root);

		} catch (Exception e) {
			// Errors are only printed, so the caller gets whatever items were collected before the
			// failure, possibly none.
			e.printStackTrace();
		}

		long lasting2 = System.currentTimeMillis();
		logstr(true, "读取XML文件结束,用时" + (lasting2 - lasting) + "ms");
		return list;

	}
	
	
	/**
	 * 
	 * @description 将assets下的XML文件转换成List<T>对象返回
	 * 
	 * @param t
	 *            必须字段
	 * @param in
	 *            必须字段
	 * @return
	 */
	public List<T> readAssetXML(T t, InputStream in) {
		long lasting = System.currentTimeMillis();
		List<T> list = new ArrayList<T>();
		
		try {
			SAXReader reader = new SAXReader();
			disableExternalEntities(reader);
			Document doc;
			// The stream is left open here; readAssetXml(Context) closes it in its finally block.
			doc = reader.read(in);

			Element root = doc.getRootElement();
			readXmlTree(t, list, root);

		} catch (Exception e) {
			e.printStackTrace();
		}

		long lasting2 = System.currentTimeMillis();
		logstr(true, "读取XML文件结束,用时" + (lasting2 - lasting) + "ms");
		return list;
		
	}

	// 不解析外部实体；解析器不支持时照常读取
	private static void disableExternalEntities(SAXReader reader) {
		try {
			// setFeature throws when the parser does not recognise a feature; both calls share one
			// try, so a failure on the first skips the second.
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Makes a shallow copy: a new instance from the no-argument constructor receives each public
	 * field's value from t, so lists and other objects are shared, except a field named
	 * mPlayerWrapper in any letter case, which is set to null. If construction fails the result is
	 * null; if a later field fails, the copy returns with only the fields set before it.
	 */
	public T copyOneObjectToSameObject(T t) {
		Field[] properties = t.getClass().getFields();
		T newObject = null;
		try {
			newObject = (T) t.getClass().newInstance();
			int size = properties.length;
			for (int i = 0; i < size; i++) {
				
				Field field = properties[i];
				field.setAccessible(true);
				if (field.getName().equalsIgnoreCase("mPlayerWrapper")) {
					field.set(newObject, null);
				} else {
					field.set(newObject, field.get(t));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return newObject;
	}

	/**
	 * Turns each child of root named after t's class into a new instance, filling public fields
	 * from same-named child elements; t only supplies the class and is replaced by each new
	 * instance, and root's own name is not checked. Example: for a class Item with an int field
	 * count, <Item><count>7</count></Item> yields an Item whose count is 7.
	 */
	private void readXmlTree(T t, List<T> list, Element root)
			throws InstantiationException, IllegalAccessException {
		Field[] properties = t.getClass().getFields();
		Iterator i = root.elementIterator(t.getClass().getSimpleName());
		while (i.hasNext()) {
			Element foo = (Element) i.next();
			t = (T) t.getClass().newInstance();
			for (int j = 0; j < properties.length; j++) {
				Field field = properties[j];
				field.setAccessible(true);
				String name = properties[j].getName();
				// elementText returns null when foo has no child with this name.
				String elementText = foo.elementText(name);
				// List fields are filled from a nested wrapper rather than text. The fresh
				// instance's list must already hold at least one item, since that item's class
				// names the wrapper (class name plus "s") and the elements inside it. The first
				// such wrapper under foo is read, the default items are cleared, and recursion
				// adds the parsed ones; with no wrapper, next() throws NoSuchElementException and
				// ends the whole read.
				if (field.getType().toString().contains("java.util.List")) {
					try {
						Class.forName("java.util.List");
						List<T> objectlist = (List<T>) field.get(t);
						T itemObj = objectlist.get(0);
						T newitemObj = (T) itemObj.getClass().newInstance();
						Element next = (Element) foo.elementIterator(itemObj.getClass().getSimpleName() + "s").next();
						objectlist.clear();
						readXmlTree(newitemObj, objectlist, next);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
				} else {
					logstr(false, "【Dom4JUtil.setFiledValue()】" + "【name=" + name + ",elementText="
							+ elementText + "】");
					setFiledValue(t, field, (T) elementText);
				}
			}
			list.add(t);
		}
	}

	@SuppressWarnings("unchecked")
	private void setFiledValue(T t, Field field, T elementText) throws IllegalAccessException {
		String type = field.getType().toString();
		if (type.endsWith("String")) {
			logstr(false, field.getType() + "\t是String");
			// A missing element stores null in a String field.
			field.set(t, elementText);
		} else if (type.endsWith("int") || type.endsWith("Integer")) {
			logstr(false, field.getType() + "\t是int");
			field.set(t, Integer.parseInt((String) elementText));

		} else if (type.endsWith("boolean") || type.endsWith("Boolean")) {
			logstr(false, field.getType() + "\t是boolean");
			field.set(t, Boolean.parseBoolean((String) elementText));
		} else if (type.endsWith("List")) {
			logstr(false, field.getType() + "\t是List");
			field.set(t, elementText);
		} else {
			logstr(false, field.getType() + "\t");
		}
	}

	/**
	 * Prints to standard output only when flg is true; calls passing false print nothing.
	 */
	static void logstr(boolean flg, String str) {
		if (flg)
			System.out.println(str);
	}

	public static void main(String[] args) {
	}

	/**
	 * Zero-length array used only as the monitor for getInstance.
	 */
	private static byte[] lock = new byte[] {};
	private static Dom4JUtil<Clientsetting> mDom4jUtil;

	/**
	 * Creates the shared instance on first call under the lock, so concurrent first calls still
	 * get one instance; it is returned as a raw type.
	 */
	public static Dom4JUtil getInstance() {
		synchronized (lock) {
			if (null == mDom4jUtil)
				mDom4jUtil = new Dom4JUtil<Clientsetting>();
			return mDom4jUtil;
		}
	}

	public Dom4JUtil() {
		initXml();
	}

	private void initXml() {
	}

	/**
	 * Reads from a path relative to the process working directory and keys entries by project
	 * name; a later entry with the same project name replaces an earlier one.
	 */
	public HashMap<String, Clientsetting> readXml() {
		List<Clientsetting> list = readXmlByPath("./src/Clientsetting.xml");
		int size = list.size();
		logstr(true, "XML文件读取结果" + size + "条");
		HashMap<String, Clientsetting> clientsetting_map = new HashMap<String, Clientsetting>();
		for (int i = 0; i < size; i++) {
			Clientsetting clientsetting = list.get(i);
			clientsetting_map.put(clientsetting.getProjectName(), clientsetting);
		}
		logstr(true, "clientsetting_map=====>" + clientsetting_map.toString());
		return clientsetting_map;
	}
	
	/**
	 * 
	 * @description 读取assets下Clientsetting.xml中的数据,以项目名为键返回
	 * 
	 * @param context
	 * @return
	 */
	public HashMap<String, Clientsetting> readAssetXml(Context context) {
		HashMap<String, Clientsetting> clientsetting_map = new HashMap<String, Clientsetting>();
		InputStream in = null;
		// If the asset cannot be opened, the IOException is printed and an empty map returned;
		// parse errors are caught inside readAssetXML and only leave fewer entries.
		try {
			in = FileUtil.getInputStreamByAssetFileName(context, "Clientsetting.xml");
			List<Clientsetting> list = readAssetXml(in);
			int size = list.size();
			logstr(true, "XML文件读取结果" + size + "条");
			for (int i = 0; i < size; i++) {
				Clientsetting clientsetting = list.get(i);
				clientsetting_map.put(clientsetting.getProjectName(), clientsetting);
			}
			logstr(true, "clientsetting_map=====>" + clientsetting_map.toString());
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			// in stays null when opening failed, leaving nothing to close.
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return clientsetting_map;
	}

	/**
	 * 传递xml文件路径暂时不做判断文件存在 ./src/Clientsetting.xml
	 * 
	 * @param path
	 * @return
	 */
	public List<Clientsetting> readXmlByPath(String path) {
		// A fresh Dom4JUtil<Clientsetting> keeps the result typed; the blank object only tells
		// readXML which class and element name to use.
		Dom4JUtil<Clientsetting> dom4jUtil = new Dom4JUtil<Clientsetting>();
		Clientsetting user = new Clientsetting();
		List<Clientsetting> list = dom4jUtil.readXML(path, user);
		return list;
	}
	
	/**
	 * Same as readXmlByPath but parses an already open stream, which the caller must close.
	 */
	public List<Clientsetting> readAssetXml(InputStream in) {
		Dom4JUtil<Clientsetting> dom4jUtil = new Dom4JUtil<Clientsetting>();
		Clientsetting user = new Clientsetting();
		List<Clientsetting> list = dom4jUtil.readAssetXML(user, in);
		return list;	
	}

	/**
	 * Builds a fixed preset in code rather than from XML: two terms pages keyed by language code,
	 * base hosts given as bare host names without a scheme, and a media folder name.
	 */
	public static Clientsetting addEzviewClient() {
		List<ServiceLanguageBean> slbl = new ArrayList<ServiceLanguageBean>();

		slbl.add(new ServiceLanguageBean("zh", "http://service.vendor-one.example/doc/termsofservice.html"));
		slbl.add(new ServiceLanguageBean("en", "http://en.service.vendor-one.example/doc/termsofservice.html"));
		Clientsetting ezview = new Clientsetting("LANVITIA", "EZView", true,
				"EZView_Demo", true);
		ezview.setServiceUrlList(slbl);
		ezview.setOverseas_base_url("en.service.vendor-one.example");
		ezview.setDomestic_base_url("service.vendor-one.example");
		ezview.setDefalut_base_url("en.service.vendor-one.example");
		ezview.setMediaSavefileDir("EFiles");
		return ezview;
	}

	/**
	 * 白卡版本
	 * 
	 * @return
	 */
	public static Clientsetting addEzviewWhiteCardClient() {
		// Same layout as the preset above, with its own hosts, pages and media folder.
		List<ServiceLanguageBean> slbl = new ArrayList<ServiceLanguageBean>();
		slbl.add(new ServiceLanguageBean("zh", "http://zh.vendor-two.example/doc/termsofservice.html"));
		slbl.add(new ServiceLanguageBean("en", "http://www.vendor-two.example/doc/termsofservice.html"));
		Clientsetting ezviewcard = new Clientsetting("LANVITIA_WHITE_CARD", "LANVITIA_WHITE_CARD",
				true, "EZView_Demo", true);
		ezviewcard.setServiceUrlList(slbl);
		ezviewcard.setOverseas_base_url("www.vendor-two.example");
		ezviewcard.setDomestic_base_url("zh.vendor-two.example");
		ezviewcard.setDefalut_base_url("www.vendor-two.example");
		ezviewcard.setMediaSavefileDir("EWhiteCardfiles");
		return ezviewcard;
	}

	/**
	 * 土耳其项目版
	 * 
	 * @return
	 */
	public static Clientsetting addTurikshClient() {

		List<ServiceLanguageBean> slbl = new ArrayList<ServiceLanguageBean>();
		// Unlike the presets above, overseas, domestic and default hosts are all the same host.
		slbl.add(new ServiceLanguageBean("tr", "http://zh.vendor-two.example/doc/termsofservice.html"));
		slbl.add(new ServiceLanguageBean("en", "http://www.vendor-two.example/doc/termsofservice.html"));
		Clientsetting Nuron = new Clientsetting("NEUTRON", "NMSS Star", false,
				"EZView_Demo", false);
		Nuron.setServiceUrlList(slbl);
		Nuron.setOverseas_base_url("www.vendor-two.example");
		Nuron.setDomestic_base_url("www.vendor-two.example");
		Nuron.setDefalut_base_url("www.vendor-two.example");
		Nuron.setMediaSavefileDir("ETurikshFiles");
		return Nuron;
	}

	/**
	 * 泰国项目版
	 * @return
	 */
	public static Clientsetting addThaiClient() {

		List<ServiceLanguageBean> slbl = new ArrayList<ServiceLanguageBean>();
		slbl.add(new ServiceLanguageBean("th", "http://www.vendor-two.example/doc/termsofservice.html"));
		slbl.add(new ServiceLanguageBean("en", "http://www.vendor-two.example/doc/termsofservice.html"));
		Clientsetting Nuron = new Clientsetting("EZview_VizerEyes_Thai", "VizerEyes", false, "EZView_Demo",
				false);
		// This preset also sets four more flags false: demo, service area, instruction pages and
		// welcome pages.
		Nuron.setNeedDemo(false);
		Nuron.setNeedServiceArea(false);
		Nuron.setNeedInstructionPages(false);
		Nuron.setNeedwelcomePages(false);
		Nuron.setServiceUrlList(slbl);
		Nuron.setOverseas_base_url("www.vendor-two.example");
		Nuron.setDomestic_base_url("www.vendor-two.example");
		Nuron.setDefalut_base_url("www.vendor-two.example");
		Nuron.setMediaSavefileDir("EVizerEyesFiles");
		return Nuron;
	}

}
