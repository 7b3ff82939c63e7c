/*
 * While any of seven buttons is held, plays its raw sound on a loop and keeps the vibrator
 * running; on release or cancel both stop. onCreate looks up the buttons, gives each an anonymous
 * touch listener that differs only in the resource passed to MediaPlayer.create, and makes the
 * activity the click listener for the two paging buttons that step a ViewFlipper. The seven
 * listeners share one mp field rather than each owning a player, so pressing a second button while
 * the first is still held releases the first player and replaces it.
 */
package com.dradano.pistolsound;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.widget.Button;
import android.widget.ViewFlipper;

public class Tufek extends Activity implements OnClickListener {
	Button ileri;
	Button geri;
	ViewFlipper flip;
	Button s1;
	Button s2;
	Button s3;
	Button s4;
	Button s5;
	Button s6;
	Button s7;
	/**
	 * Only one player exists at a time: it is set on each ACTION_DOWN and cleared to null on
	 * ACTION_UP or ACTION_CANCEL.
	 */
	private MediaPlayer mp = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tufek);

		ileri = findViewById(R.id.bIleri);
		geri = findViewById(R.id.bGeri);

		s1 = findViewById(R.id.btnaa12);
		s2 = findViewById(R.id.btnacr);
		s3 = findViewById(R.id.btnai96);
		s4 = findViewById(R.id.btnak47);
		s5 = findViewById(R.id.btnf2000);
		s6 = findViewById(R.id.btnstyreaug);
		s7 = findViewById(R.id.btnuzi);

		// The listener reacts only to the exact ACTION_DOWN, ACTION_UP and ACTION_CANCEL values
		// returned by getAction(); ACTION_MOVE and pointer events from extra fingers fall through
		// both branches and change nothing.
		s1.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					// The Vibrator is fetched from getSystemService again on every event rather
					// than kept in a field; the down and up branches each look it up on their own.
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					// 999999999 ms is roughly 11.6 days, so only vibrator.cancel() on ACTION_UP
					// or ACTION_CANCEL ends it in practice.
					vibrator.vibrate(999999999);

					// The field may still hold a player when a second button goes down before the
					// first is lifted; releasing it here frees that player before the reference is
					// replaced.
					if (mp != null) {
						mp.release();
					}
					mp = MediaPlayer.create(Tufek.this, R.raw.aa12);

					// Rewinds to the start before playing. The loop flag set after start() keeps
					// the sound repeating until ACTION_UP or ACTION_CANCEL.
					mp.seekTo(0);
					mp.start();
					mp.setLooping(true);
				}
				// Stopping before release ends the loop at once; setting mp to null marks that
				// nothing is playing, so the next ACTION_DOWN skips its release and a repeated up
				// event does nothing.
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.cancel();

					if (mp != null) {
						mp.stop();
						mp.release();
						mp = null;
					}
				}

				// Returning false leaves the event to the Button's own handling, such as its
				// pressed look and click detection.
				return false;
			}

		});

		s2.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(999999999);

					if (mp != null) {
						mp.release();
					}
					mp = MediaPlayer.create(Tufek.this, R.raw.acr);

					mp.seekTo(0);
					mp.start();
					mp.setLooping(true);
				}
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.cancel();

					if (mp != null) {
						mp.stop();
						mp.release();
						mp = null;
					}
				}

				return false;
			}

		});

		s3.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(999999999);

					if (mp != null) {
						mp.release();
					}
					mp = MediaPlayer.create(Tufek.this, R.raw.ai96);

					mp.seekTo(0);
					mp.start();
					mp.setLooping(true);
				}
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.cancel();

					if (mp != null) {
						mp.stop();
						mp.release();
						mp = null;
					}
				}

				return false;
			}

		});

		s4.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(999999999);

					if (mp != null) {
						mp.release();
					}
					mp = MediaPlayer.create(Tufek.this, R.raw.ak47);

					mp.seekTo(0);
					mp.start();
					mp.setLooping(true);
				}
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.cancel();

					if (mp != null) {
						mp.stop();
						mp.release();
						mp = null;
					}
				}

				return false;
			}

		});

		s5.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(999999999);

					if (mp != null) {
						mp.release();
					}
					mp = MediaPlayer.create(Tufek.this, R.raw.f2000);

					mp.seekTo(0);
					mp.start();
					mp.setLooping(true);
				}
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.cancel();

					if (mp != null) {
						mp.stop();
						mp.release();
						mp = null;
					}
				}

				return false;
			}

		});
		s6.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(999999999);

					if (mp != null) {
						mp.release();
					}
					mp = MediaPlayer.create(Tufek.this, R.raw.steyraug);

					mp.seekTo(0);
					mp.start();
					mp.setLooping(true);
				}
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.cancel();

					if (mp != null) {
						mp.stop();
						mp.release();
						mp = null;
					}
				}

				return false;
			}

		});

		// A new sound button copies this pattern; leaving out the up/cancel branch would keep the
		// loop and vibration running after the finger lifts.
		s7.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.vibrate(999999999);

					if (mp != null) {
						mp.release();
					}
					mp = MediaPlayer.create(Tufek.this, R.raw.uzi_sesi);

					mp.seekTo(0);
					mp.start();
					mp.setLooping(true);
				}
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.cancel();

					if (mp != null) {
						mp.stop();
						mp.release();
						mp = null;
					}
				}

				return false;
			}

		});

		ileri.setOnClickListener(this);
		geri.setOnClickListener(this);
		// Looked up after the listeners are set; onClick reads it only after onCreate has
		// returned, so it is already assigned there.
		flip = findViewById(R.id.viewFlipper1);

	}

	/**
	 * Each paging button halts any automatic flipping, then moves one child; ViewFlipper wraps, so
	 * with seven pages, forward from index 6 returns to index 0 and back from index 0 goes to
	 * index 6. Only the two paging buttons are registered, so no other id reaches this switch.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bIleri:
			if (flip.isFlipping())
				flip.stopFlipping();
			flip.showNext();
			break;
		case R.id.bGeri:
			if (flip.isFlipping())
				flip.stopFlipping();
			flip.showPrevious();
			break;
		}
	}
}
