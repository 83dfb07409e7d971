/*
 * Runs the screen for picking contacts to invite to a trip and writing the invitation message.
 * After the layout is inflated, a runnable posted from onViewCreated connects every field, list
 * and button to listeners that call into the shared AddMembersViewModel. It also observes the view
 * model's LiveData so that changes flow back into the views. Views are looked up through
 * findViewCached, whose map is emptied in onDestroyView. Contacts load only once contact
 * permission is held, either at once or after request code 0 comes back granted. The trip id must
 * arrive as the TRIP_ID_KEY argument.
 */
package app.addmembers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.DebounceQueryWatcher;
import app.avatar.FragmentOwnerProvider;
import app.base.ui.CleanupFragment;
import app.event.EventObserver;
import app.extensions.FragmentExtensionsKt;
import app.ids.ResourceIds;
import app.repository.ContactCountHolder;
import app.repository.CoroutineErrorHandlerB;
import app.repository.RemoteContactsLoader;
import app.repository.TripRepository;
import app.repository.TripToTripMapper;

import com.google.android.material.textfield.TextInputLayout;
import com.iqnautics.app.R;
import com.lordevel.iqnautics_android.data.models.Trip;
import com.lordevel.iqnautics_android.utils.FlowLayoutManager;

import java.util.Arrays;
import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import lib.flowlayout.core.Alignment;
import lib.flowlayout.core.LayoutMetrics;
import lib.flowlayout.core.LayoutOptions;
import lib.flowlayout.core.cache.LineCache;

import permissions.dispatcher.PermissionUtils;

import app.base.ui.ViewModelFactoryProvider;

public final class AddMembersFragment extends CleanupFragment {

    /**
     * Built in the posted setup runnable before SearchQueryObserver is registered, because that
     * observer throws an uninitialized-property error while this is null.
     */
    public ContactSearchAdapter searchAdapter;
    /**
     * Built in the posted setup runnable before ChipsObserver is registered, because that observer
     * throws while this is null.
     */
    public ChipAdapter chipAdapter;
    /**
     * Maps a view id to the view found for it; it is created on the first lookup and emptied by
     * cleanup.
     */
    public HashMap _$_findViewCache;
    /**
     * Set once the trip LiveData has been added as a source of the view model's trip. The flag
     * lives on the fragment, so when the view is rebuilt for the same fragment, the newly mapped
     * source is not added a second time.
     */
    private boolean tripSourceAdded;
    /**
     * Resolved on the first getValue, using the owner from FragmentOwnerProvider and the factory
     * from ViewModelFactoryProvider; every later call returns that same instance.
     */
    public final Lazy viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddMembersViewModel.class), new FragmentOwnerProvider(this), new ViewModelFactoryProvider(1, this));

    /**
     * Moves input from the contact search to the message: it hides the keyboard, clears focus from
     * the query layout and gives focus to the message layout. It is called after a contact is
     * picked and after the Done action on the query field.
     */
    public static final void access$focusMessageField(AddMembersFragment addMembersFragment) {
        if (addMembersFragment == null) {
            throw null;
        }
        FragmentExtensionsKt.hideKeyboard$default(addMembersFragment, false, null, 2);
        TextInputLayout textInputLayout = (TextInputLayout) addMembersFragment.findViewCached(ResourceIds.tilContactQuery);
        textInputLayout.clearFocus();

        TextInputLayout textInputLayout2 = (TextInputLayout) addMembersFragment.findViewCached(ResourceIds.tilMessage);
        textInputLayout2.requestFocus();
    }

    /**
     * Starts two contact loads on the view model's scope. Each call makes a new LiveData and adds
     * it as one more source of searchResults, so a second call leaves two loaders feeding the same
     * mediator.
     */
    public final void loadContacts() {
        AddMembersViewModel viewModel = getViewModel();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        if (viewModel == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(requireContext, "context");
        // No dispatcher is passed, so LoadContactsCoroutine runs in the view model scope's own
        // context.
        FragmentExtensionsKt.launch$default(ViewModelKt.getViewModelScope(viewModel), null, null, new LoadContactsCoroutine(viewModel, requireContext, null), 3, null);
        AddMembersViewModel viewModel2 = getViewModel();
        ContactCountHolder contactCountHolder = viewModel2.contactCountHolder;
        CoroutineScope viewModelScope = ViewModelKt.getViewModelScope(viewModel2);
        if (contactCountHolder == null) {
            throw null;
        }
        Intrinsics.checkNotNullParameter(viewModelScope, "scope");
        y.o.d0_2 contactsLiveData = new y.o.d0_2();
        // The handler sits in the coroutine context next to Dispatchers.IO, so exceptions that the
        // loader does not catch reach it instead of the scope's default handling.
        CoroutineErrorHandlerB errorHandler = new CoroutineErrorHandlerB(CoroutineExceptionHandler.Key, contactsLiveData);
        FragmentExtensionsKt.launch$default(viewModelScope, Dispatchers.getIO().plus(errorHandler), null, new RemoteContactsLoader(contactCountHolder, contactsLiveData, 1, null), 2, null);
        // MediatorLiveData observes its sources only while it has an active observer, so
        // ContactsLiveDataObserver receives values only while searchResults is observed.
        viewModel2.searchResults.addSource(contactsLiveData, new ContactsLiveDataObserver<>(viewModel2, contactsLiveData));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        Intrinsics.checkNotNullParameter(this, "$this$onRequestPermissionsResult");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        // Request code 0 matches the request made in the setup runnable. Loading runs only when
        // every grant result is granted; a denial does nothing here.
        if (requestCode == 0 && PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
            loadContacts();
        }
    }

    /**
     * Called from onDestroyView. The next onCreateView inflates new views, and any cached
     * references would otherwise point into the detached hierarchy.
     */
    @Override
    public void cleanup() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Looks in the cache first and falls back to findViewById on the fragment's root. It returns
     * null when the fragment has no view. A null stored after a failed search counts as a miss, so
     * the next call searches again.
     */
    public View findViewCached(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final AddMembersViewModel getViewModel() {
        return (AddMembersViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_add_members, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cleanup();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // All wiring is deferred to a runnable posted to the root view, so it runs on the main
        // thread after onViewCreated returns. Each new view hierarchy gets its own listeners,
        // adapters and observers this way.
        view.post(new Runnable() {
            @Override
            public final void run() {
                try {
                    AddMembersFragment fragment = AddMembersFragment.this;
                    ((ImageView) fragment.findViewCached(ResourceIds.btClose)).setOnClickListener(new CloseClickListener(fragment));
                    // The callback is enabled from the start, so while the view is alive, a back
                    // press goes here instead of to the activity's default back handling.
                    BackPressCallback backPressCallback = new BackPressCallback(fragment, true);
                    ComponentActivity activity = fragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                    // Tied to the view lifecycle, so the dispatcher drops the callback when the
                    // view is destroyed.
                    activity.getOnBackPressedDispatcher().addCallback(fragment.getViewLifecycleOwner(), backPressCallback);
                    ((AppCompatEditText) fragment.findViewCached(ResourceIds.etContactQuery)).setOnFocusChangeListener(new ContactSearchFocusListener(0, fragment));
                    ((AppCompatEditText) fragment.findViewCached(ResourceIds.etContactQuery)).setOnEditorActionListener(new QueryEditorActionListener(fragment));
                    EditText queryText = (AppCompatEditText) fragment.findViewCached(ResourceIds.etContactQuery);
                    Lifecycle lifecycle = fragment.getLifecycle();
                    Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
                    QueryTextHandler queryTextHandler = new QueryTextHandler(fragment);
                    // Query text reaches QueryTextHandler through DebounceQueryWatcher, which is
                    // given the fragment lifecycle rather than the view lifecycle.
                    queryText.addTextChangedListener(new DebounceQueryWatcher(lifecycle, queryTextHandler));
                    ((AppCompatEditText) fragment.findViewCached(ResourceIds.etMessage)).setOnFocusChangeListener(new ContactSearchFocusListener(1, fragment));
                    ((AppCompatEditText) fragment.findViewCached(ResourceIds.etMessage)).addTextChangedListener(new MessageTextWatcher(fragment));
                    ((TextView) fragment.findViewCached(ResourceIds.btSendInvite)).setOnClickListener(new InviteClickListener(fragment));
                    ((AppCompatEditText) fragment.findViewCached(ResourceIds.etMessage)).requestFocus();
                    // Picking a search row toggles the contact in the view model, then moves focus
                    // to the message field.
                    ContactSelectListener contactSelectListener = new ContactSelectListener(fragment);
                    fragment.searchAdapter = new ContactSearchAdapter(contactSelectListener);
                    RecyclerView searchList = (RecyclerView) fragment.findViewCached(ResourceIds.rvContactSearch);
                    ContactSearchAdapter contactSearchAdapter = fragment.searchAdapter;
                    if (contactSearchAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("searchAdapter");
                        throw null;
                    }
                    searchList.setAdapter(contactSearchAdapter);
                    Context context = fragment.requireContext();
                    searchList.setLayoutManager(new LinearLayoutManager(context));
                    Context context1 = fragment.requireContext();
                    // Adds vertical dividers (orientation 1) between search rows. The drawable is
                    // inset on its start side by 75 dp converted to pixels; if the drawable is
                    // missing, the decoration keeps its own default divider.
                    DividerItemDecoration searchDivider = new DividerItemDecoration(context1, 1);
                    Drawable drawable = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.divider_gray_margin_start);
                    if (drawable != null) {
                        Context context2 = fragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "requireContext()");
                        int inset = FragmentExtensionsKt.dpToPx(context2, 75);
                        searchDivider.setDrawable(new InsetDrawable(drawable, inset, 0, 0, 0));
                    }
                    searchList.addItemDecoration(searchDivider);
                    // Keeps up to 10 off-screen row views before they go to the shared recycled
                    // pool.
                    searchList.setItemViewCacheSize(10);
                    // The chip adapter calls this with a contact, and it drops that contact from
                    // the view model's selection.
                    ContactRemover contactRemover = new ContactRemover(fragment);
                    fragment.chipAdapter = new ChipAdapter(contactRemover);
                    RecyclerView chipList = (RecyclerView) fragment.findViewCached(ResourceIds.rvContactChips);
                    ChipAdapter chipAdapter = fragment.chipAdapter;
                    if (chipAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("chipAdapter");
                        throw null;
                    }
                    chipList.setAdapter(chipAdapter);
                    FlowLayoutManager flowLayoutManager = new FlowLayoutManager();
                    // Options are changed after construction, so the line cache is invalidated.
                    // When layout metrics exist, the cache is replaced with one sized to the
                    // visible width; without metrics, the invalidated cache stays.
                    LayoutOptions options = flowLayoutManager.options;
                    if (options == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    options.itemsPerLine = 0;
                    LineCache lineCache = flowLayoutManager.lineCache;
                    if (lineCache != null) {
                        lineCache.invalidate();
                    }
                    LayoutMetrics layoutMetrics = flowLayoutManager.layoutMetrics;
                    if (layoutMetrics != null) {
                        int visibleWidth = layoutMetrics.getVisibleWidth();
                        flowLayoutManager.lineCache = new LineCache(0, visibleWidth);
                    }
                    // Chips are aligned to the left edge of each line.
                    Alignment alignment = Alignment.LEFT;
                    Intrinsics.checkNotNullParameter(alignment, "alignment");
                    LayoutOptions options1 = flowLayoutManager.options;
                    if (options1 == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    options1.alignment = alignment;
                    chipList.setLayoutManager(flowLayoutManager);
                    Context context3 = fragment.requireContext();
                    // Adds a horizontal decoration (orientation 0) that spaces chips with the
                    // space drawable; if that drawable is missing, the decoration keeps its
                    // default.
                    DividerItemDecoration chipDivider = new DividerItemDecoration(context3, 0);
                    Drawable drawable1 = fragment.requireContext().getDrawable(R.drawable.divider_space_horizontal);
                    if (drawable1 != null) {
                        chipDivider.setDrawable(drawable1);
                    }
                    chipList.addItemDecoration(chipDivider);
                    // Observers are registered only after both adapters exist, because several of
                    // them read the adapter fields. Each uses the view lifecycle owner, so it is
                    // removed with the view and a fresh set is added for the next view.
                    AddMembersFragment fragment2 = AddMembersFragment.this;
                    fragment2.getViewModel().loadingState.observe(fragment2.getViewLifecycleOwner(), new InviteButtonObserver<>(0, fragment2));
                    LiveData events = fragment2.getViewModel().events;
                    LifecycleOwner viewLifecycleOwner = fragment2.getViewLifecycleOwner();
                    TripLiveDataHandler eventHandler = new TripLiveDataHandler(fragment2);
                    events.observe(viewLifecycleOwner, new EventObserver(eventHandler));
                    fragment2.getViewModel().errorState.observe(fragment2.getViewLifecycleOwner(), new InviteButtonObserver<>(1, fragment2));
                    fragment2.getViewModel().searchQuery.observe(fragment2.getViewLifecycleOwner(), new ContactQueryObserver<>(fragment2));
                    fragment2.getViewModel().contactsCount.observe(fragment2.getViewLifecycleOwner(), ContactsCountObserver.instance);
                    fragment2.getViewModel().searchResults.observe(fragment2.getViewLifecycleOwner(), new SearchQueryObserver<>(fragment2));
                    fragment2.getViewModel().selectedContacts.observe(fragment2.getViewLifecycleOwner(), new ChipsObserver<>(fragment2));
                    fragment2.getViewModel().trip.observe(fragment2.getViewLifecycleOwner(), new TripObserver<>(fragment2));
                    fragment2.getViewModel().message.observe(fragment2.getViewLifecycleOwner(), new MessageObserver<>(fragment2));
                    FragmentExtensionsKt.setupUi(AddMembersFragment.this);
                    AddMembersFragment fragment3 = AddMembersFragment.this;
                    // Contacts load at once when every permission in
                    // Permissions.contactPermissions is held. Otherwise a request with code 0 is
                    // made, and onRequestPermissionsResult loads them if it is granted.
                    Intrinsics.checkNotNullParameter(fragment3, "$this$attemptRefreshContactsWithPermissionCheck");
                    FragmentActivity fragmentActivity = fragment3.requireActivity();
                    String[] permissions = Permissions.contactPermissions;
                    if (PermissionUtils.hasSelfPermissions(fragmentActivity, Arrays.copyOf(permissions, permissions.length))) {
                        fragment3.loadContacts();
                    } else {
                        fragment3.requestPermissions(Permissions.contactPermissions, 0);
                    }
                    // A missing arguments bundle or a missing TRIP_ID_KEY string falls through to
                    // the exception below, which leaves the posted runnable through sneakyThrow.
                    Bundle arguments = AddMembersFragment.this.getArguments();
                    if (arguments != null) {
                        String tripId = arguments.getString("TRIP_ID_KEY");
                        if (tripId != null) {
                            Intrinsics.checkNotNullExpressionValue(tripId, "arguments?.getString(TRI\u2026xcepted tripId not null\")");
                            AddMembersViewModel viewModel = AddMembersFragment.this.getViewModel();
                            if (viewModel == null) {
                                throw null;
                            }
                            Intrinsics.checkNotNullParameter(tripId, "id");
                            y.o.b0_2<Trip> trip = viewModel.trip;
                            TripRepository tripRepository = viewModel.tripRepository;
                            if (tripRepository == null) {
                                throw null;
                            }
                            Intrinsics.checkNotNullParameter(tripId, "id");
                            // The trip comes from the repository's DAO as LiveData mapped by
                            // TripToTripMapper. Transformations.map returns a new LiveData on
                            // every run, so the tripSourceAdded flag, not LiveData identity, keeps
                            // a second source from being added.
                            LiveData tripSource = tripRepository.tripDao.getTrip(tripId);
                            TripToTripMapper mapper = TripToTripMapper.INSTANCE;
                            LiveData mappedTrip = Transformations.map(tripSource, mapper);
                            Intrinsics.checkNotNullExpressionValue(mappedTrip, "Transformations.map(trip\u2026mbers?.toTrip()\n        }");
                            if (!AddMembersFragment.this.tripSourceAdded) {
                                trip.addSource(mappedTrip, new TripLoadObserver<>(viewModel));
                                AddMembersFragment.this.tripSourceAdded = true;
                            }
                            // Returning here is the only way past the exception below.
                            return;
                        }
                    }
                    throw new Exception("Excepted tripId not null");
                } catch (Throwable throwable) {
                    // Rethrows the caught throwable unchanged, because Runnable.run cannot declare
                    // checked exceptions such as the Exception above.
                    throw sneakyThrow(throwable);
                }
            }

            // The unchecked cast to T lets Java's checked-exception rules accept any Throwable.
            // The method always throws, and its return type only lets callers write throw in front
            // of it.
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }
}
