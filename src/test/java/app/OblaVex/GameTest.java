/*
 * Drives the app's screens under Robolectric as a player would: it taps buttons found by their
 * text, moves the main looper's simulated clock, and follows the intent each screen starts into
 * the next screen. setUp gives every media clip a length of 3000 ms and sets MainMenu.active
 * before each test. Stored progress lives in the shared preferences that prefs() reads and edits,
 * so tests seed it before building a screen. Pictures are checked through the resource name a
 * drawable was loaded from.
 */
package app.OblaVex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import java.time.Duration;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameTest {

	@Before
	public void setUp() {
		Launch.hostMedia();
		// MainMenu's flags are static and outlive a test as they outlive an activity.
		MainMenu.active = true;
	}

	/**
	 * The tests seed and read currentLevel, allTimeTotal, highScore, mute and passwordAccepted
	 * here, so the screens must use this same file for the seeded values to show.
	 */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("myPrefsKey", Context.MODE_PRIVATE);
	}

	static void idle(long millis) {
		// Runs the posted tasks and timers that fall due within this many milliseconds of
		// simulated time, without waiting in real time.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The resource name of the picture that an image view shows. */
	static String picture(Activity a, int id) {
		ImageView v = a.findViewById(id);
		// Robolectric records the resource id each drawable was created from, and this turns that
		// id back into its entry name, such as llama3 or newhigh.
		return a.getResources().getResourceEntryName(shadowOf(v.getDrawable()).getCreatedFromResId());
	}

	/** Taps the button that shows this word, as a player does. */
	static void tap(Activity a, String word) {
		ArrayList<View> found = new ArrayList<>();
		a.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		// Exactly one view may carry the word, so a word that matches two buttons or none fails
		// here, with the word as the message.
		assertEquals(word, 1, found.size());
		found.get(0).performClick();
	}

	static Activity next(Activity from, Class<?> expected) throws Exception {
		// This consumes the recorded intent, so each call moves on to the next one. If no screen
		// was started, the null intent throws before the assertion.
		Intent i = shadowOf(from).getNextStartedActivity();
		assertEquals(expected.getName(), i.getComponent().getClassName());
		// Builds the named activity with the same intent, so its extras reach onCreate.
		return Launch.open(i).get();
	}

	static void tapRight(Activity play) {
		// The right answer comes from the picture on screen: a llama picture takes Llama, and any
		// other picture takes Bama.
		tap(play, picture(play, R.id.menuBackground).startsWith("llama") ? "Llama" : "Bama");
	}

	@Test
	public void launcherOpensMenuWithLevelAndTotalAndStartPic() throws Exception {
		Activity menu = Launch.launcher().get();
		assertEquals("Lv1: Stranger,", text(menu, R.id.homeDisplayLevel));
		assertEquals("Total Score: 0", text(menu, R.id.homeDisplayAllTimeScore));
		// A fresh launch must also have started StartPic over the menu.
		next(menu, StartPic.class);

		// commit writes the values at once, so the second launch reads the stored level and total.
		prefs().edit().putString("currentLevel", "Lv4: Citizen").putInt("allTimeTotal", 1500).commit();
		menu = Launch.launcher().get();
		assertEquals("Lv4: Citizen,", text(menu, R.id.homeDisplayLevel));
		assertEquals("Total Score: 1500", text(menu, R.id.homeDisplayAllTimeScore));
	}

	@Test
	public void startPicClosesItselfAfterThreeSeconds() {
		StartPic pic = Robolectric.buildActivity(StartPic.class).setup().get();
		// At 2900 ms the 3000 ms clip is still playing. The next 200 ms pass its end, so the
		// completion listener finishes the activity.
		idle(2900);
		assertFalse(pic.isFinishing());
		idle(200);
		assertTrue(pic.isFinishing());
	}

	@Test
	public void roundOfRightTapsEndsOnWrongTap() throws Exception {
		Play play = Robolectric.buildActivity(Play.class).setup().get();
		// The first tap starts the round and is not scored, which is why the 25 right taps below
		// give a final score of 25.
		assertEquals("playstart", picture(play, R.id.menuBackground));
		tap(play, "Bama");
		// More than 20, so the pictures run out and are drawn again; each tap comes within the
		// fresh timer that the last one started.
		for (int n = 0; n < 25; n++) {
			// 900 ms stays inside each turn's limit, while roundLostToTimer shows that waiting
			// 1000 ms is already too slow.
			idle(900);
			tapRight(play);
		}
		// Taps the opposite answer (Bama on a llama picture, Llama otherwise), which ends the
		// round.
		tap(play, picture(play, R.id.menuBackground).startsWith("llama") ? "Bama" : "Llama");
		assertTrue(play.isFinishing());
		// Peeking leaves the intent recorded, so next() can still consume it below.
		Intent sent = shadowOf(play).peekNextStartedActivity();
		assertEquals(25, sent.getIntExtra("finalScore", -1));
		assertEquals(0, sent.getIntExtra("wasTooSlow", -1));

		Activity end = next(play, EndPlay.class);
		assertEquals("25", text(end, R.id.finalscore));
		// A score of 25 on an empty store makes a total of 25, which is still level 1, with 100
		// needed for the next level.
		assertEquals("Lv1: Stranger, 25", text(end, R.id.rank));
		assertEquals("Next Level: 100", text(end, R.id.nextLevel));
		// 25 beats the stored high score of 0, so newhigh shows.
		assertEquals("newhigh", picture(end, R.id.menuBackground));
		tap(end, "Data");
		assertTrue(end.isFinishing());
		next(end, Data.class);
	}

	@Test
	public void roundLostToTimer() throws Exception {
		Play play = Robolectric.buildActivity(Play.class).setup().get();
		tap(play, "Bama");
		// After 1000 ms the timer has run out. The screen shows TOO SLOW but stays open until the
		// next tap, which ends the round with a score of 0 and wasTooSlow set to 1.
		idle(1000);
		assertEquals("TOO SLOW", text(play, R.id.mTextField));
		tapRight(play);
		Intent sent = shadowOf(play).peekNextStartedActivity();
		assertEquals(0, sent.getIntExtra("finalScore", -1));
		assertEquals(1, sent.getIntExtra("wasTooSlow", -1));
		assertEquals("tooslow", picture(next(play, EndPlay.class), R.id.menuBackground));
	}

	/**
	 * Opens EndPlay directly with the extras that Play sends, without playing a round.
	 */
	static Activity endPlay(int score, int tooSlow) {
		Intent i = new Intent(RuntimeEnvironment.getApplication(), EndPlay.class)
				.putExtra("finalScore", score).putExtra("wasTooSlow", tooSlow);
		return Robolectric.buildActivity(EndPlay.class, i).setup().get();
	}

	@Test
	public void endPlayAddsTotalLevelsUpAndKeepsHighScore() {
		prefs().edit().putInt("allTimeTotal", 450).putInt("highScore", 100).commit();
		Activity end = endPlay(80, 1);
		// 80 added to the stored 450 gives 530, which is level 3 with the next level at 1000.
		// Since 80 is under the high score of 100, the too-slow picture shows.
		assertEquals("Lv3: Green Card, 530", text(end, R.id.rank));
		assertEquals("Next Level: 1000", text(end, R.id.nextLevel));
		assertEquals("tooslow", picture(end, R.id.menuBackground));
		// A tie is not a new high score.
		end = endPlay(100, 0);
		assertEquals("endgame", picture(end, R.id.menuBackground));
		assertEquals(100, prefs().getInt("highScore", 0));
		// A new high score shows over a round lost to the timer.
		end = endPlay(9400, 1);
		// Totals build up across the calls: 450 + 80 + 100 + 9400 = 10030. That reaches the top
		// level, where the next level shows as 0.
		assertEquals("LvMAX: PRESIDENT, 10030", text(end, R.id.rank));
		assertEquals("Next Level: 0", text(end, R.id.nextLevel));
		assertEquals("newhigh", picture(end, R.id.menuBackground));
		assertEquals(9400, prefs().getInt("highScore", 0));
		tap(end, "Home");
		assertTrue(end.isFinishing());
	}

	@Test
	public void muteTogglesMusicAndIsKeptWhilePlayAndDataAreOpen() throws Exception {
		ActivityController<? extends Activity> c = Launch.launcher();
		MainMenu menu = (MainMenu) c.get();
		// Throws away the StartPic intent, so the later next() calls see the screens tapped here.
		shadowOf(menu).getNextStartedActivity();
		// Before the first press no player exists. Pressing creates and starts one and stores mute
		// as false, while the button picture stays the same.
		assertNull(menu.menuMusic);
		assertEquals("mutepic", picture(menu, R.id.muteButton));

		menu.findViewById(R.id.muteButton).performClick();
		assertTrue(menu.menuMusic.isPlaying());
		assertFalse(prefs().getBoolean("mute", true));
		assertEquals("mutepic", picture(menu, R.id.muteButton));
		for (Class<?> screen : new Class<?>[] {Play.class, Data.class}) {
			tap(menu, screen.getSimpleName());
			next(menu, screen);
			// Pausing and stopping the menu as another screen covers it must leave the music
			// playing.
			c.pause().stop();
			assertTrue(menu.menuMusic.isPlaying());
			c.restart().resume();
		}

		menu.findViewById(R.id.muteButton).performClick();
		// The second press stops the music and stores mute as true. A new launch reads that flag
		// and shows mutepic2 as well.
		assertFalse(MainMenu.musicPlaying);
		assertTrue(prefs().getBoolean("mute", false));
		assertEquals("mutepic2", picture(menu, R.id.muteButton));
		assertEquals("mutepic2", picture(Launch.launcher().get(), R.id.muteButton));
	}

	@Test
	public void dataShowsStoredScoresAndGalleryFrom2000() throws Exception {
		// 1999 is one short of the total of 2000 at which the gallery button becomes visible.
		prefs().edit().putInt("highScore", 42).putInt("allTimeTotal", 1999).putString("currentLevel", "Lv4: Citizen").commit();
		Data data = Robolectric.buildActivity(Data.class).setup().get();
		assertEquals("42", text(data, R.id.finalscore));
		assertEquals("Lv4: Citizen, 1999", text(data, R.id.rank));
		assertEquals(View.INVISIBLE, data.findViewById(R.id.gallery).getVisibility());

		prefs().edit().putInt("allTimeTotal", 2000).commit();
		data = Robolectric.buildActivity(Data.class).setup().get();
		assertEquals(View.VISIBLE, data.findViewById(R.id.gallery).getVisibility());
		data.findViewById(R.id.gallery).performClick();
		next(data, Gallery.class);
		tap(data, "Home");
		assertTrue(data.isFinishing());
		// Home only closes Data and starts no other screen.
		assertNull(shadowOf(data).getNextStartedActivity());
	}

	@Test
	public void galleryShowsTheTwentyPicturesInOrderAndWraps() {
		Gallery gallery = Robolectric.buildActivity(Gallery.class).setup().get();
		// llama and bama pictures alternate. The tenth llama slot shows llama9 again, and after
		// bama10 the order wraps back to llama1.
		String order = "llama1 bama1 llama2 bama2 llama3 bama3 llama4 bama4 llama5 bama5 llama6 bama6 "
				+ "llama7 bama7 llama8 bama8 llama9 bama9 llama9 bama10 llama1";
		for (String name : order.split(" ")) {
			assertEquals(name, picture(gallery, R.id.menuBackground));
			tap(gallery, "Next");
		}
		// The loop checks each name and then taps Next, so it ends on bama1. Two steps back pass
		// llama1 and wrap to bama10.
		tap(gallery, "Previous");
		tap(gallery, "Previous");
		assertEquals("bama10", picture(gallery, R.id.menuBackground));
		tap(gallery, "Back");
		assertTrue(gallery.isFinishing());
	}

	@Test
	public void passwordScreenGuardsTheMenuUntilTheRightEntry() throws Exception {
		// With passwordAccepted false, the menu finishes at once and opens Password instead.
		prefs().edit().putBoolean("passwordAccepted", false).commit();
		Activity menu = Launch.launcher().get();
		assertTrue(menu.isFinishing());
		Activity password = next(menu, Password.class);
		EditText entry = password.findViewById(R.id.editText1);
		// An empty entry, a prefix and a near miss are all refused: the screen stays open and the
		// flag stays false.
		for (String wrong : new String[] {"", "jmba", "jmbaz"}) {
			entry.setText(wrong);
			tap(password, "Enter");
			assertFalse(password.isFinishing());
			assertFalse(prefs().getBoolean("passwordAccepted", true));
		}
		entry.setText("jmbat");
		tap(password, "Enter");
		assertTrue(prefs().getBoolean("passwordAccepted", false));
		assertTrue(password.isFinishing());
		next(password, MainMenu.class);
	}
}
