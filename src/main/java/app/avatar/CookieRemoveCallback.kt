/*
 * Stateless callback that ignores the Boolean result of CookieManager cookie removal.
 */
package app.avatar

import android.webkit.ValueCallback

object CookieRemoveCallback : ValueCallback<Boolean> {
    override fun onReceiveValue(value: Boolean?) {}
}
