/*
 * Lets the player browse the 20 game images with next and previous buttons, wrapping around at
 * both ends. index holds the current position; each move updates it and then redraws through
 * getImage, which maps the position to a drawable and records in isLlama which kind it is.
 */
package app.OblaVex;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

public class Gallery extends Activity{
	/**
	 * Kept within 0..19; it starts at 0, which matches the image onCreate shows.
	 */
	private int index;
	private boolean isLlama;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        getImage(0);
    }

    @Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}
	
	
	public void goBack(View v) {
		finish();
	}
	
	private void getImage(int seed) {
		ImageView image = findViewById(R.id.menuBackground);
		
		// Even seeds show llama images and odd seeds show bama images; for example, seed 5 shows
		// bama3. A seed outside 0..19 leaves the image unchanged.
		if (seed == 0) {
			image.setImageResource(R.drawable.llama1);
			isLlama = true;
		}
		else if (seed == 1) {
			image.setImageResource(R.drawable.bama1);
			isLlama = false;
		}
		else if (seed == 2) {
			image.setImageResource(R.drawable.llama2);
			isLlama = true;
		}
		else if (seed == 3) {
			image.setImageResource(R.drawable.bama2);
			isLlama = false;
		}
		else if (seed == 4) {
			image.setImageResource(R.drawable.llama3);
			isLlama = true;
		}
		else if (seed == 5) {
			image.setImageResource(R.drawable.bama3);
			isLlama = false;
		}
		else if (seed == 6) {
			image.setImageResource(R.drawable.llama4);
			isLlama = true;
		}
		else if (seed == 7) {
			image.setImageResource(R.drawable.bama4);
			isLlama = false;
		}
		else if (seed == 8) {
			image.setImageResource(R.drawable.llama5);
			isLlama = true;
		}
		else if (seed == 9) {
			image.setImageResource(R.drawable.bama5);
			isLlama = false;
		}
		else if (seed == 10) {
			image.setImageResource(R.drawable.llama6);
			isLlama = true;
		}
		else if (seed == 11) {
			image.setImageResource(R.drawable.bama6);
			isLlama = false;
		}
		else if (seed == 12) {
			image.setImageResource(R.drawable.llama7);
			isLlama = true;
		}
		else if (seed == 13) {
			image.setImageResource(R.drawable.bama7);
			isLlama = false;
		}
		else if (seed == 14) {
			image.setImageResource(R.drawable.llama8);
			isLlama = true;
		}
		else if (seed == 15) {
			image.setImageResource(R.drawable.bama8);
			isLlama = false;
		}
		else if (seed == 16) {
			image.setImageResource(R.drawable.llama9);
			isLlama = true;
		}
		else if (seed == 17) {
			image.setImageResource(R.drawable.bama9);
			isLlama = false;
		}
		else if (seed == 18) {
			image.setImageResource(R.drawable.llama9);
			isLlama = true;
		}
		else if (seed == 19) {
			image.setImageResource(R.drawable.bama10);
			isLlama = false;
		}
		
	}
	
	public void getNext(View v) {
		index = index + 1;
		// Wraps forward: from 19 the index becomes 20 and is reset to 0.
		if (index == 20) {
			index = 0;
		}
		getImage(index);
	}
	
	public void getPrev(View v) {
		index = index - 1;
		// Wraps backward: from 0 the index becomes -1 and is reset to 19.
		if (index == -1) {
			index = 19;
		}
		getImage(index);
	}
	

}
