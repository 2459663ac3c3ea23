/*
 * Lazily created, process-wide holder for the device width and height that callers store and
 * layout code reads.
 */
package com.lorvinix.logo.footballquiz;

import android.annotation.TargetApi;
import android.os.Build;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
public class QuizUtilities {

	private static QuizUtilities QuizUtilities_single_instance = null;
	
	private int deviceHeight;
	private int deviceWidth;
	
	private QuizUtilities()
    {
		
    }
	
	public static QuizUtilities getSingleInstance()
    {
        // Re-checks null inside the class lock, so the lock is taken only while the instance is
        // still missing.
        if (QuizUtilities_single_instance == null) {
            synchronized (QuizUtilities.class)
            {
                if (QuizUtilities_single_instance == null){
                    QuizUtilities_single_instance = new QuizUtilities();
                }
            }
        }
        return QuizUtilities_single_instance;
    }
	
	public void setDeviceHeight(int _deviceHeight)
	{
		deviceHeight = _deviceHeight;
	}
	
	public void setDeviceWidth(int _deviceWidth)
	{
		deviceWidth = _deviceWidth;
	}
	
	public int getDeviceHeight()
	{
		return deviceHeight;
	}
	
	public int getDeviceWidth()
	{
		return deviceWidth;
	}
	
	/**
	 * Integer division, so 720x1280 gives 0 and 1280x720 gives 1; the height must be set to a
	 * nonzero value first, or an ArithmeticException is thrown.
	 */
	public int getDeviceAspectRatio() 
	{
		return deviceWidth/deviceHeight;
	}
}
