/*
 * Turns each continuation-passing API and network-service method into a suspend function of the
 * same name and arguments, and converts a finished response into an ApiResult. Every wrapper goes
 * through call, which builds the continuation the Java method receives. If the method returns the
 * coroutine-suspended marker, the caller suspends until that continuation is resumed; any other
 * returned value is the result at once. An exception thrown by the method itself propagates to the
 * caller.
 */
package app.repository

import app.api.auth.AuthApi
import app.api.fleet.FleetApi
import app.api.notifications.NotificationsApi
import app.api.users.UsersApi
import app.data.network.ApiService
import b0.o.d
import c0.b0_2
import com.lordevel.iqnautics_android.data.models.ApiResponse
import com.lordevel.iqnautics_android.data.models.ContactResponse
import com.lordevel.iqnautics_android.data.models.CreateFlotillaRequestBody
import com.lordevel.iqnautics_android.data.models.CreateFlotillaResponse
import com.lordevel.iqnautics_android.data.models.EditFlotillaRequestBody
import com.lordevel.iqnautics_android.data.models.Empty
import com.lordevel.iqnautics_android.data.models.InviteResponseRequestBody
import com.lordevel.iqnautics_android.data.models.InviteSkippersRequestBody
import com.lordevel.iqnautics_android.data.models.LoginRequestBody
import com.lordevel.iqnautics_android.data.models.NotificationResponse
import com.lordevel.iqnautics_android.data.models.OtherBoatResponse
import com.lordevel.iqnautics_android.data.models.Page
import com.lordevel.iqnautics_android.data.models.PushNotificationToggleResponse
import com.lordevel.iqnautics_android.data.models.Trip
import com.lordevel.iqnautics_android.data.models.User
import f0.g0
import okhttp3.MultipartBody
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import app.data.network.ApiResult

// The API interfaces are Java: each method takes the continuation last and returns Object. Kotlin does not
// see such a method as suspend, so these are the suspend forms the repositories call, under the declared names.

// The answer may come on another thread (OkHttp's, the database's): the continuation handed on resumes
// through the caller's dispatcher.
internal suspend inline fun <T> call(crossinline request: (d<in T>) -> Any?): T =
    suspendCoroutineUninterceptedOrReturn { continuation -> request(d.of(continuation.intercepted())) }

/**
 * Inside each lambda, it is the continuation built by call; it always goes last, after the
 * endpoint's own arguments, as the Java signature expects.
 */
suspend fun AuthApi.acceptToc(): g0<ApiResponse<Empty>> = call { acceptToc(it) }
suspend fun AuthApi.logout(): g0<ApiResponse<Empty>> = call { logout(it) }
suspend fun AuthApi.checkAuth(): g0<ApiResponse<User>> = call { checkAuth(it) }
suspend fun AuthApi.login(body: LoginRequestBody): g0<ApiResponse<User>> = call { login(body, it) }

suspend fun FleetApi.createFleet(body: CreateFlotillaRequestBody): g0<ApiResponse<CreateFlotillaResponse>> =
    call { createFleet(body, it) }
suspend fun FleetApi.getCurrentFleet(): g0<ApiResponse<Trip>> = call { getCurrentFleet(it) }
suspend fun FleetApi.leaveFleet(tripId: String): g0<ApiResponse<Empty>> = call { leaveFleet(tripId, it) }
suspend fun FleetApi.deleteFleet(tripId: String): g0<ApiResponse<Empty>> = call { deleteFleet(tripId, it) }
suspend fun FleetApi.inviteSkippers(body: InviteSkippersRequestBody): g0<ApiResponse<Empty>> =
    call { inviteSkippers(body, it) }
suspend fun FleetApi.getFleetDetails(id: String): g0<ApiResponse<Trip>> = call { getFleetDetails(id, it) }
suspend fun FleetApi.respondToInvite(body: InviteResponseRequestBody): g0<ApiResponse<Empty>> =
    call { respondToInvite(body, it) }
/**
 * fleetId comes before skipperId, in the Java method's order; both are Strings, so a swap would
 * still compile.
 */
suspend fun FleetApi.removeSkipper(fleetId: String, skipperId: String): g0<ApiResponse<Empty>> =
    call { removeSkipper(fleetId, skipperId, it) }
suspend fun FleetApi.editFleet(body: EditFlotillaRequestBody): g0<ApiResponse<CreateFlotillaResponse>> =
    call { editFleet(body, it) }
suspend fun FleetApi.getUpcomingFleets(): g0<ApiResponse<ArrayList<Trip>>> = call { getUpcomingFleets(it) }

suspend fun NotificationsApi.updateNotifications(): g0<ApiResponse<Empty>> = call { updateNotifications(it) }
/**
 * limit comes before page, and both are Int, so swapping them compiles but asks for the wrong
 * page: limit 20, page 2 would be sent as limit 2, page 20.
 */
suspend fun NotificationsApi.getAllNotifications(limit: Int, page: Int): g0<ApiResponse<Page<NotificationResponse>>> =
    call { getAllNotifications(limit, page, it) }
suspend fun NotificationsApi.toggleNotificationSetting(): g0<ApiResponse<PushNotificationToggleResponse>> =
    call { toggleNotificationSetting(it) }
suspend fun NotificationsApi.getNotification(id: String): g0<ApiResponse<NotificationResponse>> =
    call { getNotification(id, it) }

suspend fun UsersApi.getProfile(): g0<ApiResponse<User>> = call { getProfile(it) }
/**
 * Same limit-then-page order as getAllNotifications.
 */
suspend fun UsersApi.getAllUsers(limit: Int, page: Int): g0<ApiResponse<Page<ContactResponse>>> =
    call { getAllUsers(limit, page, it) }
suspend fun UsersApi.deleteUser(): g0<ApiResponse<Empty>> = call { deleteUser(it) }
/**
 * Each part is optional. A present part is passed through b0_2.b before the call and an absent one
 * goes on as null, so avatar, thumbnail and name can each be left null independently.
 */
suspend fun UsersApi.updateUser(
    avatar: MultipartBody.Part?,
    thumbnail: MultipartBody.Part?,
    name: MultipartBody.Part?
): g0<ApiResponse<Empty>> =
    call { updateUser(avatar?.let { b0_2.b(it) }, thumbnail?.let { b0_2.b(it) }, name?.let { b0_2.b(it) }, it) }

/**
 * Unlike the other wrappers, the response body here is OtherBoatResponse itself, not wrapped in
 * ApiResponse, so this call has no success flag, message or errors.
 */
suspend fun ApiService.fetchNearbyBoats(coordinates: String): g0<OtherBoatResponse> =
    call { fetchNearbyBoats(coordinates, it) }

// A response as an ApiResult: its body when successful, else its error body, message and code.
fun <T> g0<T>.toApiResult(): ApiResult<T> =
    if (isSuccessful) ApiResult.Success(body()) else ApiResult.Error(errorBody()?.string(), message(), code())
