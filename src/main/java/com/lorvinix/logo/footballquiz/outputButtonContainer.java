package com.lorvinix.logo.footballquiz;

import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer slots, one per letter of the answer, in a row. When the last slot fills, the word is
 * checked.
 */
public class outputButtonContainer {

	private String _answer;
	private PlayBoard _playBoard;
	private LinearLayout _layout;
	private List<outputButton> _buttonList = new ArrayList<outputButton>();

	public outputButtonContainer(String answer, PlayBoard playBoard) {
		_answer = answer;
		_playBoard = playBoard;
		_layout = new LinearLayout(playBoard);
		for (int i = 0; i < answer.length(); i++) {
			outputButton slot = new outputButton(playBoard);
			_buttonList.add(slot);
			_layout.addView(slot.getButton(), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public LinearLayout getLayout() {
		return _layout;
	}

	public List<outputButton> getButtonList() {
		return _buttonList;
	}

	/**
	 * Puts the letter in the first empty slot; with no empty slot nothing happens.
	 */
	public void addLetter(inputButton letter) {
		for (outputButton slot : _buttonList) {
			if (slot.getLetter() == null) {
				slot.setLetter(letter);
				checkAnswer();
				return;
			}
		}
	}

	/**
	 * A wrong word stays in the slots for the player to take back.
	 */
	private void checkAnswer() {
		StringBuilder word = new StringBuilder();
		for (outputButton slot : _buttonList) {
			if (slot.getLetter() == null) {
				return;
			}
			word.append(slot.getButton().getText());
		}
		if (word.toString().equals(_answer)) {
			_playBoard.correctAnswer();
		} else {
			SoundService.play(_playBoard.getApplicationContext(), R.raw.fail);
			SoundService.vibrate(_playBoard);
		}
	}
}
