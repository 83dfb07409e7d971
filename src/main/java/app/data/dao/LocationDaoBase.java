/*
 * Declares an empty abstract class with no fields or methods.
 */
package app.data.dao;

public abstract class LocationDaoBase {
}
