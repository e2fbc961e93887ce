/*
 * Shows one notification. The title comes from the intent's "title" extra, and the body is fetched
 * by its "id" extra and rendered as HTML in the WebView. A loading dialog covers the request and
 * is dismissed on response, failure and error alike.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.notification.NotificationResponse;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.utils.LoadingDialog;

public class NotificationDetailActivity extends BaseActivity implements ApiCallback{

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_detail);
        bindViews();

        TextView title = findViewById(R.id.cards_all);
        title.setText(getIntent().getStringExtra("title"));

        loadNotification();
    }
    private void loadNotification() {
        LoadingDialog.show(this, "");
        ApiClient.getInstance().getNotification(getIntent().getStringExtra("id"), this);
    }

    @Override
    public void onFailure(Object object) {
        // A failure closes the dialog and leaves the page empty.
        LoadingDialog.dismiss();
    }

    @Override
    public void onResponse(Object object, retrofit2.Response response) {
        LoadingDialog.dismiss();
        NotificationResponse articleResponse = (NotificationResponse) response.body();
        // Content loads only when the response reports success and both the data and its
        // notification are present. Otherwise the WebView stays blank.
        if(articleResponse.getSuccess()){
            if(articleResponse.getData() != null && articleResponse.getData().getNotification() != null)
            webView.loadDataWithBaseURL(null, articleResponse.getData().getNotification().getContent(), "text/html; charset=utf-8", "UTF-8", null);
        }
    }
    @Override
    public void onError(String message) {
        LoadingDialog.dismiss();
    }
}
