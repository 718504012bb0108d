// Plain stand-in for the billing library, as a headless Fragment. There is no billing here: it
// answers unpaid, and buyPremium() never purchases. Only a test's own setPurchased(true) unlocks.
package com.b.a.ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.widget.Toast;

public abstract class PremiumManager extends Fragment {
	private boolean purchased;

	protected abstract String getBillingKey();

	protected abstract String getProductId();

	protected abstract boolean isFreeMode();

	protected abstract String getDialogMessage();

	/** True in free mode or once purchased; otherwise offers the purchase and answers false. */
	public boolean ensurePremium() {
		if (isFreeMode() || purchased) {
			return true;
		}
		new AlertDialog.Builder(getActivity())
				.setMessage(getDialogMessage())
				.setPositiveButton("Buy", (dialog, which) -> buyPremium())
				.setNegativeButton(android.R.string.cancel, null)
				.show();
		return false;
	}

	/** Never purchases: says that billing is not available. */
	public void buyPremium() {
		Activity activity = getActivity();
		if (activity != null) {
			Toast.makeText(activity, "Billing is not available: still unpaid", Toast.LENGTH_LONG).show();
		}
	}

	public void setPurchased(boolean value) {
		purchased = value;
	}

	public boolean isPurchased() {
		return purchased;
	}
}
