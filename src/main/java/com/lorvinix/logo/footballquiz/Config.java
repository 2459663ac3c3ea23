package com.lorvinix.logo.footballquiz;

/**
 * Objects shared by the screens. HomeScreen stores the screen size in utilities_object.
 */
public class Config {

	public static QuizUtilities utilities_object = QuizUtilities.getSingleInstance();
}
