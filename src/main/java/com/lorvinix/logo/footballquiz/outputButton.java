package com.lorvinix.logo.footballquiz;

import android.view.View;
import android.widget.Button;

/**
 * One answer slot. It keeps the letter button that filled it, hidden, and a tap on a filled slot
 * gives that letter back.
 */
public class outputButton implements View.OnClickListener {

	private Button _button;
	private inputButton _letter;

	public outputButton(PlayBoard playBoard) {
		_button = new Button(playBoard);
		_button.setOnClickListener(this);
	}

	public Button getButton() {
		return _button;
	}

	/**
	 * The letter button in this slot, or null when it is empty.
	 */
	public inputButton getLetter() {
		return _letter;
	}

	public void setLetter(inputButton letter) {
		_letter = letter;
		_button.setText(letter.getButton().getText());
		letter.getButton().setVisibility(View.INVISIBLE);
	}

	public void clear() {
		if (_letter != null) {
			_letter.getButton().setVisibility(View.VISIBLE);
			_letter = null;
			_button.setText("");
		}
	}

	@Override
	public void onClick(View v) {
		clear();
	}
}
