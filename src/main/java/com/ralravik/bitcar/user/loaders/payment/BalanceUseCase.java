/*
 * Use case with no parameters that emits the bonus estimate from InviteRepository as a BonusInfo
 * stream, asking the repository each time its observable is built.
 */
package com.ralravik.bitcar.user.loaders.payment;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.model.invitation.BonusInfo;
import com.ralravik.bitcar.user.service.invite.InviteRepository;

import io.reactivex.Observable;

public class BalanceUseCase extends UseCase<BonusInfo, Void> {

    private InviteRepository repository;

    public BalanceUseCase(InviteRepository repository) {
        this.repository = repository;
    }

    @Override
    protected Observable<BonusInfo> createObservable(Void params) {
        return repository.fetchBonusEstimate();
    }
}
