/*
 * Screen for entering a pickup and a destination, by typing with place suggestions, by choosing a
 * saved place, or by picking on the map. activeField records which field was last touched or
 * cleared, and it decides which one a map pick fills. onCreate fills both fields from the launch
 * extras or the current position, focuses one field and builds the suggestion adapter. As soon as
 * both startLocation and destinationLocation are non-null after an activity result,
 * openConfirmBooking passes the pair on. Searches are debounced through scheduleSearch onto a
 * main-thread Handler.
 */
package com.ralravik.bitcar.user.ui.selectaddress;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.place.SavedPlace;
import com.ralravik.bitcar.user.place.SavedPlaceResponse;
import com.ralravik.bitcar.user.ride.profile.UserProfile;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.ui.activity.ConfirmBookingActivity;
import com.ralravik.bitcar.user.ui.picklocation.PickLocationActivity;
import com.ralravik.bitcar.user.utils.AddressLookupTask;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.libraries.places.compat.AutocompleteFilter;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.PlaceBufferResponse;
import com.google.android.libraries.places.compat.Places;

import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public class SelectDestinationActivity extends BaseActivity
   implements ApiCallback {

  AppCompatEditText etDestinationAddress;
  AppCompatEditText etStartAddress;
  AppCompatImageView ivClearDestinationAddress;
  AppCompatImageView ivClearStartAddress;
  ListView recyclerView;

  boolean fieldTouched = false;
  PlaceAutocompleteAdapter adapter;

  Runnable searchRunnable = new AddressFilterRunnable(this);

  CharSequence pendingQuery;

  /**
   * 1 means the start field is active and 2 the destination; it starts at 2, so a map pick made
   * before any touch fills the destination.
   */
  int activeField = 2;

  LatLng destinationLocation;
  LatLng startLocation;

  OnCompleteListener<PlaceBufferResponse> placeResultCallback = new PlaceDetailsCallback2(this);

  /**
   * Created while the activity is constructed on the main thread, so posted runnables run there;
   * onDestroy clears it.
   */
  private Handler handler = new Handler();

  private AdapterView.OnItemClickListener itemClickListener =
      new SuggestionClickListener2(this);
  protected GeoDataClient geoDataClient;

  /**
   * Each call cancels the pending run and posts it again 300 ms out, so a burst of calls gives one
   * run, 300 ms after the last call. For example, calls at 0, 100 and 250 ms produce a single run
   * at 550 ms.
   */
  void scheduleSearch(CharSequence query) {
    pendingQuery = query;
    handler.removeCallbacks(searchRunnable);
    handler.postDelayed(searchRunnable, 300);
  }

  /**
   * Clearing a field also makes it the active field, so a following map pick fills it.
   */
  void clearEndAddress() {
    etDestinationAddress.requestFocus();
    etDestinationAddress.setText("");
    touchEditTextAddress(etDestinationAddress);
  }

  void clearStartAddress() {
    etStartAddress.requestFocus();
    etStartAddress.setText("");
    touchEditTextAddress(etStartAddress);
  }

  void selectLocation() {
    // The active field's current coordinates seed the map picker; a field with no location passes
    // nulls, so the picker starts from the stored user position.
    Double lat = null;
    Double lng = null;
    int dropType = 1;
    if (activeField == 1) {
      lat = startLocation != null ? startLocation.latitude : null;
      lng = startLocation != null ? startLocation.longitude : null;
      dropType = 1;
    } else {
      lat = destinationLocation != null ? destinationLocation.latitude : null;
      lng = destinationLocation != null ? destinationLocation.longitude : null;
      dropType = 2;
    }
    // onActivityResult matches on request code 2121; dropType 1 or 2 gives the picker its pickup
    // or its destination appearance.
    PickLocationActivity.start(this, 2121, lat, lng, dropType);
  }

  final void openConfirmBooking() {
    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(findViewById(R.id.li_main).getWindowToken(), 0);

    Intent intent = new Intent(this, ConfirmBookingActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // These four extras use the same keys that restoreAddresses reads at startup.
    intent.putExtra("dropLocation", destinationLocation);
    intent.putExtra("dropAddress", etDestinationAddress.getText().toString());
    intent.putExtra("pickupAddress", etStartAddress.getText().toString());
    intent.putExtra("pickupLocation", startLocation);

    startActivity(intent);
  }

  boolean touchEditTextAddress(EditText editText) {
    // Ids other than the two address fields leave activeField unchanged; in every case
    // fieldTouched becomes true and false is returned.
    if (editText.getId() == R.id.et_start_address) {
      activeField = 1;
    } else if (editText.getId() == R.id.et_destination_address) {
      activeField = 2;
    }

    fieldTouched = true;
    return false;
  }

  private LatLngBounds buildSearchBounds() {
    // Latitude moves by a fixed delta, while longitude moves by 1/degLngKm, which grows toward the
    // poles. At latitude 0, degLngKm is 110.572833 and deltaLongitude is about 0.009044; at
    // latitude 60, cos is 0.5, so degLngKm is about 55.286 and deltaLongitude about 0.018088.
    if (dataManager.getLatitude() != null && dataManager.getLongitude() != null) {
      // Roughly one kilometre around the user's location
      double latRadian = Math.toRadians(dataManager.getLatitude());
      double degLngKm = Math.cos(latRadian) * 110.572833;

      double deltaLatitude = 0.009043698109238558;
      double deltaLongitude = 1.0 / degLngKm;
      double swLatitude = dataManager.getLatitude() - deltaLatitude;
      double swLongitude = dataManager.getLongitude() - deltaLongitude;
      double neLatitude = dataManager.getLatitude() + deltaLatitude;
      double neLongitude = dataManager.getLongitude() + deltaLongitude;

      LatLng northeast = new LatLng(neLatitude, neLongitude);
      LatLng southwest = new LatLng(swLatitude, swLongitude);
      return new LatLngBounds(southwest, northeast);
    } else {
      return new LatLngBounds(new LatLng(-34.041458, 150.790100),
          new LatLng(-33.682247, 151.383362));
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // The result fills whichever field activeField names: the start field for 1, the destination
    // otherwise.
    if (requestCode == 2121 && resultCode == RESULT_OK) {
      if (activeField == 2) {
        destinationLocation = data.getParcelableExtra("dropLocation");
        etDestinationAddress.setText(data.getStringExtra("dropAddress"));
      } else {
        startLocation = data.getParcelableExtra("dropLocation");
        etStartAddress.setText(data.getStringExtra("dropAddress"));
      }
    }

    // This runs after every result, including other request codes and cancelled picks, so the
    // booking screen opens as soon as both locations are known.
    if (startLocation != null && destinationLocation != null) {
      openConfirmBooking();
    }
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The client must exist before bindViews and restoreAddresses, which set up suggestions.
    geoDataClient = Places.getGeoDataClient(this);

    setContentView(R.layout.activity_select_destination);
    bindViews();

    restoreAddresses();

    // The focus and text listeners are attached after restoreAddresses has set the initial text,
    // so that text does not trigger them.
    etStartAddress.setOnFocusChangeListener(new StartAddressFocusListener(this));
    etDestinationAddress.setOnFocusChangeListener(new DestinationAddressFocusListener(this));
    etStartAddress.addTextChangedListener(new StartAddressTextWatcher(this));
    etDestinationAddress.addTextChangedListener(new DestinationAddressTextWatcher(this));
  }

  private void fillCurrentLocation() {
    // Runs only when both stored coordinates exist; otherwise startLocation stays null and the
    // start field stays empty. The lookup writes its address into etStartAddress and is given no
    // name view.
    if (dataManager.getLatitude() != null && dataManager.getLongitude() != null) {
      startLocation = new LatLng(dataManager.getLatitude(), dataManager.getLongitude());
      AddressLookupTask task = new AddressLookupTask(null, etStartAddress, this);
      task.execute(startLocation);
    }
  }

  private void setupSuggestions() {
    recyclerView.setOnItemClickListener(itemClickListener);

    AutocompleteFilter filter = new AutocompleteFilter.Builder()
        .setTypeFilter(1021)
        .build();

    adapter = new PlaceAutocompleteAdapter(this, Places.getGeoDataClient(this),
        buildSearchBounds(), filter);

    // Load up to 2 saved places for the default list
    ArrayList<PlacePrediction> predictions = null;
    // Realm is asked for at most two saved places; only when it returns none is the server asked,
    // and onResponse then adds up to two of the server's places.
    List<SavedPlace> savedPlaces =
        RealmManager.getInstance().findLimited(SavedPlace.class, 2);
    if (savedPlaces != null && !savedPlaces.isEmpty()) {
      predictions = new ArrayList<>();
      for (SavedPlace savedPlace : savedPlaces) {
        if (savedPlace != null) {
          PlacePrediction prediction = new PlacePrediction(savedPlace.getName(),
              savedPlace.getNameDetail(), savedPlace.getPlaceId());
          predictions.add(prediction);
        }
      }
      adapter.addPredictions(predictions);
    } else {
      String userId = ((UserProfile) RealmManager.getInstance().findFirst(UserProfile.class)).getId();
      ApiClient.getInstance().getFavouritePlaces(userId, "", this);
    }

    recyclerView.setAdapter(adapter);
  }

  private void focusInitialField() {
    int type = getIntent().getIntExtra("type", 1);
    // A type of 0 focuses the start field; any other value, including a missing extra, focuses the
    // destination. Posting runs the focus change after the current setup work.
    if (type == 0) {
      etStartAddress.post(new FocusStartAddressRunnable(this));
    } else {
      etDestinationAddress.post(new FocusDestinationAddressRunnable(this));
    }

    setupSuggestions();
  }

  private void restoreAddresses() {
    Intent intent = getIntent();
    String pickupAddress = intent.getStringExtra("pickupAddress");
    // An empty or missing pickup address falls back to the current position; a given address takes
    // its location from the extras as is, which may be null.
    if (!TextUtils.isEmpty(pickupAddress)) {
      etStartAddress.setText(pickupAddress);
      startLocation = intent.getParcelableExtra("pickupLocation");
    } else {
      fillCurrentLocation();
    }

    String dropAddress = intent.getStringExtra("dropAddress");
    if (!TextUtils.isEmpty(dropAddress)) {
      etDestinationAddress.setText(dropAddress);
      destinationLocation = intent.getParcelableExtra("dropLocation");
    }

    focusInitialField();
  }

  @Override protected void onDestroy() {
    // Removing every pending callback stops a queued search from running after the activity is
    // gone.
    handler.removeCallbacksAndMessages(null);

    super.onDestroy();
  }

  @Override public void onFailure(Object tag) {
  }

  @Override public void onResponse(Object tag, Response response) {
    SavedPlaceResponse placesResponse = (SavedPlaceResponse) response.body();
    if (placesResponse != null && placesResponse.getSuccess() && placesResponse.getData() != null
        && !placesResponse.getData().isEmpty()) {
      ArrayList<PlacePrediction> predictions = new ArrayList<>();
      int count = 0;
      // Null entries are skipped and not counted, and the count is checked after each element, so
      // data of [null, A, B, C] yields A and B.
      for (SavedPlace savedPlace : placesResponse.getData()) {
        if (savedPlace != null) {
          PlacePrediction prediction = new PlacePrediction(savedPlace.getName(),
              savedPlace.getNameDetail(), savedPlace.getPlaceId());
          predictions.add(prediction);
          count++;
        }

        if (count == 2) {
          break;
        }
      }

      adapter.addPredictions(predictions);
    }
  }

  @Override public void onError(String message) {
  }
}
