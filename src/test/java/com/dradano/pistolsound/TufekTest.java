/*
 * Runs the shared gun-screen tests on Tufek with its flipper and seven buttons. Both arrays must
 * keep the same length and follow the page order.
 */
package com.dradano.pistolsound;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TufekTest extends GunScreenTest {
	public TufekTest() {
		super(Tufek.class, R.id.viewFlipper1,
				new int[] { R.id.btnaa12, R.id.btnacr, R.id.btnai96, R.id.btnak47, R.id.btnf2000,
						R.id.btnstyreaug, R.id.btnuzi },
				new int[] { R.raw.aa12, R.raw.acr, R.raw.ai96, R.raw.ak47, R.raw.f2000, R.raw.steyraug,
						R.raw.uzi_sesi });
	}
}
