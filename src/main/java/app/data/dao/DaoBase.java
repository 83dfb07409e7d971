/*
 * Empty abstract base with no members; ContactDao extends it.
 */
package app.data.dao;

public abstract class DaoBase {

}
