// Stand-in for Facebook's HttpMethod (the type of GraphRequest's method argument; null means GET).
package com.facebook;

public enum HttpMethod {
    GET
}
