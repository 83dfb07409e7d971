/*
 * Lists three connection states, and this code defines no transitions between them.
 */
package app.socket;

public enum ConnectionState {
    CONNECTED, CONNECTING, DISCONNECTED
}
