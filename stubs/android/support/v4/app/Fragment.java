// Small working replacement for the support-library Fragment under the short names this app's
// shrunk build calls; it sits on the framework's android.app.Fragment.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment extends android.app.Fragment {

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		d(savedInstanceState);
	}

	@Override
	public void onResume() {
		super.onResume();
		p();
	}

	@Override
	public void onPause() {
		super.onPause();
		r();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		q();
	}

	/** Runs from onActivityCreated. */
	public void d(Bundle savedInstanceState) {
	}

	/** Runs from onResume. */
	public void p() {
	}

	/** Runs from onPause. */
	public void r() {
	}

	/** Runs from onDestroy. */
	public void q() {
	}

	public String a(int resId) {
		return getString(resId);
	}
}
