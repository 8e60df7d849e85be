/*
 * Keeps groups of check boxes in an Android view tree mutually exclusive: some methods walk a
 * ViewGroup's children recursively, others look boxes up by id. Most id-based methods search from
 * vp.getRootView(), so the ids may lie anywhere in the window; setCheckBoxsStatusToId3 searches
 * only under vp. The static checkboxs list is scratch space for setCheckBoxsBoolean and is emptied
 * at the end of each pass. Like the views, it is used without locking, on the UI thread.
 */
package com.elladex.ezviewer.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.elladex.base.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CheckBoxChangeUtil {
	private static final String TAG = CheckBoxChangeUtil.class.getSimpleName();
	private final static boolean debug = true;

	static List<CheckBox> checkboxs;// 放置Checkboxs

	/**
	 * Sets the check box with the given id in the view tree to isChecked;
	 * when checking, every other check box in the tree is unchecked.
	 */
	public static void setCheckBoxsStatus(ViewGroup vp, final boolean isChecked, int checkboxId) {
		LogUtil.i(debug, TAG, "【CheckBoxChangeUtil.setCheckBoxsStatus()】【 Start】");
		int cvpSize = vp.getChildCount();
		// Nested ViewGroups are handled by the recursive call, so boxes at any depth are reached.
		// Example with boxes A, B and C: isChecked=true and id B checks B and unchecks A and C;
		// isChecked=false unchecks only B.
		for (int i = 0; i < cvpSize; i++) {
			View childAt = vp.getChildAt(i);
			if (childAt instanceof ViewGroup) {
				setCheckBoxsStatus((ViewGroup) childAt, isChecked, checkboxId);
			} else if (childAt instanceof CheckBox) {
				CheckBox checkBoxTmp = (CheckBox) childAt;

				if (checkBoxTmp.getId() == checkboxId) {

					LogUtil.i(debug, TAG, "【CheckBoxChangeUtil.setCheckBoxsStatus()】【isChecked=" + checkBoxTmp + "】");

					checkBoxTmp.setChecked(isChecked);
				} else {
					LogUtil.i(debug, TAG, "【CheckBoxChangeUtil.setCheckBoxsStatus()】【isChecked=" + isChecked + "】");
					// When the target is being unchecked, all other boxes keep their state.
					if (isChecked) {
						checkBoxTmp.setChecked(false);

					}

				}
			}
		}
		LogUtil.i(debug, TAG, "【CheckBoxChangeUtil.setCheckBoxsStatus()】【 End】");
	}

	/**
	 * When isChecked, unchecks the check box with id checkboxToId.
	 */
	public static void setCheckBoxsStatusToId(ViewGroup vp, final boolean isChecked, int checkboxId, int checkboxToId) {
		LogUtil.i(debug, TAG, "【CheckBoxChangeUtil.setCheckBoxsStatusToId()】【 Start】");
		View rootView = vp.getRootView();
		View findViewById = rootView.findViewById(checkboxId);
		View findViewById2 = rootView.findViewById(checkboxToId);
		CheckBox checkBoxTmp = (CheckBox) findViewById;
		CheckBox checkboxTmp2 = (CheckBox) findViewById2;

		// Precondition: checkboxToId must name a CheckBox in the window, since its result is used
		// without a null check.
		if (isChecked) {

			checkboxTmp2.setChecked(!isChecked);
		}
		LogUtil.i(debug, TAG, "【CheckBoxChangeUtil.setCheckBoxsStatusToId()】【 End】");
	}

	/**
	 * When isChecked, unchecks the check boxes with ids checkboxToId and
	 * checkboxToId2.
	 */
	public static void setCheckBoxsStatusToId2(ViewGroup vp, final boolean isChecked, int checkboxId, int checkboxToId, int checkboxToId2) {
		LogUtil.i(debug, TAG, "【CheckBoxChangeUtil.setCheckBoxsStatusToId2()】【 Start】");
		View rootView = vp.getRootView();
		View findViewById = rootView.findViewById(checkboxId);
		View findViewById2 = rootView.findViewById(checkboxToId);
		View findViewById3 = rootView.findViewById(checkboxToId2);
		CheckBox checkBoxTmp = (CheckBox) findViewById;
		CheckBox checkboxTmp2 = (CheckBox) findViewById2;
		CheckBox checkboxTmp3 = (CheckBox) findViewById3;
		// Both other ids must resolve to CheckBoxes in the window for the same reason.
		if (isChecked) {

			checkboxTmp2.setChecked(!isChecked);
			checkboxTmp3.setChecked(!isChecked);
		}
		LogUtil.i(debug, TAG, "【CheckBoxChangeUtil.setCheckBoxsStatusToId()】【 End】");
	}

	/**
	 * Checks or unchecks the box checkboxId under vp, and when checking, unchecks three others.
	 */
	public static void setCheckBoxsStatusToId3(ViewGroup vp, final boolean isChecked, int checkboxId, int checkboxToId, int checkboxToId2, int checkboxToId3) {
		LogUtil.i(debug, TAG, "【CheckBoxChangeUtil.setCheckBoxsStatusToId3()】【 Start】");
		// Searching vp rather than its root view limits every id to vp's own subtree.
		View findViewById = vp.findViewById(checkboxId);
		View findViewById2 = vp.findViewById(checkboxToId);
		View findViewById3 = vp.findViewById(checkboxToId2);
		View findViewById4 = vp.findViewById(checkboxToId3);
		CheckBox checkBoxTmp = (CheckBox) findViewById;
		CheckBox checkboxTmp2 = (CheckBox) findViewById2;
		CheckBox checkboxTmp3 = (CheckBox) findViewById3;
		CheckBox checkboxTmp4 = (CheckBox) findViewById4;

		// The target is set in every case; it must exist under vp.
		checkBoxTmp.setChecked(isChecked);
		// If any of the three other boxes is missing, none of them are changed.
		if (isChecked && checkboxTmp2 != null && checkboxTmp3 != null && checkboxTmp4 != null) {

			checkboxTmp2.setChecked(!isChecked);
			checkboxTmp3.setChecked(!isChecked);
			checkboxTmp4.setChecked(!isChecked);
		}

		LogUtil.i(debug, TAG, "【CheckBoxChangeUtil.setCheckBoxsStatusToId3()】【 End】");
	}

	/**
	 * Sets every check box in the view tree to isChecked.
	 */
	public static void setCheckBoxsBoolean(ViewGroup vp, final boolean isChecked) {

		// Boxes are gathered first and set afterwards, in list order.
		int cvpSize = vp.getChildCount();
		for (int i = 0; i < cvpSize; i++) {
			View childAt = vp.getChildAt(i);
			if (childAt instanceof ViewGroup) {
				setCheckBoxsBoolean((ViewGroup) childAt, isChecked);
			} else if (childAt instanceof CheckBox) {
				LogUtil.i(debug, TAG, "【CheckBoxChangeUtil.setCheckBoxsBoolean()】【childAt=" + childAt + "】");

				// A nested call adds to this same static list, then sets and clears it before
				// returning, so each box is still set exactly once.
				if (checkboxs == null) {
					checkboxs = new ArrayList<CheckBox>();
				}
				CheckBox checkBox2 = (CheckBox) childAt;
				checkboxs.add(checkBox2);
			}
		}
		if (checkboxs != null) {
			int checkboxsSize = checkboxs.size();
			for (int i = 0; i < checkboxsSize; i++) {
				CheckBox checkBox = checkboxs.get(i);
				checkBox.setChecked(isChecked);
			}
			// Clearing leaves the list empty for the next call, so boxes from earlier trees are
			// not set again or kept alive.
			checkboxs.clear();
		}
	}

	/**
	 * Tolerates a missing box by logging an error instead of throwing.
	 */
	private static void checkBoxSetChecked(CheckBox checkBox, final boolean isChecked) {
		if (checkBox != null) {
			checkBox.setChecked(isChecked);
		} else {
			LogUtil.e(debug, TAG, "【CheckBoxChangeUtil.checkBoxSetChecked()】【 info=checkbox is null】");
		}
	}

	/**
	 * Sets all five boxes, checkboxId included, to the opposite of isChecked: isChecked=true
	 * unchecks all five. Ids that are not found are logged and skipped.
	 */
	public static void setCheckBoxsStatus(ViewGroup vp, final boolean isChecked, int checkboxId, int checkboxToId, int checkboxToId2, int checkboxToId3, int checkboxToId4) {
		LogUtil.i(debug, TAG, "【CheckBoxChangeUtil.setCheckBoxsStatus()】【 Start】");
		View rootView = vp.getRootView();
		View findViewById0 = rootView.findViewById(checkboxId);
		View findViewById1 = rootView.findViewById(checkboxToId);
		View findViewById2 = rootView.findViewById(checkboxToId2);
		View findViewById3 = rootView.findViewById(checkboxToId3);
		View findViewById4 = rootView.findViewById(checkboxToId4);
		CheckBox checkBox0 = (CheckBox) findViewById0;
		CheckBox checkBox1 = (CheckBox) findViewById1;
		CheckBox checkBox2 = (CheckBox) findViewById2;
		CheckBox checkBox3 = (CheckBox) findViewById3;
		CheckBox checkBox4 = (CheckBox) findViewById4;

		checkBoxSetChecked(checkBox0, !isChecked);
		checkBoxSetChecked(checkBox1, !isChecked);
		checkBoxSetChecked(checkBox2, !isChecked);
		checkBoxSetChecked(checkBox3, !isChecked);
		checkBoxSetChecked(checkBox4, !isChecked);
		LogUtil.i(debug, TAG, "【CheckBoxChangeUtil.setCheckBoxsStatus()】【 End】");
	}

	public static void setCheckBoxs(ViewGroup vp, final boolean isChecked, int checkboxId) {
		View rootView = vp.getRootView();
		View findViewById = rootView.findViewById(checkboxId);
		LogUtil.i(debug, TAG, "【CheckBoxChangeUtil.setCheckBoxs()】【childAt=" + findViewById + ",isChecked=" + isChecked + "】");
		// An id that is not in the window makes this a no-op.
		if (findViewById != null) {
			CheckBox checkBoxTmp = (CheckBox) findViewById;
			checkBoxTmp.setChecked(isChecked);
		}
		LogUtil.i(debug, TAG, "【CheckBoxChangeUtil.setCheckBoxs()】【 End】");
	}
}
