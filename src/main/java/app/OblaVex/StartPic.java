/*
 * Shows a layout only for as long as a raw clip plays: onCreate builds a player for it, registers
 * this activity as its completion listener and starts it, and onCompletion frees that player and
 * finishes the activity.
 */
package app.OblaVex;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;

/**
 * Start picture that MainMenu shows at launch. It plays the three-second silent clip and closes
 * itself when the clip ends, leaving the menu.
 */
public class StartPic extends Activity implements MediaPlayer.OnCompletionListener {
	MediaPlayer silence;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_startpic);
		silence = MediaPlayer.create(this, R.raw.threesecsilence);
		silence.setOnCompletionListener(this);
		silence.start();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		mp.release();
		finish();
	}
}
