/*
 * Declares the fleet calls: create, edit, delete, leave, invite skippers, respond to an invite,
 * remove a skipper, and read the current, upcoming or a single fleet. Each method returns Object
 * and ends with a continuation parameter. Request bodies go through @a parameters. String
 * arguments fill either a path placeholder through @q or a named value through @r.
 */
package app.api.fleet;

import com.lordevel.iqnautics_android.data.models.ApiResponse;
import com.lordevel.iqnautics_android.data.models.CreateFlotillaRequestBody;
import com.lordevel.iqnautics_android.data.models.CreateFlotillaResponse;
import com.lordevel.iqnautics_android.data.models.EditFlotillaRequestBody;
import com.lordevel.iqnautics_android.data.models.Empty;
import com.lordevel.iqnautics_android.data.models.InviteResponseRequestBody;
import com.lordevel.iqnautics_android.data.models.InviteSkippersRequestBody;
import com.lordevel.iqnautics_android.data.models.Trip;

import f0.g0;
import f0.n0.a;
import f0.n0.b;
import f0.n0.e;
import f0.n0.l;
import f0.n0.m;
import f0.n0.q;
import f0.n0.r;

import java.util.ArrayList;

public interface FleetApi {

    @m("fleet/create")
    Object createFleet(@a CreateFlotillaRequestBody body,
        b0.o.d<? super g0<ApiResponse<CreateFlotillaResponse>>> continuation);

    @e("fleet/current")
    Object getCurrentFleet(b0.o.d<? super g0<ApiResponse<Trip>>> continuation);

    @b("fleet/leave/{tripId}")
    Object leaveFleet(@q("tripId") String tripId,
        b0.o.d<? super g0<ApiResponse<Empty>>> continuation);

    @b("fleet/delete/{tripId}")
    Object deleteFleet(@q("tripId") String tripId,
        b0.o.d<? super g0<ApiResponse<Empty>>> continuation);

    @m("fleet/invite")
    Object inviteSkippers(@a InviteSkippersRequestBody body,
        b0.o.d<? super g0<ApiResponse<Empty>>> continuation);

    @e("fleet/details/{id}")
    Object getFleetDetails(@q("id") String id,
        b0.o.d<? super g0<ApiResponse<Trip>>> continuation);

    @l("fleet/invite-respond")
    Object respondToInvite(@a InviteResponseRequestBody body,
        b0.o.d<? super g0<ApiResponse<Empty>>> continuation);

    @b("fleet/remove-skipper")
    Object removeSkipper(@r("fleetId") String fleetId,
        @r("skipperId") String skipperId,
        b0.o.d<? super g0<ApiResponse<Empty>>> continuation);

    /**
     * editFleet answers with the same CreateFlotillaResponse type as createFleet, so callers can
     * handle both results alike.
     */
    @l("fleet/edit")
    Object editFleet(@a EditFlotillaRequestBody body,
        b0.o.d<? super g0<ApiResponse<CreateFlotillaResponse>>> continuation);

    /**
     * This is the only fleet call whose payload is a list, an ArrayList of Trip.
     */
    @e("fleet/upcoming")
    Object getUpcomingFleets(b0.o.d<? super g0<ApiResponse<ArrayList<Trip>>>> continuation);
}
