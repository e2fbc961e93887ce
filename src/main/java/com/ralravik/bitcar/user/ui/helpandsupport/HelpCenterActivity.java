/*
 * Shows the help center: onCreate wires the article list and its scroll listener, asks for the
 * first page and, when a session has a passenger, for that passenger's country's support contact.
 * The presenter answers through showArticles and showSupportInfo. The loading and hasMore flags
 * are shared with HelpCenterScrollListener, which reads them to decide when to page, and with the
 * presenter's failure callback, which clears loading. A tapped article comes back through
 * onCardAction and opens its details screen.
 */
package com.ralravik.bitcar.user.ui.helpandsupport;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralravik.bitcar.user.CarApplication;
import com.ralravik.bitcar.user.R;
import com.ralravik.bitcar.user.adapter.HelpCenterAdapter;
import com.ralravik.bitcar.user.analytics.AnalyticsEvents;
import com.ralravik.bitcar.user.analytics.ScreenEvents;
import com.ralravik.bitcar.user.base.BCActivity;
import com.ralravik.bitcar.user.callbacks.CardActionListener;
import com.ralravik.bitcar.user.help.ArticleListResponse;
import com.ralravik.bitcar.user.help.HelpArticle;
import com.ralravik.bitcar.user.help.SupportInfo;
import com.ralravik.bitcar.user.model.Session;
import com.ralravik.bitcar.user.storage.RealmManager;
import com.ralravik.bitcar.user.ui.activity.HelpCenterDetailsActivity;

/**
 * Help center: the paged help articles, each opening its article screen, and the support phone
 * number and email of the passenger's country.
 */
public class HelpCenterActivity extends BCActivity<HelpCenterActivity, HelpCenterPresenter>
    implements CardActionListener {

  HelpCenterAdapter adapter;
  /**
   * Set while a page request is out and cleared by showArticles or the presenter's failure
   * callback; the scroll listener asks for nothing while it is true.
   */
  boolean loading = false;
  /**
   * Starts true so the first scroll can page; each successful page replaces it with the response's
   * load-more flag, and a null or false flag stops paging.
   */
  boolean hasMore = true;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_help_center);
    bindViews();
    ((TextView) findViewById(R.id.cards_all)).setText(R.string.menu_help);

    LinearLayoutManager layoutManager = new LinearLayoutManager(this);
    RecyclerView recyclerView = findViewById(R.id.rc_help_center);
    adapter = new HelpCenterAdapter(this);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.addOnScrollListener(new HelpCenterScrollListener(this, layoutManager));
    // A null id asks for the first page; later pages pass the adapter's last item id from the
    // scroll listener.
    loadArticles(null);

    Session session = RealmManager.getInstance().findSession();
    // Without a stored session or passenger, the support phone and email keep their layout text.
    if (session != null && session.getPassenger() != null) {
      presenter.loadSupportInfo(session.getPassenger().getCountryCode());
    }
    CarApplication.getInstance().getAnalyticsTracker().trackScreen(this, ScreenEvents.helpAndSupportScreen);
  }

  @Override
  protected HelpCenterPresenter createPresenter() {
    presenter = new HelpCenterPresenter(this);
    CarApplication.getInstance().getPresenterInjector().injectHelpCenter(presenter);
    return presenter;
  }

  final void loadArticles(String lastId) {
    loading = true;
    presenter.loadArticles(lastId);
  }

  void showArticles(ArticleListResponse response) {
    loading = false;
    // A null or unsuccessful response only clears loading and leaves hasMore as it was, so a later
    // scroll can ask for the page again.
    if (response != null && Boolean.TRUE.equals(response.getSuccess())) {
      hasMore = Boolean.TRUE.equals(response.getLoadMore());
      adapter.appendItems(response.getData());
    }
  }

  void showSupportInfo(SupportInfo info) {
    ((TextView) findViewById(R.id.tv_support_phone)).setText(info.getSupportPhoneNumber());
    ((TextView) findViewById(R.id.tv_support_email)).setText(info.getSupportEmail());
  }

  @Override
  public void onCardAction(Object item, Object unused) {
    HelpArticle article = (HelpArticle) item;
    Intent intent = new Intent(this, HelpCenterDetailsActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.putExtra("id", article.getId());
    intent.putExtra("title", article.getTitle());
    startActivity(intent);

    Bundle params = new Bundle();
    params.putString("item_id", article.getId());
    CarApplication.getInstance().getAnalyticsTracker().trackEventWithBundle(AnalyticsEvents.selectSupportItemKey, params);
  }
}
