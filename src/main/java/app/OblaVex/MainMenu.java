/*
 * Acts as the home screen. On creation it reads the stored password and mute flags to decide
 * whether to route to the Password screen or show StartPic, then plays the theme music unless
 * muted and shows the stored level and total. Its static flags are shared with other screens:
 * active is read by Data, goingToData and goingToPlay tell onStop to keep the music playing while
 * those screens open, and musicPlaying lets onResume restart music only when it has stopped.
 */
package app.OblaVex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class MainMenu extends Activity {
	/**
	 * Set to false by getPswd once this menu finishes itself; Data reads it to decide whether to
	 * start a new menu.
	 */
	static boolean active = true;
	static boolean goingToData = false;
	static boolean goingToPlay = false;
	/**
	 * True while menuMusic holds a started player.
	 */
	static boolean musicPlaying = false;
	static boolean muted = false;
	static boolean adYet = false;
	MediaPlayer menuMusic;
	SharedPreferences prefs;
	SharedPreferences.Editor editor;
	ImageButton muteButton;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Access the Shared Preferences
     	prefs = getSharedPreferences("myPrefsKey", MODE_PRIVATE);
     	// Defaults to true when the key has never been written.
     	boolean passwordYet = prefs.getBoolean("passwordAccepted", true);
     	 // Forcing muted here makes the startMusic call below skip playback in this instance.
     	 if (adYet == false || passwordYet == false) {
     		// get rid of the music so it is closed when return to menu
        	muted = true;
        } 
     	 // Check if the password has been entered to be sent into the program. If not, 
     	// go to login screen. Otherwise do nothing.
	     if (adYet == false && passwordYet == false) {
	     	// getPswd finishes this menu and marks it inactive, but the rest of onCreate still
	     	// runs.
	     	getPswd();
	     } 
	     // Play the start screen image
	     if (passwordYet == true) {
	    	 playStartPic();
	     }
        setContentView(R.layout.activity_main);
        
        muteButton = findViewById(R.id.muteButton);
        editor = prefs.edit();     
        
        // Restores the mute choice from the previous session so that startMusic below stays silent
        // and the icon matches.
        boolean lastSessionMute = prefs.getBoolean("mute", false);
        if (lastSessionMute == true) {
       	  	muted = true;
       	  	muteButton.setImageResource(R.drawable.mutepic2);
        }
        
        startMusic();
        writeCurrentLevel();
    }
    
    private void writeCurrentLevel() {
    	SharedPreferences prefs = 
   	     this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE); 
   		TextView disp = findViewById(R.id.homeDisplayLevel);
   		disp.setText(prefs.getString("currentLevel", "Lv1: Stranger")+",");
         
         TextView displayScore = findViewById(R.id.homeDisplayAllTimeScore);
         displayScore.setText("Total Score: "+prefs.getInt("allTimeTotal", 0));
    	
	}

	private void playStartPic() {
    	Intent i = new Intent(getApplicationContext(), StartPic.class);
		startActivity(i);
		
	}

	private void getPswd() {
   	  		Intent i = new Intent(getApplicationContext(), Password.class);
   	  		startActivity(i);
   	  		finish();
   	  		active = false;
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}
	
	@Override
	public void onStop() {
		super.onStop();
		// if switching to Data or Play, or already muted, do nothing. otherwise stop music.
		if (goingToData || muted || goingToPlay) {
			
		} 
		else {
			menuMusic.stop();
			menuMusic.release();
			musicPlaying = false;
		}
		
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Cleared on return so that the next onStop stops the music; Data clears goingToData
		// itself.
		goingToPlay = false;
		// Music is restarted only if it was stopped, so returning from Data with the music still
		// playing does not start a second player.
		if (musicPlaying == false) {
			startMusic();
		}
		writeCurrentLevel();
	}
	
	// don't play music if muted
	public void startMusic() {
		if (muted == false) {
			menuMusic = MediaPlayer.create(this, R.raw.theme);
			menuMusic.start();
			musicPlaying = true;
		}
	}
	
	public void play(View v) {
		Intent i = new Intent(getApplicationContext(), Play.class);
		startActivity(i);
		// Set before this activity's onStop runs, which happens only after the new screen is
		// shown.
		goingToPlay = true;
	}
	
	public void viewData(View v) {
		// we need to not kill music if we click on data
		goingToData = true;
		Intent i = new Intent(getApplicationContext(), Data.class);
		startActivity(i);
	}
	/**
	 * Muting stops and releases the active player; unmuting creates a fresh one through
	 * startMusic. Both persist "mute" so the next onCreate restores the same state.
	 */
	public void toggleMute(View v) {
		if (muted == false) {

			menuMusic.stop();
			menuMusic.release();
			musicPlaying = false;
			muted = true;
			editor.putBoolean("mute", true);
			editor.commit();
			muteButton.setImageResource(R.drawable.mutepic2);
		}
		else if (muted == true) {
			muted = false;
			editor.putBoolean("mute", false);
			editor.commit();
			muteButton.setImageResource(R.drawable.mutepic);
			startMusic();
			
		}
	}
	



}
