/*
 * Plays a sound or vibrates only when the matching Score flag is on.
 */
package com.lorvinix.logo.footballquiz;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;

public class SoundService
{
		public static void play(Context context, int fileId)
		{
			if(Score.getInstance().getAppState(AppState.SOUNDSTATE)) {
				// Each call creates its own MediaPlayer, and the completion listener releases it
				// once playback ends.
				MediaPlayer player = MediaPlayer.create(context, fileId);
				player.start();	
				player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				       @Override
				       public void onCompletion(MediaPlayer mp) {
				         mp.release();
				       }
				     });
			}
		}
		
		public static void vibrate(Context mContext) {
			if(Score.getInstance().getAppState(AppState.VIBRATORSTATE)) {
				Vibrator v = (Vibrator) mContext.getSystemService(Context.VIBRATOR_SERVICE);	
				// Vibrates for 300 ms, which needs the VIBRATE permission.
				v.vibrate(300);	
			}
		}
}
