/*
 * Drives the side menu: it shows the cached passenger name and photo, the wallet balances and an
 * unread count, and turns each menu tap into an activity launch or an action. Creating the view
 * fills the header from the Realm session and requests wallets. A successful response is saved to
 * Realm and the labels are refreshed from there, which onResume also does with whatever Realm
 * holds. Most entries go through launchActivity, and a successful return from the profile screen
 * refreshes the name.
 */
package com.ralravik.bitcar.user.ui.sidemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.analytics.AnalyticsEvents;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.payment.Wallet;
import com.ralravik.bitcar.user.payment.WalletsResponse;
import com.ralravik.bitcar.user.ride.profile.UserProfile;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.ui.BaseFragment;
import com.ralravik.bitcar.user.ui.activity.BitCarWalletActivity;
import com.ralravik.bitcar.user.ui.activity.MyRidesActivity;
import com.ralravik.bitcar.user.ui.activity.ProfileActivity;
import com.ralravik.bitcar.user.ui.activity.ReferalWalletActivity;
import com.ralravik.bitcar.user.ui.activity.TopUpWalletActivity;
import com.ralravik.bitcar.user.ui.emergency.EmergencyActivity;
import com.ralravik.bitcar.user.ui.favouriteplace.FavouritePlacesActivity;
import com.ralravik.bitcar.user.ui.helpandsupport.HelpCenterActivity;
import com.ralravik.bitcar.user.ui.invite.InviteAndEarnActivity;
import com.ralravik.bitcar.user.ui.myQRCode.MyQRCodeActivity;
import com.ralravik.bitcar.user.ui.notification.NotificationActivity;
import com.ralravik.bitcar.user.ui.setting.SettingActivity;
import com.ralravik.bitcar.user.utils.AmountFormatter;
import com.ralravik.bitcar.user.utils.AppRestarter;
import com.ralravik.bitcar.user.utils.LoadingDialog;
import com.ralravik.bitcar.user.utils.ThreadUtils;
import io.github.kobakei.ratethisapp.RateThisApp;

import retrofit2.Response;

import java.util.List;

public class SideMenuFragment extends BaseFragment implements ApiCallback {

    /**
     * These five text views are assigned by SideMenuFragment_ViewBinding and set back to null by
     * its unbind.
     */
    TextView tvTopupWalletBalence;

    TextView tvRefferalWallet;

    TextView mTvUserName;

    TextView mTvTotalUnRead;

    TextView tvAppVersion;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_side_menu, container, false);
        bindViews(view);
        // Runs after bindViews, because bindProfile writes to mTvUserName.
        bindProfile(view);
        tvAppVersion.setText(getContext().getResources().getString(R.string.version_app, "2.1.5"));
        return view;
    }

    private void bindProfile(View view) {
        // Uses the cached profile from Realm; the wallet request below runs even when no session
        // or profile is saved.
        Session session = RealmManager.getInstance().findSession();
        UserProfile profile = session != null ? session.getPassenger() : null;

        if (profile != null) {
            mTvUserName.setText(profile.getName().getFullName());
            com.bumptech.glide.Glide.with(getContext()).load(profile.getPicture())
                    .apply(new com.bumptech.glide.request.RequestOptions().circleCrop().placeholder(R.drawable.ic_man))
                    .into((ImageView) view.findViewById(R.id.img_profile_menu));
        }

        requestWallets();
    }

    private void requestWallets() {
        // Passes this fragment as the callback, so the result arrives in the ApiCallback methods
        // below.
        ApiClient.getInstance().getWallets(this);
    }

    @Override
    public void onFailure(Object tag) {

    }

    @Override
    public void onResponse(Object tag, Response response) {
        // Dismissed before the success check, so the dialog closes on any response that reaches
        // this method.
        LoadingDialog.dismiss();

        // The body is cast to WalletsResponse, so this callback must be wired only to the wallets
        // request.
        WalletsResponse walletsResponse = (WalletsResponse) response.body();

        if (walletsResponse.getSuccess()) {
            List<Wallet> wallets = walletsResponse.getData();
            // Wallets are written to Realm first, because refreshWalletBalances reads them back
            // from Realm and not from the response.
            RealmManager.getInstance().saveList(wallets);
            refreshWalletBalances();
        }
    }

    @Override
    public void onError(String message) {
        showToast(message);
    }

    void clickHeader() {
    }

    void profile() {
        // Passes 18, the request code that onActivityResult checks before it refreshes the name.
        ProfileActivity.start(this, 18);
    }

    void topUpWalletSubmit() {
        launchActivity(TopUpWalletActivity.class);
    }

    void onShowWalletReferralHistory() {
        // Uses the activity's own starter with getActivity(), without the CLEAR_TOP flag that
        // launchActivity adds.
        ReferalWalletActivity.start(getActivity());
    }

    void bitCarWallets() {
        launchActivity(BitCarWalletActivity.class);
    }

    void myQrCode() {
        launchActivity(MyQRCodeActivity.class);
    }

    void favouritePlace() {
        launchActivity(FavouritePlacesActivity.class);
    }

    void myRides() {
        launchActivity(MyRidesActivity.class);
    }

    void invite() {
        launchActivity(InviteAndEarnActivity.class);
    }

    void notifications() { launchActivity(NotificationActivity.class); }

    void emeregency() {
        launchActivity(EmergencyActivity.class);
    }

    void help() {
        launchActivity(HelpCenterActivity.class);
    }

    void setting() { launchActivity(SettingActivity.class);}

    void onRatingApp() {
        // Skipped when the fragment is detached and has no context.
        if (getContext() != null) {
            RateThisApp.onStart(getContext());
            RateThisApp.showRateDialog(getContext());
        }
    }

    void logout() {
        // Logout is delegated to ThreadUtils with the host activity; the analytics event is sent
        // afterwards, with no bundle.
        ThreadUtils.logout(getActivity());
        CarApplication.getInstance().getAnalyticsTracker().trackEventWithBundle(AnalyticsEvents.logoutKey, null);
    }

    void onDriverWithBitCar() {
        AppRestarter.launchApp(getActivity(),"com.ralravik.bitcar.driver");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so values stored in Realm or dataManager since the last visit are
        // shown.
        refreshWalletBalances();
        updateUnreadBadge();
    }

    public void refreshWalletBalances() {
        // Reads the wallets cached in Realm; when none are stored, both labels stay unchanged.
        List<Wallet> wallets = RealmManager.getInstance().findAll(Wallet.class);

        if (wallets != null) {
            // Type "1" is the top-up wallet, type "2" the referral wallet
            for (Wallet wallet : wallets) {
                // Only types "1" and "2" are shown, and if several wallets share a type, the last
                // one in the list wins. For example, a type "1" wallet with code USD and balance
                // 10 sets the top-up label to "USD " followed by AmountFormatter's text for 10.
                if (wallet.getType().equals("1")) {
                    tvTopupWalletBalence.setText(String.format("%s %s", wallet.getCurrencyCode(), AmountFormatter.format(wallet.getBalance())));

                } else if (wallet.getType().equals("2")) {
                    tvRefferalWallet.setText(String.format("%s %s", wallet.getCurrencyCode(), AmountFormatter.format(wallet.getBalance())));
                }
            }
        }
    }

    private void updateUnreadBadge() {
        // A missing value reads as -1, so, like zero, it hides the badge; a count of 3 shows "3".
        final int unreadCount = dataManager.getInt("_c", -1);
        if (unreadCount > 0) {
            mTvTotalUnRead.setText(String.valueOf(unreadCount));
            mTvTotalUnRead.setVisibility(View.VISIBLE);
        } else {
            mTvTotalUnRead.setVisibility(View.GONE);
        }
    }

    private void launchActivity(Class activityClass) {
        Intent intent = new Intent(getContext(), activityClass);
        // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an existing instance of the target,
        // so repeated menu taps do not stack copies of one screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 18 is the request code used when opening the profile screen
        Session session = RealmManager.getInstance().findSession();
        // Checks RESULT_OK and the request code, then uses the session just re-read from Realm, so
        // the label shows the name now stored there.
        if (resultCode == Activity.RESULT_OK && requestCode == 18 && session != null && session.getPassenger() != null) {
            mTvUserName.setText(session.getPassenger().getName().getFullName());
        }
    }
}
