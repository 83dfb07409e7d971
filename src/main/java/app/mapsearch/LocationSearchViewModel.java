/*
 * Holds the search screen state: a repository of stored locations, loading and error holders, and
 * a locations holder. Each search's result source is handed to locations together with its own
 * ResourceObserver, which fills these holders. search and addToRecents both hand their work to
 * PlaceSearchKt, passing the value of x.a.a.a.a.V(this).
 */
package app.mapsearch;

import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.MapLocation;

import androidx.lifecycle.LiveData;

import app.event.Event;
import app.repository.LocalDataSource;

import java.util.ArrayList;

import y.o.b0_2;
import y.o.d0_2;
import androidx.lifecycle.ViewModel;

public final class LocationSearchViewModel extends ViewModel {

  /**
   * The fragment also reads this repository to get the DAO for its recents query.
   */
  public final LocalDataSource repository;
  public final d0_2<Boolean> loading;
  /**
   * ResourceObserver wraps each error in a new Event before it is set here.
   */
  public final d0_2<Event<ErrorModel>> errors;
  public final b0_2<ArrayList<MapLocation>> locations;

  public LocationSearchViewModel(LocalDataSource mapLocationRepository) {
    super();
    b0.r.c.h.g(mapLocationRepository, "mapLocationRepository");
    this.repository = mapLocationRepository;
    this.locations = new b0_2();
    this.loading = new d0_2();
    this.errors = new d0_2();
  }

  /**
   * Searches places for the query; the places found replace the list.
   */
  public final void search(String query) {
    // Each call gives a new source its own ResourceObserver, which passes that source back to
    // locations.m once a Success or Error arrives.
    LiveData source = PlaceSearchKt.searchPlaces(query, x.a.a.a.a.V(this));
    locations.l(source, new ResourceObserver(this, source));
  }

  /**
   * Keeps the chosen place as the newest recent search.
   */
  public final void addToRecents(MapLocation mapLocation) {
    PlaceSearchKt.addToRecents(repository, mapLocation, x.a.a.a.a.V(this));
  }

}
