/*
 * Shows a NameTagFragment in a_nametag_root. The fragment is added only on a fresh start, because
 * after recreation the fragment manager restores the existing one and adding again would create a
 * second copy.
 */
package com.brarerio.android.colleague.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.brarerio.android.colleague.R;

public class ActivityNameTag extends BaseActivity2{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nametag);
		if (savedInstanceState == null) {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			ft.add(R.id.a_nametag_root, NameTagFragment.newInstance());
			ft.commit();
		}
	}

}
