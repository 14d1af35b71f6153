/*
 * A countdown timer that, when it runs out, marks itself expired, writes "TOO SLOW" into its
 * TextView unless runningAd is set, and sets Password.isDoneYet when Password.intentionalWait is
 * true. Play reads hasExpired on each answer; ticks do nothing.
 */
package app.OblaVex;

import android.os.CountDownTimer;
import android.widget.TextView;

public class MyCountDown extends CountDownTimer {
	public TextView rem;
	public boolean hasExpired = false;
	static boolean runningAd = false;
	
	public MyCountDown(TextView remaining, long millisInFuture, long countDownInterval) { 
	    super(millisInFuture, countDownInterval); 
	    // A null TextView leaves rem null, and onFinish then skips the text update.
	    if(remaining != null) 
	        rem = remaining; 
	}

	public void  onFinish()
	{
		if (Password.intentionalWait)
			Password.isDoneYet=true;
		if (runningAd == false && rem != null) { 
	        rem.setText("TOO SLOW");  
	    }
		hasExpired = true;
	}

	
	public void onTick(long millisUntilFinished) 
	{
		
	// nothing here for now
	}
	
}
