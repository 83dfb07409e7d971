/*
 * Declares one endpoint, locations/nearby/{coordinates}. It takes a coordinates string and a
 * continuation for a result that wraps OtherBoatResponse.
 */
package app.data.network;

import com.lordevel.iqnautics_android.data.models.OtherBoatResponse;

import f0.g0;
import f0.n0.q;

public interface ApiService {
    @f0.n0.e("locations/nearby/{coordinates}")
    Object fetchNearbyBoats(@q(encoded = true, value = "coordinates") String coordinates, b0.o.d<? super g0<OtherBoatResponse>> continuation);
}
