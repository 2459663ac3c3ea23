package com.lorvinix.logo.footballquiz;

import android.view.View;
import android.widget.Button;

/**
 * One letter button. A tap puts its letter in the first empty answer slot.
 */
public class inputButton implements View.OnClickListener {

	private Button _button;
	private PlayBoard _playBoard;

	public inputButton(char letter, PlayBoard playBoard) {
		_playBoard = playBoard;
		_button = new Button(playBoard);
		_button.setText(String.valueOf(letter));
		_button.setOnClickListener(this);
	}

	public Button getButton() {
		return _button;
	}

	@Override
	public void onClick(View v) {
		_playBoard.getOutputContainer().addLetter(this);
	}
}
