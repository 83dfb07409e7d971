/*
 * Builds the place search screen and wires its views to LocationSearchViewModel. The close button
 * and the back press go to helper listeners, and typed text reaches QueryChangedHandler through a
 * DebounceQueryWatcher. Results go to a RecyclerView through LocationSearchAdapter, which gets two
 * separate SearchResultsObserver inputs: the five newest stored map_location rows and the view
 * model's locations. Views are found through a HashMap cache that fills on first lookup and is
 * emptied in onDestroyView, so lookups only find views while the fragment's view exists.
 */
package app.mapsearch;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.DebounceQueryWatcher;
import app.avatar.FragmentOwnerProvider;
import app.base.ui.CleanupFragment;
import app.data.dao.MapLocationDaoImpl;
import app.data.dao.MapLocationLoader;
import app.event.EventObserver;
import app.ids.ResourceIds;

import b0.r.c.p;

import com.iqnautics.app.R;

import java.util.HashMap;

import app.base.ui.ViewModelFactoryProvider;


public final class LocationSearchFragment extends CleanupFragment {

  /**
   * Set in onViewCreated, then read back and checked for null before the RecyclerView gets it.
   */
  public LocationSearchAdapter adapter;
  /**
   * Maps view ids to views found under getView(); it stays null until the first findCachedViewById
   * call creates it.
   */
  public HashMap viewCache;
  /** The recent searches, shown when the screen opens and again when the query is emptied. */
  public LiveData recents;
  /**
   * Read through getValue() in getViewModel(), which casts the value; built from this fragment
   * with a FragmentOwnerProvider and a ViewModelFactoryProvider given 1.
   */
  public final b0.d viewModel = x.a.a.a.a.w(this, p.a(LocationSearchViewModel.class),
          new FragmentOwnerProvider(this), new ViewModelFactoryProvider(1, this));

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    b0.r.c.h.g(view, "view");
    super.onViewCreated(view, savedInstanceState);

    ((ImageView) findCachedViewById(ResourceIds.btClose)).setOnClickListener(new ClearSearchClickListener(this));

    BackPressCallback callback = new BackPressCallback(this, true);
    ComponentActivity activity = requireActivity();
    b0.r.c.h.c(activity, "requireActivity()");
    // The back callback is registered with the view lifecycle owner as its owner.
    activity.getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), callback);

    AppCompatEditText etLocationQuery = (AppCompatEditText) findCachedViewById(ResourceIds.etLocationQuery);
    // The watcher is bound to the fragment lifecycle, while every observer below uses the view
    // lifecycle owner.
    androidx.lifecycle.Lifecycle lifecycle = getLifecycle();
    b0.r.c.h.c(lifecycle, "lifecycle");
    etLocationQuery.addTextChangedListener(new DebounceQueryWatcher(lifecycle, new QueryChangedHandler(this)));

    // Picks go to LocationSelectedHandler; Boolean values go to NoSearchesObserver, which posts
    // the tvNoSearches visibility change.
    adapter = new LocationSearchAdapter(new LocationSelectedHandler(this), new NoSearchesObserver(this));

    RecyclerView rvLocationSearch = (RecyclerView) findCachedViewById(ResourceIds.rvLocationSearch);
    // Read back from the field so a null adapter fails here, before it reaches the RecyclerView.
    LocationSearchAdapter adapter = this.adapter;

    if (adapter == null) {
      b0.r.c.h.m("adapter");
      throw null;
    }
    rvLocationSearch.setAdapter(adapter);

    Context context = this.requireContext();
    rvLocationSearch.setLayoutManager(new LinearLayoutManager(context));

    LocationSearchViewModel searchViewModel = this.getViewModel();
    androidx.lifecycle.LifecycleOwner owner = this.getViewLifecycleOwner();
    // Loading changes are handed to a LoadingObserver together with the view lifecycle owner.
    searchViewModel.loading.f(owner, new LoadingObserver<>(this));

    LiveData errors = this.getViewModel().errors;
    androidx.lifecycle.LifecycleOwner errorsOwner = this.getViewLifecycleOwner();
    ErrorHandler errorHandler = new ErrorHandler(this);
    // Errors are wrapped in an EventObserver so that ErrorHandler receives them.
    errors.observe(errorsOwner, new EventObserver<>(errorHandler));

    // The DAO is taken straight from the repository to build the recents query here; the explicit
    // throw null raises a NullPointerException when it is missing.
    MapLocationDaoImpl dao = (MapLocationDaoImpl) this.getViewModel().repository.mapLocationDao;
    if (dao == null) {
      throw null;
    }
    // Keeps only rows that have a timestamp, newest first, and at most five; the query has no
    // placeholders.
    y.v.l statement = y.v.l.j("SELECT * FROM map_location WHERE timestamp NOT NULL ORDER BY timestamp DESC LIMIT 5", 0);
    // Recents come from the map_location table name and a MapLocationLoader that runs the
    // statement above on the DAO.
    recents = dao.db.e.b(new String[] { "map_location" }, false, new MapLocationLoader(dao, statement));
    // Recents and search results each get their own SearchResultsObserver instance on the view
    // lifecycle.
    recents.observe(this.getViewLifecycleOwner(), new SearchResultsObserver<>(this));

    this.getViewModel().locations.f(this.getViewLifecycleOwner(), new SearchResultsObserver<>(this));

    f.e.d.d0.a.p1(this);
  }

  /**
   * Nothing is released here; the view references are dropped in clearViewCache instead.
   */
  @Override
  public void cleanup() {
  }

  /**
   * Does nothing when no lookup has created the cache yet.
   */
  @Override
  public void clearViewCache() {
    HashMap cache = viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * Returns the cached view for the id, or else finds it under getView() and stores it. When there
   * is no view it returns null and stores nothing. A null from findViewById is stored too, but get
   * then returns null again, so that id is searched anew on the next call.
   */
  public View findCachedViewById(int viewId) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }

    View view = (View) viewCache.get(viewId);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      } else {
        view = root.findViewById(viewId);
        viewCache.put(viewId, view);
        return view;
      }
    } else {
      return view;
    }
  }

  public final LocationSearchViewModel getViewModel() {
    return (LocationSearchViewModel) viewModel.getValue();
  }

  /**
   * Inflates fragment_search_location with attachToRoot false, leaving the attaching to the
   * fragment host.
   */
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    b0.r.c.h.g(inflater, "inflater");
    return inflater.inflate(R.layout.fragment_search_location, container, false);
  }

  /**
   * Empties the cache once the view is gone, so a later view never receives views from the old
   * one.
   */
  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearViewCache();
  }

}
