/*
 * Ends a round using the "finalScore" and "wasTooSlow" extras that Play sends. It adds the round's
 * score to the stored all-time total, recomputes the level name and next-level threshold from that
 * total, then shows the score, rank and next threshold. The background is swapped for a too-slow
 * or new-high image. accumulate commits before checkLevelUp reads the total, so the level always
 * reflects this round's points.
 */
package app.OblaVex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class EndPlay extends Activity{

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_endplay);
        writeScore();
    }
    

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}
	
	public void goHome(View v) {
		finish();
	}
	
	public void viewData(View v) {
		Intent i = new Intent(getApplicationContext(), Data.class);
		startActivity(i);
		finish();
		
	}
	
	public void writeScore() {
		Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras; a missing key reads as 0.
        int thisScore = extras.getInt("finalScore");
		
        SharedPreferences prefs = 
     	        this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE); 
        
        accumulate(thisScore);
        // The total is read only after accumulate has committed, so a round that crosses a
        // threshold levels up immediately.
        checkLevelUp(prefs.getInt("allTimeTotal", 0));
        
		TextView disp = findViewById(R.id.finalscore);
		disp.setText(thisScore+"");
		disp.setTextColor(Color.WHITE);
		
        TextView displayScore = findViewById(R.id.rank);
        displayScore.setText(prefs.getString("currentLevel", "Lv1: Stranger")+", "+prefs.getInt("allTimeTotal", 0));
        displayScore.setTextColor(Color.WHITE);


        TextView displayNext = findViewById(R.id.nextLevel);
        // After the top level this shows 0, because checkLevelUp stores 0 as the next threshold.
        displayNext.setText("Next Level: "+prefs.getInt("nextLevelScore", 100));
        
        checkIfSlow();
        	
        // Runs after checkIfSlow, so a new high score's image replaces the too-slow image when
        // both apply.
        checkForHigh(thisScore);
       
	}
	// Check if this current play set a new high.
	// If it did, sets the new high score, changes the background image.
	public void checkForHigh(int curr) {
		SharedPreferences prefs = 
        	     this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE); 
         int prev_score = prefs.getInt("highScore", 0); 
         // Only a strictly higher score counts: with a stored high of 10, a score of 10 leaves
         // both the value and the background unchanged.
         if (prev_score < curr) {
         	SharedPreferences.Editor editor = prefs.edit();
 			editor.putInt("highScore", curr);
 			editor.commit();
 			ImageView background = findViewById(R.id.menuBackground);
 			background.setImageResource(R.drawable.newhigh);
         }
	}
	
	public void checkIfSlow() {
		Bundle extras = getIntent().getExtras();
        int wasTooSlow = extras.getInt("wasTooSlow");
        if (wasTooSlow == 1) {
        	ImageView background = findViewById(R.id.menuBackground);
 			background.setImageResource(R.drawable.tooslow);
        }
	} 
	
	public void accumulate(int thisScore) {
		SharedPreferences prefs = 
        	     this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);

        int previousTotal = prefs.getInt("allTimeTotal", 0);	
        SharedPreferences.Editor editor = prefs.edit();
        // Example: a stored total of 480 plus a round of 25 commits 505.
        editor.putInt("allTimeTotal", thisScore+previousTotal);
        editor.commit();
	}
	
	public void checkLevelUp(int allTimeTotal) {
		SharedPreferences prefs = 
		     this.getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
		
		String currentLevel = prefs.getString("currentLevel", "Foreiner(Lv1)");
		int nextLevelScore = prefs.getInt("nextLevelScore", 100);
		
		SharedPreferences.Editor editor = prefs.edit();
		// The checks have no else, so every threshold met overwrites the one before and the
		// highest one met wins. Example: a total of 1200 passes 100, 500 and 1000, ending with
		// "Lv4: Citizen" and a next threshold of 2000. Below 100 nothing is written and the stored
		// level stays as it was.
		if (allTimeTotal >= 100) {
			editor.putString("currentLevel", "Lv2: Visa");
			editor.putInt("nextLevelScore", 500);
			editor.commit();
		}
		if (allTimeTotal >= 500) {
			editor.putString("currentLevel", "Lv3: Green Card");
			editor.putInt("nextLevelScore", 1000);
			editor.commit();
		}
		if (allTimeTotal >= 1000){
			editor.putString("currentLevel", "Lv4: Citizen");
			editor.putInt("nextLevelScore", 2000);
			editor.commit();
		}
		if (allTimeTotal >= 2000) {
			editor.putString("currentLevel", "Lv5: Representative");
			editor.putInt("nextLevelScore", 4000);
			editor.commit();
		}
		if (allTimeTotal >= 4000) {
			editor.putString("currentLevel", "Lv6: Senator");
			editor.putInt("nextLevelScore", 10000);
			editor.commit();
		}
		if (allTimeTotal >= 10000) {
			editor.putString("currentLevel", "LvMAX: PRESIDENT");
			editor.putInt("nextLevelScore", 0);
			editor.commit();
		}
		
		
	}
	
	
	
}
