/*
 * Selects the label, unit and number formatting MetricView applies to a value.
 */
package app.ui.boatinfo;

public enum MetricType {
    SPEED,
    SPEED_KNOTS,
    DISTANCE,
    DISTANCE_AWAY,
    DISTANCE_AWAY_STRAIGHT,
    AWAY
}
