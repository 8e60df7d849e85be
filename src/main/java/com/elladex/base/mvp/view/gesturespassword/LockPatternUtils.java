package com.elladex.base.mvp.view.gesturespassword;

import android.content.Context;

import com.elladex.base.utils.AbMd5;
import com.elladex.base.utils.SharedXmlUtil;

import java.util.List;

/**
 * Keeps the gesture password as the MD5 of its cell sequence in the app preferences.
 */
public class LockPatternUtils {
	private static final String KEY_PATTERN = "lockPattern";
	private Context mContext;

	public LockPatternUtils(Context context) {
		mContext = context;
	}

	/** Cells as digits row * 3 + column, e.g. the top row left to right is "012". */
	public static String patternToString(List<LockPatternView.Cell> pattern) {
		StringBuilder sb = new StringBuilder();
		for (LockPatternView.Cell cell : pattern) {
			sb.append(cell.getRow() * 3 + cell.getColumn());
		}
		return sb.toString();
	}

	public void saveLockPattern(List<LockPatternView.Cell> pattern) {
		SharedXmlUtil.getInstance(mContext).write(KEY_PATTERN, AbMd5.MD5(patternToString(pattern)));
	}

	/** True only for the pattern last saved; false when none is saved. */
	public boolean checkPattern(List<LockPatternView.Cell> pattern) {
		String saved = SharedXmlUtil.getInstance(mContext).read(KEY_PATTERN, null);
		return saved != null && saved.equals(AbMd5.MD5(patternToString(pattern)));
	}
}
