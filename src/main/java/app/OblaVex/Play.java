/*
 * Runs the quiz: it shows a start picture and then random images, each of them either a llama or a
 * bama, and the player taps the matching button. A correct tap before the timer expires raises the
 * score, shows the next image and restarts a timer of about one second. A wrong tap or an expired
 * timer sends the score and a too-slow flag to EndPlay. getImage shows the image at rand and marks
 * it used, then getRand picks the next unused index, so no image repeats until all 20 have
 * appeared in a round.
 */
package app.OblaVex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Random;

public class Play extends Activity {
	private boolean isLlama;
	private int rand;
	private int numSeen;
	/**
	 * Starts at -1 because the start picture counts as a bama, and the first correct tap, which
	 * begins the game, raises the score to 0.
	 */
	public int score = -1;
	/**
	 * Set to 1 when an answer arrives after the timer has expired; it is sent as "wasTooSlow".
	 */
	public int tooSlow = 0;
	private Random gen = new Random(); 
	/**
	 * Marks the indices already shown or chosen in the current round of 20.
	 */
	private boolean used[] = new boolean[20];
	boolean isFirstTime;
	public MyCountDown countDown;
	SharedPreferences prefs;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        prefs = getSharedPreferences("myPrefsKey", MODE_PRIVATE); 
        rand = 0;
        // Setting this to 20 makes the first getRand call clear used before drawing.
        numSeen = 20;
        isFirstTime = true;
        // Seed 999 shows the start picture and becomes index 0, so used[0] is set. getRand then
        // resets the round, keeps index 0 marked and draws the first real image from 1..19.
        getImage(999);
        initTimer();
    }
    

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

    public void initTimer() {
        TextView disp = findViewById(R.id.mTextField);
        disp.setText("");
        disp.setTextColor(Color.WHITE);
		// 991 ms in total with 330 ms ticks. The timer is not started here, so it starts only
		// after the first correct tap and the start picture is never timed.
		countDown = new MyCountDown(disp, 991, 330);
    }
	
	private void getRand() {
		// At the start of a new round all marks are cleared, but the index just shown stays marked
		// so it is not drawn straight away, and it counts as the first one seen.
		if (numSeen == 20) {
			for (int j = 0; j < 20; j++) {
				used[j] = false;
			}
			used[rand] = true;
			numSeen = 1;
		}
		// At this point the number of marked entries equals numSeen, which is below 20, so an
		// unused index always exists and the loop ends.
		while (used[rand] == true) {
			rand = gen.nextInt(20);
		}
		numSeen = numSeen + 1;
	}
	
	private void getImage(int seed) {
		ImageView image = findViewById(R.id.menuBackground);
		if (seed == 999) {
			image.setImageResource(R.drawable.playstart);
			isLlama = false;
			seed = 0;
		}
		else if (seed == 0 && used[seed] == false) {
			image.setImageResource(R.drawable.llama1);
			isLlama = true;
		}
		else if (seed == 1 && used[seed] == false) {
			image.setImageResource(R.drawable.bama1);
			isLlama = false;
		}
		else if (seed == 2 && used[seed] == false) {
			image.setImageResource(R.drawable.llama2);
			isLlama = true;
		}
		else if (seed == 3 && used[seed] == false) {
			image.setImageResource(R.drawable.bama2);
			isLlama = false;
		}
		else if (seed == 4 && used[seed] == false) {
			image.setImageResource(R.drawable.llama3);
			isLlama = true;
		}
		else if (seed == 5 && used[seed] == false) {
			image.setImageResource(R.drawable.bama3);
			isLlama = false;
		}
		else if (seed == 6 && used[seed] == false) {
			image.setImageResource(R.drawable.llama4);
			isLlama = true;
		}
		else if (seed == 7 && used[seed] == false) {
			image.setImageResource(R.drawable.bama4);
			isLlama = false;
		}
		else if (seed == 8 && used[seed] == false) {
			image.setImageResource(R.drawable.llama5);
			isLlama = true;
		}
		else if (seed == 9 && used[seed] == false) {
			image.setImageResource(R.drawable.bama5);
			isLlama = false;
		}
		else if (seed == 10 && used[seed] == false) {
			image.setImageResource(R.drawable.llama6);
			isLlama = true;
		}
		else if (seed == 11 && used[seed] == false) {
			image.setImageResource(R.drawable.bama6);
			isLlama = false;
		}
		else if (seed == 12 && used[seed] == false) {
			image.setImageResource(R.drawable.llama7);
			isLlama = true;
		}
		else if (seed == 13 && used[seed] == false) {
			image.setImageResource(R.drawable.bama7);
			isLlama = false;
		}
		else if (seed == 14 && used[seed] == false) {
			image.setImageResource(R.drawable.llama8);
			isLlama = true;
		}
		else if (seed == 15 && used[seed] == false) {
			image.setImageResource(R.drawable.bama8);
			isLlama = false;
		}
		else if (seed == 16 && used[seed] == false) {
			image.setImageResource(R.drawable.llama9);
			isLlama = true;
		}
		else if (seed == 17 && used[seed] == false) {
			image.setImageResource(R.drawable.bama9);
			isLlama = false;
		}
		else if (seed == 18 && used[seed] == false) {
			image.setImageResource(R.drawable.llama9);
			isLlama = true;
		}
		else if (seed == 19 && used[seed] == false) {
			image.setImageResource(R.drawable.bama10);
			isLlama = false;
		}
		// The current index is marked before getRand runs so that the next draw cannot return it.
		used[seed] = true;
		getRand();
	}
	
	public void receiveLlama(View v) {
		
		// wrong answer or out of time: go to the end screen
		if (isLlama == false || countDown.hasExpired == true) {
			if (countDown.hasExpired == true) {
				tooSlow = 1;
			}
			Intent i = new Intent(getApplicationContext(), EndPlay.class);
			i.putExtra("finalScore", score);
			i.putExtra("wasTooSlow", tooSlow);
			startActivity(i);
			finish();
		}
		// else if it's the first screen, start the time
		isFirstTime = false;
		if (isLlama == true && countDown.hasExpired == false) {
			// The timer is cancelled and then restarted around the next image, so each image gets
			// a full window of its own.
			countDown.cancel();
			score = score + 1;
			// rand already holds the unused index that getRand chose after the previous image.
			getImage(rand);
			countDown.start();
		}
	}
	
	public void receiveBama(View v) {
		
		// This mirrors receiveLlama: tapping Bama on a llama, or tapping after expiry, ends the
		// game.
		if (isLlama == true || countDown.hasExpired == true) {
			if (countDown.hasExpired == true) {
				tooSlow = 1;
			}
			Intent i = new Intent(getApplicationContext(), EndPlay.class);
			i.putExtra("finalScore", score);
			i.putExtra("wasTooSlow", tooSlow);
			startActivity(i);	
			finish();
		}

		isFirstTime = false;
		// On the start picture isLlama is false, so this branch is what begins the game and starts
		// the timer for the first time.
		if (isLlama == false && countDown.hasExpired == false) {
			countDown.cancel();
			score = score + 1;
			getImage(rand);
			countDown.start();
		}
		
	} 

}
