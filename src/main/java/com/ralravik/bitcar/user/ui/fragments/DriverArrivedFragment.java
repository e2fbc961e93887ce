/*
 * Bottom-sheet fragment that shows the matched driver and the trip's progress. The trip arrives as
 * JSON under trip_data in the arguments and is parsed into tripData. updateDriverUi fills in the
 * driver, car, fare and a status line from it, and setTripData and updateEta let the host refresh
 * it later. A broadcast receiver, registered in onCreate and removed in onDestroy, works with the
 * PREF_KEY_UNREAD_MESSAGES preference to drive the unread chat icon, which openChatDialog resets.
 */
package com.ralravik.bitcar.user.ui.fragments;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetBehavior;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.model.Driver;
import com.ralravik.bitcar.user.model.Ride;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.ui.BaseFragment;
import com.ralravik.bitcar.user.ui.cancelreason.CancelReasonBottomSheet;
import com.ralravik.bitcar.user.ui.dialogs.ChatDialog;
import com.ralravik.bitcar.user.utils.IntentKeys;
import com.ralravik.bitcar.user.utils.LoadingDialog;
import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.SphericalUtil;
import com.karumi.dexter.Dexter;

import retrofit2.Response;

public class DriverArrivedFragment extends BaseFragment implements ApiCallback {

    ScrollView layoutBottomSheet;
    TextView tvDriverStatus;
    TextView tvDriverStatus2;
    RelativeLayout reButton;
    LinearLayout cardView;
    AppCompatImageView ivDriver;
    TextView tvDriverName;
    TextView tvCarModel;
    TextView tvLicencePlate;
    TextView tvPrice;
    LinearLayout liCarName;
    TextView tvCarName;
    TextView tvPayByCardNumber;
    RatingBar ratingBar;
    AppCompatImageView ivPhone;
    AppCompatImageView ivChat;
    ImageView imvChatIcon;

    /**
     * Created from layoutBottomSheet in onCreateView; openCancelReasonSheet collapses it.
     */
    BottomSheetBehavior bottomSheetBehavior;
    /**
     * Set from the arguments on creation and replaced by setTripData; every display and ETA method
     * reads it.
     */
    Ride tripData;
    /**
     * Built together with the fragment, so the same instance is both registered and unregistered.
     */
    private BroadcastReceiver messageReceiver = new MessageReceiver(this);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_driver_arrived, container, false);
        bindViews(view);
        // Must follow bindViews, since layoutBottomSheet is only set by the binding.
        bottomSheetBehavior = BottomSheetBehavior.from(layoutBottomSheet);
        schedulePeekHeight();
        parseTripData();
        return view;
    }

    private void schedulePeekHeight() {
        // Runs PeekHeightRunnable on this thread's looper after 500 milliseconds instead of at
        // once.
        new Handler().postDelayed(new PeekHeightRunnable(this), 500);
    }

    private void parseTripData() {
        // Gson maps the trip_data JSON string from the arguments onto a Ride.
        tripData = new Gson().fromJson(getArguments().getString("trip_data"), Ride.class);
        updateDriverUi();
        setCarNameVisible(false);

        // An OPEN_CHAT flag in the arguments opens the chat dialog as soon as the trip is shown.
        if (getArguments() != null && getArguments().getBoolean(IntentKeys.OPEN_CHAT)) {
            openChatDialog();
        }
        final Driver driver = tripData.getDriver();
        // The rating stays at its layout default when the driver has no average rate.
        if (driver.getAvgRate() != null)
            ratingBar.setRating(driver.getAvgRate());
    }

    private void updateDriverUi() {
        // Payment method code 2 selects the pay_by_card string; every other code clears the field.
        if (tripData.getPaymentMethod() == 2)
            tvPayByCardNumber.setText(getString(R.string.pay_by_card));
        else
            tvPayByCardNumber.setText("");

        final Driver driver = tripData.getDriver();
        // The displayed name is the first and last name, joined by a space.
        tvDriverName.setText(driver.getName().getFirstName() + " " + driver.getName().getLastName());
        tvCarModel.setText(driver.getDocuments().getVehicle().getModel());
        tvLicencePlate.setText(driver.getDocuments().getVehicle().getLicensePlate());

        // The picture loads only when its value is non-empty; Glide crops it to a circle and shows
        // ic_man until it arrives.
        if (!TextUtils.isEmpty(driver.getPicture())) {
            Glide.with(getContext())
                    .load(driver.getPicture())
                    .apply(new RequestOptions().circleCrop().placeholder(R.drawable.ic_man))
                    .into(ivDriver);
        }

        // The fare text is the value and the currency code joined by a space.
        tvPrice.setText(tripData.getFare().getValue() + " " + tripData.getFare().getCurrencyCode());

        final String status = tripData.getStatus();
        // Only tvDriverStatus2 changes here; any status other than the four listed leaves it as it
        // was.
        switch (status) {
            case "accepted":
                showOnTheWay(tripData);
                break;

            case "on_the_trip":
            case "wait_for_payment":
                showAwayToLocation(tripData);
                // Once the trip is under way the confirm button is hidden, and nothing in this
                // fragment shows it again.
                hideConfirmButton();
                break;

            case "driver_arrived":
                showDriverArrived(tripData);
                break;
        }
    }

    /**
     * Replaces the trip and redraws the driver, fare and status; the rating and the car-name row
     * are not touched.
     */
    public void setTripData(Ride trip) {
        tripData = trip;
        updateDriverUi();
    }

    public void updateEta(LatLng currentLatLng) {
        // The trip distance is multiplied by 1000 to get metres, and pace is metres per unit of
        // estimated time.
        final double distanceInMetres = tripData.getDistance() * 1000.0;
        double remainingTimeInMin;
        final double pace = distanceInMetres / tripData.getEstimateTime();

        // Set first, so a status that matches none of the cases shows 0 min.
        tvDriverStatus.setText("0 min");

        final String status = tripData.getStatus();
        switch (status) {
            case "accepted": {
                final LatLng pickupLatLng = new LatLng(tripData.getPickup().getLatitude(), tripData.getPickup().getLongitude());
                final double distance = SphericalUtil.computeDistanceBetween(currentLatLng, pickupLatLng);
                // Remaining time is the straight-line metres to the pickup, divided by pace and
                // then by 60. Example: distance 3 and estimate 600 give a pace of 5; with 1500
                // metres left, 1500 / 5 / 60 = 5, shown as 5 min. The int cast drops the fraction,
                // so 4.9 shows as 4.
                remainingTimeInMin = distance / pace / 60;
                tvDriverStatus.setText((int) remainingTimeInMin + " min");
                break;
            }

            case "driver_arrived": {
                final LatLng pickupLatLng = new LatLng(tripData.getPickup().getLatitude(), tripData.getPickup().getLongitude());
                final double distance = SphericalUtil.computeDistanceBetween(currentLatLng, pickupLatLng);
                remainingTimeInMin = distance / pace / 60;
                // Uses the same pickup calculation, but the number is placed into the waiting_for
                // string.
                tvDriverStatus.setText(getString(R.string.waiting_for, String.valueOf((int) remainingTimeInMin)));
                break;
            }

            case "on_the_trip":
            case "wait_for_payment": {
                final LatLng destinationLatLng = new LatLng(tripData.getDestination().getLatitude(), tripData.getDestination().getLongitude());
                // During the trip and while waiting for payment, the distance is measured to the
                // destination instead.
                final double distance = SphericalUtil.computeDistanceBetween(currentLatLng, destinationLatLng);
                remainingTimeInMin = distance / pace / 60;
                tvDriverStatus.setText((int) remainingTimeInMin + " min");
                break;
            }
        }
    }

    private void showOnTheWay(Ride tripData) {
        tvDriverStatus2.setText(getString(R.string.driver_is_on_the_way));
    }

    private void showDriverArrived(Ride tripData) {
        tvDriverStatus2.setText(getString(R.string.your_driver_is_arrived));
    }

    private void showAwayToLocation(Ride tripData) {
        tvDriverStatus2.setText(getString(R.string.away_to_location));
    }

    @Override
    public void onFailure(Object key) {
        LoadingDialog.dismiss();
    }

    @Override
    public void onResponse(Object key, Response response) {
        // A finished call only clears the loading dialog; the response body is not read.
        LoadingDialog.dismiss();
    }

    @Override
    public void onError(String errorMessage) {
        LoadingDialog.dismiss();
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    void call() {
        // Dexter asks for CALL_PHONE if it is needed, and CallPermissionListener receives the
        // grant or the denial.
        Dexter.withActivity(getActivity())
                .withPermission(Manifest.permission.CALL_PHONE)
                .withListener(new CallPermissionListener(this))
                .check();
    }

    void chat() {
        openChatDialog();
    }

    void confirm() {
        // With no tag on the confirm button, the press opens the cancel-reason sheet. With any
        // tag, it shows the loading dialog and asks the API to finish the ride, with this fragment
        // as the callback.
        if (reButton.getTag() == null) {
            openCancelReasonSheet();
        } else {
            LoadingDialog.show(getContext(), "");
            ApiClient.getInstance().finishTrip(tripData.getRideId(), this);
        }
    }

    public void openChatIfUnread() {
        final Fragment fragment = getChildFragmentManager()
                .findFragmentByTag("tag_chat_dialog_fragment");

        if (fragment instanceof ChatDialog) {
            ((ChatDialog) fragment).loadMessages("");
        } else {
            openChatDialog();
        }
    }

    public void setStatusText(String statusText) {
        tvDriverStatus.setText(statusText);
    }

    private void setCarNameVisible(boolean visible) {
        liCarName.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void hideConfirmButton() {
        reButton.setVisibility(View.GONE);
    }

    public void openChatDialog() {
        final ChatDialog chatDialog = ChatDialog.newInstance(
                tripData.getRideId(),
                tripData.getDriver().getPhoneNumber(),
                tripData.getDriver().getName().getFirstName() + " " + tripData.getDriver().getName().getLastName());

        chatDialog.setPauseListener(new ChatDismissHandler(this));

        final FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        transaction.add(chatDialog, "tag_chat_dialog_fragment");
        // commitAllowingStateLoss does not throw when the host state is already saved, at the cost
        // that the add may be lost on restore.
        transaction.commitAllowingStateLoss();

        // Opening the chat counts as reading: the icon and the stored unread count both go back to
        // zero.
        setChatIconUnread(false);
        UserPreferences.getInstance(getContext())
                .putInt("PREF_KEY_UNREAD_MESSAGES", 0);
    }

    private void openCancelReasonSheet() {
        // The bottom sheet is collapsed before the cancel-reason sheet is shown over it.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        CancelReasonBottomSheet.newInstance(tripData.getRideId()).show(getChildFragmentManager(), "cancel_reason");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so messages are received for the fragment's
        // whole life, not only while it is visible.
        registerMessageReceiver();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterMessageReceiver();
    }

    private void registerMessageReceiver() {
        // With no activity attached, the receiver is not registered at all.
        if (getActivity() != null) {
            getActivity().registerReceiver(messageReceiver, new IntentFilter("ACTION_NOTI_MESSAGE_COME"));
        }
    }

    private void unregisterMessageReceiver() {
        // Android throws when unregistering a receiver that is not registered, as after a skipped
        // registration; the exception is caught and printed.
        try {
            if (getActivity() != null) {
                getActivity().unregisterReceiver(messageReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void setChatIconUnread(boolean unread) {
        // The icon is null before binding and after unbind clears it, so calls at those times do
        // nothing.
        if (imvChatIcon == null) {
            return;
        }

        imvChatIcon.setImageResource(unread ? R.drawable.ic_group_newmsg : R.drawable.ic_group);
    }

    final void showMessageDialog(final String message) {
        // Messages that arrive while the fragment is hidden get no dialog.
        if (!isVisible()) {
            return;
        }

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.Dialog);
        builder.setTitle(getString(R.string.you_have_a_message));
        builder.setMessage(message);
        // The dialog is not cancelable, so the user must press read or cancel; cancel has no
        // listener and only closes the dialog.
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.read), new DialogDismissListener(this));
        builder.setNegativeButton(getString(R.string.dialog_cancel), null);
        builder.create().show();
    }

    final void refreshUnreadIndicator() {
        // Reads the same preference that openChatDialog resets, defaulting to 0 when it was never
        // written.
        final int unreadCount = UserPreferences.getInstance(getContext()).getInt("PREF_KEY_UNREAD_MESSAGES", 0);

        if (unreadCount > 0) {
            setChatIconUnread(true);
        } else {
            setChatIconUnread(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on each resume, so changes made to the stored count while the fragment was
        // paused show on the icon.
        refreshUnreadIndicator();
    }

    void setButtonsAlpha(float alpha) {
        // Only the phone and chat icons change alpha; the li_phone and li_chat rows bound
        // alongside them keep theirs.
        ivPhone.setAlpha(alpha);
        ivChat.setAlpha(alpha);
    }
}
