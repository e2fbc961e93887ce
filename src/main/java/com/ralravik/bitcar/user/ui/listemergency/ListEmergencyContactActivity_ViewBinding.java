/*
 * Looks up the activity's views by id, assigns them to its @BindView fields, and attaches the
 * add-contact click listener. Utils.findRequiredView and findRequiredViewAsType throw if an id is
 * missing from the layout, quoting the field or method name. The layout must therefore contain all
 * four ids.
 */
package com.ralravik.bitcar.user.ui.listemergency;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.base.BCActivity_ViewBinding;

public class ListEmergencyContactActivity_ViewBinding extends BCActivity_ViewBinding {
  private ListEmergencyContactActivity target;

  private View addEmergencyContactView;

  @UiThread
  public ListEmergencyContactActivity_ViewBinding(final ListEmergencyContactActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.cards_all, "field 'tvTitle'", TextView.class);
    target.rvEmergencyContact = Utils.findRequiredViewAsType(source, R.id.rvEmergencyContact, "field 'rvEmergencyContact'", RecyclerView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToRefresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // The quoted method name only appears in the error message if the view is missing; the call
    // itself comes from AddContactClickListener.
    view = Utils.findRequiredView(source, R.id.add_emergency_contact, "method 'addEmergencyContact'");
    addEmergencyContactView = view;
    // AddContactClickListener calls target.addEmergencyContact, the method marked @OnClick, with
    // repeat clicks debounced.
    view.setOnClickListener(new AddContactClickListener(this, target));
  }
}
