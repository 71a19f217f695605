/*
 * Wraps a DatePickerDialog in a fragment, opening it at the given year, month and day and
 * reporting the chosen date to the supplied listener.
 */
package com.lantador.fragments;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class DateDialogFragment extends DialogFragment {
	private int mYear, mMonth, mDay;
	private DatePickerDialog.OnDateSetListener mListener;

	public DateDialogFragment() {
	}

	/**
	 * The listener and date live only in fields, so an instance rebuilt through the empty
	 * constructor has no listener and shows the default zero date.
	 */
	public DateDialogFragment(DatePickerDialog.OnDateSetListener listener, int year, int month, int day) {
		mYear = year;
		mMonth = month;
		mDay = day;
		mListener = listener;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new DatePickerDialog(getActivity(), mListener,
				mYear, mMonth, mDay);
	}

	@Override
	public void onDismiss(DialogInterface dialog) {
		// Dropping the listener on dismiss stops the fragment from keeping a reference to the
		// caller.
		mListener = null;
		super.onDismiss(dialog);
	}
}
