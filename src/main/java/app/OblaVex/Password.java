/*
 * A login screen. It checks the typed text and, when the first five characters match a fixed
 * sequence, commits "passwordAccepted" as true, opens MainMenu and finishes. It also manages the
 * field's focus and soft keyboard.
 */
package app.OblaVex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class Password extends Activity {
	static boolean intentionalWait = true;
	static boolean isDoneYet = false;
	public MyCountDown countDown;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	EditText passwordField;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		prefs = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
		editor = prefs.edit();

		setContentView(R.layout.activity_startup);
		passwordField = findViewById(R.id.editText1);
		// requestFocus returns true when focus is gained, so the negation passes false in that
		// case: the field becomes unfocusable and the soft keyboard is hidden. If focus was not
		// gained, true is passed, which makes the field focusable and requests focus again.
		setEditTextFocus(passwordField, !(passwordField.requestFocus()));
	}

	public void clicka(View v) {
		// On a later tap the field is already unfocusable, so requestFocus fails and this call
		// re-enables focus and editing.
		setEditTextFocus(passwordField, !(passwordField.requestFocus()));
	}

	public void capture(View v) {
		Editable t = passwordField.getText();
		// The length check comes first so that charAt cannot go out of range. Longer input is
		// accepted when its first five characters match, while "abc" fails.
		if (t.length() >= 5 && t.charAt(0) == 'j' && t.charAt(1) == 'm' && t.charAt(2) == 'b'
				&& t.charAt(3) == 'a' && t.charAt(4) == 't') {
			// save a boolean saying the password was accepted.
			// This boolean is checked when someone later tries
			// to log in.
			editor.putBoolean("passwordAccepted", true);
			editor.commit();
			Intent i = new Intent(getApplicationContext(), MainMenu.class);
			startActivity(i);
			finish();
		}
	}

	public void setEditTextFocus(EditText editText, boolean isFocused) {
		editText.setCursorVisible(isFocused);
		editText.setFocusable(isFocused);
		editText.setFocusableInTouchMode(isFocused);
		if (isFocused) {
			editText.requestFocus();
		} else {
			InputMethodManager inputManager = (InputMethodManager) this
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// Hides the soft keyboard tied to the field's window.
			inputManager.hideSoftInputFromWindow(
					editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}
}
