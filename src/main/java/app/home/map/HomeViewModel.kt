/*
 * Holds the home map screen's state as LiveData fed by Room queries and repository calls. The init
 * block wires each source: the cached user, all trips (split again on every change), the current
 * trip, the user's own location (which also drives the GPS-signal flag), the location history
 * without the user's own points, and the display config (which picks the follow mode). The
 * selection methods keep a selected member and a selected map place apart and move mapState within
 * the current MapScope. refresh and the load methods reload trips, so the Room-backed sources
 * update themselves, while request errors go to errorEvent.
 */
package app.home.map

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.dao.DisplayConfigCallable
import app.data.dao.DisplayConfigDao
import app.data.dao.TripDaoImpl
import app.data.dao.TripsWithMembersTask
import app.event.Event
import app.repository.EmptyHolder
import app.repository.RemoveCurrentTripLocationsJob
import app.repository.getMyDatabaseCurrentLocation
import app.repository.LocationsRepository
import app.repository.TripListMapper
import app.repository.TripRepository
import app.repository.UserRepository
import androidx.arch.core.util.Function
import androidx.room.RoomSQLiteQuery
import app.data.dao.LocationDaoImpl
import app.data.dao.QueryLocationsCallable
import y.o.b0_2
import y.o.d0_2
import com.lordevel.iqnautics_android.data.models.DisplayConfig
import com.lordevel.iqnautics_android.data.models.ErrorModel
import com.lordevel.iqnautics_android.data.models.Location
import com.lordevel.iqnautics_android.data.models.MapLocation
import com.lordevel.iqnautics_android.data.models.OtherBoat
import com.lordevel.iqnautics_android.data.models.Person
import com.lordevel.iqnautics_android.data.models.Resource
import com.lordevel.iqnautics_android.data.models.Trip
import com.lordevel.iqnautics_android.data.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.LinkedHashMap

/**
 * userRepository is not kept as a property, so it is used only during init, for the cached user
 * and the display config DAO.
 */
class HomeViewModel(
    userRepository: UserRepository,
    @JvmField val tripRepository: TripRepository,
    @JvmField val locationsRepository: LocationsRepository,
    @JvmField val baseRepository: EmptyHolder
) : ViewModel() {
    /**
     * loadCurrentTrip and loadUpcomingTrips attach their request sources here only to watch their
     * status; their handlers never set this value.
     */
    val tripsByDate = MediatorLiveData<LinkedHashMap<Int, ArrayList<Trip>>>()
    val currentTrip = MediatorLiveData<Trip>()
    val user = MediatorLiveData<User>()
    @JvmField val isLoading = d0_2<Boolean>()
    val hasGpsSignal = MutableLiveData<Boolean>()
    @JvmField val errorEvent = d0_2<Event<ErrorModel>>()
    @JvmField val mapState = d0_2<MapState>()
    val selectedMember = MutableLiveData<Person>()
    @JvmField
    val currentLocation = MediatorLiveData<Location>()
    val previousLocation = MediatorLiveData<Location>()
    private val trackedLocation = MediatorLiveData<Location>()

    val isCentered = MutableLiveData<Boolean>()
    val viewedPerson = MutableLiveData<Person?>()
    val otherBoat = MediatorLiveData<OtherBoat>()
    @JvmField
    val locationHistory = MediatorLiveData<List<Location>>()
    val selectedMapLocation = MutableLiveData<MapLocation?>()

    val followMode = MutableLiveData<CameraMode>()
    val displayConfig = MediatorLiveData<DisplayConfig>()
    @JvmField val otherBoats = b0_2<ArrayList<OtherBoat>>()
    val refreshEvent = MutableLiveData<Unit>()

    /**
     * The viewport last passed to fetchOtherBoats, read by the server call that fetchOtherBoats
     * launches.
     */
    @JvmField var pendingCoordinates: AreaCoordinates = AreaCoordinates()

    /**
     * Each holds the newest job of its kind; the next request cancels it so older work does not
     * finish late.
     */
    var tripsJob: Job? = null
    var boatsJob: Job? = null

    /**
     * The source attached to previousLocation for the selected member, kept so selectMember can
     * detach it later.
     */
    private var personLocation: LiveData<Location>? = null

    /** The location of the member last chosen in the members list (null when it has none). */
    @JvmField val lastLocation = d0_2<Location?>()

    // the names the home screen's views use for the same state
    val _state get() = mapState
    val _currentTrip get() = currentTrip
    val trips get() = tripsByDate
    val _locationButtonState get() = followMode

    init {
        // Starts as having a signal and in the home peek state, before any fix or selection
        // arrives.
        hasGpsSignal.value = true
        mapState.value = MapState.HOME_PEEK
        // Null users are ignored, so the last known user stays in place.
        user.addSource(userRepository.getCachedUser()) { user ->
            user?.let { user ->
                this.user.value = user
            }
        }

        // The cast requires the Room-generated implementation, whose database gives the
        // invalidation tracker; any other DAO type throws ClassCastException here.
        val tripDao = tripRepository.tripDao as TripDaoImpl
        val tripsQuery = y.v.l.j("SELECT * FROM trips ORDER BY startDate ASC", 0)
        // Runs the query again whenever the members or trips tables change, so trips written to
        // the database reach the screen without further calls.
        val cachedTrips = tripDao.database.invalidationTracker.createLiveData<Any?>(
            arrayOf("members", "trips"), false, TripsWithMembersTask(tripDao, tripsQuery)
        )
        tripsByDate.addSource(Transformations.map(cachedTrips, TripListMapper.instance as Function<Any?, ArrayList<Trip>>)) { trips ->
            tripsJob?.cancel()
            // Cancels the split still running for an older list, so only the newest list is split;
            // two quick table changes leave only the second split running.
            tripsJob = viewModelScope.launch { splitTrips(this, trips) }
        }

        currentTrip.addSource(tripRepository.getCachedCurrentTrip(viewModelScope)) {
            currentTrip.value = it
        }

        val currentUserLocation = MediatorLiveData<Location>()
        viewModelScope.launch { loadCurrentUserLocation(locationsRepository, currentUserLocation) }
        currentLocation.addSource(currentUserLocation) { updatedData ->
            updatedData?.let {
                val prev = currentLocation.value
                // With no earlier value there is nothing to compare, so the GPS flag keeps its
                // value.
                if (prev != null) {
                    // The same position as the last two fixes means the GPS signal is lost
                    if (updatedData.latitudeValue == prev.latitudeValue
                        && updatedData.longitudeValue == prev.longitudeValue
                        && updatedData.latitudeValue == prev.previousLatitudeFormatted
                        && updatedData.longitudeValue == prev.previousLongitudeFormatted
                    ) {
                        // Writes only on a change, so observers of hasGpsSignal are not notified
                        // again for the same state.
                        if (hasGpsSignal.value != false) {
                            hasGpsSignal.value = false
                        }
                    } else {
                        if (hasGpsSignal.value != true) {
                            hasGpsSignal.value = true
                        }
                    }
                }

                // When isSignificantlyChanged returns false, the same Location object is updated
                // in place; with prev at latitudeString "10.5" and a new fix at "10.50001",
                // prev.previousLatitude becomes 10.5 and prev.latitudeString becomes "10.50001".
                if (it.isSignificantlyChanged(prev)) {
                    currentLocation.value = it
                } else {
                    // Keep the previous object, shifting its coordinates into the previous fields
                    prev?.previousLatitude = prev?.latitudeString?.toDouble()
                    prev?.previousLongitude = prev?.longitudeString?.toDouble()
                    prev?.latitudeString = updatedData.latitudeString
                    prev?.longitudeString = updatedData.longitudeString
                    prev?.timestamp = updatedData.timestamp
                    // Posting the same instance still notifies observers, because setValue does
                    // not compare it with the old value.
                    currentLocation.value = prev
                }
            }
        }

        val allLocations = MediatorLiveData<List<Location>>()
        viewModelScope.launch { loadAllLocations(locationsRepository, allLocations) }
        // Drops the signed-in user's own points; if the user has not loaded yet, every location is
        // kept.
        locationHistory.addSource(allLocations) { newHistory ->
            var filtered = ArrayList(newHistory)
            user.value?.let { user ->
                filtered = filtered.filterTo(ArrayList()) { it.userId != user.id }
            }
            locationHistory.value = filtered
        }

        // The default until the display config row arrives and chooses between FOLLOW and NO_GPS.
        followMode.value = CameraMode.FOLLOW
        val configDao = userRepository.displayConfigDao as DisplayConfigDao
        val configQuery = y.v.l.j("SELECT * FROM display_configs LIMIT 1", 0)
        // The query reads at most one row; each change to display_configs emits it again, and null
        // rows are skipped.
        displayConfig.addSource(
            configDao.database.invalidationTracker.createLiveData<Any?>(
                arrayOf("display_configs"), false, DisplayConfigCallable(configDao, configQuery)
            )
        ) { display ->
            (display as DisplayConfig?)?.let { displayConfig ->
                this.displayConfig.value = displayConfig
                // Replaces any follow mode set in the meantime each time the config changes;
                // hasGps false always gives NO_GPS.
                followMode.value =
                    if (!displayConfig.hasGps) CameraMode.NO_GPS else CameraMode.FOLLOW
            }
        }
    }

    fun refresh() {
        // Runs on the IO dispatcher apart from the reload below; the code sets no order between
        // the removal and the trip requests.
        viewModelScope.launch(Dispatchers.IO) { removeCurrentTripLocations(locationsRepository) }
        // The trips (upcoming and current) come again from the server into the database.
        loadUpcomingTrips()
        loadCurrentTrip()
    }

    fun fetchOtherBoats(coordinates: AreaCoordinates) {
        // Stored before launching because makeCall takes only the view model and reads the area
        // from it.
        pendingCoordinates = coordinates
        // Only the newest viewport request survives; a call still running for an older area is
        // cancelled.
        boatsJob?.cancel()
        boatsJob = viewModelScope.launch {
            withContext(Dispatchers.IO) {
                makeCall(this@HomeViewModel)
            }
        }
        boatsJob?.start()
    }

    fun selectMember(person: Person?) {
        // Detaches the previous member's source first, so only one member's updates reach
        // previousLocation.
        personLocation?.let { previousLocation.removeSource(it) }

        // With no state yet, the scope of HOME_PEEK decides the target state.
        val currentMapScopeState = mapState.value ?: MapState.HOME_PEEK
        if (person == null) {
            selectedMember.value = null
            when (currentMapScopeState.mapScope) {
                MapScope.HOME -> mapState.value = MapState.HOME_PEEK
                MapScope.CURRENT -> mapState.value = MapState.CURRENT_TRIP_MAP
            }
            return
        }

        selectedMember.value = person
        val personId = person.personId
        val locationForUser = MediatorLiveData<Location>()
        viewModelScope.launch { loadLocationForUser(locationsRepository, locationForUser, personId) }
        personLocation = locationForUser
        // Each call creates a fresh source for the new member, filled from the DAO by
        // loadLocationForUser.
        previousLocation.addSource(personLocation!!) {
            previousLocation.value = it
        }

        // A state with mapScope CURRENT moves to CURRENT_SELECTED_MEMBER_MAP, and one with HOME
        // moves to HOME_SELECTED_MEMBER.
        when (currentMapScopeState.mapScope) {
            MapScope.HOME -> mapState.value = MapState.HOME_SELECTED_MEMBER
            MapScope.CURRENT -> mapState.value = MapState.CURRENT_SELECTED_MEMBER_MAP
        }

        // Together with selectMapLocation clearing the member, this keeps a member and a map place
        // from being selected at once.
        if (selectedMapLocation.value != null)
            selectedMapLocation.value = null
    }

    fun selectMapLocation(location: MapLocation?) {
        if (selectedMember.value != null)
            selectedMember.value = null

        selectedMapLocation.value = location
        if (location == null) {
            // With no map state yet, the else branch leaves mapState unset.
            when (mapState.value?.mapScope) {
                MapScope.HOME -> mapState.value = MapState.HOME_PEEK
                MapScope.CURRENT -> mapState.value = MapState.CURRENT_TRIP_MAP

                else -> {}

            }

            return
        }

        // Any non-null place shows HOME_LOCATION_MAP, whatever the current scope.
        mapState.value = MapState.HOME_LOCATION_MAP
    }

    fun setMapState(state: MapState) {
        mapState.value = state
    }

    fun loadCurrentTrip() {
        // The source stays attached while the request is loading and is removed after the first
        // Success or Error, so each call observes one outcome.
        val dbSourceNew = tripRepository.getCurrentTripLiveData(viewModelScope)

        tripsByDate.apply {
            addSource(dbSourceNew) { result ->
                when (result) {
                    is Resource.Success -> {}

                    is Resource.Error -> {
                        errorEvent.value = Event(result.error)
                    }

                    // Still loading: keep observing
                    else -> return@addSource
                }

                removeSource(dbSourceNew)
            }
        }
    }

    fun loadUpcomingTrips() {
        // Follows the same pattern as loadCurrentTrip: observed until it settles, errors go to
        // errorEvent, then it is detached.
        val dbSourceNew = tripRepository.getUpcomingTrips(viewModelScope)

        tripsByDate.apply {
            addSource(dbSourceNew) { result ->
                when (result) {
                    is Resource.Success -> {}

                    is Resource.Error -> {
                        errorEvent.value = Event(result.error)
                    }

                    // Still loading: keep observing
                    else -> return@addSource
                }

                removeSource(dbSourceNew)
            }
        }
    }

    /** Clears the selected member and place before the trip map shows. */
    fun reset() {
        selectedMember.value = null
        selectedMapLocation.value = null
    }

    fun requestRefresh() {
        // Each call sets Unit again, which notifies observers even though the value is equal.
        refreshEvent.value = Unit
    }

    /** Splits the trips into the current and the upcoming ones (TripsSplitCoroutine). */
    private suspend fun splitTrips(scope: CoroutineScope, trips: ArrayList<Trip>) = TripsSplitCoroutine(this, trips)

    /** The user's own location from the database, kept up to date. */
    private suspend fun loadCurrentUserLocation(repository: LocationsRepository, liveData: MediatorLiveData<Location>) =
        repository.getMyDatabaseCurrentLocation(liveData)

    /** Every location in the database, kept up to date (as GetAllLocationsCoroutine). */
    private fun loadAllLocations(repository: LocationsRepository, liveData: MediatorLiveData<List<Location>>) {
        // The cast requires the Room-generated DAO; the query runs again whenever the location
        // table changes.
        val dao = repository.locationDao as LocationDaoImpl
        val query = RoomSQLiteQuery.acquire("SELECT * FROM location", 0)
        val locations = dao.__db.invalidationTracker.createLiveData(arrayOf("location"), false, QueryLocationsCallable(dao, query))
        liveData.addSource(locations) { liveData.value = it }
    }

    /** One user's location from the database, kept up to date (as GetLocationByIdCoroutine). */
    private fun loadLocationForUser(repository: LocationsRepository, liveData: MediatorLiveData<Location>, userId: String) {
        // Every call adds its own source to the given mediator, which selectMember creates fresh
        // for each member.
        liveData.addSource(repository.locationDao.observeLocation(userId)) { liveData.value = it }
    }

    /** Drops the stored own location before the screen shows again (RemoveCurrentTripLocationsJob). */
    private suspend fun removeCurrentTripLocations(repository: LocationsRepository) =
        RemoveCurrentTripLocationsJob(repository).invokeSuspend()

    /** Asks the server for the other boats in pendingCoordinates (MakeCallCoroutine), on the main thread. */
    private suspend fun makeCall(viewModel: HomeViewModel) {
        // Switches to the main dispatcher from the IO context that fetchOtherBoats sets.
        withContext(Dispatchers.Main) { MakeCallCoroutine(viewModel, null).l(b0.l.a) }
    }
}
