/*
 * Stand-in for com.poovam.pinedittextfield.LinePinField (pin-edittext-field, not served by any registry here):
 * a plain EditText. The PIN is complete when the text reaches the field count, taken from android:maxLength
 * (4, the library's default, when there is none); the listener then gets the entered text.
 */
package com.poovam.pinedittextfield;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

public class LinePinField extends EditText {

    public interface OnTextCompleteListener {
        boolean onTextComplete(String enteredText);
    }

    private OnTextCompleteListener onTextCompleteListener;

    public LinePinField(Context context) {
        super(context);
    }

    public LinePinField(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTextCompleteListener(OnTextCompleteListener listener) {
        this.onTextCompleteListener = listener;
    }

    private int getNumberOfFields() {
        for (InputFilter filter : getFilters()) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return 4;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (onTextCompleteListener != null && text.length() == getNumberOfFields()) {
            onTextCompleteListener.onTextComplete(text.toString());
        }
    }
}
