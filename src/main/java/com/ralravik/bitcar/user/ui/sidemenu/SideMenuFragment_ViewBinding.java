/*
 * Connects the side menu layout to SideMenuFragment. It assigns the five text fields on the
 * fragment, then finds sixteen clickable views and gives each a debounced listener that calls one
 * fragment method. Each view is kept in a field so that unbind can detach its listener. unbind
 * clears the fragment's fields and every listener, and a second call throws IllegalStateException.
 * The Utils lookups throw when an id is absent or, for the typed lookup, of the wrong class, and
 * the message holds the quoted name.
 */
package com.ralravik.bitcar.user.ui.sidemenu;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralravik.bitcar.user.R;

public class SideMenuFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as the marker that the bindings are
     * already cleared.
     */
    private SideMenuFragment fragment;

    /**
     * Each stored view is the target of one listener, and unbind needs these references to set the
     * listeners back to null.
     */
    private View headerView;
    private View profileView;
    private View topUpView;
    private View referralView;
    private View bitCarWalletsView;
    private View qrCodeView;
    private View favouriteView;
    private View ridesView;
    private View inviteView;
    private View notificationView;
    private View emergencyView;
    private View helpView;
    private View settingView;
    private View ratingView;
    private View logoutView;
    private View driverView;

    public SideMenuFragment_ViewBinding(SideMenuFragment fragment, View source) {
        this.fragment = fragment;

        // Ids and fields pair by the quoted name; for example, R.id.tv_refrrel_wallet_balance
        // fills tvRefferalWallet, the label that refreshWalletBalances writes for type "2"
        // wallets.
        fragment.tvTopupWalletBalence = Utils.findRequiredViewAsType(source, R.id.tv_topup_wallet_balence, "field 'tvTopupWalletBalence'", TextView.class);
        fragment.tvRefferalWallet = Utils.findRequiredViewAsType(source, R.id.tv_refrrel_wallet_balance, "field 'tvRefferalWallet'", TextView.class);
        // bindProfile and onActivityResult write mTvUserName; updateUnreadBadge writes
        // mTvTotalUnRead.
        fragment.mTvUserName = Utils.findRequiredViewAsType(source, R.id.menu_name, "field 'mTvUserName'", TextView.class);
        fragment.mTvTotalUnRead = Utils.findRequiredViewAsType(source, R.id.notification, "field 'mTvTotalUnRead'", TextView.class);
        fragment.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tvAppVersion, "field 'tvAppVersion'", TextView.class);

        // Setting a listener also makes the header clickable, with clickHeader as its target.
        View view = Utils.findRequiredView(source, R.id.menu_ll_top, "method 'clickHeader'");
        headerView = view;
        view.setOnClickListener(new HeaderClickListener(this, fragment));
        // The profile image is both a click target and the image target of the Glide load in
        // bindProfile.
        view = Utils.findRequiredView(source, R.id.img_profile_menu, "method 'profile'");
        profileView = view;
        view.setOnClickListener(new ProfileClickListener(this, fragment));
        view = Utils.findRequiredView(source, R.id.menu_top_up_wallet, "method 'topUpWalletSubmit'");
        topUpView = view;
        view.setOnClickListener(new TopUpSubmitClickListener(this, fragment));
        view = Utils.findRequiredView(source, R.id.menu_referral_wallet, "method 'onShowWalletReferralHistory'");
        referralView = view;
        view.setOnClickListener(new WalletReferralHistoryClickListener(this, fragment));
        // Each remaining row follows the same pattern: look it up, store it, then attach a
        // listener whose target method is named in the lookup message.
        view = Utils.findRequiredView(source, R.id.tv_bitcar_wallets, "method 'bitCarWallets'");
        bitCarWalletsView = view;
        view.setOnClickListener(new BitCarWalletsClickListener(this, fragment));
        view = Utils.findRequiredView(source, R.id.tvMyQrCode, "method 'myQrCode'");
        qrCodeView = view;
        view.setOnClickListener(new MyQrCodeClickListener(this, fragment));
        view = Utils.findRequiredView(source, R.id.tv_favourite_place, "method 'favouritePlace'");
        favouriteView = view;
        view.setOnClickListener(new FavouritePlaceClickListener(this, fragment));
        view = Utils.findRequiredView(source, R.id.tv_my_rides, "method 'myRides'");
        ridesView = view;
        view.setOnClickListener(new MyRidesClickListener(this, fragment));
        view = Utils.findRequiredView(source, R.id.tv_invite_earn, "method 'invite'");
        inviteView = view;
        view.setOnClickListener(new InviteClickListener(this, fragment));
        view = Utils.findRequiredView(source, R.id.container_notification, "method 'notifications'");
        notificationView = view;
        view.setOnClickListener(new SideMenuNotificationsListener(this, fragment));
        view = Utils.findRequiredView(source, R.id.tv_emergency, "method 'emeregency'");
        emergencyView = view;
        view.setOnClickListener(new SideMenuEmergencyListener(this, fragment));
        view = Utils.findRequiredView(source, R.id.tv_help_support, "method 'help'");
        helpView = view;
        view.setOnClickListener(new SideMenuHelpListener(this, fragment));
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'setting'");
        settingView = view;
        view.setOnClickListener(new SideMenuSettingListener(this, fragment));
        view = Utils.findRequiredView(source, R.id.tv_ratting_app, "method 'onRatingApp'");
        ratingView = view;
        view.setOnClickListener(new SideMenuRatingListener(this, fragment));
        view = Utils.findRequiredView(source, R.id.tv_logout, "method 'logout'");
        logoutView = view;
        view.setOnClickListener(new SideMenuLogoutListener(this, fragment));
        // The last listener reaches the fragment's driver entry, which opens another app through
        // AppRestarter.
        view = Utils.findRequiredView(source, R.id.tv_drive_with_bitcar, "method 'onDriverWithBitCar'");
        driverView = view;
        view.setOnClickListener(new BitCarDriverClickListener(this, fragment));
    }

    @Override
    public void unbind() {
        // Copied to a local so that the field can be set to null before the fragment's views are
        // cleared.
        SideMenuFragment fragment = this.fragment;
        if (fragment == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        // Clears the fragment's view fields, so after unbind the fragment must not call methods
        // that write these labels, such as refreshWalletBalances.
        fragment.tvTopupWalletBalence = null;
        fragment.tvRefferalWallet = null;
        fragment.mTvUserName = null;
        fragment.mTvTotalUnRead = null;
        fragment.tvAppVersion = null;

        // Each listener is removed before its reference is dropped, in the order the constructor
        // attached them.
        headerView.setOnClickListener(null);
        headerView = null;
        profileView.setOnClickListener(null);
        profileView = null;
        topUpView.setOnClickListener(null);
        topUpView = null;
        referralView.setOnClickListener(null);
        referralView = null;
        bitCarWalletsView.setOnClickListener(null);
        bitCarWalletsView = null;
        qrCodeView.setOnClickListener(null);
        qrCodeView = null;
        favouriteView.setOnClickListener(null);
        favouriteView = null;
        ridesView.setOnClickListener(null);
        ridesView = null;
        inviteView.setOnClickListener(null);
        inviteView = null;
        notificationView.setOnClickListener(null);
        notificationView = null;
        emergencyView.setOnClickListener(null);
        emergencyView = null;
        helpView.setOnClickListener(null);
        helpView = null;
        settingView.setOnClickListener(null);
        settingView = null;
        ratingView.setOnClickListener(null);
        ratingView = null;
        logoutView.setOnClickListener(null);
        logoutView = null;
        driverView.setOnClickListener(null);
        driverView = null;
    }

}
