/*
 * Screen that shows the passenger's QR code and waits for a transfer event on the socket. onCreate
 * connects the socket and asks the presenter for the QR text. showQrCode draws that text as a 512
 * by 512 bitmap and only then subscribes to the socket's transfer event. onDestroy disconnects the
 * socket and recycles the bitmap.
 */
package com.ralravik.bitcar.user.ui.myQRCode;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.SocketManager;
import com.ralravik.bitcar.user.base.BCActivity;

public class MyQRCodeActivity extends BCActivity<MyQRCodeView, MyQRCodePresenter>
        implements MyQRCodeView {

    /**
     * Static flag that is true between onResume and onPause; any class can read it to tell whether
     * this screen is in front.
     */
    public static boolean isForeground;
    private Bitmap qrBitmap;

    private SocketManager.ConnectionListener connectionListener = new QrTransferListener(this);

    private void registerTransferListener() {

        SocketManager.getSocket().on("transfer", new TransferEventListener(this));
    }

    @Override
    public void showQrCode(String qrText) {
        QRCodeWriter writer = new QRCodeWriter();
        try {
            // encode throws WriterException when the text cannot be encoded, for example when it
            // is too long for a QR code. In that case no image is set, but the transfer listener
            // is still registered.
            BitMatrix bitMatrix = writer.encode(qrText, BarcodeFormat.QR_CODE, 512, 512);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            // RGB_565 uses two bytes per pixel, which is enough for black and white. At 512 by 512
            // pixels, that is 524288 bytes.
            qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            // Copies the matrix pixel by pixel: set modules become black and the rest white.
            for (int x = 0; x < width; x++) {
                for (int y = 0; y < height; y++) {
                    qrBitmap.setPixel(x, y, bitMatrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
            AppCompatImageView ivQRCode = findViewById(R.id.ivQRCode);
            ivQRCode.setImageBitmap(qrBitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }

        // Runs after every showQrCode call, so a second call would attach another transfer
        // listener.
        registerTransferListener();
    }

    @Override
    protected MyQRCodePresenter createPresenter() {
        presenter = new MyQRCodePresenter(this);
        CarApplication.getInstance().getPresenterInjector().injectMyQRCode(presenter);
        return presenter;
    }

    public void setupTitle() {
        TextView tvTitle = findViewById(R.id.cards_all);
        tvTitle.setText(R.string.my_qr_code);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myqr_code);
        bindViews();
        setupTitle();

        // Connects before requesting the QR code; the transfer listener is attached later, in
        // showQrCode.
        SocketManager.connect(connectionListener);
        presenter.loadQrCode();
    }

    @Override
    protected void onDestroy() {
        SocketManager.disconnect();
        if (qrBitmap != null) {
            // After recycle, the bitmap's pixels are freed and it must not be drawn again.
            qrBitmap.recycle();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        isForeground = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isForeground = true;
    }
}
