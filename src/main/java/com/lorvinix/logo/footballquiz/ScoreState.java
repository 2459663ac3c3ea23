/*
 * Selects which cached progress counter Score.getScoreState returns.
 */
package com.lorvinix.logo.footballquiz;

enum ScoreState {
	SCORECOUNT, QUESTIONCOUNT, TOKENCOUNT
}
