/*
 * Presents a date picker inside an alert dialog with OK and Cancel buttons, and reports the chosen
 * date to a DatePickerDialog.OnDateSetListener when OK is pressed. The public constructor starts
 * the picker at the current date, and the listener is attached afterwards through
 * setOnDateSetListener. The picker's year, month and day are saved into and restored from the
 * dialog's instance-state Bundle, so the selection survives recreation.
 */
package com.cyrotec.TravelTicketing.modules.groupbking.view;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;

import com.cyrotec.TravelTicketing.R;

import java.util.Calendar;

public class DatePickerAlertDialog extends AlertDialog implements DialogInterface.OnClickListener, DatePicker.OnDateChangedListener {
    private final DatePicker datePicker;
    /**
     * When null, pressing OK sends no date anywhere.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener;

    public DatePickerAlertDialog(Context context) {
        // The three -1 values are never used here: a non-null Calendar makes the private
        // constructor overwrite them with today's year, month and day.
        this(context, 0, null,
                Calendar.getInstance(), -1, -1, -1);
    }

    private DatePickerAlertDialog(Context context, int theme,
                                  DatePickerDialog.OnDateSetListener listener, Calendar calendar,
                                  int year, int monthOfYear, int dayOfMonth) {
        super(context, theme);

        final Context themeContext = getContext();
        final LayoutInflater inflater = LayoutInflater.from(themeContext);
        final View view = inflater.inflate(R.layout.date_picker_dialog, null);
        setView(view);
        setButton(AlertDialog.BUTTON_POSITIVE, themeContext.getString(R.string.ok), this);
        setButton(AlertDialog.BUTTON_NEGATIVE, themeContext.getString(R.string.cancel), this);

        // A null calendar keeps the year, month and day arguments exactly as passed.
        if (calendar != null) {
            year = calendar.get(Calendar.YEAR);
            monthOfYear = calendar.get(Calendar.MONTH);
            dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        }

        datePicker = view.findViewById(R.id.datePicker);
        // Calendar.MONTH and DatePicker both count months from 0, with January as 0, so the value
        // passes through unchanged. Registering this as the listener routes every date change to
        // onDateChanged.
        datePicker.init(year, monthOfYear, dayOfMonth, this);

        dateSetListener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_POSITIVE:
                if (dateSetListener != null) {
                    // Clearing focus first commits a value still being typed into a picker field
                    // before getYear, getMonth and getDayOfMonth read it.
                    datePicker.clearFocus();
                    dateSetListener.onDateSet(datePicker, datePicker.getYear(),
                            datePicker.getMonth(), datePicker.getDayOfMonth());
                }
                break;
            case BUTTON_NEGATIVE:
                cancel();
                break;
        }
    }

    @Override
    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        datePicker.init(year, monthOfYear, dayOfMonth, this);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // These keys must match the ones written in onSaveInstanceState, because a missing key
        // reads as 0.
        final int year = savedInstanceState.getInt("year");
        final int month = savedInstanceState.getInt("month");
        final int day = savedInstanceState.getInt("day");
        datePicker.init(year, month, day, this);
    }

    @Override
    public Bundle onSaveInstanceState() {
        final Bundle state = super.onSaveInstanceState();
        state.putInt("year", datePicker.getYear());
        state.putInt("month", datePicker.getMonth());
        state.putInt("day", datePicker.getDayOfMonth());
        return state;
    }

    /**
     * Sets the listener to be notified upon selections.
     *
     * @param callback The callback to send selected dates to.
     */
    public void setOnDateSetListener(DatePickerDialog.OnDateSetListener callback) {
        dateSetListener = callback;
    }
}
