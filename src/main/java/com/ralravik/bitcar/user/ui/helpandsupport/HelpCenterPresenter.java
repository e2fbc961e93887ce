/*
 * Runs the activity's two requests: loadArticles sets the last article id on codeFlow and
 * loadSupportInfo sets the country code on nameFlow, then each runs through execute with its own
 * callback. The callbacks hold the presenter and reach the activity through its view field. Both
 * flows must be injected before the first call, which createPresenter does right after
 * construction.
 */
package com.ralravik.bitcar.user.ui.helpandsupport;

import com.ralravik.bitcar.user.base.BCPresenter;
import com.ralravik.bitcar.user.base.ResponseCallback;
import com.ralravik.bitcar.user.flow.code.CodeFlow;
import com.ralravik.bitcar.user.flow.code.NameFlow;
import com.ralravik.bitcar.user.help.ArticleListResponse;
import com.ralravik.bitcar.user.help.SupportResponse;
import com.ralravik.bitcar.user.model.ApiError;

/**
 * Loads the help articles page by page (CodeFlow) and the country's support contact (NameFlow).
 */
public class HelpCenterPresenter extends BCPresenter<HelpCenterActivity> {

  CodeFlow codeFlow;
  NameFlow nameFlow;

  public HelpCenterPresenter(HelpCenterActivity view) {
    super(view);
  }

  /**
   * A null last id asks for the first page.
   */
  public void loadArticles(String lastId) {
    // Paired with the hideProgress call in ArticlesCallback.setLoading.
    view.showProgress();
    codeFlow.setRequest(lastId);
    execute(codeFlow, new ArticlesCallback(this));
  }

  public void loadSupportInfo(String countryCode) {
    nameFlow.setRequest(countryCode);
    execute(nameFlow, new SupportCallback(this));
  }

  static class ArticlesCallback extends ResponseCallback<ArticleListResponse> {
    final HelpCenterPresenter presenter;

    ArticlesCallback(HelpCenterPresenter presenter) {
      this.presenter = presenter;
    }

    @Override protected void onFailure(ApiError error) {
      // Clearing loading lets the scroll listener ask for the same page again, and hasMore keeps
      // its value.
      presenter.view.loading = false;
      presenter.view.showError(error);
    }

    @Override protected void onSuccess(ArticleListResponse response) {
      presenter.view.showArticles(response);
    }

    @Override protected void setLoading(boolean loading) {
      presenter.view.hideProgress();
    }
  }

  static class SupportCallback extends ResponseCallback<SupportResponse> {
    final HelpCenterPresenter presenter;

    SupportCallback(HelpCenterPresenter presenter) {
      this.presenter = presenter;
    }

    @Override protected void onFailure(ApiError error) {
    }

    @Override protected void onSuccess(SupportResponse response) {
      // A failed, unsuccessful or data-less response leaves the support fields unchanged.
      if (response != null && Boolean.TRUE.equals(response.getSuccess()) && response.getData() != null) {
        presenter.view.showSupportInfo(response.getData());
      }
    }

    @Override protected void setLoading(boolean loading) {
    }
  }
}
