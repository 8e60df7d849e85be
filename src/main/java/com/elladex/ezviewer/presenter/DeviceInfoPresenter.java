/*
 * Builds the server requests for the device-info screen through a single shared instance. Renaming
 * a shared device sends its request right away, while the rename and unbind methods only return
 * request beans for the caller to send. The unbind method reads and hashes the stored credentials
 * itself; the two rename methods take a password that the caller has already hashed.
 */
package com.elladex.ezviewer.presenter;

import android.content.Context;

import com.elladex.base.mvp.model.HttpDataModel;
import com.elladex.base.mvp.presenter.BasePresenter;
import com.elladex.base.utils.AbMd5;
import com.elladex.base.utils.StringUtils;
import com.elladex.ezviewer.model.http.bean.CancelEquipmentBind;
import com.elladex.ezviewer.model.http.bean.ModifyDeviceName;
import com.elladex.ezviewer.model.http.bean.ModifySharedEquiomentName;
import com.fenrora.airplayer.bean.DeviceInfoBean;

/**
 * 处理设备信息界面的请求，使用单例模式。
 */
public class DeviceInfoPresenter extends BasePresenter {
	
	private static DeviceInfoPresenter equipmentInfoPresenter;
	private Context mContext;

	/**
	 * Used only as the lock object in getInstance.
	 */
	private static byte[] lock = new byte[0];

	private DeviceInfoPresenter(Context context) {
		this.mContext = context;
	}

	/**
	 * Returns null when no instance exists yet and context is null; any later context is ignored.
	 */
	public static DeviceInfoPresenter getInstance(Context context) {
		synchronized (lock) {
			if (equipmentInfoPresenter == null) {
				if (context == null) {
					return null;
				} else {
					equipmentInfoPresenter = new DeviceInfoPresenter(
							context);
				}
			}
			return equipmentInfoPresenter;

		}
	}

	/**
	 * 修改共享设备名
	 */
	public void modifySharedEquiomentName(DeviceInfoBean equipment, String newname, String md5pass, String userName) {

		ModifySharedEquiomentName modifySharedEquiomentName = new ModifySharedEquiomentName();
		modifySharedEquiomentName.setNn2(newname);//新的设备名称
		// The server finds the device by its current name, taken from getN.
		modifySharedEquiomentName.setOn(equipment.getN());//旧的设备名称
		modifySharedEquiomentName.setT("ShareModify");// 必须为ShareModify
		modifySharedEquiomentName.setP(md5pass);//用户密码，需要使用md5后的密码
		modifySharedEquiomentName.setU(userName);//用户名
		HttpDataModel.getInstance(mContext)
				.modifyShareEquipmentName(modifySharedEquiomentName);
	}
	
	/**
	 * Device(update)更新设备名称参数
	 * @param equipment
	 * @param newname
	 * @param md5pass
	 * @param userName
	 */
	public ModifyDeviceName modifyDeviceName(DeviceInfoBean equipment, String newname, String md5pass, String userName){
		// Only builds the bean and does not send it, unlike modifySharedEquiomentName.
		ModifyDeviceName modifyDeviceName = new ModifyDeviceName();
		modifyDeviceName.setCf("false");//是否修改所有下级设备的名字
		modifyDeviceName.setN(equipment.getN());//设备的现名字
		modifyDeviceName.setN2(newname);//设备的更新后名字
		modifyDeviceName.setP(md5pass);//用户密码，需要使用md5后的密码
		modifyDeviceName.setSn(equipment.getSn());//设备的sn号
		modifyDeviceName.setT("Register");//请求类型：Register
		modifyDeviceName.setU(userName);//用户名

		return modifyDeviceName;
	}
	
	/**
	 * 取消绑定
	 * @param deviceInfo
	 */
	public CancelEquipmentBind cancelDeviceBind(DeviceInfoBean deviceInfo){
		String userName = StringUtils.getUserName(mContext);
		String passWord = StringUtils.getPassWord(mContext);
		CancelEquipmentBind cancelEquipmentBind = new CancelEquipmentBind();
		cancelEquipmentBind.setT("Register");//请求类型：Register
		cancelEquipmentBind.setCf("false");//是否修改所有下级设备的名字
		// An unbind is sent as a Register request with an empty new name.
		cancelEquipmentBind.setN2("");//设备的更新后名字，置空
		cancelEquipmentBind.setSn(deviceInfo.getSn());//设备的sn号
		cancelEquipmentBind.setU(userName);//用户名
		// The stored password is hashed here, whereas the rename methods expect an already-hashed
		// password.
		cancelEquipmentBind.setP(AbMd5.MD5(passWord));//用户密码，使用md5后的密码
		return cancelEquipmentBind;
	}
	
}
