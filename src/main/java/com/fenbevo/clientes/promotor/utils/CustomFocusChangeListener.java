/*
 * Validates a text field when it loses focus: empty text shows emptyMessage, text shorter than
 * minLength shows invalidMessage, and otherwise the error is cleared. Gaining focus changes
 * nothing, so an error stays until the field is left again.
 */
package com.fenbevo.clientes.promotor.utils;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.fenbevo.clientes.R;

public class CustomFocusChangeListener implements View.OnFocusChangeListener{
	/**
	 * With minLength set to this value the length check can never fail, since no length is below
	 * -1, so only emptiness is checked.
	 */
	public static final int MINIMO_INVALIDO = -1;
	public String emptyMessage;
	public String invalidMessage;
	public int minLength;
	public EditText editText;
	public TextInputLayout inputLayout;

	public CustomFocusChangeListener(TextInputLayout inputLayout, EditText editText, String emptyMessage, String invalidMessage, int minLength){
		this.editText = editText;
		this.emptyMessage = emptyMessage;
		this.minLength = minLength;
		this.invalidMessage = invalidMessage;
		this.inputLayout = inputLayout;
	}

	public void clearError() {
		inputLayout.setError("");
		ViewGroup.LayoutParams lp = inputLayout.getLayoutParams();
		lp.height =(int)(editText.getContext().getResources().getDimension(R.dimen.row_input_height));
		inputLayout.setLayoutParams(lp);
	}

	public void showError(String message) {
		inputLayout.setError(message);
		ViewGroup.LayoutParams params = inputLayout.getLayoutParams();
		// Lets the layout grow so the error line fits; clearError restores the fixed
		// row_input_height.
		params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		inputLayout.setLayoutParams(params);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			if(editText.getText().toString().length()==0){
				showError(emptyMessage);
			}
			else if(editText.getText().length()<minLength){
				showError(invalidMessage);
			}
			else {
				clearError();
			}
		}
	}}
