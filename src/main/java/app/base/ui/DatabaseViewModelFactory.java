/*
 * Builds the view models listed in create, wiring each one to repositories made from the DAOs of a
 * single IqnDatabase. create checks the database, walks a chain of isAssignableFrom tests, returns
 * the first match and throws for anything unmatched. Repositories are built fresh on every call,
 * so no two view models share a repository instance, while the DAOs they wrap come from the shared
 * database. The contact and map-location DAOs are created on first demand and cached on the
 * generated database object, so later requests reuse them.
 */
package app.base.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase;
import com.lordevel.iqnautics_android.data.sources.local.database.IqnDatabase_Impl;

import app.addmembers.AddMembersViewModel;
import app.data.dao.ContactDao;
import app.data.dao.ContactDaoImpl;
import app.data.dao.MapLocationDao;
import app.data.dao.MapLocationDaoImpl;
import app.gdpr.GdprViewModel;
import app.home.map.HomeViewModel;
import app.location.MainViewModel;
import app.login.onboarding.LoginViewModel;
import app.mapsearch.LocationSearchViewModel;
import app.notification.ui.NotificationsViewModel;
import app.profile.ProfileViewModel;
import app.profile.edit.ProfileEditViewModel;
import app.repository.ContactCountHolder;
import app.repository.EmptyHolder;
import app.repository.LocalDataSource;
import app.repository.LocationsRepository;
import app.repository.NotificationsRepository;
import app.repository.TripRepository;
import app.repository.UserRepository;
import app.settings.AccountViewModel;
import app.splash.SplashViewModel;
import app.trip.create.CreateTripViewModel;
import app.trip.detail.TripDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * ViewModelProvider calls create only when its store has no instance yet for the requested key.
 */
public final class DatabaseViewModelFactory implements ViewModelProvider.Factory {
    /**
     * May be null at construction; the check is deferred to create, so a factory built without a
     * database fails only when a view model is first requested.
     */
    @Nullable public final IqnDatabase database;

    @Override
    @NonNull
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        ViewModel viewModel;
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        if (this.database == null) {
            throw new IllegalArgumentException("IqnDatabase must not be null");
        }
        // Tests run top to bottom and the first true one wins. isAssignableFrom is true when
        // modelClass is the listed class or one of its supertypes, so a request for
        // ViewModel.class itself matches this first branch and yields a MainViewModel.
        if (modelClass.isAssignableFrom(MainViewModel.class)) {
            viewModel = new MainViewModel(new UserRepository(this.database.userDao(), this.database.displayConfigDao()), new TripRepository(this.database.userDao(), this.database.tripDao(), this.database.memberDao(), this.database.locationDao()), new NotificationsRepository(this.database.userDao(), this.database.notificationDao()));
        } else if (modelClass.isAssignableFrom(GdprViewModel.class)) {
            viewModel = new GdprViewModel(new UserRepository(this.database.userDao(), this.database.displayConfigDao()));
        } else if (modelClass.isAssignableFrom(SplashViewModel.class)) {
            viewModel = new SplashViewModel(new UserRepository(this.database.userDao(), this.database.displayConfigDao()));
        } else if (modelClass.isAssignableFrom(LoginViewModel.class)) {
            viewModel = new LoginViewModel(new UserRepository(this.database.userDao(), this.database.displayConfigDao()));
        } else if (modelClass.isAssignableFrom(HomeViewModel.class)) {
            viewModel = new HomeViewModel(new UserRepository(this.database.userDao(), this.database.displayConfigDao()), new TripRepository(this.database.userDao(), this.database.tripDao(), this.database.memberDao(), this.database.locationDao()), new LocationsRepository(this.database.userDao(), this.database.locationDao()), new EmptyHolder());
        } else if (modelClass.isAssignableFrom(CreateTripViewModel.class)) {
            viewModel = new CreateTripViewModel(new TripRepository(this.database.userDao(), this.database.tripDao(), this.database.memberDao(), this.database.locationDao()));
        } else if (modelClass.isAssignableFrom(TripDetailViewModel.class)) {
            viewModel = new TripDetailViewModel(new UserRepository(this.database.userDao(), this.database.displayConfigDao()), new TripRepository(this.database.userDao(), this.database.tripDao(), this.database.memberDao(), this.database.locationDao()));
        } else if (modelClass.isAssignableFrom(AddMembersViewModel.class)) {
            // Lazily creates the contact DAO on the generated database
            IqnDatabase_Impl databaseImpl = (IqnDatabase_Impl) this.database;
            // The cast requires the runtime database to be the generated IqnDatabase_Impl; any
            // other IqnDatabase implementation raises ClassCastException here.
            ContactDao contactDao;
            // Double-checked creation: the unlocked read returns an existing DAO cheaply, and the
            // recheck under the database's monitor stops two threads that both passed the first
            // check from each creating a ContactDaoImpl.
            if (databaseImpl.contactDao != null) {
                contactDao = databaseImpl.contactDao;
            } else {
                synchronized (databaseImpl) {
                    if (databaseImpl.contactDao == null) {
                        // Stored on the database object, so any later request through a factory on
                        // the same database reuses this DAO.
                        databaseImpl.contactDao = new ContactDaoImpl(databaseImpl);
                    }
                    contactDao = databaseImpl.contactDao;
                }
            }
            viewModel = new AddMembersViewModel(new ContactCountHolder(this.database.userDao(), this.database.tripDao(), contactDao), new TripRepository(this.database.userDao(), this.database.tripDao(), this.database.memberDao(), this.database.locationDao()));
        } else if (modelClass.isAssignableFrom(ProfileViewModel.class)) {
            viewModel = new ProfileViewModel(new UserRepository(this.database.userDao(), this.database.displayConfigDao()));
        } else if (modelClass.isAssignableFrom(AccountViewModel.class)) {
            viewModel = new AccountViewModel(new UserRepository(this.database.userDao(), this.database.displayConfigDao()));
        } else if (modelClass.isAssignableFrom(ProfileEditViewModel.class)) {
            viewModel = new ProfileEditViewModel(new UserRepository(this.database.userDao(), this.database.displayConfigDao()));
        } else if (modelClass.isAssignableFrom(NotificationsViewModel.class)) {
            viewModel = new NotificationsViewModel(new NotificationsRepository(this.database.userDao(), this.database.notificationDao()));
        } else if (modelClass.isAssignableFrom(LocationSearchViewModel.class)) {
            // Lazily creates the map location DAO on the generated database
            IqnDatabase_Impl databaseImpl = (IqnDatabase_Impl) this.database;
            MapLocationDao mapLocationDao;
            if (databaseImpl.mapLocationDao != null) {
                mapLocationDao = databaseImpl.mapLocationDao;
            } else {
                // Same pattern and same monitor as the contact DAO, so creation of the two DAOs is
                // serialized with each other.
                synchronized (databaseImpl) {
                    if (databaseImpl.mapLocationDao == null) {
                        databaseImpl.mapLocationDao = new MapLocationDaoImpl(databaseImpl);
                    }
                    mapLocationDao = databaseImpl.mapLocationDao;
                }
            }
            // Reads through a LocalDataSource built from the user, map-location and location DAOs
            // rather than through a repository.
            viewModel = new LocationSearchViewModel(new LocalDataSource(this.database.userDao(), mapLocationDao, this.database.locationDao()));
        } else {
            // Reached for any class that none of the branches above accepts.
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // The unchecked cast holds because the chosen branch's class is assignable to modelClass.
        return (T)viewModel;
    }

    public DatabaseViewModelFactory(@Nullable IqnDatabase database) {
        super();
        this.database = database;
    }
}
