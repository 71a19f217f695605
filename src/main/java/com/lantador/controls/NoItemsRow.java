/*
 * A relative layout that inflates no_items_row into itself and keeps the message text view so
 * callers can change the text later.
 */
package com.lantador.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lantador.R;

/**
 * A list row that shows a message in place of items.
 */
public class NoItemsRow extends RelativeLayout {
    private TextView mMessage;

    public NoItemsRow(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater li = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing this as the root attaches the inflated views as children, which must happen
        // before findViewById can find the message view.
        li.inflate(R.layout.no_items_row, this);
        mMessage = (TextView) findViewById(R.id.message);
    }

    public void setMessage(String message) {
        mMessage.setText(message);
    }
}
