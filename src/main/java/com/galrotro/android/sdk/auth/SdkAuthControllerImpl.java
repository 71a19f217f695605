/*
 * Keeps the current user and access token as one pair: it persists each change through
 * SdkAuthCredentialsStore and republishes it on a BehaviorRelay, from which the query methods and
 * streams read. The constructor seeds the relay from the store, so later reads always find a
 * value. Writes go through updateCredentials so that the store and the relay change together. A
 * separate PublishRelay carries auth expiration events, which logOut raises after it clears the
 * credentials and the viewed tickets.
 */
package com.galrotro.android.sdk.auth;

import arrow.core.Option;
import arrow.core.OptionKt;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;
import com.galrotro.android.dayofevent.repository.DayOfEventRepositoryPreferences;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.auth.AccessToken;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Collections;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Pair;
import kotlin.Unit;

@Singleton
public class SdkAuthControllerImpl implements SdkAuthController {

    private final SdkAuthCredentialsStore authCredentialsStore;

    private final DayOfEventRepositoryPreferences viewedTickets;

    /**
     * Holds the latest (user, token) pair and replays it to each new subscriber; either side may
     * be null.
     */
    private final BehaviorRelay<Pair<AuthUser, AccessToken>> authCredentialsRelay = BehaviorRelay.create();

    /**
     * Emits only to subscribers present when an event fires, so late subscribers do not see past
     * expirations.
     */
    private final PublishRelay<Unit> authExpirationRelay = PublishRelay.create();

    @Inject
    SdkAuthControllerImpl(
        final SdkAuthCredentialsStore authCredentialsStore,
        final DayOfEventRepositoryPreferences viewedTickets
    ) {
        this.authCredentialsStore = authCredentialsStore;
        this.viewedTickets = viewedTickets;

        final Pair<AuthUser, AccessToken> currentCredentials = authCredentialsStore.getAuthCredentials();

        AuthUser currentUser = currentCredentials.getFirst();
        final AccessToken accessToken = currentCredentials.getSecond();
        // Example: the store holds a user but no token, so the relay starts with (null, null) and
        // the stored user is wiped as well.
        if (accessToken == null) {
            // at no point should we have a user without an access token. If we do, remove the user from the cache
            currentUser = null;
            authCredentialsStore.setAuthCredentials(null, null);
        }

        // Seeding here is what lets getAccessToken and getValue callers skip a null check on the
        // pair itself.
        authCredentialsRelay.accept(new Pair<>(currentUser, accessToken));
    }

    @Override
    public void setAuthCredentials(final AccessToken accessToken, final AuthUser authUser) {
        // a user is only kept together with an access token, never without one

        final AuthUser newUser = accessToken == null ? null : authUser;
        // Passing a user with a null token stores and emits (null, null).
        updateCredentials(accessToken, newUser);
    }

    @Override
    public void setUpdatedUser(final AuthUser authUser) {
        final Pair<AuthUser, AccessToken> value = authCredentialsRelay.getValue();
        // This branch only emits to the relay and leaves the store untouched.
        if (value == null || value.getSecond() == null) {
            // If a user has no valid token, then we should never update their user details
            authCredentialsRelay.accept(new Pair<>(null, null));
        } else {
            // Keeps the current token and replaces only the user.
            updateCredentials(value.getSecond(), authUser);
        }
    }

    private void updateCredentials(final AccessToken accessToken, final AuthUser authUser) {
        // Store first, then relay, so a subscriber reacting to the emission reads the same values
        // back from the store.
        authCredentialsStore.setAuthCredentials(authUser, accessToken);
        authCredentialsRelay.accept(new Pair<>(authUser, accessToken));
    }

    @Override
    public Single<Option<AccessToken>> accessToken() {
        // Takes the relay's current value, so it completes at once; the none() default would only
        // apply if the relay emitted nothing.
        return authCredentialsRelay.map(userTokenPair -> OptionKt.toOption(userTokenPair.getSecond())).first(OptionKt.none());
    }

    @Override
    public Observable<Option<AccessToken>> accessTokenUpdates() {
        // Repeated equal tokens, as judged by Option equality, are dropped, so setUpdatedUser with
        // an unchanged token does not re-emit here.
        return authCredentialsRelay.map(userTokenPair -> OptionKt.toOption(userTokenPair.getSecond())).distinctUntilChanged();
    }

    @Override
    public Single<Option<AuthUser>> authUser() {
        return authCredentialsRelay.map(userTokenPair -> OptionKt.toOption(userTokenPair.getFirst())).first(OptionKt.none());
    }

    @Override
    public Observable<Option<AuthUser>> authUserUpdates() {
        // The user-side counterpart of accessTokenUpdates, filtered the same way.
        return authCredentialsRelay.map(userTokenPair -> OptionKt.toOption(userTokenPair.getFirst())).distinctUntilChanged();
    }

    @Override
    public AccessToken getAccessToken() {
        // Returns null when logged out rather than an Option.
        return authCredentialsRelay.getValue().getSecond();
    }

    @Override
    public Single<Option<Integer>> sgUserId() {
        return authUser()
            .map(user -> {
                // A none() user stays none(); otherwise the Option carries the user's id.
                return user.map(u -> u.id);
            });
    }

    @Override
    public boolean isLoggedIn() {
        Pair<AuthUser, AccessToken> currentValue = authCredentialsRelay.getValue();

        // Both sides must be present; a token alone does not count as logged in.
        return currentValue != null && currentValue.getFirst() != null && currentValue.getSecond() != null;
    }

    @Override
    public Single<AuthUser> untilLoggedIn() {
        // Emits at once if a user and token are already present, otherwise waits for the next pair
        // that has both.
        return authCredentialsRelay
                .filter(userTokenPair -> userTokenPair.getFirst() != null && userTokenPair.getSecond() != null)
                .map(userTokenPair -> userTokenPair.getFirst())
                .take(1)
                .singleOrError();
    }

    @Override
    public Observable<Unit> authExpiration() {
        // Exposes the relay directly; callers subscribe but should raise events through
        // notifyAuthExpiration.
        return authExpirationRelay;
    }

    @Override
    public void notifyAuthExpiration() {
        authExpirationRelay.accept(Unit.INSTANCE);
    }

    @Override
    public void setCodeVerifier(final String codeVerifier) {
        // Stored in the same store as the credentials but kept apart from the relay, so setting it
        // emits nothing.
        authCredentialsStore.setCodeVerifier(codeVerifier);
    }

    @Override
    public String getCodeVerifier() {
        return authCredentialsStore.getCodeVerifier();
    }

    @Override
    public void logOut(boolean logoutOfRoamGateway) {
        // Viewed tickets are cleared before the credentials so nothing tied to the old user
        // remains when listeners react.
        viewedTickets.setViewedTickets(Collections.emptyList());
        updateCredentials(null, null);
        // Fires after the credentials are cleared, so an expiration listener calling isLoggedIn
        // sees false.
        notifyAuthExpiration();
    }
}
