package com.ralravik.bitcar.user.loaders.payment;

import com.ralravik.bitcar.user.base.UseCase;
import com.ralravik.bitcar.user.model.invitation.BonusInfo;
import com.ralravik.bitcar.user.service.invite.InviteRepository;

import d.c.h_2;

/**
 * Takes no parameters: createObservable ignores its Void argument and always requests the bonus
 * estimate.
 */
public class BalanceUseCase extends UseCase<BonusInfo, Void> {

    private InviteRepository repository;

    public BalanceUseCase(InviteRepository repository) {
        this.repository = repository;
    }

    @Override
    protected h_2<BonusInfo> createObservable(Void params) {
        return repository.fetchBonusEstimate();
    }
}
