/*
 * Hosts a DeliverGoodsFragment declared in its layout and forwards the confirm menu action to it.
 * onCreate hides the action bar home icon, sets the layout and keeps the fragment so that the
 * confirm item can call submitCargo.
 */
package com.pritatec.shipper.cargo;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.pritatec.shipper.R;
import com.pritatec.shipper.base.BaseActivity;

public class DeliverCargoActivity extends BaseActivity {
	private DeliverGoodsFragment fragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionBar.setDisplayShowHomeEnabled(false);
		setContentView(R.layout.activity_deliver_cargo);

		FragmentManager fm = getSupportFragmentManager();

		// The fragment is looked up by id in the just-inflated layout, so this must follow
		// setContentView.
		fragment = (DeliverGoodsFragment) fm
				.findFragmentById(R.id.fragment_deliver);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getSupportMenuInflater().inflate(R.menu.menu_confirm, menu);
		String confirm = "";
		menu.getItem(0).setTitle(confirm);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.menu_confirm:
			// All validation and sending happen inside the fragment.
			fragment.submitCargo();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

}
