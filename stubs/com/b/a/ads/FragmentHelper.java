// Plain stand-in for the ads library's fragment helper: shows a dialog fragment and puts a
// fragment into a container.
package com.b.a.ads;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;

public final class FragmentHelper {

	private FragmentHelper() {
	}

	public static void showEditNameDialog(Context ctx, DialogFragment dialog) {
		dialog.show(((Activity) ctx).getFragmentManager(), "dialog");
	}

	public static void swapFragment(FragmentManager fm, Fragment f, int containerId, boolean now) {
		fm.beginTransaction().replace(containerId, f).commit();
		if (now) {
			fm.executePendingTransactions();
		}
	}

	/** An already added fragment stays with its own manager. */
	public static void swapFragment(Activity activity, Fragment f, int containerId, boolean now) {
		FragmentManager fm = f.isAdded() ? f.getFragmentManager() : activity.getFragmentManager();
		swapFragment(fm, f, containerId, now);
	}
}
