// Stand-in for Facebook Login's LoginBehavior: the default one.
package com.facebook.login;

public enum LoginBehavior {
    NATIVE_WITH_FALLBACK
}
