/*
 * Selects how MetricView.bindValue handles missing or out-of-range speeds: flotilla or anonymous.
 */
package app.ui.boatinfo;

public enum ListMode {
    FLOTILLA,
    ANONYMOUS
}
