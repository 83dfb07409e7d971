// Stand-in for Firebase instance id's result: the push token.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
