/*
 * Shows the player's stored high score, level name and all-time total from the "myPrefsKey"
 * preferences, and hides the gallery button until the all-time total reaches 2000. Returning home
 * relaunches MainMenu only when that menu has marked itself inactive, and clears the
 * MainMenu.goingToData flag so the menu's onStop can stop its music again.
 */
package app.OblaVex;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public class Data extends Activity{
	ImageButton galleryButton;
	SharedPreferences prefs;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
     // Access the Shared Preferences
    	prefs = getSharedPreferences("myPrefsKey", MODE_PRIVATE); 
        setContentView(R.layout.activity_data);
        galleryButton = findViewById(R.id.gallery);
        // prefs must be assigned and the layout set before these calls, because each one reads
        // preferences and looks up views.
        getHigh();
        writeLevel();
        checkGalleryVisibility();
        
    }
    
    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	private void checkGalleryVisibility() {
		// Example: a total of 1999 hides the button, while 2000 leaves it as the layout defines
		// it.
		if (prefs.getInt("allTimeTotal", 0) < 2000) {
			galleryButton.setVisibility(View.INVISIBLE);
		}
		
	}
	
	public void goHome(View v) {
		// MainMenu.getPswd sets active to false when it finishes itself, so no menu sits beneath
		// this screen and a new one must be started. Otherwise finishing here returns to the
		// existing menu.
		if (MainMenu.active == false) {
			Intent i = new Intent(getApplicationContext(), MainMenu.class);
			startActivity(i);
		}
		MainMenu.goingToData = false;
		finish();
	}
	
	public void launchGallery(View v) {
		Intent i = new Intent(getApplicationContext(), Gallery.class);
		startActivity(i);
	}
	
	public void getHigh() {
 		int high = prefs.getInt("highScore", 0);
 		TextView t = findViewById(R.id.finalscore);
 		t.setText(high+"");
 		t.setTextColor(Color.WHITE);
 	}
	
	public void writeLevel() {
        TextView displayScore = findViewById(R.id.rank);
        // Produces text such as "Lv2: Visa, 150", falling back to the Lv1 name when no level has
        // been stored yet.
        displayScore.setText(prefs.getString("currentLevel", "Lv1: Stranger")+", "+prefs.getInt("allTimeTotal", 0));
        displayScore.setTextColor(Color.WHITE);
	}
	
	


}
