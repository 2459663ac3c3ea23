package com.lorvinix.logo.footballquiz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.CheckBox;

/**
 * The start screen: loads progress and settings, and offers Play, the sound and vibration
 * settings and Reset.
 */
public class HomeScreen extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.home);

		DisplayMetrics metrics = getResources().getDisplayMetrics();
		Config.utilities_object.setDeviceWidth(metrics.widthPixels);
		Config.utilities_object.setDeviceHeight(metrics.heightPixels);

		Score.getInstance().initializePreferences(this);
		showSettings();
	}

	private void showSettings() {
		((CheckBox) findViewById(R.id.sound)).setChecked(Score.getInstance().getAppState(AppState.SOUNDSTATE));
		((CheckBox) findViewById(R.id.vibration)).setChecked(Score.getInstance().getAppState(AppState.VIBRATORSTATE));
	}

	public void play(View playButton) {
		startActivity(new Intent(this, PlayBoard.class));
	}

	public void toggleSound(View soundBox) {
		Score.getInstance().setAppState(this, AppState.SOUNDSTATE, ((CheckBox) soundBox).isChecked());
	}

	public void toggleVibration(View vibrationBox) {
		Score.getInstance().setAppState(this, AppState.VIBRATORSTATE, ((CheckBox) vibrationBox).isChecked());
	}

	/**
	 * Progress goes back to question 1 with fresh hints; the reset also turns sound and
	 * vibration back on, so the boxes are shown again.
	 */
	public void resetGame(View resetButton) {
		Score.getInstance().setResetGame(this, true);
		Score.getInstance().clearHintState(this);
		showSettings();
	}
}
