/*
 * Declares the user calls: read users/profile, page through users/all as ContactResponse entries,
 * call users/delete, and send an update to users/update. Every method returns Object and takes a
 * continuation last.
 */
package app.api.users;

import c0.b0_2;

import com.lordevel.iqnautics_android.data.models.ApiResponse;
import com.lordevel.iqnautics_android.data.models.ContactResponse;
import com.lordevel.iqnautics_android.data.models.Empty;
import com.lordevel.iqnautics_android.data.models.Page;
import com.lordevel.iqnautics_android.data.models.User;

import f0.g0;
import f0.n0.b;
import f0.n0.e;
import f0.n0.j;
import f0.n0.l;
import f0.n0.o;
import f0.n0.r;

public interface UsersApi {

    @e("users/profile")
    Object getProfile(b0.o.d<? super g0<ApiResponse<User>>> continuation);

    @e("users/all")
    Object getAllUsers(@r("limit") int limit, @r("page") int page,
        b0.o.d<? super g0<ApiResponse<Page<ContactResponse>>>> continuation);

    @b("users/delete")
    Object deleteUser(b0.o.d<? super g0<ApiResponse<Empty>>> continuation);

    @j
    @l("users/update")
    Object updateUser(@o b0_2.b firstPart, @o b0_2.b secondPart,
        @o b0_2.b thirdPart, b0.o.d<? super g0<ApiResponse<Empty>>> continuation);
}
