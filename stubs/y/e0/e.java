// Stand-in for the renamed androidx.work.Data: built from a map; static j is the size check of toByteArray.
package y.e0;

import androidx.work.Data;

import java.util.Map;

public final class e {
    public final Data real;

    public e(Map<String, ?> values) {
        this.real = new Data.Builder().putAll((Map<String, Object>) values).build();
    }

    public static byte[] j(e data) {
        return Data.toByteArray(data.real);
    }
}
