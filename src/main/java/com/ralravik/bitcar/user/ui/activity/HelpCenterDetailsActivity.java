/*
 * Shows one help article. The title comes from the launching intent's "title" extra, and the body
 * is fetched by its "id" extra and rendered as HTML in a WebView. onCreate binds views before
 * setupTitle starts the load, so webView is set before any response arrives. A loading dialog
 * covers the request and is dismissed on response, failure and error alike.
 */
package com.ralravik.bitcar.user.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.api.ApiCallback;
import com.ralravik.bitcar.user.api.ApiClient;
import com.ralravik.bitcar.user.help.HelpArticleResponse;
import com.ralravik.bitcar.user.ui.BaseActivity;
import com.ralravik.bitcar.user.utils.LoadingDialog;

public class HelpCenterDetailsActivity extends BaseActivity implements ApiCallback {

    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_center_details);
        bindViews();
        setupTitle();
    }

    public void setupTitle() {
        TextView title = findViewById(R.id.cards_all);
        title.setText(getIntent().getStringExtra("title"));
        title.setTextColor(getResources().getColor(R.color.black));
        // The request is started from here, so each call to setupTitle issues another fetch and
        // shows another loading dialog.
        loadHelpDetails();
    }

    private void loadHelpDetails() {
        LoadingDialog.show(this, "");
        ApiClient.getInstance().getHelpSupport(getIntent().getStringExtra("id"), this);
    }

    @Override
    public void onFailure(Object object) {
        // Failure and error only close the dialog and leave the page empty, with no message to the
        // user.
        LoadingDialog.dismiss();
    }

    @Override
    public void onResponse(Object object, retrofit2.Response response) {
        LoadingDialog.dismiss();
        HelpArticleResponse articleResponse = (HelpArticleResponse) response.body();
        // Content loads only when the response reports success; otherwise the WebView stays blank.
        // It is handed over as HTML, not as a data URL, so '#' and '%' in it stay as written.
        if(articleResponse.getSuccess()){
            webView.loadDataWithBaseURL(null, articleResponse.getData().getContent(), "text/html; charset=utf-8", "UTF-8", null);
        }
    }

    @Override
    public void onError(String message) {
        LoadingDialog.dismiss();
    }
}
