package com.galrotro.venue.commerce.domain.logic

import arrow.core.Either
import arrow.core.Option
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.venue.commerce.SingleUsePaymentMethod
import com.galrotro.domain.common.failure.domain.SingleUsePaymentMethodRetrievalDomain
import com.galrotro.domain.common.model.venue.commerce.Session
import com.galrotro.domain.common.model.venue.commerce.UserAuthorization

/** Signs the partner in as the given user unless it already is; Some holds the error. */
public interface SwitchUserAuthorizationIfNecessaryLogic {
    public suspend operator fun invoke(userAuthorization: UserAuthorization, initializationSlug: String): Option<Throwable>
}

/** Gives the partner's session a single-use payment method for a stored one. */
public interface ExchangePaymentMethodForNonceLogic {
    public suspend operator fun invoke(
        paymentMethod: PaymentMethod,
        session: Session,
    ): Either<SingleUsePaymentMethodRetrievalDomain.Failure, SingleUsePaymentMethod>
}
