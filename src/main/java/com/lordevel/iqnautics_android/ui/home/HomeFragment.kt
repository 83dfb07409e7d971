/*
 * Runs the home map screen. onViewCreated builds the map helper, the trip and member lists and the
 * overlays, then binds the view model's LiveData to observers and the buttons to HomeClickListener
 * and HomeCallback ids. Shared state lives in the activity-scoped HomeViewModel, whose _state
 * MapState is written by clicks, back presses and the motion controller. Listener classes reach
 * the fragment through the static companion helpers. Map events come back through the MapCallbacks
 * overrides and turn into member, location or other-boat selections. Other boats are fetched for
 * the current viewport once a second for five seconds, then once a minute.
 */
package com.lordevel.iqnautics_android.ui.home

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Space
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.boatinfo.BoatInfoOverlay
import app.ui.boatinfo.ConnectivityState
import app.ui.boatinfo.DistanceOverlay
import app.ui.boatinfo.MemberDistanceUpdater
import app.glide.alert.AlertDialogFragment
import app.event.EventObserver
import app.extensions.toRotationDegrees
import app.home.map.BoatListScrollListener
import app.base.ui.CleanupFragment
import app.home.map.GdprObserver
import app.home.map.GpsStateObserver
import app.home.map.HomeViewModel
import app.home.map.CameraMode as LocationButtonState
import app.home.map.LocationSettingsListener
import app.home.map.MapBoxHelper
import app.home.map.MapCallbacks
import app.home.map.MapFragment
import app.home.map.MapReadyCallback
import app.home.map.MapScope
import app.home.map.MapState
import app.home.map.MapStateObserver2
import app.home.map.MemberIndexHandler
import app.home.map.MemberSelectedHandler
import app.home.map.MotionStateController
import app.home.map.SelectTripLambda as OnCurrentTripSelected
import app.home.map.ShowTripMapLambda as OnSummaryTripSelected
import app.home.map.HomeWindowRunnable as RefreshRunnable
import app.home.map.MemberAction as RemoveMemberListener
import app.home.map.SelectedLocationObserver
import app.android.client.ui.home.SelectedMemberObserver
import app.home.map.TripObserver
import app.home.map.TripsAdapter
import app.home.map.TripsMapObserver
import app.home.map.ConnectivityObserver
import app.home.map.CurrentTripController
import app.home.map.ErrorModelHandler
import app.home.map.MessageObserver2
import app.home.map.MessageStateObserver
import app.home.map.ResourceObserverWithReset
import app.base.ui.ViewModelFactoryProvider
import y.o.b0_2
import app.trip.detail.MemberListAdapter
import app.extensions.fadeTo
import com.iqnautics.app.R
import com.lordevel.iqnautics_android.data.models.BottomAction
import com.lordevel.iqnautics_android.data.models.DisplayConfig
import com.lordevel.iqnautics_android.data.models.Empty
import com.lordevel.iqnautics_android.data.models.MapItem
import com.lordevel.iqnautics_android.data.models.MapLocation
import com.lordevel.iqnautics_android.data.models.Member
import com.lordevel.iqnautics_android.data.models.OtherBoat
import com.lordevel.iqnautics_android.data.models.Person
import com.lordevel.iqnautics_android.data.models.Resource
import com.lordevel.iqnautics_android.data.models.Trip
import com.lordevel.iqnautics_android.data.models.User
import com.lordevel.iqnautics_android.ui.main.MainActivity
import kotlinx.android.synthetic.main.fragment_home.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HomeFragment : MapFragment(), MapCallbacks {
    lateinit var tripsAdapter: TripsAdapter
    lateinit var membersAdapter: MemberListAdapter
    lateinit var motionController: MotionStateController
    lateinit var actions: ArrayList<BottomAction>
    lateinit var selectedLocationController: DistanceOverlay
    lateinit var connectivityErrorController: ConnectivityState
    lateinit var currentTrip: Trip
    /**
     * Launched on first access. Because the property is lazy, a recreated view calling
     * tickerJob.start() again doesn't launch a second loop. The loop runs until the fragment's
     * lifecycleScope is cancelled, fetching for the viewport and then waiting 60 s each pass.
     */
    private val tickerJob: Job by lazy {
        lifecycleScope.launch {
            while (true) {
                viewModel.fetchOtherBoats(mapBoxHelper.getViewport())
                delay(60_000)
            }
        }
    }
    /**
     * activityViewModels scopes the instance to the activity, so the fragment shares this view
     * model with others in the same activity and keeps it across view recreation.
     */
    val viewModel: HomeViewModel by activityViewModels { ViewModelFactoryProvider(1, this).invoke() }

    companion object {
        @JvmStatic
        fun showRemoveMemberDialog(owner: HomeFragment, member: Member, position: Int) {
            val description = owner.getString(R.string.description_remove_member, member.displayName)
            val accept = owner.getString(R.string.label_remove)
            val listener = RemoveMemberListener(owner, member, position)

            val alertDialogFragment = AlertDialogFragment()
            val args = Bundle()
            args.putString("TITLE_KEY", "")
            args.putString("MESSAGE_KEY", description)
            args.putString("POSITIVE_BUTTON_TEXT_KEY", accept)
            args.putString("NEGATIVE_BUTTON_TEXT_KEY", "")
            args.putBoolean("NEGATIVE_BUTTON_VISIBLE_KEY", true)
            alertDialogFragment.arguments = args
            alertDialogFragment.listener = listener
            alertDialogFragment.show(owner.childFragmentManager, "")
        }

        @JvmStatic
        fun handleBackPress(owner: HomeFragment) {
            var nextState = MapState.CURRENT_TRIP_MAP
            val vm = owner.viewModel
            val state = vm._state.value ?: MapState.HOME_PEEK
            when {
                // the states at positions 7 and 8 of MapState return home as well
                state == MapState.CURRENT_TRIP_MAP || state.ordinal == 7 || state.ordinal == 8 -> {
                    vm.selectMapLocation(null)
                    vm.selectMember(null)
                    vm.setMapState(MapState.HOME_PEEK)
                    return
                }
                state == MapState.CURRENT_TRIP_LIST -> {
                }
                state == MapState.CURRENT_SELECTED_MEMBER_MAP -> {
                    vm.selectMember(null)
                }
                state == MapState.CURRENT_SELECTED_MEMBER_LIST -> {
                    nextState = MapState.CURRENT_SELECTED_MEMBER_MAP
                }
                else -> {
                    owner.requireActivity().finish()
                    return
                }
            }
            vm.setMapState(nextState)
        }

        @JvmStatic
        fun showNoLocationAlert(owner: HomeFragment) {
            // Shows nothing while hidden. The tag lookup keeps a second copy from stacking when
            // the alert is already open.
            if (owner.isVisible) {
                if (owner.childFragmentManager.findFragmentByTag("AlertDialogFragment") == null) {
                    val title = owner.getString(R.string.title_no_location_alert)
                    val description = owner.getString(R.string.description_no_location_alert)
                    val accept = owner.getString(R.string.label_turn_on)
                    val dismiss = owner.getString(R.string.label_no_thanks)
                    val listener = LocationSettingsListener(owner)

                    val alertDialogFragment = AlertDialogFragment()
                    alertDialogFragment.listener = listener
                    val args = Bundle()
                    args.putString("TITLE_KEY", title)
                    args.putString("MESSAGE_KEY", description)
                    args.putString("POSITIVE_BUTTON_TEXT_KEY", accept)
                    args.putString("NEGATIVE_BUTTON_TEXT_KEY", dismiss)
                    args.putBoolean("NEGATIVE_BUTTON_VISIBLE_KEY", true)
                    alertDialogFragment.arguments = args
                    alertDialogFragment.show(owner.childFragmentManager, "AlertDialogFragment")
                }
            }
        }

        @JvmStatic
        fun getConnectivityErrorController(owner: HomeFragment): ConnectivityState {
            return owner.connectivityErrorController
        }

        @JvmStatic
        fun getViewModel(owner: HomeFragment): HomeViewModel {
            return owner.viewModel
        }

        @JvmStatic
        fun scrollToVisibleTrip(owner: HomeFragment) {
            val rvTrips = owner.rvTrips
            // Any other layout manager skips the update silently.
            val llm: LinearLayoutManager = if (rvTrips.layoutManager is LinearLayoutManager) rvTrips.layoutManager as LinearLayoutManager else return
            val firstItemPosition = llm.findFirstVisibleItemPosition()
            val child0Rect = Rect()
            val recyclerViewRect = Rect()
            llm.findViewByPosition(firstItemPosition)?.getDrawingRect(recyclerViewRect)
            llm.findViewByPosition(firstItemPosition)?.getGlobalVisibleRect(child0Rect)
            val adapter = owner.tripsAdapter
            val topRowVisible = child0Rect.height() > recyclerViewRect.height() / 2
            val newFirstIndex = if (topRowVisible) firstItemPosition else firstItemPosition + 1
            if (adapter.firstUpcomingIndex != newFirstIndex) {
                adapter.firstUpcomingIndex = newFirstIndex
                adapter.notifyDataSetChanged()
            }

        }

        @JvmStatic
        fun refreshOnUiThread(owner: HomeFragment) {
            // RefreshRunnable always runs on the UI thread; the lock on the fragment serialises
            // concurrent posting. requireActivity throws when the fragment is detached.
            synchronized(owner) { owner.requireActivity().runOnUiThread(RefreshRunnable(owner)) }
        }

        @JvmStatic
        fun getCurrentTripController(owner: HomeFragment): CurrentTripController = CurrentTripController(owner)

        /** Deletes the current trip on the server; the message shows and the trips reload. */
        @JvmStatic
        fun deleteCurrentTrip(owner: HomeFragment) =
            onCurrentTrip(owner) { vm, tripId -> vm.tripRepository.deleteTrip(tripId, vm.viewModelScope) }

        /** Leaves the current trip on the server; the message shows and the trips reload. */
        @JvmStatic
        fun leaveCurrentTrip(owner: HomeFragment) =
            onCurrentTrip(owner) { vm, tripId -> vm.tripRepository.leaveTrip(tripId, vm.viewModelScope) }

        /** Runs a server action on the current trip, if there is one, and shows its message. */
        private fun onCurrentTrip(owner: HomeFragment, action: (HomeViewModel, String) -> LiveData<Resource<Empty>>) {
            // Without a current trip, no request is sent.
            val vm = owner.viewModel
            val trip = vm._currentTrip.value ?: return
            val result = b0_2<Any?>()
            val source = action(vm, trip.id)
            // ResourceObserverWithReset forwards the source's resource states into result.
            // Observing with the view lifecycle owner drops the observer when the view is
            // destroyed.
            result.addSource(source, ResourceObserverWithReset<Any?>(vm, result, source))
            result.observe(owner.viewLifecycleOwner, MessageStateObserver<Any?>(owner))
        }

        /** Removes the member from its trip on the server; the message shows and the trip reloads. */
        @JvmStatic
        fun removeMember(owner: HomeFragment, member: Member) {
            // Uses the member's own trip id, not the current trip, and reports through
            // MessageObserver2 rather than MessageStateObserver.
            val vm = owner.viewModel
            val result = b0_2<Any?>()
            val source = vm.tripRepository.removeMember(member.fkTripId, member.id, vm.viewModelScope)
            result.addSource(source, ResourceObserverWithReset<Any?>(vm, result, source))
            result.observe(owner.viewLifecycleOwner, MessageObserver2<Any?>(owner))
        }
    }

    /**
     * Runs only when the fragment becomes visible again. Each navigation argument is removed after
     * use, so the next show doesn't apply it twice.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            arguments?.let {
                val selectedMapLocation = it.getParcelable<MapLocation>("MAP_LOCATION_KEY")
                if (selectedMapLocation != null) {
                    viewModel.selectMapLocation(selectedMapLocation)
                    arguments?.remove("MAP_LOCATION_KEY")
                }
            }
            // Only the key's presence is checked; its value is unused here.
            if (arguments?.getString("TRIP_ID_KEY") != null) {
                viewModel.setMapState(MapState.CURRENT_TRIP_MAP)
                arguments?.remove("TRIP_ID_KEY")
            }
            viewModel.refresh()
            viewModel.requestRefresh()


            val myViewModel = viewModel
            // A current-scope state falls back to HOME_MID when there is no current trip or the
            // trip isn't today.
            if(myViewModel._state.value?.mapScope == MapScope.CURRENT){
                if(myViewModel._currentTrip.value!=null){
                    val trip = myViewModel._currentTrip.value
                    if(trip != null && !trip.isToday){
                        myViewModel._state.value = MapState.HOME_MID
                    }

                }
                else{
                    myViewModel._state.value = MapState.HOME_MID
                }
            }
            // A second refresh 500 ms later. The isAdded guard stops refreshOnUiThread from
            // calling requireActivity after the fragment has been detached.
            Handler().postDelayed({
                if (!isAdded) return@postDelayed
                viewModel.refresh()
                viewModel.requestRefresh()
                refreshOnUiThread(this)
            }, 500)}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //setup animation controller
        motionController = MotionStateController(motionLayout) { state -> viewModel.setMapState(state); scrollToVisibleTrip(this) }
        //setup map
        mapBoxHelper = MapBoxHelper(requireActivity(), mapView, viewModel)
        // Set before the map loads, so map events reach the MapCallbacks overrides below.
        mapBoxHelper.listener = this
        mapView.getMapAsync(MapReadyCallback(this))
        tripsAdapter = TripsAdapter(OnCurrentTripSelected(this), OnSummaryTripSelected(this))

        //setup trips tab
        rvTrips.adapter = tripsAdapter
        rvTrips.layoutManager = LinearLayoutManager(requireContext())
        rvTrips.addOnScrollListener(BoatListScrollListener(this))

        //setup MemberItem tab
        membersAdapter = MemberListAdapter(true, MemberSelectedHandler(this), MemberIndexHandler(this))
        // The member list starts empty until an observer fills it.
        membersAdapter.setMembersMap(LinkedHashMap())
        rvMembers.adapter = membersAdapter
        rvMembers.layoutManager = LinearLayoutManager(requireContext())
        MemberDistanceUpdater(this, viewModel, membersAdapter)

        // newDrawable plus mutate gives each button its own drawable state, so the white filter
        // doesn't tint other users of the same resource.
        val compassImage = ContextCompat.getDrawable(requireContext(), R.drawable.ic_gps_boat)!!.constantState!!.newDrawable()
        compassImage.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
        fabLocation.setImageDrawable(compassImage)
        val compassImage2 = requireContext().getDrawable(R.drawable.ic_compass)!!.constantState!!.newDrawable()
        compassImage2.mutate().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY)
        fabCompass.setImageDrawable(compassImage2)


        viewModel.isCentered.observe(viewLifecycleOwner, HomeObserver<Boolean>(2, this))
        viewModel.errorEvent.observe(viewLifecycleOwner, EventObserver(ErrorModelHandler(this)))
        viewModel.isLoading.observe(viewLifecycleOwner, HomeObserver<Boolean>(3, this))
        viewModel._state.observe(viewLifecycleOwner, MapStateObserver2<MapState>(this))
        viewModel._currentTrip.observe(viewLifecycleOwner, TripObserver<Trip>(this))
        viewModel.trips.observe(viewLifecycleOwner, TripsMapObserver<LinkedHashMap<Int, ArrayList<Trip>>>(this))
        viewModel.selectedMember.observe(viewLifecycleOwner, SelectedMemberObserver(this))
        viewModel.selectedMapLocation.observe(viewLifecycleOwner, SelectedLocationObserver<MapLocation?>(this))
        viewModel._locationButtonState.observe(viewLifecycleOwner, GpsStateObserver<LocationButtonState>(this))
        viewModel.user.observe(viewLifecycleOwner, GdprObserver<User>(this))
        viewModel.displayConfig.observe(viewLifecycleOwner, ConnectivityObserver<DisplayConfig>(this))
        viewModel.hasGpsSignal.observe(viewLifecycleOwner, HomeObserver<Boolean>(0, this))

        (requireActivity() as MainActivity).viewModel.tripActive.observe(viewLifecycleOwner, HomeObserver<Boolean>(1, this))

        viewModel.refresh()
        viewModel.requestRefresh()

        // Five fetches one second apart (i = 1 to 5), then a minute's wait, then the ticker takes
        // over. The ticker fetches at once and then every 60 s.
        lifecycleScope.launch {
            for (i in 1 until 6) {
                delay(1_000)
                mapBoxHelper.getViewport().let { bounds -> viewModel.fetchOtherBoats(bounds) }
            }
            delay(60_000)
            tickerJob.start()
        }

        (requireActivity() as? MainActivity)?.pageIndex?.observe(viewLifecycleOwner, Observer { statusBarHeight ->
            // Space dimensions
            val statusBarHome = spaceStatusBarHome
            // The value observed from pageIndex is used as a height in pixels. The same height
            // goes to the four status-bar spacers, and the gradient gets it plus its own
            // dimension. Example: 63 px plus a 120 px dimension gives 183 px.
            val params = statusBarHome.layoutParams as ConstraintLayout.LayoutParams
            params.height = statusBarHeight
            statusBarHome.layoutParams = params
            // Home header container dimensions
            val header = lHomeHeader
            val statusBar = header.findViewById<Space>(R.id.spaceStatusBar)
            val params1 = statusBar.layoutParams as ConstraintLayout.LayoutParams
            params1.height = statusBarHeight
            statusBar.layoutParams = params1

            // Gradient height
            val gradient = header.findViewById<ImageView>(R.id.ivWhiteGradient)
            val params2 = gradient.layoutParams as ConstraintLayout.LayoutParams
            val gradientHeight = resources.getDimension(R.dimen.home_white_gradient_height)

            params2.height = statusBarHeight + gradientHeight.toInt()
            gradient.layoutParams = params2

            // Second header with trip info dimensions
            val currentTripHeader = lCurrentTripHeader
            val statusBarCurrentTripHeader = currentTripHeader.findViewById<Space>(R.id.spaceStatusBar)
            val params3 = statusBarCurrentTripHeader.layoutParams as ConstraintLayout.LayoutParams
            params3.height = statusBarHeight
            statusBarCurrentTripHeader.layoutParams = params3
            // Current trip content dimensions
            val currentTripContent = lCurrentTripContent
            val statusBarCurrentTripContent = currentTripContent.findViewById<Space>(R.id.spaceStatusBar)
            val params4 = statusBarCurrentTripContent.layoutParams as ConstraintLayout.LayoutParams
            params4.height = statusBarHeight
            statusBarCurrentTripContent.layoutParams = params4
        })

        // the bottom sheet consumes all touches
        clBottomSheet.setOnTouchListener(TouchBlocker.instance)
        fabSearch.setOnClickListener(HomeClickListener(3, this))
        btViewType.setOnClickListener(HomeClickListener(4, this))
        btBack.setOnClickListener(HomeClickListener(5, this))
        btMore.setOnClickListener(HomeClickListener(6, this))
        btAddMember.setOnClickListener(HomeClickListener(7, this))
        btCreate.setOnClickListener(HomeClickListener(0, this))

        // Closing either overlay clears its selection through HomeCallback ids 0 and 1.
        BoatInfoOverlay(lSelectedMember, viewModel, HomeCallback(0, this))
        selectedLocationController = DistanceOverlay(lSelectedLocation, viewModel, HomeCallback(1, this))
        connectivityErrorController = ConnectivityState(motionLayout)
        fabCompass.setOnClickListener(HomeClickListener(1, this))
        fabLocation.setOnClickListener(HomeClickListener(2, this))
        // Registered with the view lifecycle owner, so the callback is removed when the view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                handleBackPress(this@HomeFragment)
            }
        })
    }

    /**
     * A Person selects that member and leaves any location selection as it is; any other item, or
     * null, clears both selections.
     */
    override fun onMapItemSelected(item: MapItem?) {
        val vm = viewModel
        if (item is Person) {
            vm.selectMember(item)
        } else {
            vm.selectMember(null)
            vm.selectMapLocation(null)
        }
    }

    /**
     * Turning follow off drops the button to NONE unless it shows NO_GPS. Turning it on changes
     * nothing here, and an unset state is left alone.
     */
    override fun setFollowEnabled(enable: Boolean) {
        val vm = viewModel
        val buttonState = vm._locationButtonState.value ?: return
        if(buttonState!=LocationButtonState.NO_GPS && !enable){
            vm._locationButtonState.value = LocationButtonState.NONE
        }


    }

    override fun onZoomChanged(currentZoom: Double) {
        val compassImage = fabCompass
        // The value is converted by toRotationDegrees and offset by -90 degrees for the icon.
        // Exactly 0.0 fades the button out; any other value shows it.
        compassImage.rotation = toRotationDegrees(currentZoom).toFloat() - 90
        val component = fabCompass
        fadeTo(component, if (currentZoom == 0.0) 0f else 1f)
    }

    override fun onOtherBoatSelected(otherBoat: OtherBoat) {
        val vm = viewModel
        val mapState = vm._state.value ?: MapState.HOME_PEEK
        // The boat is stored before the state change, so observers of the new state can read it.
        vm.otherBoat.value = otherBoat
        // scopes by declaration order: home first, then the current trip
        when (mapState.mapScope.ordinal) {
            0 -> {
                vm._state.value = MapState.HOME_SELECTED_MEMBER
            }
            1 -> {
                vm._state.value = MapState.CURRENT_SELECTED_MEMBER_MAP
            }
            else -> {
            }
        }
        // The location is cleared only when set, since assigning a LiveData value notifies its
        // observers even when it is unchanged.
        if (vm.selectedMapLocation.value != null) {
            vm.selectedMapLocation.value = null
        }
    }

    /** Each item's image is drawn by the map helper itself. */
    override fun onItemAvatarLoaded(avatar: Bitmap?) {
    }

    /** The own boat (the location puck) shows the user's avatar on a boat. */
    override fun onOwnUserLoaded(avatar: Bitmap?) {
        val helper = mapBoxHelper
        // Nothing is drawn without a current user or when the bitmap can't be built. The boat is
        // highlighted when the user is the selected item.
        val user = helper.currentUser ?: return
        val boat = helper.createBoatBitmap(avatar, helper.lastLocation, user.id == helper.selectedItemId, true) ?: return
        helper.mapboxMap?.e()?.a(user.id, boat, false)
    }

    /** A tap on the own boat selects the user like a member. */
    override fun onLocationChanged(user: User?) {
        // The user goes through the same path as a tapped map item, so null clears the member and
        // the location.
        onMapItemSelected(user)
    }

    /** A notification's "current trip" shows today's trip on the map. */
    fun getActionHandler(): ActionHandler = ActionHandler(this)

    class ActionHandler(private val owner: HomeFragment) {
        // Without a current trip, or when the trip isn't today, nothing changes.
        fun handle() {
            val trip = owner.viewModel._currentTrip.value ?: return
            if (trip.isToday) {
                owner.viewModel.setMapState(MapState.CURRENT_TRIP_MAP)
            }
        }
    }

    /**
     * Looks up views in the fragment's view, so it returns null before the view is created or
     * after it is destroyed.
     */
    override fun findViewById(i: Int): View? = view?.findViewById(i)

    override fun cleanup() {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_home, container, false)
    }
}
