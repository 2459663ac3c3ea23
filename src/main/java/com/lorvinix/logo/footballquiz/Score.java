/*
 * Singleton that caches settings (vibrate, sound, rated, first use) and progress (score, question
 * index, tokens). It mirrors them to the SharedPreferences files "AppState" and "CurrentState",
 * while clearHintState resets hint flags in "question_state". initializePreferences has to run
 * before reads, or the getters return Java defaults. Most setters update the cache and commit
 * synchronously.
 */
package com.lorvinix.logo.footballquiz;

import android.content.Context;
import android.content.SharedPreferences;

public class Score {

	public static Score instance = null;

	private int _currentScore;
	private int _currentQuestionNumber;
	private int _tokens;
	private boolean _vibrateState;
	private boolean _soundState;
	private boolean _rateAppState;
	private boolean _firstUse;

	private Score() {
	}

	public static Score getInstance() {
		if (instance == null) {
			instance = new Score();
		}
		return instance;
	}

	public void initializePreferences(Context mContext) {
		SharedPreferences pref = mContext.getSharedPreferences("AppState", Context.MODE_PRIVATE);
		// "initialize" is written only by setResetGame, so the first launch resets to defaults and
		// later launches load the stored values.
		Boolean initialized = pref.getBoolean("initialize", false);
		if (initialized == true) {
			updateDataFromPreferences(mContext);
		} else {
			setResetGame(mContext, false);
		}
	}

	public void updateDataFromPreferences(Context mContext) {
		SharedPreferences pref = mContext.getSharedPreferences("AppState", Context.MODE_PRIVATE);
		_vibrateState = pref.getBoolean("vibrator", true);
		_soundState = pref.getBoolean("sound", true);
		_rateAppState = pref.getBoolean("rateApp", false);
		_firstUse = pref.getBoolean("firstUse", true);

		pref = mContext.getSharedPreferences("CurrentState", Context.MODE_PRIVATE);
		_currentScore = pref.getInt("score", 0);
		_currentQuestionNumber = pref.getInt("question", 0);
		// With no stored token count, the start value comes from the InitialToken resource.
		_tokens = pref.getInt("token", mContext.getResources().getInteger(R.integer.InitialToken));
	}

	/**
	 * With setReset false the rated flag is cleared as well; with true it keeps its stored value.
	 * firstUse is read but not written, and sound and vibrate are forced on in both cases.
	 */
	public void setResetGame(Context mContext, Boolean setReset) {
		SharedPreferences pref = mContext.getSharedPreferences("AppState", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		_firstUse = pref.getBoolean("firstUse", true);
		_vibrateState = true;
		_soundState = true;
		edit.putBoolean("vibrator", true);
		edit.putBoolean("sound", true);
		edit.putBoolean("initialize", true);
		if (setReset == false) {
			edit.putBoolean("rateApp", false);
			_rateAppState = false;
		} else {
			_rateAppState = pref.getBoolean("rateApp", false);
		}
		edit.commit();

		pref = mContext.getSharedPreferences("CurrentState", Context.MODE_PRIVATE);
		edit = pref.edit();
		_currentQuestionNumber = 0;
		_currentScore = 0;
		_tokens = mContext.getResources().getInteger(R.integer.InitialToken);
		edit.putInt("score", 0);
		edit.putInt("question", 0);
		edit.putInt("token", mContext.getResources().getInteger(R.integer.InitialToken));
		edit.commit();

	}

	public Boolean getAppState(AppState appState) {
		// Any case without a branch returns false.
		Boolean updateField = false;
		switch (appState) {
		case VIBRATORSTATE:
			updateField = _vibrateState;
			break;
		case SOUNDSTATE:
			updateField = _soundState;
			break;
		case RATESTATE:
			updateField = _rateAppState;
			break;
		case FIRSTUSE:
			updateField = _firstUse;
			break;
		default:
			break;
		}
		return updateField;
	}
	
	/**
	 * Reads the "addOff" flag, which is false until setAdDisabled writes it.
	 */
	public Boolean isAdDisabled(Context mContext)
	{
		SharedPreferences pref = mContext.getSharedPreferences("AppState", Context.MODE_PRIVATE);
		return pref.getBoolean("addOff", false);	
	}
	
	public void setAdDisabled(Context mContext)
	{
		SharedPreferences pref = mContext.getSharedPreferences("AppState", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean("addOff", true);
		edit.commit();
	}

	public void setAppState(Context mContext, AppState appState, Boolean updateField) {
		SharedPreferences pref = mContext.getSharedPreferences("AppState", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();

		switch (appState) {
		case VIBRATORSTATE:
			edit.putBoolean("vibrator", updateField);
			_vibrateState = updateField;
			break;
		case SOUNDSTATE:
			edit.putBoolean("sound", updateField);
			_soundState = updateField;
			break;
		case RATESTATE:
			edit.putBoolean("rateApp", updateField);
			_rateAppState = updateField;
			break;
		case FIRSTUSE:
			// Only the preference is written. The cached _firstUse keeps its loaded value until
			// updateDataFromPreferences runs again.
			edit.putBoolean("firstUse", updateField);
			break;
		default:
			break;
		}
		edit.commit();
	}

	public int getScoreState(ScoreState state) {
		// Any state without a branch returns 0.
		int returnValue = 0;

		switch (state) {
		case SCORECOUNT:
			returnValue = _currentScore;
			break;
		case QUESTIONCOUNT:
			returnValue = _currentQuestionNumber;
			break;
		case TOKENCOUNT:
			returnValue = _tokens;
			break;
		default:
			break;
		}
		return returnValue;
	}

	/**
	 * The score accumulates (300 plus 100 saves 400), but the question index is replaced with the
	 * caller's value rather than incremented.
	 */
	public void updateScore(int score, Context mContext, int currentQuestion) {
		_currentScore = _currentScore + score;
		_currentQuestionNumber = currentQuestion;
		SharedPreferences pref = mContext.getSharedPreferences("CurrentState", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt("score", _currentScore);
		edit.putInt("question", _currentQuestionNumber);
		edit.commit();
	}

	public void updateQuestion(Context mContext, int question) {
		SharedPreferences pref = mContext.getSharedPreferences("CurrentState", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		_currentQuestionNumber = question;
		edit.putInt("question", _currentQuestionNumber);
		edit.commit();
	}

	/**
	 * true adds and false subtracts, so 500 tokens minus 400 stores 100; the new count is
	 * committed at once.
	 */
	public void updateTokenCount(Context mContext, Boolean updateType, int tokenCount) {
		if (updateType == true) {
			_tokens += tokenCount;
		} else {
			_tokens -= tokenCount;
		}
		SharedPreferences pref = mContext.getSharedPreferences("CurrentState", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putInt("token", _tokens);
		edit.commit();
	}

	/**
	 * Sets the three hint keys PlayBoard checks through isHintUsed back to false.
	 */
	public void clearHintState(Context mContext) {
		SharedPreferences pref = mContext.getSharedPreferences("question_state", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putBoolean("hint1_used",false);
		edit.putBoolean("hint2_used",false);
		edit.putBoolean("hint3_used",false);
		edit.commit();
	}
}
