/*
 * Builds the app's screen catalogue. Each nested subclass pairs a tag string and a ScreenAnimSet
 * with a factory for its fragment, and with navigateTo and navigateBack methods that hand a screen
 * singleton, tags and an argument Bundle to NavigationCoordinator. One instance of each subclass
 * sits in a static field, and the all list built from those fields backs fromTag, which maps a tag
 * string to its screen. Some singletons carry mutable public fields such as tripId, selectedTripId
 * or location. Callers set these before navigating, and the navigation methods copy them into the
 * Bundle under TRIP_ID_KEY or MAP_LOCATION_KEY. Because the instances are shared, a value set on
 * one stays until it is overwritten.
 */
package app.navigation.screens;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.data.models.MapLocation;
import com.lordevel.iqnautics_android.ui.home.HomeFragment;
import com.lordevel.iqnautics_android.ui.notifications.NotificationsFragment;
import com.lordevel.iqnautics_android.ui.onboarding.OnBoardingFragment;
import com.lordevel.iqnautics_android.ui.profile.ProfileFragment;
import com.lordevel.iqnautics_android.ui.settings.SettingsFragment;
import com.lordevel.iqnautics_android.ui.splash.SplashFragment;

import app.profile.edit.EditProfileFragment;
import app.trip.create.CreateTripFragment;
import app.addmembers.AddMembersFragment;
import app.trip.detail.TripDetailFragment;
import app.gdpr.GdprFragment;
import app.mapsearch.LocationSearchFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * T bounds what createFragment returns. The nested subclasses extend the raw type, so their
 * createFragment returns a plain Fragment.
 */
public abstract class Screen<T extends Fragment> {

	public final ScreenAnimSet animSet;
	/**
	 * Identity of the screen: fromTag matches on it exactly, and other screens pass it to
	 * NavigationCoordinator.putTag.
	 */
	public final String tag;

	// Bit 2 of i selects the default animation set.
	public Screen(String tag, ScreenAnimSet animSet, int i) {
		// With that bit set, the animSet argument is ignored and a set built with mask 15 is used,
		// so all four animations are -1; SplashScreen, for example, passes (null, 2). Without the
		// bit, the argument is stored as given, null included.
		ScreenAnimSet defaultAnimSet = ((i & 2) != 0) ? new ScreenAnimSet(
			0, 0, 0, 0, 15
		) : animSet;
		this.tag = tag;
		this.animSet = defaultAnimSet;
	}

	/**
	 * Chosen when a subclass passes a literal null as the third argument, because null cannot bind
	 * to int. The marker is never read, and animSet is stored unchanged.
	 */
	public Screen(String tag, ScreenAnimSet animSet, DefaultConstructorMarker marker) {
		this.tag = tag;
		this.animSet = animSet;
	}

	/**
	 * Only some subclasses keep args by attaching it with setArguments; the others build a
	 * fragment without arguments.
	 */
	abstract public T createFragment(Bundle args);

	/**
	 * Does nothing by default; only screens that override it react to back navigation.
	 */
	public void navigateBack(NavigationCoordinator navigationCoordinator) {
	}

	public abstract void navigateTo(NavigationCoordinator navigationCoordinator);

	public static final class SplashScreen extends Screen {

		public SplashScreen() {
			super("SplashScreen", null, 2);
		}


		@Override
		public Fragment createFragment(Bundle args) {
			return new SplashFragment();
		}

		@Override
		public void navigateTo(NavigationCoordinator navigationCoordinator) {
			NavigationCoordinator.goTo(
				navigationCoordinator, splash, null, null, 6
			);
		}
	}

	public static final class LoginScreen extends Screen {

		public LoginScreen() {
			super(
				"LoginScreen",
				new ScreenAnimSet(
					R.anim.fade_in,
					R.anim.fade_out,
					R.anim.fade_in,
					R.anim.fade_out),
				null);
		}

		@Override
		public Fragment createFragment(Bundle args) {
			return new OnBoardingFragment();
		}

		@Override
		public void navigateTo(NavigationCoordinator navigationCoordinator) {
			NavigationCoordinator.goTo(
				navigationCoordinator, login, null, null, 6
			);
		}

	}

	public static final class HomeScreen extends Screen {

		public HomeScreen() {
			super("HomeScreen", null, 2);
		}

		@Override
		public Fragment createFragment(Bundle args) {
			return new HomeFragment();
		}

		@Override
		public void navigateTo(NavigationCoordinator navigationCoordinator) {
			// A null tripId falls back to showHome. Otherwise the id is put in the Bundle under
			// TRIP_ID_KEY and the home screen is opened from the current tag.
			if (tripId != null) {
				Bundle bundle = new Bundle();
				bundle.putString("TRIP_ID_KEY", tripId);
				navigationCoordinator.openScreen(
					home, navigationCoordinator.currentTag, bundle
				);
			} else {
				navigationCoordinator.showHome();
			}
		}

		/**
		 * Set by callers on the shared home instance before navigateTo, and it stays set after
		 * navigation until someone changes it.
		 */
		public String tripId;
	}

	public static final class NotificationsScreen extends Screen {
		public NotificationsScreen() {
			super("NotificationsScreen", null, 2);
		}

		@Override
		public Fragment createFragment(Bundle args) {
			return new NotificationsFragment();
		}

		@Override
		public void navigateTo(NavigationCoordinator navigationCoordinator) {
			// Passes previousTag where the profile, settings and edit profile screens pass
			// rootTag.
			NavigationCoordinator.goTo(
				navigationCoordinator, notifications, navigationCoordinator.previousTag, null, 4
			);
		}

	}

	public static final class ProfileScreen extends Screen {
		public ProfileScreen() {
			super("ProfileScreen", null, 2);
		}

		@Override
		public Fragment createFragment(Bundle args) {
			return new ProfileFragment();
		}

		@Override
		public void navigateTo(NavigationCoordinator navigationCoordinator) {
			NavigationCoordinator.goTo(
				navigationCoordinator, profile, navigationCoordinator.rootTag, null, 4
			);
		}

	}

	public static final class SettingsScreen extends Screen {

		public SettingsScreen() {
			super(
				"SettingsScreen",
				new ScreenAnimSet(
					R.anim.slide_in_right,
					R.anim.slide_out_left,
					R.anim.slide_in_left,
					R.anim.slide_out_right
				), null);
		}

		@Override
		public Fragment createFragment(Bundle args) {
			return new SettingsFragment();
		}

		@Override
		public void navigateBack(NavigationCoordinator navigationCoordinator) {
			NavigationCoordinator.goBack(
				navigationCoordinator, settings, null, navigationCoordinator.rootTag, 2
			);
		}

		@Override
		public void navigateTo(NavigationCoordinator navigationCoordinator) {
			NavigationCoordinator.goTo(
				navigationCoordinator, settings, navigationCoordinator.rootTag, null, 4
			);
		}

	}


	public static final class EditProfileScreen extends Screen {

		public EditProfileScreen() {
			super(
				"EditProfileScreen", new ScreenAnimSet(
					R.anim.slide_in_bottom,
					R.anim.fade_out,
					R.anim.fade_in,
					R.anim.slide_out_bottom
				), null);
		}

		@Override
		public Fragment createFragment(Bundle args) {
			return new EditProfileFragment();
		}

		@Override
		public void navigateBack(NavigationCoordinator navigationCoordinator) {
			NavigationCoordinator.goBack(
				navigationCoordinator, editProfile, null, navigationCoordinator.rootTag, 2
			);
		}

		@Override
		public void navigateTo(NavigationCoordinator navigationCoordinator) {
			NavigationCoordinator.goTo(
				navigationCoordinator, editProfile, navigationCoordinator.rootTag, null, 4
			);

		}

	}

	public static final class GdprScreen extends Screen {

		public GdprScreen() {
			// The tag is spelled GDPRScreen, so fromTag needs exactly that string;
			// fromTag("GdprScreen") throws.
			super(
				"GDPRScreen", new ScreenAnimSet(
					R.anim.slide_in_bottom,
					R.anim.fade_out,
					R.anim.fade_in,
					R.anim.slide_out_bottom
				), null);
		}

		@Override
		public Fragment createFragment(Bundle args) {
			return new GdprFragment();
		}

		@Override
		public void navigateBack(NavigationCoordinator navigationCoordinator) {
			// Passes neither tag argument, unlike the other overridden back paths, which pass
			// rootTag or currentTag.
			NavigationCoordinator.goBack(
				navigationCoordinator, gdpr, null, null, 6
			);
		}

		@Override
		public void navigateTo(NavigationCoordinator navigationCoordinator) {
			NavigationCoordinator.goTo(
				navigationCoordinator, gdpr, null, null, 6
			);
		}

	}

	public static final class CreateFlotillaScreen extends Screen {

		public CreateFlotillaScreen() {
			super(
				"CreateFlotillaScreen", new ScreenAnimSet(
					R.anim.slide_in_bottom,
					R.anim.fade_out,
					R.anim.fade_in,
					R.anim.slide_out_bottom
				), null);
		}

		@Override
		public Fragment createFragment(Bundle args) {
			CreateTripFragment fragment = new CreateTripFragment();
			// The args Bundle, holding TRIP_ID_KEY when it comes from navigateTo, is kept as the
			// fragment's arguments.
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public void navigateBack(NavigationCoordinator navigationCoordinator) {
			// A non-null selectedTripId pushes this same screen again with that id under
			// TRIP_ID_KEY, after recording the current tag against tripDetail's tag. A null id
			// takes the plain goBack path instead.
			if (selectedTripId != null) {
				String tripId = selectedTripId;
				Bundle bundle = new Bundle();
				bundle.putString("TRIP_ID_KEY", tripId);
				// putTag runs before pushScreen, so both calls read currentTag before the push
				// takes place.
				navigationCoordinator.putTag(
					tripDetail.tag,
					navigationCoordinator.currentTag
				);
				navigationCoordinator.pushScreen(
					createFlotilla, bundle, navigationCoordinator.currentTag
				);
			} else {
				NavigationCoordinator.goBack(
					navigationCoordinator, createFlotilla, null,
					navigationCoordinator.currentTag, 2
				);
			}
		}

		@Override
		public void navigateTo(NavigationCoordinator navigationCoordinator) {
			String tripId = this.tripId;
			Bundle bundle = new Bundle();
			// tripId goes into the Bundle whatever its value, null included, because this path has
			// no null check.
			bundle.putString("TRIP_ID_KEY", tripId);
			navigationCoordinator.openScreen(
				createFlotilla, navigationCoordinator.currentTag, bundle
			);
		}

		public String tripId;
		/**
		 * Read only by navigateBack; when it is left null, back navigation goes through goBack.
		 */
		public String selectedTripId;
	}


	public static final class TripDetailScreen extends Screen {

		public TripDetailScreen() {
			super(
				"TripDetailScreen", new ScreenAnimSet(
					R.anim.slide_in_right,
					R.anim.slide_out_left, R.anim.slide_in_left,
					R.anim.slide_out_right
				), null);
		}

		/**
		 * Starts empty rather than null, so the Bundle gets a string unless a caller assigns null.
		 */
		public String tripId = "";

		@Override
		public Fragment createFragment(Bundle args) {
			TripDetailFragment fragment = new TripDetailFragment();
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public void navigateBack(NavigationCoordinator navigationCoordinator) {
			NavigationCoordinator.goBack(
				navigationCoordinator, tripDetail, null,
				navigationCoordinator.currentTag, 2
			);
		}

		@Override
		public void navigateTo(NavigationCoordinator navigationCoordinator) {
			String tripId = this.tripId;
			Bundle bundle = new Bundle();
			bundle.putString("TRIP_ID_KEY", tripId);
			// Records the current tag against createFlotilla's tag before opening. This mirrors
			// CreateFlotillaScreen.navigateBack, which records against tripDetail's tag.
			navigationCoordinator.putTag(
				createFlotilla.tag,
				navigationCoordinator.currentTag
			);
			navigationCoordinator.openScreen(
				tripDetail, navigationCoordinator.currentTag, bundle
			);
		}

	}

	public static final class AddMembersScreen extends Screen {

		public AddMembersScreen() {
			super(
				"AddMembersScreen", new ScreenAnimSet(
					R.anim.slide_in_bottom,
					R.anim.fade_out,
					R.anim.fade_in,
					R.anim.slide_out_bottom
				), null);
		}

		public String tripId = "";

		@Override
		public Fragment createFragment(Bundle args) {
			AddMembersFragment fragment = new AddMembersFragment();
			fragment.setArguments(args);
			return fragment;
		}

		@Override
		public void navigateBack(NavigationCoordinator navigationCoordinator) {
			NavigationCoordinator.goBack(
				navigationCoordinator, addMembers, null,
				navigationCoordinator.currentTag, 2);
		}

		@Override
		public void navigateTo(NavigationCoordinator navigationCoordinator) {
			String tripId = this.tripId;
			Bundle bundle = new Bundle();
			bundle.putString("TRIP_ID_KEY", tripId);
			navigationCoordinator.openScreen(
				addMembers, navigationCoordinator.currentTag, bundle
			);
		}

		/**
		 * Same effect as assigning the public tripId field directly.
		 */
		public final void setTripId(String tripId) {
			this.tripId = tripId;
		}

	}

	public static final class SearchLocationScreen extends Screen {
		public SearchLocationScreen() {
			super(
				"SearchLocationScreen", new ScreenAnimSet(
					R.anim.slide_in_bottom,
					R.anim.fade_out,
					R.anim.fade_in,
					R.anim.slide_out_bottom
				), null);
		}

		@Override
		public Fragment createFragment(Bundle args) {
			LocationSearchFragment fragment = new LocationSearchFragment();
			fragment.setArguments(args);
			return fragment;
		}

		public MapLocation location;

		@Override
		public void navigateBack(NavigationCoordinator navigationCoordinator) {
			// A non-null location is put under MAP_LOCATION_KEY as a Parcelable, and this screen
			// is pushed with that Bundle; null takes the plain goBack path.
			if (location != null) {
				MapLocation mapLocation = location;
				Bundle bundle = new Bundle();
				bundle.putParcelable("MAP_LOCATION_KEY", mapLocation);
				navigationCoordinator.pushScreen(
					searchLocation, bundle, navigationCoordinator.currentTag
				);
			} else {
				NavigationCoordinator.goBack(
					navigationCoordinator, searchLocation, null,
					navigationCoordinator.currentTag, 2
				);
			}
		}

		@Override
		public void navigateTo(NavigationCoordinator navigationCoordinator) {
			NavigationCoordinator.goTo(
				navigationCoordinator, searchLocation,
				navigationCoordinator.currentTag, null, 4
			);
		}

	}

	/**
	 * Always null and absent from all, so fromTag never returns it.
	 */
	public static final Screen none = null;

	/**
	 * Static fields initialise in textual order, so every singleton exists before the all list
	 * below is built from them. Placing the list above these fields would fill it with nulls.
	 */
	public static final SplashScreen splash = new SplashScreen();

	public static final LoginScreen login = new LoginScreen();

	public static final HomeScreen home = new HomeScreen();

	public static final NotificationsScreen notifications = new NotificationsScreen();

	public static final ProfileScreen profile = new ProfileScreen();

	public static final SettingsScreen settings = new SettingsScreen();

	public static final EditProfileScreen editProfile = new EditProfileScreen();

	public static final GdprScreen gdpr = new GdprScreen();

	public static final CreateFlotillaScreen createFlotilla = new CreateFlotillaScreen();

	public static final TripDetailScreen tripDetail = new TripDetailScreen();

	public static final AddMembersScreen addMembers = new AddMembersScreen();

	public static final SearchLocationScreen searchLocation = new SearchLocationScreen();

	/**
	 * List order sets fromTag's search order. All twelve tags are distinct, so at most one entry
	 * can match.
	 */
	public static final ArrayList<Screen<Fragment>> all = new ArrayList<Screen<Fragment>>(Arrays.<Screen<Fragment>>asList(
		splash, login, home, notifications, profile, settings, editProfile,
		gdpr, createFlotilla, tripDetail, addMembers, searchLocation
	));

	/**
	 * Linear scan using Intrinsics.areEqual, which handles null, so a null tag matches nothing and
	 * reaches the throw. An unknown tag raises a checked Exception naming the tag, thrown through
	 * sneakyThrow so that no throws clause is needed.
	 */
	public static final Screen<Fragment> fromTag(String tag) {
		for (Screen<Fragment> screen : all) {
			if (Intrinsics.areEqual(screen.tag, tag)) {
				return screen;
			}
		}
		// sneakyThrow never returns; the throw keyword only lets the method end without a return
		// statement.
		throw Screen.<RuntimeException>sneakyThrow(new Exception("This tag = " + tag + " does not exist"));
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
		// E is fixed as RuntimeException at the call site, and the cast is unchecked and erased.
		// No ClassCastException occurs, and the original Exception propagates unchanged.
		throw (E) thrown;
	}
}
