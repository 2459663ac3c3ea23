package com.lorvinix.logo.footballquiz;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.List;

/**
 * Hints 1 to 3 for the question on the board. Each is paid for once per question; the flags that
 * say so are the "question_state" preferences that Score.clearHintState resets, so a used hint
 * stays used after a restart.
 */
public class HintHandler {

	private PlayBoard _playBoard;
	private List<inputButton> _inputList;
	private List<outputButton> _outputList;

	public HintHandler(PlayBoard playBoard) {
		_playBoard = playBoard;
	}

	public boolean isHintUsed(String hint) {
		return _playBoard.getSharedPreferences("question_state", Context.MODE_PRIVATE).getBoolean(hint, false);
	}

	public void setInputList(List<inputButton> inputList) {
		_inputList = inputList;
	}

	public void setOutputList(List<outputButton> outputList) {
		_outputList = outputList;
	}

	public boolean enoughHint(int cost) {
		return Score.getInstance().getScoreState(ScoreState.TOKENCOUNT) >= cost;
	}

	public void getHint() {
		Toast.makeText(_playBoard, "Not enough tokens", Toast.LENGTH_SHORT).show();
	}

	/**
	 * Takes the hint's cost and marks it used. Returns false, charging nothing, when the tokens
	 * don't cover it.
	 */
	private boolean useHint(String hint, int costId) {
		int cost = _playBoard.getResources().getInteger(costId);
		if (!enoughHint(cost)) {
			getHint();
			return false;
		}
		Score.getInstance().updateTokenCount(_playBoard, false, cost);
		TextView coin = (TextView) _playBoard.findViewById(R.id.coin_count);
		coin.setText("" + Score.getInstance().getScoreState(ScoreState.TOKENCOUNT));
		_playBoard.getSharedPreferences("question_state", Context.MODE_PRIVATE).edit().putBoolean(hint, true).commit();
		return true;
	}

	/**
	 * Once paid for, the description is shown again for free.
	 */
	public void displayHint1(String description) {
		if (isHintUsed("hint1_used") || useHint("hint1_used", R.integer.hint1Cost)) {
			new AlertDialog.Builder(_playBoard, AlertDialog.THEME_HOLO_LIGHT).setMessage(description)
					.setPositiveButton("Ok", null).show();
			_playBoard.checkHint1();
		}
	}

	/**
	 * Asks before hint 2 is bought; Ok goes on to PlayBoard.removeWrongLetters.
	 */
	public void displayHint2(String description) {
		if (isHintUsed("hint2_used")) {
			return;
		}
		new AlertDialog.Builder(_playBoard, AlertDialog.THEME_HOLO_LIGHT)
				.setMessage("Remove the letters the answer doesn't need\nCosts "
						+ _playBoard.getResources().getInteger(R.integer.hint2Cost) + " tokens")
				.setNegativeButton("No", null)
				.setPositiveButton("Ok", (dialog, id) -> _playBoard.removeWrongLetters(((AlertDialog) dialog).getButton(id)))
				.show();
	}

	public void removeAllWrongLetters() {
		if (!isHintUsed("hint2_used") && useHint("hint2_used", R.integer.hint2Cost)) {
			reapplyHint2();
			_playBoard.checkHint2();
		}
	}

	/**
	 * Hides the letter buttons after the answer's length, taking any of them out of a slot first.
	 */
	public void reapplyHint2() {
		List<inputButton> wrongLetters = _inputList.subList(_outputList.size(), _inputList.size());
		for (outputButton slot : _outputList) {
			if (wrongLetters.contains(slot.getLetter())) {
				slot.clear();
			}
		}
		for (inputButton letter : wrongLetters) {
			letter.getButton().setVisibility(View.INVISIBLE);
		}
	}

	public void displayHint3(String[] options) {
		if (!isHintUsed("hint3_used") && useHint("hint3_used", R.integer.hint3Cost)) {
			createOptionLayout(options);
			_playBoard.checkHint3();
		}
	}

	/**
	 * Replaces the slots and letters with one button per option, tagged with its index.
	 */
	public void createOptionLayout(String[] options) {
		((FrameLayout) _playBoard.findViewById(R.id.answer_characters)).removeAllViews();
		FrameLayout frame = (FrameLayout) _playBoard.findViewById(R.id.question_characters);
		frame.removeAllViews();
		LinearLayout layout = new LinearLayout(_playBoard);
		layout.setOrientation(LinearLayout.VERTICAL);
		for (int i = 0; i < options.length; i++) {
			Button option = new Button(_playBoard);
			option.setText(options[i]);
			option.setTag(i);
			option.setOnClickListener(_playBoard::onClickOption);
			layout.addView(option);
		}
		frame.addView(layout);
	}

	/**
	 * On to the next question: the flags are cleared and the hint buttons look and work as new.
	 */
	public void clearState() {
		Score.getInstance().clearHintState(_playBoard);
		int[] hints = { R.id.hint1, R.id.hint2, R.id.hint3 };
		int[] looks = { R.drawable.h1, R.drawable.h2, R.drawable.h3 };
		for (int i = 0; i < hints.length; i++) {
			View hint = _playBoard.findViewById(hints[i]);
			hint.setBackgroundResource(looks[i]);
			hint.setClickable(true);
		}
	}
}
