/*
 * Helpers that GameTest shares, plus a runnable test that shows a launch. hostMedia must run
 * before any screen builds a player. launcher resolves the package's launch intent through the
 * package manager, and open turns any started intent into an activity that is created, started and
 * resumed, loading its class by name. start chains these steps: it launches, prints the menu's two
 * text views, opens whatever the menu started, then moves the looper on three seconds and reports
 * whether that screen finished.
 */
package app.OblaVex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app under Robolectric, which stands in for the phone here: mvn -q test -Dtest=Launch.
 * It opens the manifest's launcher activity as a phone's launcher does, prints what the menu
 * shows, then runs the screen that the menu opens over itself until it closes.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	/** The host's media: every clip lasts three seconds, so MediaPlayer.create gives a player. */
	static void hostMedia() {
		// The data source is ignored. MediaInfo(3000, 0) gives every clip a duration of 3000 ms
		// and a preparation delay of 0.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3000, 0));
	}

	/** The activity that the launcher intent names, created, started and resumed. */
	static ActivityController<? extends Activity> launcher() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent i = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		return open(i);
	}

	/** The activity that an intent names, created, started and resumed. */
	static ActivityController<? extends Activity> open(Intent i) throws Exception {
		Class<?> c = Class.forName(i.getComponent().getClassName());
		// asSubclass throws ClassCastException if the named class is not an Activity.
		return Robolectric.buildActivity(c.asSubclass(Activity.class), i).setup();
	}

	@Test
	public void start() throws Exception {
		hostMedia();
		Activity menu = launcher().get();
		System.out.println(menu.getClass().getSimpleName() + " shows: "
				+ ((TextView) menu.findViewById(R.id.homeDisplayLevel)).getText() + " "
				+ ((TextView) menu.findViewById(R.id.homeDisplayAllTimeScore)).getText());
		Activity next = open(shadowOf(menu).getNextStartedActivity()).get();
		System.out.println(next.getClass().getSimpleName() + " opens over it");
		// Moves the simulated clock on by the clip's 3000 ms length before checking.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		System.out.println(next.getClass().getSimpleName()
				+ (next.isFinishing() ? " closed itself after 3 s" : " is still open after 3 s"));
	}
}
