/*
 * Holds only an empty abstract class with no members.
 */
package app.data.dao;

public abstract class DaoBase2 {
}
