package com.lorvinix.logo.footballquiz;

import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The letter buttons: the answer's letters, then random letters A-Z up to LETTER_COUNT. The list
 * keeps that order, so the buttons after the answer's length are the letters it doesn't need;
 * the layout shows them shuffled, in rows.
 */
public class inputButtonContainer {

	private static final int LETTER_COUNT = 16;
	private static final int ROW_LENGTH = 8;

	private LinearLayout _layout;
	private List<inputButton> _buttonList = new ArrayList<inputButton>();

	public inputButtonContainer(String answer, PlayBoard playBoard) {
		Random random = new Random();
		for (int i = 0; i < LETTER_COUNT; i++) {
			char letter = i < answer.length() ? answer.charAt(i) : (char) ('A' + random.nextInt(26));
			_buttonList.add(new inputButton(letter, playBoard));
		}

		List<inputButton> shuffled = new ArrayList<inputButton>(_buttonList);
		Collections.shuffle(shuffled, random);
		_layout = new LinearLayout(playBoard);
		_layout.setOrientation(LinearLayout.VERTICAL);
		LinearLayout row = null;
		for (int i = 0; i < LETTER_COUNT; i++) {
			if (i % ROW_LENGTH == 0) {
				row = new LinearLayout(playBoard);
				_layout.addView(row);
			}
			row.addView(shuffled.get(i).getButton(), new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
	}

	public LinearLayout getLayout() {
		return _layout;
	}

	public List<inputButton> getButtonList() {
		return _buttonList;
	}
}
