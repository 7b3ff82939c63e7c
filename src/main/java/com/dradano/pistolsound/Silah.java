/*
 * Plays a looping sound with a continuous vibration for as long as one of four buttons is held,
 * and lets the user page through a ViewFlipper with two paging buttons. onCreate binds the views,
 * gives each sound button a touch listener that differs only in its raw resource, and makes the
 * activity the click listener for the paging buttons. All four listeners share the one mp field,
 * so at most one player is held at a time.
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

public class Silah extends Activity implements OnClickListener {
	Button ileri;
	Button geri;
	ViewFlipper flip;
	Button s1;
	Button s2;
	Button s3;
	Button s4;
	/**
	 * Holds the player of the button currently pressed, or null once an up or cancel event has
	 * stopped it; written by all four touch listeners.
	 */
	private MediaPlayer mp = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.silah);

		ileri = findViewById(R.id.bIleri);
		geri = findViewById(R.id.bGeri);

		s1 = findViewById(R.id.btncolpython);
		s2 = findViewById(R.id.btnraingbull);
		s3 = findViewById(R.id.btnm93r);
		s4 = findViewById(R.id.btnglock);

		// Effects start on ACTION_DOWN and stop on ACTION_UP or ACTION_CANCEL; getAction() is
		// compared whole, so ACTION_MOVE and pointer events from a second finger match neither
		// branch.
		s1.setOnTouchListener(new OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					// 999999999 ms is about 11.6 days, so in practice the vibration lasts until
					// cancel() runs on ACTION_UP or ACTION_CANCEL.
					vibrator.vibrate(999999999);

					// A player left from an earlier press whose up event has not arrived is
					// released here, so its resources are freed before the field is overwritten.
					if (mp != null) {
						mp.release();
					}
					mp = MediaPlayer.create(Silah.this, R.raw.colt_python);
					mp.seekTo(0);
					mp.start();
					// Looping keeps the sound going until ACTION_UP or ACTION_CANCEL stops it.
					mp.setLooping(true);
				}
				// Cancel covers gestures the system takes away, such as a parent intercepting the
				// touch; without it the loop and vibration would keep running. Nulling mp lets the
				// next press skip its release.
				if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
					Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
					vibrator.cancel();
					if (mp != null) {
						mp.stop();
						mp.release();
						mp = null;
					}
				}

				// Returning false leaves the event unconsumed, so the Button still handles it
				// itself, for example its pressed state.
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
					mp = MediaPlayer.create(Silah.this, R.raw.raingbull);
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
					mp = MediaPlayer.create(Silah.this, R.raw.m93_sesi);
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
					mp = MediaPlayer.create(Silah.this, R.raw.glock_sesi);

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
		flip = findViewById(R.id.viewFlipper2);
	}

	/**
	 * Any automatic flipping is halted before stepping one child; ViewFlipper wraps, so with three
	 * pages, forward from index 2 shows index 0 and back from index 0 shows index 2.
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
