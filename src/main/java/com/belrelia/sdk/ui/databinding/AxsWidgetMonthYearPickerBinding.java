/*
 * Binds the month and year picker layout, holding two NumberPicker views and two Button views
 * under a ConstraintLayout root. inflate creates the root and passes it to bind, which resolves
 * all four views before building the instance. The lookup order is the cancel button, the month
 * picker, the OK button, then the year picker. The first missing id is reported by resource name
 * in a NullPointerException.
 */
package com.belrelia.sdk.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.belrelia.sdk.ui.R;

public final class AxsWidgetMonthYearPickerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button axsDialogMonthYearPickerCancelBtn;

    /**
     * Only the view reference is held here; this class sets no range, value or listener on the
     * picker.
     */
    @NonNull
    public final NumberPicker axsDialogMonthYearPickerMonth;

    @NonNull
    public final Button axsDialogMonthYearPickerOkBtn;

    @NonNull
    public final NumberPicker axsDialogMonthYearPickerYear;

    private AxsWidgetMonthYearPickerBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button axsDialogMonthYearPickerCancelBtn,
            @NonNull NumberPicker axsDialogMonthYearPickerMonth, @NonNull Button axsDialogMonthYearPickerOkBtn,
            @NonNull NumberPicker axsDialogMonthYearPickerYear) {
        this.rootView = rootView;
        this.axsDialogMonthYearPickerCancelBtn = axsDialogMonthYearPickerCancelBtn;
        this.axsDialogMonthYearPickerMonth = axsDialogMonthYearPickerMonth;
        this.axsDialogMonthYearPickerOkBtn = axsDialogMonthYearPickerOkBtn;
        this.axsDialogMonthYearPickerYear = axsDialogMonthYearPickerYear;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root has no container layout params and is left detached.
     */
    @NonNull
    public static AxsWidgetMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is inflated against parent only for its layout params, and is attached through
     * addView only when attachToParent is true; parent must be non-null in that case.
     */
    @NonNull
    public static AxsWidgetMonthYearPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.axs_widget_month_year_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Any missing view stops the lookups. For example, with the month picker absent, id is
     * R.id.axsDialogMonthYearPickerMonth at the break, and the OK button and year picker are never
     * searched for.
     */
    @NonNull
    public static AxsWidgetMonthYearPickerBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.axsDialogMonthYearPickerCancelBtn;
            Button axsDialogMonthYearPickerCancelBtn = rootView.findViewById(id);
            if (axsDialogMonthYearPickerCancelBtn == null) {
                break missingId;
            }

            id = R.id.axsDialogMonthYearPickerMonth;
            NumberPicker axsDialogMonthYearPickerMonth = rootView.findViewById(id);
            if (axsDialogMonthYearPickerMonth == null) {
                break missingId;
            }

            id = R.id.axsDialogMonthYearPickerOkBtn;
            Button axsDialogMonthYearPickerOkBtn = rootView.findViewById(id);
            if (axsDialogMonthYearPickerOkBtn == null) {
                break missingId;
            }

            id = R.id.axsDialogMonthYearPickerYear;
            NumberPicker axsDialogMonthYearPickerYear = rootView.findViewById(id);
            if (axsDialogMonthYearPickerYear == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs only after all four lookups have succeeded; a root of
            // another type throws ClassCastException here.
            return new AxsWidgetMonthYearPickerBinding((ConstraintLayout) rootView,
                    axsDialogMonthYearPickerCancelBtn, axsDialogMonthYearPickerMonth, axsDialogMonthYearPickerOkBtn,
                    axsDialogMonthYearPickerYear);
        }
        // The package:type/entry name replaces the raw int id in the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
