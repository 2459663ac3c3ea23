/*
 * Builds a new QuestionInfo on each call by copying every field for the given index out of a
 * single QuestionList.
 */
package com.lorvinix.logo.footballquiz;

public class Questions {

	private QuestionList _questionList;

	public Questions() {
		_questionList = new QuestionList();
	}

	public QuestionInfo getQuestionDetail(int questionNumber) {
		QuestionInfo questionInfo = new QuestionInfo();
		generateQuestion(questionNumber, questionInfo);
		return questionInfo;
	}

	/**
	 * Fills the answer, first hint, options, image, correct option and full answer;
	 * _hintDescription2 and _hintReveal are left null.
	 */
	public void generateQuestion(int questionNumber, QuestionInfo questionInfo) {
		questionInfo._answer = _questionList.getAnswer(questionNumber);
		questionInfo._hintDescription1 = _questionList.getDescriptionHint1(questionNumber);
		questionInfo._hintOptions = _questionList.getOptionsHint(questionNumber);
		questionInfo.draw = _questionList.getDrawable(questionNumber);
		questionInfo._correctOption = _questionList.getCorrectOption(questionNumber);
		questionInfo._fullAnswer = _questionList.getFullAnswer(questionNumber);
	}

}
