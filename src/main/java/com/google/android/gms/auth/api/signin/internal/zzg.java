/*
 * Implements GoogleSignInApi by forwarding every call to static methods of zzi, always passing the
 * GoogleApiClient's Context. The static zzc reads GoogleSignInOptions through zzo_2 from the
 * client registered under Auth.zzh. getSignInIntent and silentSignIn pass those options on, so
 * both need that client to be present in the GoogleApiClient.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.OptionalPendingResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public final class zzg implements GoogleSignInApi {
    /**
     * Public and static so other code can fetch the same options; it calls getClient on every
     * invocation rather than caching the result.
     */
    public static GoogleSignInOptions zzc(GoogleApiClient googleApiClient) {
        return googleApiClient.getClient(Auth.zzh).zzo_2();
    }

    @Override
    public final Intent getSignInIntent(GoogleApiClient googleApiClient) {
        return zzi.zzc(googleApiClient.getContext(), zzc(googleApiClient));
    }

    @Override
    public final GoogleSignInResult getSignInResultFromIntent(Intent intent) {
        return zzi.getSignInResultFromIntent(intent);
    }

    @Override
    public final PendingResult<Status> revokeAccess(GoogleApiClient googleApiClient) {
        // revokeAccess and signOut go to different zzi methods, zzd and zzc, and both pass false
        // as the last argument.
        return zzi.zzd(googleApiClient, googleApiClient.getContext(), false);
    }

    @Override
    public final PendingResult<Status> signOut(GoogleApiClient googleApiClient) {
        return zzi.zzc(googleApiClient, googleApiClient.getContext(), false);
    }

    @Override
    public final OptionalPendingResult<GoogleSignInResult> silentSignIn(GoogleApiClient googleApiClient) {
        return zzi.zzc(googleApiClient, googleApiClient.getContext(), zzc(googleApiClient), false);
    }
}
