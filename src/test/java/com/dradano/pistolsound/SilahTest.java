/*
 * Runs the shared gun-screen tests on Silah with its flipper and four buttons, each paired by
 * position with its sound.
 */
package com.dradano.pistolsound;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SilahTest extends GunScreenTest {
	public SilahTest() {
		super(Silah.class, R.id.viewFlipper2,
				new int[] { R.id.btncolpython, R.id.btnraingbull, R.id.btnm93r, R.id.btnglock },
				new int[] { R.raw.colt_python, R.raw.raingbull, R.raw.m93_sesi, R.raw.glock_sesi });
	}
}
