/*
 * Opens the default back camera when the preview surface is created, shows its preview and
 * requests frames one at a time with setOneShotPreviewCallback. Each frame goes to decode, which
 * AndroidAnnotations runs on a background thread. The result comes back through decoded on the UI
 * thread. A failed read asks for one more frame, and a successful one posts the text and finishes.
 * The camera is released when the surface is destroyed.
 */
package com.elladex.ezviewer.controller.activity;

import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.elladex.base.eventbus.bean.APIMessage;
import com.elladex.base.eventbus.bean.ViewMessage;
import com.elladex.base.mvp.controller.FragActBase;
import com.elladex.base.utils.ToastUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.lenovo.app.phone.mobilelenovo.R;

import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.UiThread;
import org.androidannotations.annotations.ViewById;

/**
 * 扫描二维码: decodes camera preview frames one at a time until a QR code is read, then posts
 * 57357 with its text and closes.
 */
@EActivity(R.layout.act_qr_code)
public class QRCodeScanAct extends FragActBase implements SurfaceHolder.Callback, Camera.PreviewCallback {
	@ViewById(R.id.preview_view)
	SurfaceView mPreview;

	private Camera mCamera;
	private Camera.Size mPreviewSize;

	@AfterViews
	void main() {
		// The camera is opened only once the surface exists, in surfaceCreated.
		mPreview.getHolder().addCallback(this);
	}

	@Click(R.id.aqcBack)
	void clickBack() {
		finish();
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		try {
			mCamera = Camera.open();
			// Turns the on-screen preview for portrait. The frame bytes handed to onPreviewFrame
			// keep the sensor orientation.
			mCamera.setDisplayOrientation(90);
			Camera.Parameters parameters = mCamera.getParameters();
			// Kept for decode, which needs the frame width and height. The preview size is not
			// changed here, so it stays the camera's default.
			mPreviewSize = parameters.getPreviewSize();
			List<String> focusModes = parameters.getSupportedFocusModes();
			// Continuous focus is set only where the camera lists it. Otherwise the parameters
			// stay as the camera reports them.
			if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
				mCamera.setParameters(parameters);
			}
			mCamera.setPreviewDisplay(holder);
			mCamera.startPreview();
			// Asks for a single frame. decoded asks again after each failed read, so at most one
			// frame is being decoded at a time.
			mCamera.setOneShotPreviewCallback(this);
		} catch (Exception e) {
			e.printStackTrace();
			// Releases a camera that opened but failed later in setup, e.g. when startPreview
			// threw, before the screen closes.
			releaseCamera();
			ToastUtil.shortShow(this, "Camera unavailable");
			finish();
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		releaseCamera();
	}

	private void releaseCamera() {
		if (mCamera != null) {
			mCamera.setPreviewCallback(null);
			mCamera.stopPreview();
			mCamera.release();
			// Cleared so decoded sees the camera is gone and requests no more frames, and a second
			// release does nothing.
			mCamera = null;
		}
	}

	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {
		decode(data, mPreviewSize.width, mPreviewSize.height);
	}

	/** Reads the luminance plane of an NV21 frame; null when the frame holds no QR code. */
	@Background
	void decode(byte[] data, int width, int height) {
		String text = null;
		try {
			// The crop window is the whole frame from 0,0. For example, a 640x480 preview reads
			// the first 307200 bytes as luminance, and false leaves the image unmirrored.
			PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, width, height, 0, 0, width, height, false);
			// Any exception, including finding no code, leaves text null.
			text = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
		} catch (Exception e) {
			// no code in this frame
		}
		decoded(text);
	}

	@UiThread
	void decoded(String text) {
		if (text == null) {
			if (mCamera != null) {
				// mCamera is null once the surface has been destroyed, so no frame is requested
				// after release.
				mCamera.setOneShotPreviewCallback(this);
			}
			return;
		}
		post(new ViewMessage(57357, text));
		// Finishing right after the first result means only one decoded code is delivered per
		// scan.
		finish();
	}

	@Override
	public void setSubClassContext() {
	}

	@Override
	public void onEventMainThread(APIMessage event) {
	}

	@Override
	public void iniTheme() {
	}

	@Override
	public void refreshUI() {
	}

	@Override
	protected void onActivityResultCallback(int requestCode, int resultCode, Intent data) {
	}
}
