/*
 * Reacts to the card switch only when it turns on, calling makeCardPrimary. Turning the switch off
 * does nothing.
 */
package com.ralravik.bitcar.user.ui.activity;

import com.suke.widget.SwitchButton;

class DeleteCardSwitchListener implements SwitchButton.OnCheckedChangeListener {

	final DeleteCardActivity deleteCardActivity;

	DeleteCardSwitchListener(final DeleteCardActivity deleteCardActivity) {

		this.deleteCardActivity = deleteCardActivity;
	}

	@Override
	public void onCheckedChanged(final SwitchButton view, final boolean isChecked) {

		if (isChecked) deleteCardActivity.makeCardPrimary();
	}
}
