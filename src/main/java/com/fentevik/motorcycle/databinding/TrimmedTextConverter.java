package com.fentevik.motorcycle.databinding;

import android.widget.TextView;

import androidx.databinding.InverseMethod;

/**
 * Two-way text of a field: the view model keeps the text trimmed, and the view keeps what was typed
 * around it.
 */
public class TrimmedTextConverter {

    /**
     * What the view shows while that trims to value, so typing a space is not undone; else value.
     */
    @InverseMethod("toValue")
    public static String toText(TextView view, String value) {
        String shown = view.getText().toString();
        String text = value == null ? "" : value;
        return shown.trim().equals(text) ? shown : text;
    }

    public static String toValue(TextView view, String text) {
        return text == null ? null : text.trim();
    }
}
