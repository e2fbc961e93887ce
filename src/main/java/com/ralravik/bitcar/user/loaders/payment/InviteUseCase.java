/*
 * Loads one page of referrals from InviteRepository as a PagedList.
 */
package com.ralravik.bitcar.user.loaders.payment;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.model.invitation.PagedList;
import com.ralravik.bitcar.user.model2.PageQuery;
import com.ralravik.bitcar.user.service.invite.InviteRepository;

import io.reactivex.Observable;

public class InviteUseCase extends UseCase<PagedList, PageQuery> {

    private InviteRepository repository;

    public InviteUseCase(InviteRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<PagedList> createObservable(PageQuery params) {
        return repository.fetchReferrals(params.getPage());
    }

    /**
     * Stores the query in the inherited params field; only its page number reaches the repository,
     * and a null query fails when getPage is called.
     */
    public void setPageQuery(PageQuery pageQuery) {
        params = pageQuery;
    }
}
