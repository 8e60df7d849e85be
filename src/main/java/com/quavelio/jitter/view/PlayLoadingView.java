package com.quavelio.jitter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenrora.airplayer.PlayView;
import com.lenovo.app.phone.mobilelenovo.R;

import org.androidannotations.annotations.Background;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

/**
 * Overlay of a play view: a spinner while connecting, or an error text with a retry button.
 */
@EViewGroup(R.layout.play_loading_view)
public class PlayLoadingView extends RelativeLayout {
	/** Flag of a playback view; any other value means live view. */
	public static final int FLAG_PLAYBACK = 1;

	@ViewById(R.id.play_loading_text)
	TextView mLoadText;
	@ViewById(R.id.play_loading_Img)
	public View mLoadImg;
	@ViewById(R.id.laoding_refresh)
	public View mLaoding_refresh;

	private PlayView mPlayView;
	private int mFlag;

	public PlayLoadingView(Context context) {
		super(context);
	}

	public PlayLoadingView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setFlag(int flag) {
		mFlag = flag;
	}

	public void set_PlayView(PlayView playView) {
		mPlayView = playView;
	}

	public TextView getmLoadText() {
		return mLoadText;
	}

	/** Spinner on, error text and retry off. */
	public void showLoaddingBtn() {
		mLoadImg.setVisibility(View.VISIBLE);
		mLaoding_refresh.setVisibility(View.GONE);
		mLoadText.setText("");
	}

	/** Spinner off, retry on. */
	public void hideLoaddingBtn() {
		mLoadImg.setVisibility(View.GONE);
		mLaoding_refresh.setVisibility(View.VISIBLE);
	}

	/** Shown over the picture even when the overlay was hidden by a first frame. */
	public void setErrorString(String error) {
		mLoadText.setText(error);
		hideLoaddingBtn();
		setVisibility(View.VISIBLE);
	}

	@Click(R.id.laoding_refresh)
	void clickRefresh() {
		showLoaddingBtn();
		retry();
	}

	@Background
	void retry() {
		if (mPlayView == null) {
			return;
		}
		if (mFlag == FLAG_PLAYBACK) {
			mPlayView.onPlaybackResumeView();
		} else {
			mPlayView.onRealPlayResumeView();
		}
	}
}
