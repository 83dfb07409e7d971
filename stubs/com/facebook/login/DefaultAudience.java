// Stand-in for Facebook Login's DefaultAudience: the default one.
package com.facebook.login;

public enum DefaultAudience {
    FRIENDS
}
