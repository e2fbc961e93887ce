/*
 * Dialog where a passenger completes a profile. It shows the profile passed in as JSON, locks
 * values that are already set, lets the user photograph both sides of an ID document, and sends
 * the form. newInstance serialises the profile into the arguments. onCreateView binds views and
 * then populateFields reads them back. Camera results arrive in onActivityResult, which shows the
 * photo, flags that side as uploading and passes the file to ApiClient with a separate upload
 * callback. save checks those flags and the form before submitProfile calls updatePassenger with
 * this dialog as the callback.
 */
package com.ralravik.bitcar.user.ui.dialogs;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.payment.Wallet;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.model2.IdPictures;
import com.ralravik.bitcar.user.ride.profile.UserProfile;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.storage.UserPreferences;
import com.ralravik.bitcar.user.utils.AmountFormatter;
import com.ralravik.bitcar.user.utils.LoadingDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class UpdateProfileDialog extends DialogFragment implements ApiCallback {

    TextView tvUserName;
    TextView tvPhone;
    TextView tvReferralWalletBalance;
    TextView tvTopUpWalletBalance;
    ImageView ivUser;
    RadioGroup radioGender;
    RadioButton radioMale;
    RadioButton radioFemale;
    RadioButton radioOther;
    EditText etIdNumber;
    EditText etReferralCode;
    ImageView imageViewPassportFront;
    ImageView imageViewPassportBack;
    ImageView imBackDelete;
    ImageView imFrontDelete;
    ConstraintLayout viewImageUpload;

    /**
     * Front and back picture values sent with the profile. populateFields copies existing ones in,
     * and the delete methods set them to empty strings, which isFormValid rejects.
     */
    IdPictures passportImages = new IdPictures();
    /**
     * Set by onActivityResult to the side of the latest capture, so deleteSelectedImage knows
     * which side to clear.
     */
    boolean frontSelected = true;
    /**
     * Set, together with photoPath, by createImageFile when the camera is launched.
     * onActivityResult decodes photoPath for the preview and uploads photoFile.
     */
    private File photoFile = null;
    private String photoPath;
    /**
     * While either flag is true, save and both capture methods stop with a toast. onActivityResult
     * sets a flag and deleteSelectedImage clears one.
     */
    boolean frontUploading = false;
    boolean backUploading = false;
    /**
     * Image uploads report to this separate callback, while the profile update reports to the
     * dialog's own ApiCallback methods.
     */
    ApiCallback callback = new UpdateProfileUploadCallback(this);
    private UserProfile userProfile;

    /**
     * Stores the profile as Gson JSON under the key "data" in the fragment arguments, which
     * survive re-creation. populateFields parses the same key back.
     */
    public static UpdateProfileDialog newInstance(UserProfile data) {
        Bundle args = new Bundle();
        args.putString("data", new Gson().toJson(data));
        UpdateProfileDialog fragment = new UpdateProfileDialog();
        fragment.setArguments(args);
        return fragment;
    }

    private void uploadPhoto(File photoFile) {
        ApiClient.getInstance().uploadImage(photoFile, callback);
    }

    /**
     * code comes back as requestCode in onActivityResult: 111 is handled as the front side and 112
     * as the back. Because EXTRA_OUTPUT is set, the camera writes the image to the file, and the
     * result is read from that file rather than from the returned intent.
     */
    private void launchCamera(int code) {
        // Create intent to take a picture and return control to the calling application
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // If you call startActivityForResult() using an intent that no app can handle, your app will crash.
        // So as long as the result is not null, it's safe to use the intent.
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                Uri photoURI = FileProvider.getUriForFile(getContext(), "com.ralravik.bitcar.user.fileprovider", photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, code);
            }
        }
    }

    /**
     * Creates an empty .jpg in the app's external Pictures directory, named with the prefix JPEG_
     * followed by the yyyyMMdd_HHmmss time and an underscore. createTempFile adds a unique part
     * after the prefix, so two captures in the same second still get separate files.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Keep the path so the captured photo can be decoded later
        photoPath = image.getAbsolutePath();
        return image;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the dialog title bar and applies AppTheme to the dialog.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Replaces the default dialog window background with the dialog_background color.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.dialog_background)));
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_update_profile, container, false);
        // Binding must come before populateFields, which writes into the bound views; without it
        // every view field would be null.
        ButterKnife.bind(this, view);
        populateFields();
        return view;
    }

    /**
     * Both labels start at 0, then each stored Wallet overwrites one of them: type "1" fills the
     * top-up label, type "2" fills the referral label, and other types are ignored. With two type
     * "1" wallets, the later one in the list wins.
     */
    private void showWalletBalances() {
        tvReferralWalletBalance.setText(getString(R.string.rm_referral_wallet, String.valueOf(0)));
        tvTopUpWalletBalance.setText(getString(R.string.rm_top_up_wallet, String.valueOf(0)));
        List<Wallet> wallets = RealmManager.getInstance().findAll(Wallet.class);
        if (wallets != null && !wallets.isEmpty()) {
            for (Wallet wallet : wallets) {
                if (wallet.getType().equals("1")) {
                    tvTopUpWalletBalance.setText(getString(R.string.rm_top_up_wallet, AmountFormatter.format(wallet.getBalance())));
                } else if (wallet.getType().equals("2")) {
                    tvReferralWalletBalance.setText(getString(R.string.rm_referral_wallet, AmountFormatter.format(wallet.getBalance())));
                }
            }
        }
    }

    /**
     * Returns with a toast while either ID image is still uploading. Otherwise a valid form is
     * submitted, and an invalid one only shows a toast.
     */
    void save() {
        if (frontUploading || backUploading) {
            Toast.makeText(getContext(), getString(R.string.please_wait_uploading_image), Toast.LENGTH_SHORT).show();
            return;
        }
        if (isFormValid()) {
            submitProfile();
        } else {
            Toast.makeText(getContext(), getString(R.string.data_invalid), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds the request model, which is a different UserProfile class from the one used for
     * display. Gender is "female" or "male" from the checked radio, else "other". The referral
     * code and ID number are trimmed, and passportImages is sent as it stands.
     */
    private void submitProfile() {
        com.ralravik.bitcar.user.model2.UserProfile user = new com.ralravik.bitcar.user.model2.UserProfile();
        user.setGender(radioFemale.isChecked() ? "female" : (radioMale.isChecked() ? "male" : "other"));
        user.setReferralCode(etReferralCode.getText().toString().trim());
        user.setIdNumber(etIdNumber.getText().toString().trim());
        user.setIdPictures(passportImages);

        LoadingDialog.show(getContext(), getString(R.string.updating));

        // This dialog is the callback; onResponse, onFailure or onError dismisses the loading dialog.
        ApiClient.getInstance().updatePassenger(user, this);
    }

    /**
     * Fills the views from the profile argument and locks values the server already holds. A
     * stored gender disables all three radios, and a stored ID number or referral code disables
     * and fades that field. Existing picture values go into passportImages, so saving without new
     * photos can still pass isFormValid. With no arguments it returns before showing balances; if
     * parsing yields null, it skips the profile fields but still shows balances.
     */
    private void populateFields() {
        if (getArguments() == null) return;

        userProfile = new Gson().fromJson(getArguments().getString("data"), UserProfile.class);

        if (userProfile != null) {
            tvUserName.setText(userProfile.getName() != null ? userProfile.getName().getFullName() : "");
            tvPhone.setText(userProfile.getPhoneNumber());
            tvPhone.setAlpha(0.6f);

            if (!TextUtils.isEmpty(userProfile.getPicture())) {
                Glide.with(this).load(userProfile.getPicture())
                        .apply(new RequestOptions().circleCrop().placeholder(R.drawable.ic_man))
                        .into(ivUser);
            }

            if (!TextUtils.isEmpty(userProfile.getGender())) {
                RadioButton genderButton = null;
                // The stored gender is compared with the values saved above ("male", "female"),
                // not with the radio labels, which are translated; any other value selects Other.
                if (userProfile.getGender().trim().equals("male")) {
                    genderButton = radioMale;
                } else if (userProfile.getGender().trim().equals("female")) {
                    genderButton = radioFemale;
                } else {
                    genderButton = radioOther;
                }
                // Every branch above assigns a button, so setChecked never runs on null, and the
                // disabled radios keep the stored choice from being changed.
                genderButton.setChecked(true);
                radioMale.setEnabled(false);
                radioFemale.setEnabled(false);
                radioOther.setEnabled(false);
            }

            if (!TextUtils.isEmpty(userProfile.getIdNumber())) {
                etIdNumber.setAlpha(0.5f);
                etIdNumber.setEnabled(false);
                etIdNumber.setText(userProfile.getIdNumber());
            }

            if (!TextUtils.isEmpty(userProfile.getReferralCode())) {
                etReferralCode.setAlpha(0.5f);
                etReferralCode.setEnabled(false);
                etReferralCode.setText(userProfile.getReferralCode());
            }

            if (userProfile.getIdPictures() != null) {
                if (!TextUtils.isEmpty(userProfile.getIdPictures().getFront())) {
                    imFrontDelete.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(userProfile.getIdPictures().getFront())
                            .apply(new RequestOptions().placeholder(R.drawable.ic_add_picture))
                            .into(imageViewPassportFront);
                    passportImages.front = userProfile.getIdPictures().getFront();
                }

                if (!TextUtils.isEmpty(userProfile.getIdPictures().getBack())) {
                    imBackDelete.setVisibility(View.VISIBLE);
                    Glide.with(getContext()).load(userProfile.getIdPictures().getBack())
                            .apply(new RequestOptions().placeholder(R.drawable.ic_add_picture))
                            .into(imageViewPassportBack);
                    passportImages.back = userProfile.getIdPictures().getBack();
                }
            }
        }
        showWalletBalances();
    }

    /**
     * Refuses while either side is uploading; otherwise it opens the camera with request code 111,
     * which onActivityResult treats as the front side.
     */
    void takeFrontPassportImage() {
        if (frontUploading || backUploading) {
            Toast.makeText(getContext(), getString(R.string.please_wait_uploading_image), Toast.LENGTH_SHORT).show();
            return;
        }
        launchCamera(111);
    }

    /**
     * Same guard as the front capture; request code 112 makes onActivityResult treat the result as
     * the back side.
     */
    void takeBackPassportImage() {
        if (frontUploading || backUploading) {
            Toast.makeText(getContext(), getString(R.string.please_wait_uploading_image), Toast.LENGTH_SHORT).show();
            return;
        }
        launchCamera(112);
    }

    /**
     * Resets the back preview to the add-picture icon and empties its value, so isFormValid fails
     * until a new back image is set. INVISIBLE hides the delete icon but keeps its place in the
     * layout.
     */
    void deleteBackImage() {
        imageViewPassportBack.setImageResource(R.drawable.ic_add_picture);
        passportImages.back = "";
        imBackDelete.setVisibility(View.INVISIBLE);
    }

    /**
     * Mirror of deleteBackImage for the front side: the preview is reset, the value emptied and
     * the icon hidden.
     */
    void deleteFrontImage() {
        imageViewPassportFront.setImageResource(R.drawable.ic_add_picture);
        passportImages.front = "";
        imFrontDelete.setVisibility(View.INVISIBLE);
    }

    /**
     * Clears whichever side the last capture was for and drops that side's uploading flag, so save
     * and capture are no longer blocked by it.
     */
    final void deleteSelectedImage() {
        if (frontSelected) {
            deleteFrontImage();
            frontUploading = false;
        } else {
            deleteBackImage();
            backUploading = false;
        }
    }

    /**
     * True only when the trimmed ID number, both picture values and a gender choice are all
     * present; the referral code is optional. Example: ID " 123 " with front and back set and Male
     * checked gives true, while the same form with back "" gives false.
     */
    private boolean isFormValid() {
        return !(TextUtils.isEmpty(etIdNumber.getText().toString().trim())
                || TextUtils.isEmpty(passportImages.back)
                || TextUtils.isEmpty(passportImages.front)
                || (!radioMale.isChecked() && !radioFemale.isChecked() && !radioOther.isChecked()));
    }

    @Override
    public void onFailure(Object tag) {
        // Only hides the loading dialog; the form stays open and no message is shown.
        LoadingDialog.dismiss();
    }

    @Override
    public void onResponse(Object tag, retrofit2.Response response) {
        // The response is not inspected here: reaching this method records the profile as updated,
        // shows a success toast and closes both dialogs.
        UserPreferences.getInstance(getActivity()).setProfileUpdated(true);
        Toast.makeText(getContext(), getString(R.string.update_profile_successfully), Toast.LENGTH_SHORT).show();
        LoadingDialog.dismiss();
        dismiss();
    }

    @Override
    public void onError(String errorMessage) {
        // The server's error text is shown and the dialog stays open, so the user can correct the
        // form and save again.
        LoadingDialog.dismiss();
        Toast.makeText(getContext(), errorMessage, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled captures are ignored. The image is decoded from photoPath, the file the camera
        // wrote; if decoding yields null, nothing changes and no upload starts.
        if (resultCode == Activity.RESULT_OK) {
            Bitmap bitmap = BitmapFactory.decodeFile(photoPath);
            if (bitmap == null) return;
            // Example: requestCode 112 shows the bitmap on the back view, sets frontSelected false
            // and backUploading true, then uploads. Any other code returns before uploading.
            switch (requestCode) {
                case 111:
                    imFrontDelete.setVisibility(View.VISIBLE);
                    imageViewPassportFront.setImageBitmap(bitmap);
                    frontSelected = true;
                    frontUploading = true;
                    break;
                case 112:
                    imBackDelete.setVisibility(View.VISIBLE);
                    imageViewPassportBack.setImageBitmap(bitmap);
                    frontSelected = false;
                    backUploading = true;
                    break;
                default:
                    return;
            }
            // photoFile is the file whose path was just decoded, so the uploaded image matches the
            // preview.
            uploadPhoto(photoFile);
        }
    }
}
