// Small working replacement for the support-library DialogFragment under the short names this
// app's shrunk build calls; it sits on the framework's android.app.DialogFragment.
package android.support.v4.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class l extends DialogFragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return a(inflater, container, savedInstanceState);
	}

	/** The content view; called from onCreateView. */
	public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return null;
	}

	public Dialog a() {
		return getDialog();
	}

	public String a(int resId) {
		return getString(resId);
	}

	public Activity h() {
		return getActivity();
	}

	public FragmentManager k() {
		return getChildFragmentManager();
	}

	public View o() {
		return getView();
	}
}
