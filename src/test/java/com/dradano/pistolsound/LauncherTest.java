/*
 * Checks that Silah and Tufek, and no other activity, answer the main launcher intent in this
 * package. It asks the package manager, which Robolectric fills from the app manifest.
 */
package com.dradano.pistolsound;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import java.util.HashSet;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
	@Test
	public void theLauncherListsBothScreens() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.dradano.pistolsound");
		Set<String> found = new HashSet<>();
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(main, 0)) {
			found.add(info.activityInfo.name);
		}
		// Set equality fails on an extra launcher entry as well as on a missing one.
		assertEquals(Set.of(Silah.class.getName(), Tufek.class.getName()), found);
	}
}
