package com.galrotro.android.sdk.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrotro.android.gson.GalroTroGson;
import com.galrotro.api.model.AuthUser;
import com.galrotro.api.model.auth.AccessToken;
import com.galrotro.domain.common.constraint.ProtectedString;
import com.galrotro.java.util.SgTextUtils;

import javax.inject.Inject;
import javax.inject.Named;

import kotlin.Pair;

/**
 * Keeps credentials in private SharedPreferences: the user as Gson JSON and the token as its raw
 * string.
 */
public class SdkAuthCredentialsStoreImpl implements SdkAuthCredentialsStore {

    /**
     * Key for storing currently logged in {@link AuthUser}
     */
    static final String KEY_CURRENT_USER = "currentUser";

    /**
     * Key for storing currently logged in {@link AccessToken}
     */
    static final String KEY_CURRENT_USER_TOKEN = "currentUserToken";

    /**
     * Key for storing the PKCE codeVerifier
     */
    static final String KEY_CODE_VERIFIER = "codeVerifier";

    private SharedPreferences sharedPreferences;

    @Inject
    SdkAuthCredentialsStoreImpl(@Named("application_context") final Context context) {
        sharedPreferences = context.getSharedPreferences("sge_android_sdk_auth_prefs", Context.MODE_PRIVATE);

        // reading the access token clears a stored user that has no token. See getAccessToken() implementation
        getAccessToken();
    }

    @Override
    public void setAuthCredentials(final AuthUser authUser, final AccessToken accessToken) {
        // The user and the token are written in separate apply() calls. Passing null stores null
        // for that key, which SharedPreferences treats as removing it.
        setAuthUser(authUser);
        setAccessToken(accessToken);
    }

    private void setAuthUser(final AuthUser authUser) {
        String authUserJson = null;

        if (authUser != null) {
            authUserJson = GalroTroGson.INSTANCE.getStandardGson().toJson(authUser);
        }

        sharedPreferences
            .edit()
            .putString(KEY_CURRENT_USER, authUserJson)
            .apply();
    }

    private void setAccessToken(final AccessToken accessToken) {
        // Only the inner string is persisted, and it is wrapped again on read.
        final String accessTokenString = accessToken == null ? null : accessToken.getValue().getValue();
        sharedPreferences
                .edit()
                .putString(KEY_CURRENT_USER_TOKEN, accessTokenString)
                .apply();
    }

    @Override
    public Pair<AuthUser, AccessToken> getAuthCredentials() {
        // The user is read before the token. If the token turns out missing, the user key is
        // removed, yet the returned pair can still hold that user with a null token; the
        // controller handles this case.
        return new Pair<>(getAuthUser(), getAccessToken());
    }

    @Override
    public void setCodeVerifier(String codeVerifier) {
        sharedPreferences
            .edit()
            .putString(KEY_CODE_VERIFIER, codeVerifier)
            .apply();
    }

    @Override
    public String getCodeVerifier() {
        return sharedPreferences.getString(KEY_CODE_VERIFIER, null);
    }

    private AccessToken getAccessToken() {
        final String currentUserToken = sharedPreferences.getString(KEY_CURRENT_USER_TOKEN, null);

        // An empty token counts the same as a missing one.
        if (SgTextUtils.isEmpty(currentUserToken)) {
            /*
             * A user must never be stored without a token,
             * so the user information is cleared when there is no token.
             */
            sharedPreferences
                .edit()
                .remove(KEY_CURRENT_USER)
                .apply();

            return null;
        }

        return new AccessToken(new ProtectedString(currentUserToken));
    }

    private AuthUser getAuthUser() {
        String authUserJson = sharedPreferences.getString(KEY_CURRENT_USER, null);

        AuthUser authUser = null;

        // Any Throwable from parsing removes the stored user and yields null, so corrupt JSON is
        // not read again.
        try {
            if (!SgTextUtils.isEmpty(authUserJson)) {
                authUser = GalroTroGson.INSTANCE.getStandardGson().fromJson(authUserJson, AuthUser.class);
            }
        } catch (Throwable e) {
            /*
             * If we cannot deserialize the existing user
             * then remove this user from the store.
             */
            sharedPreferences
                .edit()
                .remove(KEY_CURRENT_USER)
                .apply();
        }

        return authUser;
    }
}
