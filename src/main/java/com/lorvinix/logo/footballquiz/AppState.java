package com.lorvinix.logo.footballquiz;

/**
 * Selects the setting that Score.getAppState and Score.setAppState read and write.
 */
enum AppState {
	VIBRATORSTATE, SOUNDSTATE, RATESTATE, FIRSTUSE
}
