/*
 * A zzn subclass whose execution casts the client to zzf, takes the zzt from its zzo(), and calls
 * zzd with a zzm wrapping this call and the options from zzo_2(). On failure the Status itself
 * serves as the Result, since Status implements Result.
 */
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

public final class zzj extends zzn {
    public zzj(GoogleApiClient googleApiClient) {
        super(googleApiClient);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return status;
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) {
        zzf signInClient = (zzf) anyClient;
        ((zzt) signInClient.zzo()).zzd(new zzm(this), signInClient.zzo_2());
    }
}
