// Stand-in for Firebase instance id (an outside push service): the instance id task completes at once with the
// token standin.signin.SignInSettings.fcmToken names, and fails when it names none.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import standin.signin.SignInSettings;

public class FirebaseInstanceId {
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String token = SignInSettings.fcmToken;
        if (token == null) {
            return Tasks.forException(new IllegalStateException("No push token"));
        }
        return Tasks.forResult(new InstanceIdResult() {
            @Override
            public String getToken() {
                return token;
            }
        });
    }
}
