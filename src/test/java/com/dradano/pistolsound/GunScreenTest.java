/*
 * Robolectric checks for one gun screen, run by each subclass with its activity, flipper id and
 * two parallel arrays of button ids and sound ids. Before every test, startScreen starts the
 * activity and appends each MediaPlayer it creates to players, so a test takes the newest entry as
 * the player its last touch made. Tests send raw touch events to the buttons and check the sound,
 * looping, vibration, and that players reach END. A last test clicks the arrows and checks which
 * page the flipper shows.
 */
package com.dradano.pistolsound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.widget.ViewFlipper;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowVibrator;

/**
 * The jobs both gun screens share, checked on one screen: its activity, its flipper, and its gun
 * buttons with their sounds in page order.
 */
public abstract class GunScreenTest {
	private final Class<? extends Activity> screen;
	private final int flipperId;
	/**
	 * Also the ids of the flipper's pages in page order; the paging test needs at least two.
	 */
	private final int[] guns;
	/**
	 * sounds[i] is the sound gun i must play, so both arrays need the same length.
	 */
	private final int[] sounds;
	/** Every player the screen creates, in order. */
	private final List<MediaPlayer> players = new ArrayList<>();
	private Activity activity;
	private ShadowVibrator vibrator;

	GunScreenTest(Class<? extends Activity> screen, int flipperId, int[] guns, int[] sounds) {
		this.screen = screen;
		this.flipperId = flipperId;
		this.guns = guns;
		this.sounds = sounds;
	}

	@Before
	public void startScreen() {
		// Robolectric decodes no sound file, so the host says what each source holds.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(300, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		// setup() runs the activity through its start-up, so its views exist before findViewById
		// is called.
		activity = Robolectric.buildActivity(screen).setup().get();
		vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
	}

	private void touch(int buttonId, int action) {
		// Only the action varies; the times and the position stay 0.
		MotionEvent event = MotionEvent.obtain(0, 0, action, 0, 0, 0);
		activity.findViewById(buttonId).dispatchTouchEvent(event);
		// Dispatch is done by now, so the event goes back to the pool and each touch gets a new
		// one.
		event.recycle();
	}

	@Test
	public void holdingAGunLoopsItsOwnSoundAndVibratesUntilLetGo() {
		for (int i = 0; i < guns.length; i++) {
			touch(guns[i], MotionEvent.ACTION_DOWN);
			// Each press makes one player, so the newest one belongs to this gun.
			MediaPlayer created = players.get(players.size() - 1);
			ShadowMediaPlayer player = shadowOf(created);
			assertEquals("gun " + i, sounds[i], player.getSourceResId());
			assertTrue("gun " + i, player.isReallyPlaying());
			assertTrue("gun " + i, created.isLooping());
			assertTrue("gun " + i, vibrator.isVibrating());

			touch(guns[i], MotionEvent.ACTION_UP);
			assertFalse("gun " + i, vibrator.isVibrating());
			assertFalse("gun " + i, player.isReallyPlaying());
			assertEquals("gun " + i, State.END, player.getState());
		}
	}

	@Test
	public void aSecondPressReleasesTheFirstPlayerAndLiftingBothFingersIsHarmless() {
		// A lift with no hold before it must create no player and must not throw.
		touch(guns[0], MotionEvent.ACTION_UP);
		assertTrue(players.isEmpty());

		for (int i = 0; i < guns.length; i++) {
			// Wraps so the last gun pairs with the first; with four guns, i = 3 gives next = 0.
			int next = (i + 1) % guns.length;
			touch(guns[i], MotionEvent.ACTION_DOWN);
			touch(guns[next], MotionEvent.ACTION_DOWN);
			MediaPlayer second = players.get(players.size() - 1);
			// The player from the first press is the one before last, and the second press has
			// already released it.
			assertEquals("gun " + i, State.END, shadowOf(players.get(players.size() - 2)).getState());
			assertEquals("gun " + i, sounds[next], shadowOf(second).getSourceResId());
			assertTrue("gun " + i, second.isPlaying());

			// A device throws when a released player is called; Robolectric does so only when asked.
			shadowOf(second).setInvalidStateBehavior(InvalidStateBehavior.EMULATE);
			// Whichever lift releases the second player, the other lift must not call it again, or
			// the emulated state check throws.
			touch(guns[i], MotionEvent.ACTION_UP);
			touch(guns[next], MotionEvent.ACTION_UP);
			assertFalse("gun " + i, vibrator.isVibrating());
			assertEquals("gun " + i, State.END, shadowOf(second).getState());
		}
	}

	@Test
	public void aCancelledHoldStopsTheSoundAndTheVibration() {
		for (int i = 0; i < guns.length; i++) {
			touch(guns[i], MotionEvent.ACTION_DOWN);
			touch(guns[i], MotionEvent.ACTION_CANCEL);
			assertFalse("gun " + i, vibrator.isVibrating());
			// Each pass creates exactly one player, so players.get(i) is gun i's.
			assertEquals("gun " + i, State.END, shadowOf(players.get(i)).getState());
		}
	}

	@Test
	public void arrowsPageThroughTheGunsAndWrapAround() {
		ViewFlipper flip = activity.findViewById(flipperId);
		// The flipper's pages carry the gun ids, so the current page's id shows which gun is in
		// view; it opens on the first.
		assertEquals(guns[0], flip.getCurrentView().getId());

		// From the first page bGeri wraps to the last; bIleri then wraps back to the first and
		// moves on to the second.
		activity.findViewById(R.id.bGeri).performClick();
		assertEquals(guns[guns.length - 1], flip.getCurrentView().getId());
		activity.findViewById(R.id.bIleri).performClick();
		assertEquals(guns[0], flip.getCurrentView().getId());
		activity.findViewById(R.id.bIleri).performClick();
		assertEquals(guns[1], flip.getCurrentView().getId());
	}
}
