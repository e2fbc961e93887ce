/*
 * Binds the delete card screen: it sets the title text view and the primary switch on
 * DeleteCardActivity, and makes the card layout clickable. Because of the method name it records,
 * a tap should lead to clickDelete.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.ui.BaseActivity_ViewBinding;
import com.suke.widget.SwitchButton;

public class DeleteCardActivity_ViewBinding extends BaseActivity_ViewBinding {
  private DeleteCardActivity target;

  private View cardLayout;

  public DeleteCardActivity_ViewBinding(final DeleteCardActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The title comes from the id cards_all, which the emergency contact binding also uses for its
    // title.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.cards_all, "field 'tvTitle'", TextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switch_button, "field 'switchButton'", SwitchButton.class);
    // The whole card layout is the tap target, not a separate delete button.
    view = Utils.findRequiredView(source, R.id.card_ll, "method 'clickDelete'");
    cardLayout = view;
    view.setOnClickListener(new DeleteCardClickListener(this, target));
  }
}
