/*
 * Implements DialogInterface with cancel and dismiss doing nothing, and nests EditListener, a
 * callback taking a dialog, an int result and text.
 */
package com.lorverix.sportstravel.common.utils;

import android.content.DialogInterface;

/**
 * 弹出窗口用到的接口的类
 * */
public class CustomDialogInterface implements DialogInterface {

	public interface EditListener {

		public void getDialogValue(DialogInterface dialog, int result,
				String content);

	}

	@Override
	public void cancel() {

	}

	@Override
	public void dismiss() {

	}

}
