/*
 * Static helpers that build and show the app's dialogs. Confirm and ask dialogs report the pressed
 * button through OnClickDialogBtnListenner codes, and their resource-id overloads resolve strings
 * before delegating to the String overloads. Progress dialogs live in two static fields: each show
 * call dismisses whatever its field holds before replacing it, and dismissProgressDialog closes
 * both. A network-change prompt is kept in its own static field and reused while showing. A
 * delete-channel prompt and a one-time guide overlay complete the set, with the guide's seen state
 * stored per layout and version through SharedXmlUtil. Most methods catch and print exceptions
 * instead of passing them to the caller.
 */
package com.elladex.base.utils;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.elladex.base.clientcustomization.Clientsetting;
import com.elladex.ezviewer.application.CustomApplication;
import com.lenovo.app.phone.mobilelenovo.R;

public class DialogUtil {
	private static final String TAG = DialogUtil.class.getSimpleName();
	private static final boolean debug = true;

	/**
	 * Holds the ProgressDialog from the three-argument showProgressDialog or from
	 * showProgressDialogs, so a call to either replaces the other's dialog.
	 */
	private static ProgressDialog _sProgressDialog;
	/**
	 * Shared by showDefineProgressDialog, showProgressDialog(Context) and guideDialog, so a call
	 * to any of them dismisses whichever of the others is showing.
	 */
	private static Dialog _sDialog;

	/**
	 * Callback for the confirm and ask dialogs: the positive button sends CONFIRM_BUTTON_ID (1)
	 * and the negative button sends CANCEL_BUTTON_ID (2); interface fields are implicitly static
	 * and final.
	 */
	public interface OnClickDialogBtnListenner {
		public int CONFIRM_BUTTON_ID = 1;// 确认按钮ID
		public int CANCEL_BUTTON_ID = 2;// 取消按钮ID
		// 对话框单击事件

		public void onClickDialogBtn(int buttonID);
	}

	/**
	 * 
	 * <p/>
	 * 简要描述：显示确认对话框<p/>
	 * <p/>
	 *
	 * @param context             上下文环境
	 * @param titleID             对话框的标题ID
	 * @param infoID              对话框的信息ID
	 * @param confirmButtonTextID 对话框的确认按钮的Text ID
	 * @param listenner           对话框的单击事件监听器
	 * @param isCancelable        是否可以用回退键取消对话框
	 */
	public static void showConfirmDialog(Context context, int titleID,
			int infoID, int confirmButtonTextID,
			final OnClickDialogBtnListenner listenner, boolean isCancelable) {
		// getString throws for an unknown resource id; the catch then only prints the trace and no
		// dialog is shown.
		try {
			String title = context.getString(titleID);
			String info = context.getString(infoID);
			String confirmButtonText = context.getString(confirmButtonTextID);
			showConfirmDialog(context, title, info, confirmButtonText,
					listenner, isCancelable);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 
	 * <p/>
	 * 简要描述：显示确认对话框<p/>
	 * <p/>
	 *
	 * @param context           上下文环境
	 * @param title             对话框的标题
	 * @param info              对话框的信息（未使用）
	 * @param confirmButtonText 对话框的确认按钮的Text
	 * @param listenner         对话框的单击事件监听器
	 * @param isCancelable      是否可以用回退键取消对话框
	 */
	public static void showConfirmDialog(Context context, String title,
			String info, String confirmButtonText,
			final OnClickDialogBtnListenner listenner, boolean isCancelable) {
		try {
			LogUtil.i(debug, TAG, "【DialogUtil.showConfirmDialog()】【 Start】");
			AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(title);
			builder.setCancelable(isCancelable);
			// Only a positive button is added, so the listener can receive only CONFIRM_BUTTON_ID;
			// closing the dialog with the back key, when cancelable, calls nothing.
			builder.setPositiveButton(confirmButtonText,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (listenner != null) {
								listenner
										.onClickDialogBtn(OnClickDialogBtnListenner.CONFIRM_BUTTON_ID);
							}
						}
					});
			AlertDialog dialog = builder.create();
			// TYPE_SYSTEM_ALERT lets the dialog appear without an activity window, but it needs
			// the system-alert-window permission; without it show() throws and the catch below
			// just prints the trace.
			dialog.getWindow().setType(

			WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
			dialog.show();
			LogUtil.i(debug, TAG, "【DialogUtil.showConfirmDialog()】【 End】");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 
	 * <p/>
	 * 简要描述：显示询问对话框<p/>
	 * <p/>
	 *
	 * @param context             上下文环境
	 * @param titleID             对话框的标题ID
	 * @param infoID              对话框的信息ID
	 * @param confirmButtonTextID 对话框的确认按钮的Text ID
	 * @param cancelButtonTextID  对话框的取消按钮的Text ID
	 * @param listenner           对话框的单击事件监听器
	 * @param isCancelable        是否可以用回退键取消对话框
	 */
	public static void showAskDialog(Context context, int titleID, int infoID,
			int confirmButtonTextID, int cancelButtonTextID,
			final OnClickDialogBtnListenner listenner, boolean isCancelable) {
		try {
			String title = context.getString(titleID);
			String info = context.getString(infoID);
			String confirmButtonText = context.getString(confirmButtonTextID);
			String cancelButtonText = context.getString(cancelButtonTextID);
			showAskDialog(context, title, info, confirmButtonText,
					cancelButtonText, listenner, isCancelable);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Keeps the network-change dialog between calls so showNetChangeDialog can detect one already
	 * on screen and reuse it.
	 */
	static AlertDialog dialog;

	/**
	 * 
	 * <p/>
	 * 简要描述：显示询问对话框<p/>
	 * <p/>
	 *
	 * @param context           上下文环境
	 * @param title             对话框的标题
	 * @param info              对话框的信息
	 * @param confirmButtonText 对话框的确认按钮的Text
	 * @param cancelButtonText  对话框的取消按钮的Text
	 * @param listenner         对话框的单击事件监听器
	 * @param isCancelable      是否可以用回退键取消对话框
	 */
	public static void showAskDialog(Context context, String title,
			String info, String confirmButtonText, String cancelButtonText,
			final OnClickDialogBtnListenner listenner, boolean isCancelable) {
		try {
			LogUtil.i(debug, TAG, "【DialogUtil.showAskDialog()】【 Start】");
			final AlertDialog.Builder builder = new AlertDialog.Builder(context);
			builder.setTitle(title);
			builder.setMessage(info);
			builder.setCancelable(isCancelable);
			builder.setPositiveButton(confirmButtonText,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (listenner != null) {
								listenner
										.onClickDialogBtn(OnClickDialogBtnListenner.CONFIRM_BUTTON_ID);
							}
						}
					});
			// The negative button reports CANCEL_BUTTON_ID; as with the positive one, a null
			// listener simply makes the click a plain dismiss.
			builder.setNegativeButton(cancelButtonText,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							if (listenner != null) {
								listenner
										.onClickDialogBtn(OnClickDialogBtnListenner.CANCEL_BUTTON_ID);
							}
						}
					});

			// No window type is set here, so the context must be able to host a window, typically
			// an Activity.
			builder.create().show();
			LogUtil.i(debug, TAG, "【DialogUtil.showAskDialog()】【 End】");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 
	 * <p/>
	 * 简要描述：显示进度对话框<p/>
	 * <p/>
	 *
	 * @param context  上下文环境
	 * @param title    对话框的标题
	 * @param message  对话框的信息
	 */
	public static void showProgressDialog(Context context, String title,
			String message) {
		try {
			LogUtil.i(debug, TAG,
					"【DialogUtil.showProgressDialog()】【 Start】");
			// The old dialog is dismissed before the field is overwritten; otherwise it would stay
			// on screen with no reference left to close it.
			if (_sProgressDialog != null) {
				if (_sProgressDialog.isShowing()) {
					_sProgressDialog.dismiss();
				}
			}
			_sProgressDialog = new ProgressDialog(context);
			// The title is set only when non-null, while the message is always passed, even if
			// null.
			if (title != null) {
				_sProgressDialog.setTitle(title);
			}
			_sProgressDialog.setMessage(message);
			// Not cancelable: the back key cannot close it, only dismissProgressDialog or a later
			// setCancelable(true) can.
			_sProgressDialog.setCancelable(false);
			_sProgressDialog.show();
			LogUtil.i(debug, TAG, "【DialogUtil.showProgressDialog()】【 End】");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// 显示可用回退键取消的进度对话框
	public static void showProgressDialogs(Context context, String title,
			String message) {
		try {
			LogUtil.i(debug, TAG,
					"【DialogUtil.showProgressDialog()】【 Start】");
			if (_sProgressDialog != null) {
				if (_sProgressDialog.isShowing()) {
					_sProgressDialog.dismiss();
				}
			}
			_sProgressDialog = new ProgressDialog(context);
			if (title != null) {
				_sProgressDialog.setTitle(title);
			}
			_sProgressDialog.setMessage(message);
			// The only difference from the three-argument showProgressDialog is that the back key
			// can close this one.
			_sProgressDialog.setCancelable(true);
			_sProgressDialog.show();
			LogUtil.i(debug, TAG, "【DialogUtil.showProgressDialog()】【 End】");
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * <p/>
	 * 简要描述：显示进度对话框<p/>
	 * <p/>
	 *
	 * @param context 上下文环境
	 * @return
	 */
	public static Dialog showDefineProgressDialog(Context context) {
		try {
			if (_sDialog != null && _sDialog.isShowing()) {
				_sDialog.dismiss();
			}
			// The field is reassigned before the steps that can throw, so a failure later in the
			// try leaves a dialog here that never reached show().
			_sDialog = new Dialog(context, R.style.CustomProgressDialog);
			LayoutInflater inflater = LayoutInflater.from(context);
			View v = inflater.inflate(R.layout.toast_a, null);
			_sDialog.setContentView(v);
			ImageView image = (ImageView) v.findViewById(R.id.image);
			// The image in the layout must carry an AnimationDrawable; any other drawable makes
			// this cast throw, and the catch swallows it.
			AnimationDrawable animationDrawable = (AnimationDrawable) image
					.getDrawable();
			// An AnimationDrawable does not animate until start() is called.
			animationDrawable.start();
			_sDialog.setCancelable(false);
			_sDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Returns whatever _sDialog holds after the try, which may be a dialog that was never
		// shown if a step threw.
		return _sDialog;
	}

	/**
	 * <p/>
	 * 简要描述：显示进度对话框<p/>
	 * <p/>
	 *
	 * @param context 上下文环境
	 * @return
	 */
	public static Dialog showProgressDialog(Context context) {
		try {
			if (_sDialog != null && _sDialog.isShowing()) {
				_sDialog.dismiss();
			}
			_sDialog = new Dialog(context, R.style.CustomProgressDialog);
			LayoutInflater inflater = LayoutInflater.from(context);
			View v = inflater.inflate(R.layout.progressdialog_toast, null);
			_sDialog.setContentView(v);
			// Unlike showDefineProgressDialog, this overload uses a plain layout with no animation
			// and allows the back key to close it.
			_sDialog.setCancelable(true);
			_sDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return _sDialog;
	}

	/**
	 * <p/>
	 * 简要描述：关闭进度对话框<p/>
	 * <p/>
	 */
	public static void dismissProgressDialog() {
		try {
			if (_sProgressDialog != null) {
				if (_sProgressDialog.isShowing()) {
					_sProgressDialog.dismiss();
				}
			}
			if (_sDialog != null) {
				if (_sDialog.isShowing()) {
					_sDialog.dismiss();
				}
			}
			// Clearing both fields makes setCancelable a no-op and lets the next show call skip
			// its dismiss check.
			_sDialog = null;
			_sProgressDialog = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * <p/>
	 * 简要描述：设置进度对话框是否可以用回退键取消<p/>
	 * <p/>
	 *
	 * @param cancelable
	 */
	public static void setCancelable(boolean cancelable) {

		// Only dialogs currently showing are changed; a null or hidden dialog is left as it is.
		if (_sProgressDialog != null) {
			if (_sProgressDialog.isShowing()) {
				_sProgressDialog.setCancelable(cancelable);
			}
		}
		if (_sDialog != null) {
			if (_sDialog.isShowing()) {
				_sDialog.setCancelable(cancelable);
			}
		}

	}

	public static void showNetChangeDialog(Context context,
			final OnnetChangeDialogClickListener clickListener) {
		// Built with the caller's context unless one is already showing; a showing dialog is reused
		// and only its button listeners are rebound.
		if (dialog == null || !dialog.isShowing()) {
			dialog = new AlertDialog.Builder(context).create();
			dialog.setView(View.inflate(context, R.layout.netchange, null));
		}
		// show() runs before window.setContentView because AlertDialog installs its own layout
		// when first shown, which would overwrite content set earlier.
		if (!dialog.isShowing()) {
			dialog.show();
		}
		// Neither an outside touch nor the back key closes the dialog, so one of the two buttons
		// must be pressed.
		dialog.setCanceledOnTouchOutside(false);
		dialog.setCancelable(false);
		Window window = dialog.getWindow();
		// 设置xml文件
		window.setContentView(R.layout.netchange);
		Button sure_bnt = (Button) window.findViewById(R.id.sureButton);
		Button cancel_bnt = (Button) window.findViewById(R.id.cancelButton);
		// clickListener must be non-null; it runs before the dismiss, with R.id.sureButton as its
		// argument.
		sure_bnt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickListener.onClick(R.id.sureButton);
				// The static field is read at click time, so the dismiss closes whatever dialog
				// the field then holds.
				dialog.dismiss();
			}
		});
		cancel_bnt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickListener.onClick(R.id.cancelButton);
				dialog.dismiss();
			}
		});
	}

	public interface OnnetChangeDialogClickListener {
		public abstract void onClick(int id);
	}

	public static void deleteChannelDialog(Context context,
			final OnDeleteChannelDialogClickListener clickListener) {
		// A new dialog is created on every call and kept in no field, so repeated calls stack
		// separate prompts.
		final AlertDialog dialog = new AlertDialog.Builder(context).create();
		View v = new View(context);
		dialog.setView(View.inflate(context, R.layout.delete_channel, null));
		dialog.show();
		// Only outside touches are blocked; the back key still closes the dialog, and then the
		// listener is not called.
		dialog.setCanceledOnTouchOutside(false);
		Window window = dialog.getWindow();
		// 设置xml文件
		window.setContentView(R.layout.delete_channel);
		Button sure_bnt = (Button) window.findViewById(R.id.delete_sureButton);
		Button cancel_bnt = (Button) window
				.findViewById(R.id.delete_cancelButton);
		sure_bnt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Reports R.id.delete_sureButton, and the cancel button below reports
				// R.id.delete_cancelButton, before the dialog closes.
				clickListener.onClick(R.id.delete_sureButton);
				dialog.dismiss();
			}
		});
		cancel_bnt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				clickListener.onClick(R.id.delete_cancelButton);
				dialog.dismiss();
			}
		});
	}

	public interface OnDeleteChannelDialogClickListener {
		public abstract void onClick(int id);
	}

	public static void guideDialog(final Context context, int lyaout) {
		if (context == null) {
			return;
		}
		
		
		// mCurrentSetting must already be set on the application instance; turning off
		// isNeedInstructionPages suppresses every guide.
		Clientsetting settting = CustomApplication.getInstance().mCurrentSetting;
		if (settting.isNeedInstructionPages == false) {
			return;
		}

		// The key joins the layout id and the version code as text, for example layout 100 with
		// version "7" gives "1007", so each new version shows the guide again.
		final String str = lyaout + AbSysUtil.getVersionCode(context);
		LogUtil.i(debug, TAG, "【DialogUtil.guideDialog()】【str=" + str + "】");
		// A missing key reads as true, so the guide is shown on the first call for each layout and
		// version pair.
		boolean isFrist = SharedXmlUtil.getInstance(context).read(str,

		true);
		LogUtil.i(debug, TAG, "【DialogUtil.guideDialog()】【isFrist=" + isFrist
				+ "】");

		if (isFrist) {
			// Any dialog already held in _sDialog is dismissed first; dismissProgressDialog
			// also closes the guide because they share the field.
			if (_sDialog != null && _sDialog.isShowing()) {
				_sDialog.dismiss();
			}
			// Uses the full-screen style instead of the progress style, yet shares the progress
			// dialogs' field.
			_sDialog = new Dialog(context, R.style.FullScreenDialog);
			LayoutInflater inflater = LayoutInflater.from(context);
			View v = inflater.inflate(lyaout, null);
			_sDialog.setContentView(v);
			_sDialog.show();
			// Not cancelable, so only a tap on guideRelayout closes it; the layout must contain
			// that id, or findViewById returns null and the next line throws.
			_sDialog.setCancelable(false);
			View view = v.findViewById(R.id.guideRelayout);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// The false flag is written before the dismiss, so the guide stays hidden for
					// this layout and version even if closing fails.
					SharedXmlUtil.getInstance(context).write(str, false);
					if (_sDialog != null) {
						_sDialog.dismiss();
					}
				}
			});
		}
	}

}
