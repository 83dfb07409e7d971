/*
 * Holds the main screen's shared state: the current Screen, loading and bottom-bar flags, error
 * events, and user and trip holders fed from repository sources. The constructor attaches four
 * sources. The observed and freshly fetched current trip both go to trip, and a non-null cached
 * user goes to user. The profile fetch only reports its errors. b records a screen and sets
 * bottom-bar visibility. e navigates through navigationCoordinator, which must be assigned before
 * e navigates. Going from login to home, e also starts profile and current-trip loads handled by
 * ResourceLoadObserver.
 */
package app.location;

import androidx.fragment.app.Fragment;

import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.Resource;
import com.lordevel.iqnautics_android.data.models.Trip;
import com.lordevel.iqnautics_android.data.models.User;

import app.event.Event;
import app.navigation.screens.NavigationCoordinator;
import app.navigation.screens.Screen;
import app.repository.NotificationsRepository;
import app.repository.TripRepository;
import app.repository.UserRepository;

import b0.r.c.h;

import y.o.b0_2;
import y.o.d0_2;
import y.o.e0_2;
import androidx.lifecycle.ViewModel;

public final class MainViewModel extends ViewModel implements ScreenNavigator {
    public final d0_2<Screen<Fragment>> currentScreen = new d0_2<>();
    public final d0_2<Boolean> loading;
    /**
     * Never assigned in this class. e and NavigationItemListener both read it and reach h.m when
     * it is still null.
     */
    public NavigationCoordinator navigationCoordinator;
    public final NotificationsRepository notificationsRepository;
    public final TripRepository tripRepository;
    public final UserRepository userRepository;

    public final d0_2<Event<ErrorModel>> errorEvent = new d0_2<>();
    public final d0_2<Boolean> bottomBarVisible = new d0_2<>();
    public final d0_2<Boolean> tripActive = new d0_2<>();
    public final b0_2<Boolean> message = new b0_2<>();
    public final d0_2<b0.l> restartEvent = new d0_2<>();
    public final b0_2<User> user = new b0_2<>();
    public final b0_2<Trip> trip = new b0_2<>();

    public MainViewModel(UserRepository userRepository, TripRepository tripRepository, NotificationsRepository notificationsRepository) {
        h.g(userRepository, "userRepository");
        h.g(tripRepository, "tripRepository");
        h.g(notificationsRepository, "notificationsRepository");
        this.userRepository = userRepository;
        this.tripRepository = tripRepository;
        this.notificationsRepository = notificationsRepository;
        this.loading = new d0_2<>();
        // tripActive starts as FALSE; nothing in this class changes it afterwards.
        this.tripActive.i(Boolean.FALSE);
        this.trip.l(this.tripRepository.observeCurrentTrip(x.a.a.a.a.V(this)), new e0_2() {
            @Override
            public void a(Object o) {
                Trip trip = (Trip) o;
                MainViewModel.this.trip.i(trip);
            }
        });
        // A second source for trip: Success payloads are passed to trip as well, and Error results
        // become errorEvent events. Loading results are ignored here.
        this.trip.l(this.tripRepository.fetchCurrentTrip(x.a.a.a.a.V(this)), new e0_2() {
            @Override
            public void a(Object o) {
                Resource resource = (Resource) o;
                if (resource instanceof Resource.Success) {
                    ((d0_2) MainViewModel.this.trip).i(((Resource.Success) resource).getData());
                } else if (resource instanceof Resource.Error) {
                    MainViewModel.this.errorEvent.i(new Event<>(((Resource.Error) resource).getError()));
                }
            }
        });
        // Only non-null cached users are passed on to user.i.
        this.user.l(this.userRepository.getCachedUser(), new e0_2() {
            @Override
            public void a(Object o) {
                User user = (User) o;
                if (user != null) {
                    MainViewModel.this.user.i(user);
                }
            }
        });
        // The profile Success payload is not passed to user here; only Error results reach
        // errorEvent, and Loading is ignored.
        this.user.l(this.userRepository.getProfile(x.a.a.a.a.V(this)), new e0_2() {
            @Override
            public void a(Object o) {
                Resource resource = (Resource) o;
                if (!(resource instanceof Resource.Success)) {
                    if (resource instanceof Resource.Error) {
                        MainViewModel.this.errorEvent.i(new Event<>(((Resource.Error) resource).getError()));
                    }
                }
            }
        });
    }

    /**
     * Passes screen to currentScreen.i only when it differs from what currentScreen.d() returns.
     * It then sets bottomBarVisible for that screen.
     */
    @Override
    public void b(Screen<? extends Fragment> screen) {
        h.g(screen, "screen");
        if (!h.b(this.currentScreen.d(), screen)) {
            this.currentScreen.i((Screen<Fragment>) screen);
        }
        // Home leaves bottomBarVisible untouched. The seven listed screens hide the bar, and every
        // other screen shows it.
        if (h.b(screen, Screen.home)) {
            return;
        } else if (h.b(screen, Screen.splash) || h.b(screen, Screen.gdpr) || h.b(screen, Screen.login) || h.b(screen, Screen.editProfile) || h.b(screen, Screen.createFlotilla) || h.b(screen, Screen.addMembers) || h.b(screen, Screen.searchLocation)) {
            this.bottomBarVisible.i(Boolean.FALSE);
        } else {
            this.bottomBarVisible.i(Boolean.TRUE);
        }
    }

    /**
     * Navigates to screen through navigationCoordinator and then records it in currentScreen. A
     * screen equal to the recorded one causes no navigation. The one exception is a move between
     * two HomeScreen instances, which always navigates even when they are equal.
     */
    public void e(Screen<? extends Fragment> screen) {
        h.g(screen, "screen");
        Screen<Fragment> current = this.currentScreen.d();
        if (current != null) {
            // Home-to-home moves navigate and return before the equality check at the end.
            if ((Object) current instanceof Screen.HomeScreen && screen instanceof Screen.HomeScreen) {
                NavigationCoordinator navigationCoordinator2 = this.navigationCoordinator;
                if (navigationCoordinator2 != null) {
                    screen.navigateTo(navigationCoordinator2);
                    this.currentScreen.i((Screen<Fragment>) screen);
                    return;
                }
                h.m("navigationCoordinator");
                throw null;
            }
            // Leaving login for home attaches fresh profile and current-trip requests to a new
            // b0_2, each through a ResourceLoadObserver. That observer passes Success payloads to
            // the b0_2 and updates loading and errorEvent. This branch does not return, so the
            // navigation below still follows.
            if ((Object) current instanceof Screen.LoginScreen && screen instanceof Screen.HomeScreen) {
                b0_2 mediator = new b0_2();
                mediator.l(this.userRepository.getProfile(x.a.a.a.a.V(this)), new ResourceLoadObserver(this, mediator));
                mediator.l(this.tripRepository.fetchCurrentTrip(x.a.a.a.a.V(this)), new ResourceLoadObserver(this, mediator));
                // The empty callback means this l call adds no handling of its own for the values
                // that come from the b0_2.
                this.user.l(mediator, new e0_2() {
                    @Override
                    public void a(Object o) {
                    }
                });
            }
        }
        // Also reached after the login-to-home branch, and when nothing is recorded in
        // currentScreen yet.
        if (!h.b(this.currentScreen.d(), screen)) {
            NavigationCoordinator navigationCoordinator3 = this.navigationCoordinator;
            if (navigationCoordinator3 != null) {
                screen.navigateTo(navigationCoordinator3);
                this.currentScreen.i((Screen<Fragment>) screen);
                return;
            }
            h.m("navigationCoordinator");
            throw null;
        }
    }
}
