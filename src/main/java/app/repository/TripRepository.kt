/*
 * Loads trips from the fleet API on the caller's scope, turns each reply into a Resource, copies
 * the result into the local trip, member and location tables, and reports progress through
 * LiveData. Each network method posts Loading first and then calls the API. The reply goes through
 * sanitize or emptyResource. On failure the method posts that result and stops. On success it
 * updates the DAOs and then posts the same resource. Members are stored with fkTripId pointing at
 * their trip, and deleteMembersOutsideOfTrip removes stored members that the server no longer
 * lists. Any exception thrown inside these coroutines is posted as Resource.Error carrying the
 * throwable's message.
 */
package app.repository

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.api.fleet.FleetClient
import app.data.dao.LocationDao
import app.data.dao.MemberDao
import app.data.dao.TripDao
import app.data.dao.UserDao
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.lordevel.iqnautics_android.data.models.ApiResponse
import com.lordevel.iqnautics_android.data.models.Empty
import com.lordevel.iqnautics_android.data.models.ErrorModel
import com.lordevel.iqnautics_android.data.models.Resource
import com.lordevel.iqnautics_android.data.models.Trip
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import f0.g0 as Response

/**
 * The four DAOs are the local store this class keeps in line with the server. userDao is only
 * read, to decide isMyTrip, and FleetClient.getInstance() supplies the API for every network call.
 */
class TripRepository(
    val userDao: UserDao,
    @JvmField val tripDao: TripDao,
    private val membersDao: MemberDao,
    private val locationsDao: LocationDao
) {

    fun getUpcomingTrips(scope: CoroutineScope): LiveData<Resource<ArrayList<Trip>>> {
        val liveData = MutableLiveData<Resource<ArrayList<Trip>>>()

        // The handler turns any exception from the DAO or network calls into an Error on the same
        // LiveData, so observers never stay stuck on Loading.
        scope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                liveData.postValue(Resource.Error(error = ErrorModel(message = throwable.message.orEmpty())))
            }
        ) {
            // postValue is used throughout because this block runs on the IO dispatcher rather
            // than the main thread.
            liveData.postValue(Resource.Loading())

            // The stored user is read before the network call so that ownership can be stamped on
            // each returned trip.
            val loggedinUser = userDao.getUser()
            val response = FleetClient.getInstance().api.getUpcomingFleets()
            val resource = sanitize<ArrayList<Trip>>(response)
            if (resource !is Resource.Success) {
                liveData.postValue(resource)
                return@launch
            }

            val trips = resource.data
            // map is used only for its side effect. With no stored user the comparison is null ==
            // ownerId, which is true only for trips whose ownerId is null.
            trips?.map { it.isMyTrip = loggedinUser?.id == it.ownerId }

            val list = trips ?: arrayListOf()
            // Order matters: the server's trips are written first, then stored trips missing from
            // that list are dropped, then every remaining stored trip is pruned of stale members.
            // Example: the server returns A and B while the store holds A and C, so C is deleted
            // and A's removed members go.
            insertOrUpdateTripsWithMembers(list)
            tripDao.deleteTripsOutsideOfList(resource.data ?: arrayListOf())
            tripDao.getAllTrips().forEach {
                deleteMembersOutsideOfTrip(it.toTrip())
            }

            // The posted resource holds the same Trip objects whose isMyTrip flags were set above.
            liveData.postValue(resource)
        }
        return liveData
    }

    fun getCurrentTrip(scope: CoroutineScope): LiveData<Trip?> {
        val liveData = MediatorLiveData<Trip?>()
        // Each emission of the stored current trip is converted in a new coroutine on the caller's
        // scope and re-posted, so a null row reaches observers as a null trip.
        liveData.addSource(tripDao.observeCurrentTripWithMembers()) {
            scope.launch {
                val trip = it?.toTrip()
                liveData.postValue(trip)
            }
        }

        return liveData
    }

    fun getTripForId(id: String, scope: CoroutineScope): LiveData<Resource<Trip?>> {
        val liveData = MutableLiveData<Resource<Trip?>>()
        scope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                liveData.postValue(Resource.Error(error = ErrorModel(message = throwable.message.orEmpty())))
            }
        ) {
            liveData.postValue(Resource.Loading())

            val loggedinUser = userDao.getUser()
            val response = FleetClient.getInstance().api.getFleetDetails(id)
            val resource = sanitize<Trip?>(response)
            if (resource !is Resource.Success) {
                liveData.postValue(resource)
                return@launch
            }

            val trip = resource.data

            // A successful reply without data means the server no longer has this trip, so the
            // local copy with that id is removed.
            if (trip == null) {
                tripDao.deleteTrip(id)
            }
            else {
                // The trip is flagged current only when isToday holds.
                // insertOrUpdateTripWithMembers relies on that flag to clear the other current
                // trips.
                trip.isCurrent = trip.isToday
                trip.isMyTrip = loggedinUser?.id == trip.ownerId
                insertOrUpdateTripWithMembers(trip)
                deleteMembersOutsideOfTrip(trip)
            }

            liveData.postValue(resource)
        }
        return liveData
    }

    fun getCurrentTripLiveData(scope: CoroutineScope): LiveData<Resource<Trip?>> {
        val liveData = MutableLiveData<Resource<Trip?>>()
        scope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                liveData.postValue(Resource.Error(error = ErrorModel(message = throwable.message.orEmpty())))
            }
        ) {
            liveData.postValue(Resource.Loading())

            val loggedinUser = userDao.getUser()
            val response = FleetClient.getInstance().api.getCurrentFleet()
            val resource = sanitize<Trip?>(response)
            if (resource !is Resource.Success) {
                liveData.postValue(resource)
                return@launch
            }

            val trip = resource.data

            // The server reports no current trip, so the stored trip's members and their locations
            // are removed before the current flags are cleared.
            if (trip == null) {
                tripDao.getTrips()
                val tripWithMembers = tripDao.getTripWithMembers()
                if (tripWithMembers?.trip != null) {
                    deleteMembersOutsideOfTrip(tripWithMembers.trip!!)
                    deleteMembersOfTrip(tripWithMembers.trip!!)
                }
                tripDao.cleanupCurrentTrips()
            }
            else {
                // This forces the trip to be current whatever its date, so that saving it makes it
                // the only current trip.
                trip.isCurrent = true
                trip.isMyTrip = loggedinUser?.id == trip.ownerId
                insertOrUpdateTripWithMembers(trip)
                deleteMembersOutsideOfTrip(trip)
            }
            // cleanupTrips runs in both branches, after the trip table has been brought up to
            // date.
            tripDao.cleanupTrips()

            liveData.postValue(resource)
        }
        return liveData
    }

    fun deleteTrip(tripId: String, scope: CoroutineScope): LiveData<Resource<Empty>> {
        val liveData = MutableLiveData<Resource<Empty>>()

        scope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                liveData.postValue(Resource.Error(error = ErrorModel(message = throwable.message.orEmpty())))
            }
        ) {
            liveData.postValue(Resource.Loading())

            // Local rows are touched only after the server confirms the deletion. Members and
            // their locations go before the trip row itself.
            val response = FleetClient.getInstance().api.deleteFleet(tripId)
            val resource = emptyResource(response)
            if (resource !is Resource.Success) {
                liveData.postValue(resource)
                return@launch
            }

            // If the trip is not stored locally, only the deleteTrip call below runs.
            tripDao.getTripById(tripId)?.let {
                deleteMembersOutsideOfTrip(it)
                deleteMembersOfTrip(it)
            }
            tripDao.deleteTrip(tripId)

            liveData.postValue(resource)
        }

        return liveData
    }

    fun leaveTrip(tripId: String, scope: CoroutineScope): LiveData<Resource<Empty>> {
        val liveData = MutableLiveData<Resource<Empty>>()

        scope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                liveData.postValue(Resource.Error(error = ErrorModel(message = throwable.message.orEmpty())))
            }
        ) {
            liveData.postValue(Resource.Loading())

            // The local cleanup matches deleteTrip: once the user leaves, the whole trip and its
            // members disappear from this device.
            val response = FleetClient.getInstance().api.leaveFleet(tripId)
            val resource = emptyResource(response)
            if (resource !is Resource.Success) {
                liveData.postValue(resource)
                return@launch
            }

            tripDao.getTripById(tripId)?.let {
                deleteMembersOutsideOfTrip(it)
                deleteMembersOfTrip(it)
            }
            tripDao.deleteTrip(tripId)

            liveData.postValue(resource)
        }

        return liveData
    }

    fun removeMember(
        tripId: String,
        memberId: String,
        scope: CoroutineScope
    ): LiveData<Resource<Empty>> {
        val liveData = MutableLiveData<Resource<Empty>>()

        scope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, throwable ->
                liveData.postValue(Resource.Error(error = ErrorModel(message = throwable.message.orEmpty())))
            }
        ) {
            liveData.postValue(Resource.Loading())

            val response = FleetClient.getInstance().api.removeSkipper(
                tripId,
                memberId
            )

            // Unlike the other methods, the resource is posted whatever its outcome. Only the
            // member row is deleted on success, and its location is left in place.
            val resource = emptyResource(response)
            if (resource is Resource.Success) {
                membersDao.deleteMember(memberId, tripId)
            }

            liveData.postValue(resource)
        }

        return liveData
    }

    /**
     * Trips are saved one after another, each together with its members.
     */
    suspend fun insertOrUpdateTripsWithMembers(trips: ArrayList<Trip>) {
        trips.forEach { trip ->
            insertOrUpdateTripWithMembers(trip)
        }
    }

    /**
     * Each member is stamped with the trip id and an accepted flag before insertion. isExpired is
     * copied from the member's last location and stays null when there is none. isLeader is only
     * ever set to true here, never reset.
     */
    suspend fun insertOrUpdateTripWithMembers(trip: Trip) {
        trip.acceptedMembers.forEach {
            it.isExpired = it.lastLocation?.isExpired
            it.fkTripId = trip.id
            it.hasAccepted = true
            if (trip.ownerId == it.id) {
                it.isLeader = true
            }
        }
        trip.pendingMembers?.forEach {
            it.fkTripId = trip.id
            it.hasAccepted = false
        }

        // The trip is inserted before the other current trips are cleared, and the clearing
        // excludes this trip's id, so exactly this trip keeps the current flag.
        tripDao.insertTrip(trip)
        if (trip.isCurrent) {
            tripDao.clearCurrentTripsExcept(trip.id)
        }

        //insert accepted and pending members too
        membersDao.insertMembers(trip.acceptedMembers)
        membersDao.insertMembers(trip.pendingMembers ?: arrayListOf())
    }

    suspend fun deleteMembersOutsideOfTrip(trip: Trip) { // identify the existing and pending members which are outside of the trip
        val members = membersDao.findMembersByTripId(trip.id)

        // The ids the server lists for the trip, accepted and pending together. Example: the store
        // holds m1, m2 and m3, the accepted list is m1 and the pending list is m2, so only m3 is
        // deleted.
        val allMembers = arrayListOf<String>()
        allMembers.addAll(trip.acceptedMembers.map { it.id })
        trip.pendingMembers?.let { allMembers.addAll(it.map { it.id }) }
        members.forEach { member ->
            if (!allMembers.contains(member.id)) {
                //delete it, it has been removed from the trip meanwhile
                membersDao.deleteMember(member.id, trip.id)
                // A removed member's location is dropped only for the current trip. Locations are
                // keyed by member id alone.
                if(trip.isCurrent) {
                    locationsDao.deleteLocation(member.id)
                }
            }
        }
    }

    /**
     * Removes every stored member of the trip, whatever the server says, together with each
     * member's location.
     */
    suspend fun deleteMembersOfTrip(trip: Trip) {
        val members = membersDao.findMembersByTripId(trip.id)

        members.forEach { member ->
            membersDao.deleteMember(member.id, trip.id)
            locationsDao.deleteLocation(member.id)
        }
    }

    /**
     * Any non-null body counts as success and carries its message, whatever its success flag says.
     * A missing body goes to errorResource.
     */
    private fun emptyResource(response: Response<out ApiResponse<*>>): Resource<Empty> {
        return response.body()?.let {
            Resource.Success(
                Empty(it.message)
            )
        } ?: return errorResource(response)
    }

    /**
     * Checks run in this order: data present gives Success with an unchecked cast, a non-empty
     * errors list gives Error, and success with null data gives Success(null). A body with success
     * false, no data and no errors falls through to errorResource.
     */
    private fun <T> sanitize(response: Response<out ApiResponse<*>>): Resource<T> {
        val body = response.body()

        body?.let {ApiResponse ->
            body.data?.let {
                return Resource.Success<T>(data = it as T, message = body.message)
            }
            if (body.errors.isNotEmpty()) {
                return Resource.Error(error = ErrorModel(errors = body.errors))
            }
            if (body.success && body.data == null) {
                return Resource.Success<T>(data = null, message = body.message)
            }
        }

        return errorResource(response)
    }

    /**
     * The error body is parsed as an ApiResponse. Its errors take priority over its message.
     * Unparseable JSON yields the HTTP code and status message. No error body, or one without
     * errors or message, yields code -1 with the status message.
     */
    private fun <T> errorResource(response: Response<out ApiResponse<*>>): Resource<T> {
        val body = response.errorBody()
        body?.let {
            val string = it.string()
            try {
                val errorResponse = Gson().fromJson(string, ApiResponse::class.java)
                if (errorResponse?.errors?.isNotEmpty() == true) {
                    return Resource.Error(error = ErrorModel(errors = errorResponse.errors))
                }
                if (errorResponse?.message?.isNotEmpty() == true) {
                    return Resource.Error(error = ErrorModel(message = errorResponse.message))
                }
            }
            catch (error: JsonSyntaxException) {
                val message = response.message()
                val code = response.code()
                return Resource.Error(error = ErrorModel(code = code, message = message))
            }
        }

        return Resource.Error(error = ErrorModel(code = -1, message = response.message()))
    }

    // The names the view models, jobs and services call these by (a Success's data may be null
    // whatever its type argument)

    fun fetchTrips(scope: CoroutineScope) = getUpcomingTrips(scope)

    /**
     * These names all lead to the same three loaders, so every call starts a new network request
     * and returns a new LiveData.
     */
    fun refreshTrips(scope: CoroutineScope) = getUpcomingTrips(scope)

    fun fetchCurrentTrip(scope: CoroutineScope) = getCurrentTripLiveData(scope)

    /**
     * The cast only narrows the declared type. The resource's data can still be null at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    fun refreshTrip(scope: CoroutineScope) = getCurrentTripLiveData(scope) as LiveData<Resource<Trip>>

    fun refreshTripMembers(scope: CoroutineScope) = getCurrentTripLiveData(scope)

    @Suppress("UNCHECKED_CAST")
    fun getTodayTrip(scope: CoroutineScope) = getCurrentTripLiveData(scope) as LiveData<Resource<Trip>>

    fun getTripWithMembers(scope: CoroutineScope) = getCurrentTripLiveData(scope)

    fun observeCurrentTrip(scope: CoroutineScope) = getCurrentTrip(scope)

    fun getCachedCurrentTrip(scope: CoroutineScope) = getCurrentTrip(scope)

    fun observeTrip(id: String, scope: CoroutineScope) = getTripForId(id, scope)

    fun loadTrip(id: String, scope: CoroutineScope) = getTripForId(id, scope)

    @Suppress("UNCHECKED_CAST")
    fun fetchTrip(id: String, scope: CoroutineScope) = getTripForId(id, scope) as LiveData<Resource<Trip>>

    @Suppress("UNCHECKED_CAST")
    fun getTripById(id: String, scope: CoroutineScope) = getTripForId(id, scope) as LiveData<Resource<Trip>>

    fun getTrip(id: String, scope: CoroutineScope) = getTripForId(id, scope)

    fun getTripDetail(id: String, scope: CoroutineScope) = getTripForId(id, scope)

    /**
     * This reads the location stored under the member id as the DAO emits it, with no network
     * call.
     */
    fun getMemberLocation(tripId: String, memberId: String, scope: CoroutineScope) = locationsDao.observeLocation(memberId)

    // The stored trip with its members, as the trip screens observe it
    @JvmField
    val tripRemote: TripDao = tripDao
}
