/*
 * View contract for the QR screen: it receives the text to encode into the QR image.
 */
package com.ralravik.bitcar.user.ui.myQRCode;

import com.ralravik.bitcar.user.base.BaseView;

interface MyQRCodeView extends BaseView {
  void showQrCode(String qrData);
}
