/*
 * Runs one quiz screen. It reads the saved question index from the Score singleton, gets that
 * question's data from Questions, and builds either letter-button input/output containers or, once
 * the third hint is used, an option layout through HintHandler. A typed answer, a chosen option or
 * a paid skip all reach correctAnswer, which advances and saves the index and shows the answer
 * panel. Closing that panel adds tokens, calls HintHandler.clearState and shows the next question.
 * When the index passes the last question, the tutor image becomes the winner image with tag 2, so
 * tapping it finishes the activity.
 */
package com.lorvinix.logo.footballquiz;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.Iterator;

public class PlayBoard extends Activity implements View.OnClickListener {

	private ImageView questionImageView;
	private RelativeLayout questionView;
	private Questions _questionContainer;
	protected HintHandler _hintHandler;
	/**
	 * Zero-based index of the current question; the screen shows it plus one, and quizFinished
	 * compares it plus one against totalQuestions.
	 */
	private int _questionNumber = 0;
	private QuestionInfo _currQuestion;
	private inputButtonContainer _currInput;
	private outputButtonContainer _currOutput;
	/**
	 * Static, so the saved size is shared by every instance in the process; it holds the pre-zoom
	 * layout size that the unzoom branch of zoomImage restores.
	 */
	private static int MeasuredwidthOriginal = 0;
	private static int MeasuredheightOriginal = 0;
	private ImageButton zoomButton;
	/**
	 * Toggles zoomImage between enlarging the question view and restoring its saved size.
	 */
	private Boolean zoomed = false;
	private ViewStub stub;
	/**
	 * Answer panel inflated once in onCreate; correctAnswer fills its text views. After inflation,
	 * setVisibility on the stub shows or hides this panel.
	 */
	private View inflated;
	private TextView answerName;
	private TextView answerDescription;
	private Button close;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.playboard);
		
		// Must be loaded before checkQuizFinished, which tests this index.
		_questionNumber = Score.getInstance().getScoreState(ScoreState.QUESTIONCOUNT);
		
		// When the quiz is already finished, no hint handler, question or stub is set up, and only
		// the winner image tap (tutorView with tag 2) does anything.
		if (!checkQuizFinished()) {
			_hintHandler = new HintHandler(PlayBoard.this);
			_questionContainer = new Questions();
	
			showQuestion();
			// The image is sized after showQuestion has set its drawable.
			setQuestionViewSize();
	
			stub = (ViewStub) findViewById(R.id.stub);
			// Inflated, then hidden at once, so the panel exists before any answer but stays out
			// of sight until correctAnswer.
			inflated = stub.inflate();
			stub.setVisibility(View.GONE);
			
			// Persists the flag only; the cached state still holds the value loaded at startup
			Score.getInstance().setAppState(this, AppState.FIRSTUSE, false);
			// Tag 1 lets tutorView hide the overlay on tap; when the flag reads false the overlay
			// is hidden straight away.
			if(!Score.getInstance().getAppState(AppState.FIRSTUSE)) 
			{
				ImageView tutor = (ImageView) findViewById(R.id.tutor);
				tutor.setVisibility(View.GONE);
			}
			else 
			{
				ImageView tutor = (ImageView) findViewById(R.id.tutor);
				tutor.setTag(1);
			}
			
			// Restores the used look of hint buttons for hints already spent on this question, as
			// reported by HintHandler.
			checkHint1();
			checkHint2();
			Score.getInstance().isAdDisabled(this);
	
		}
	}
	
	public void checkHint1()
	{
		if(_hintHandler.isHintUsed("hint1_used")) {
			findViewById(R.id.hint1).setBackgroundResource(R.drawable.h1_done);
		}
	}
	
	public void checkHint2()
	{
		if(_hintHandler.isHintUsed("hint2_used")) {
			findViewById(R.id.hint2).setBackgroundResource(R.drawable.h2__done);
		}
	}
	
	/**
	 * Besides marking hint3, greys out and disables hint2, and returns true so showQuestion builds
	 * the option layout instead of letter buttons.
	 */
	public boolean checkHint3()
	{
		boolean hint3Used = false;
		if(_hintHandler.isHintUsed("hint3_used")) {
			findViewById(R.id.hint3).setClickable(false);
			findViewById(R.id.hint3).setBackgroundResource(R.drawable.h3_done);
			findViewById(R.id.hint2).setBackgroundResource(R.drawable.h2__done);
			findViewById(R.id.hint2).setClickable(false);
			hint3Used = true;
		}
		return hint3Used;
	}
	
	public outputButtonContainer getOutputContainer()
	{
		return _currOutput;
	}
	
	/**
	 * Same test as checkQuizFinished without touching the UI; with totalQuestions 100, index 99
	 * gives 100 > 100, false, and index 100 gives true.
	 */
	public boolean quizFinished()
	{
		return _questionNumber + 1 > getResources().getInteger(R.integer.totalQuestions);
	}
	
	public void showFinishedImage() {
	}
	
	public boolean checkQuizFinished() 
	{
		boolean quizFinished = false;
		if (_questionNumber + 1 > getResources().getInteger(R.integer.totalQuestions)) {
			ImageView tutor = (ImageView) findViewById(R.id.tutor);
			// Tag 2 makes tutorView finish the activity instead of just hiding the overlay.
			tutor.setTag(2);
			tutor.setBackgroundResource(R.drawable.winner);
			tutor.setVisibility(View.VISIBLE);
			quizFinished = true;
		}
		return quizFinished;
	}

	public void showQuestion() {
		// Called from onCreate and showNextQuestion; the check keeps getQuestionDetail from being
		// asked for an index past the last question.
		if (!checkQuizFinished()) {
			getSetQuestionDetail();
			// With hint3 used, the options come from _hintOptions and taps go to onClickOption;
			// otherwise letter buttons are built.
			if(checkHint3()) {
				_hintHandler.createOptionLayout(_currQuestion._hintOptions);
			} else {
				setInputOutputQuestion();
			}
		}
	}

	public void getSetQuestionDetail() {
		// Replaces _currQuestion, which the hint, answer and option handlers all read later.
		_currQuestion = _questionContainer.getQuestionDetail(_questionNumber);
		setImage(_currQuestion.draw);
		TextView temp = (TextView) findViewById(R.id.question_number);
		temp.setText("" + (_questionNumber + 1));
		
		TextView coin = (TextView) findViewById(R.id.coin_count);
		coin.setText("" + Score.getInstance().getScoreState(ScoreState.TOKENCOUNT));
	}
	
	public void setInputOutputQuestion() {
		// The output container is built before the input one and both come from the same answer.
		// Clearing each frame first drops the previous question's buttons.
		_currOutput = new outputButtonContainer(_currQuestion._answer, this);
		FrameLayout answerFrame = (FrameLayout) findViewById(R.id.answer_characters);
		answerFrame.removeAllViews();
		answerFrame.addView(_currOutput.getLayout());

		_currInput = new inputButtonContainer(_currQuestion._answer,this);
		FrameLayout letterFrame = (FrameLayout) findViewById(R.id.question_characters);
		letterFrame.removeAllViews();
		letterFrame.addView(_currInput.getLayout());
		
		// HintHandler receives both fresh button lists so its hints act on this question's
		// buttons.
		_hintHandler.setInputList(_currInput.getButtonList());
		_hintHandler.setOutputList(_currOutput.getButtonList());
		
		// A spent hint2 is reapplied to the new buttons in place of the entrance animation.
		if(_hintHandler.isHintUsed("hint2_used")) {
			_hintHandler.reapplyHint2();
		} else {
			generateStartPuzzleAnimation();
		}
		
	}

	public void setImage(int drawableId) {
		ImageView tempView = (ImageView) findViewById(R.id.question_image);
		tempView.setImageResource(drawableId);
	}
	
	public void generateStartPuzzleAnimation()
	{
		Button currButton;
		int index = 0;
		// Output buttons start in a staggered order at index*20+200 ms, so the third (index 2)
		// starts at 240 ms; all input buttons start together at 300 ms.
		Iterator<outputButton> iter = _currOutput.getButtonList().iterator();
		while (iter.hasNext()) {
			currButton = iter.next().getButton();
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.start_puzzle); 
			animation.setStartOffset(index*20 + 200);
			currButton.startAnimation(animation);
			index++;
		}
		
		Iterator<inputButton> iter2 = _currInput.getButtonList().iterator();
		while (iter2.hasNext()) {
			currButton = iter2.next().getButton();
			Animation animation = AnimationUtils.loadAnimation(this, R.anim.start_puzzle); 
			animation.setStartOffset(300);
			currButton.startAnimation(animation);
		}
	}
	
	private void setQuestionViewSize() {
		questionImageView = (ImageView) findViewById(R.id.question_image);
		// Square side = device width minus aspect ratio times 130. The ratio is an integer, so a
		// 720x1280 portrait screen gives ratio 0 and side 720, and 1280x720 gives ratio 1 and side
		// 1150.
		questionImageView.getLayoutParams().height = Config.utilities_object.getDeviceWidth() - Config.utilities_object.getDeviceAspectRatio() * 130 ;
		questionImageView.getLayoutParams().width = Config.utilities_object.getDeviceWidth() - Config.utilities_object.getDeviceAspectRatio() * 130;
	}

	/**
	 * The View argument of these handlers is unused; each passes the current question's hint data
	 * to HintHandler.
	 */
	public void displayHint1(View tempView) {
		_hintHandler.displayHint1(_currQuestion._hintDescription1);
	}

	public void displayHint2(View tempView) {
		_hintHandler.displayHint2(_currQuestion._hintDescription2);
	}

	public void displayHint3(View tempView) {
		_hintHandler.displayHint3(_currQuestion._hintOptions);
	}
	
	public void removeWrongLetters(View tempView) {
		_hintHandler.removeAllWrongLetters();
	}
	
	public void tutorView(View tutorImage) {
		 // Expects tag 1 (set in onCreate) or 2 (set by checkQuizFinished); any other value does
		 // nothing.
		 Integer temp = (Integer) tutorImage.getTag();
		 if(temp == 1) 
		 {
				ImageView tutor = (ImageView) findViewById(R.id.tutor);
				tutor.setVisibility(View.GONE);
		 } 
		 else if (temp == 2)
		 {
			 finish();
		 }
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
	public void zoomImage(View questionImage) {
		
		zoomButton = (ImageButton) findViewById(R.id.zoom);
		
		Point size = new Point();
		WindowManager w = getWindowManager();
		int Measuredwidth,Measuredheight;
		// API 13 and later read the size through getSize; older versions use the display's own
		// width and height getters.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
		{
		    w.getDefaultDisplay().getSize(size);
		    Measuredwidth = size.x;
		    Measuredheight = size.y;
		}
		else
		{
		    Display d = w.getDefaultDisplay();
		    Measuredwidth = d.getWidth();
		    Measuredheight = d.getHeight();
		}
		questionView = (RelativeLayout) findViewById(R.id.question_view);
		questionView.requestLayout();

		// First tap saves the current layout size, then makes the view a square of screen width
		// minus 100, so a 720-pixel-wide screen gives 620x620. The next tap restores the saved
		// size.
		if (zoomed == false) {
			MeasuredheightOriginal = questionView.getLayoutParams().height;
			MeasuredwidthOriginal = questionView.getLayoutParams().width;
			questionView.getLayoutParams().height = Measuredwidth - 100;
			questionView.getLayoutParams().width = Measuredwidth - 100;
			zoomButton.setBackgroundResource(R.drawable.zoom_minus);
			zoomed = true;
		} else {
			questionView.getLayoutParams().height = MeasuredheightOriginal;
			questionView.getLayoutParams().width = MeasuredwidthOriginal;
			zoomButton.setBackgroundResource(R.drawable.zoom_plus);
			zoomed = false;
		}
	}
	
	public void goHome(View homeButton) {
		System.gc();
		this.finish();
	}

	public void skipQuestion(View tempView) {
		// A skip needs enough tokens for hint4Cost; otherwise HintHandler.getHint is called
		// instead of showing the dialog.
		if (_hintHandler.enoughHint(getResources().getInteger(R.integer.hint4Cost))) {
			AlertDialog.Builder builder = new AlertDialog.Builder(PlayBoard.this,AlertDialog.THEME_HOLO_LIGHT);
			builder.setMessage("Skip current question\nCosts 400 tokens");
			builder.setNegativeButton("No", null);
			builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
					// Tokens are taken only on confirm, then the question counts as answered,
					// including the 100 points from correctAnswer.
					Score.getInstance().updateTokenCount(PlayBoard.this, false, getResources().getInteger(R.integer.hint4Cost));
					correctAnswer();
				}
			});
			AlertDialog dialog = builder.create();
			dialog.show();
		} else {
			_hintHandler.getHint();
		}
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	public void showNextQuestion() {
		// Runs after correctAnswer has already incremented the index.
		checkForRating();
		_hintHandler.clearState();
		showQuestion();
	}

	public void correctAnswer() {
		// Incremented before saving, so the stored index is the next question and a relaunch
		// resumes there.
		_questionNumber++;
		int points = 100;
		Score.getInstance().updateScore(points, this, _questionNumber);
		SoundService.play(getApplicationContext(), R.raw.pass);

		// Shows the inflated answer panel; its button's listener is this activity, so closing it
		// goes to onClick.
		stub.setVisibility(View.VISIBLE);
		close = (Button)inflated.findViewById(R.id.dialogButton);
		answerName = (TextView)inflated.findViewById(R.id.answer_name);
		answerDescription = (TextView)inflated.findViewById(R.id.answer_discription);
		
		answerName.setText(_currQuestion._answer);
		answerDescription.setText(_currQuestion._fullAnswer + " " + _currQuestion._hintDescription1);
		
		close.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v) {
		// Hides the panel, adds correctToken tokens, refreshes and animates the coin count, then
		// moves to the next question.
		stub.setVisibility(View.GONE);
		boolean updateHint = true;
		if(updateHint) {
			Score.getInstance().updateTokenCount(PlayBoard.this, true, getResources().getInteger(R.integer.correctToken));
			TextView coin = (TextView) findViewById(R.id.coin_count);
			coin.setText("" + Score.getInstance().getScoreState(ScoreState.TOKENCOUNT));
			Animation animation = AnimationUtils.loadAnimation(PlayBoard.this, R.anim.start_puzzle); 
			animation.setStartOffset(50);
			coin.startAnimation(animation);
		}
		showNextQuestion();
	}
	
	/**
	 * Moves on like onClick but adds no tokens.
	 */
	public void correctNextQuestion(View v) {
		stub.setVisibility(View.GONE);
		showNextQuestion();
	}
	
	/**
	 * Only changes the count held in Score; the coin text is not refreshed here.
	 */
	public void updateTokenUI(int tokenCount)
	{
		Score.getInstance().updateTokenCount(PlayBoard.this, true, tokenCount);
	}
	
	public void removeAds()
	{
		Score.getInstance().setAdDisabled(this);
	}

	public void onClickOption(View view) {
		// The option's tag is unboxed and compared with the question's correct option index.
		Integer i = (Integer) view.getTag();
		if (i == _currQuestion._correctOption) {
			correctAnswer();
		} else {
			SoundService.play(getApplicationContext(), R.raw.fail);
			Toast temp = Toast.makeText(getApplicationContext(), R.string.wrong_answer, Toast.LENGTH_SHORT);
			temp.setGravity(Gravity.CENTER, 0, 0);
			temp.show();
		}
	}
	
	void checkForRating()
	{
		// True when index+1 is a multiple of 10, for example index 9 after the ninth correct
		// answer. The rated flag is set before the dialog, so it is offered once until a reset
		// clears the flag.
		if(((_questionNumber + 1) % 10) == 0 && _questionNumber != 0) {
			if(!Score.getInstance().getAppState(AppState.RATESTATE)) {
				Score.getInstance().setAppState(PlayBoard.this, AppState.RATESTATE, true);
				AlertDialog.Builder builder = new AlertDialog.Builder(PlayBoard.this,AlertDialog.THEME_HOLO_LIGHT);
				builder.setMessage("If you liked the App,\nDo Rate us and share your feedback!!");
				builder.setNegativeButton("Not Right Now", null);
				builder.setPositiveButton("Yeah", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int id) {
						startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.footballquiz.logoquiz.funtrivia.fifa2014")));
						dialog.dismiss();
					}
				});
				AlertDialog dialog = builder.create();
				dialog.show();
			}
		}
	}
}
