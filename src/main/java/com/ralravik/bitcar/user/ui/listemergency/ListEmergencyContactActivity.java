/*
 * Screen listing the passenger's emergency contacts: a tap dials a contact, a swipe deletes it,
 * and a button opens the add-contact screen. onCreate binds views, builds the list with its swipe
 * helper and refresh listener, then loads contacts through the presenter. A swipe removes the row
 * from the adapter and asks the presenter to delete it on the server; if that fails,
 * showDeleteError puts the row back. A successful return from the add screen, matched by request
 * code 111, reloads the list.
 */
package com.ralravik.bitcar.user.ui.listemergency;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.adapter.EmergencyContactAdapter;
import com.ralravik.bitcar.user.analytics.AnalyticsEvents;
import com.ralravik.bitcar.user.analytics.ScreenEvents;
import com.ralravik.bitcar.user.base.BCActivity;
import com.ralravik.bitcar.user.model.ApiError;
import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.items.DeleteContactResponse;
import com.ralravik.bitcar.user.items.ItemListResponse;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.ui.activity.EmergencyContactActivity;

public class ListEmergencyContactActivity
    extends BCActivity<ListEmergencyContactView, ListEmergencyContactPresenter>
    implements ListEmergencyContactView, EmergencyContactAdapter.EmergencyContactListener {

  @BindView(R.id.cards_all)
  TextView tvTitle;
  @BindView(R.id.rvEmergencyContact)
  RecyclerView rvEmergencyContact;
  @BindView(R.id.swipeToRefresh)
  SwipeRefreshLayout swipeRefreshLayout;
  /**
   * Created in setupRecyclerView; every method that uses it depends on onCreate having run first.
   */
  private EmergencyContactAdapter contactAdapter;

  /**
   * Reads the stored Session from Realm to get the passenger id that the presenter sends with the
   * request. It is package-visible so that ContactsRefreshListener can call it.
   */
  final void loadContacts() {
    Session session = (Session) RealmManager.getInstance().findFirst(Session.class);
    presenter.loadContacts(session.getPassenger().getId());
  }

  /**
   * Wires the list with a vertical linear layout and an adapter that reports to this activity. It
   * also attaches an ItemTouchHelper whose SwipeToDeleteCallback removes swiped rows from the same
   * adapter.
   */
  private void setupRecyclerView() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    rvEmergencyContact.setLayoutManager(layoutManager);

    contactAdapter = new EmergencyContactAdapter(this);
    rvEmergencyContact.setAdapter(contactAdapter);

    ItemTouchHelper itemTouchHelper =
        new ItemTouchHelper(new SwipeToDeleteCallback(contactAdapter));
    itemTouchHelper.attachToRecyclerView(rvEmergencyContact);
  }

  /**
   * A null contact at the position is skipped. Otherwise ACTION_DIAL opens the dialer with the
   * number filled in, and the user still places the call.
   */
  @Override public void onContactClick(int position) {
    DeleteContactResponse response = contactAdapter.getContact(position);
    if (response != null) {
      Intent callIntent =
          new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", response.getPhoneNumber(), null));

      startActivity(callIntent);
    }
  }

  /**
   * Passes the row's position and item through the presenter to ContactDeleteObserver, so that a
   * failed delete can reinsert the same item at the same index.
   */
  @Override public void onContactRemoved(int position, DeleteContactResponse removedItem) {
    Session session = (Session) RealmManager.getInstance().findFirst(Session.class);
    presenter.deleteContact(position, removedItem, session.getPassenger().getId());
  }

  /**
   * A null or unsuccessful response leaves the adapter untouched, so the list keeps its current
   * rows instead of clearing.
   */
  @Override public void showContacts(ItemListResponse response) {
    if (response != null && response.isSuccess()) {
      contactAdapter.setContacts(response.getData());
    }
  }

  @Override
  public void showDeleteError(ApiError error, int position, DeleteContactResponse removedItem) {
    // put the swiped contact back at its old position, since it was not deleted
    contactAdapter.insertContact(position, removedItem);
    // Error code 2053 goes to the access-denied screen; a non-empty message shows a toast.
    if (error.getCode() == 2053) {
      showAccessDenied();
    } else if (!TextUtils.isEmpty(error.getMessage())) {
      showToast(error.getMessage());
    }
  }

  /**
   * Opens the add-contact screen with request code 111, the value that onActivityResult checks. It
   * then logs an analytics event with the success code as soon as the screen is opened, not when a
   * contact is saved.
   */
  @OnClick(R.id.add_emergency_contact) void addEmergencyContact() {
    EmergencyContactActivity.start(this, 111);
    Bundle emergencyContactAdd = new Bundle();
    emergencyContactAdd.putInt("success", AnalyticsEvents.successCode);
    CarApplication.getInstance()
        .getAnalyticsTracker()
        .trackEventWithBundle(AnalyticsEvents.addEmergencyContactKey, emergencyContactAdd);
  }

  @Override public void showDeleteSuccess() {
    showToast(getResources().getString(R.string.success));
  }

  /**
   * Builds the presenter with this activity as its view and has the application's injector fill
   * its use cases before returning it. Without that injection, loadContacts would call setRequest
   * on a null field.
   */
  @Override protected ListEmergencyContactPresenter createPresenter() {
    presenter = new ListEmergencyContactPresenter(this);
    CarApplication.getInstance().getPresenterInjector().injectListEmergencyContact(presenter);
    return presenter;
  }

  /**
   * Only request 111 with RESULT_OK reloads the list. A cancelled add screen leaves the list as it
   * is, and other request codes go to the superclass.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    switch (requestCode) {
      case 111:
        if (resultCode == RESULT_OK) {
          loadContacts();
        }
        break;
      default:
        super.onActivityResult(requestCode, resultCode, data);
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_emergency_contact_list);
    // The @BindView fields are set by the view binding, so this call must come before tvTitle, the
    // list or the refresh layout are used.
    bindViews();
    tvTitle.setText(R.string.emergency_contacts);

    // The adapter must exist before loadContacts, because the loaded response is passed to
    // contactAdapter.setContacts.
    setupRecyclerView();

    swipeRefreshLayout.setOnRefreshListener(new ContactsRefreshListener(this));

    loadContacts();

    CarApplication.getInstance().getAnalyticsTracker().trackScreen(this, ScreenEvents.emergencyManageContactScreen);
  }
}
