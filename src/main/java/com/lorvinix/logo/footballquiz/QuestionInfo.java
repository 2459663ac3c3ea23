/*
 * Holds one question's answer, hint texts, option texts, correct option index and image resource.
 */
package com.lorvinix.logo.footballquiz;

public class QuestionInfo {

	public String _answer;
	public String _fullAnswer;
	protected String _hintDescription1;
	protected String _hintDescription2;
	public String[] _hintOptions;
	public int[] _hintReveal;
	public int _correctOption;
	public int draw;

	public QuestionInfo() {

	}

}
