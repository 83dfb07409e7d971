// Stand-in for the renamed com.facebook.LoggingBehavior: the behaviours the login code switches on.
package f.d;

public enum z_2 {
    INCLUDE_ACCESS_TOKENS,
    GRAPH_API_DEBUG_WARNING,
    GRAPH_API_DEBUG_INFO
}
