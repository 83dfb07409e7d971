/*
 * Empty abstract base with no members; DisplayConfigDao extends it.
 */
package app.data.dao;

public abstract class ConfigDaoBase {
}
