/*
 * Holds the state for choosing contacts for a trip: a paged contact search, the chosen contacts,
 * and a summary gated on the trip. redoContactsSource launches RedoContactsSourceCoroutine, which
 * builds a paged source filtered by the search text and stores it in contactsSource. It then
 * launches ObserveContactsCoroutine to relay the pages into contactsResult. Selection changes go
 * through addSelectedContact and toggleContact into selectedContacts, from which
 * hasSelectedContacts is derived.
 */
package app.addmembers;

import android.text.Spanned;
import android.text.SpannedString;

import androidx.lifecycle.LiveData;

import app.avatar.Throttle;
import app.data.dao.ContactDao;
import app.data.dao.ContactDataSourceFactory;
import app.event.Event;
import app.repository.ContactCountHolder;
import app.repository.TripRepository;

import com.lordevel.iqnautics_android.data.models.Contact;
import com.lordevel.iqnautics_android.data.models.ErrorModel;
import com.lordevel.iqnautics_android.data.models.Trip;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import kotlinx.coroutines.Job;
import v.a.r0;

import y.o.b0_2;
import y.o.d0_2;
import y.o.e0_2;
import androidx.lifecycle.ViewModel;

public final class AddMembersViewModel extends ViewModel {
    public final ContactCountHolder contactsRepository;
    public final TripRepository tripRepository;

    public final b0_2<Boolean> hasSelectedContacts;
    /**
     * Stays null until RedoContactsSourceCoroutine.l assigns it, and every later redo replaces it;
     * read it through getContactsSource, which throws while it is still null.
     */
    public LiveData<androidx.paging.PagedList<Contact>> contactsSource;
    public Spanned emptySummary;
    public Throttle throttle;

    public final LiveData<Integer> contactsLiveData;
    public Job contactsJob;

    public final b0_2<Trip> trip;
    public final b0_2<Spanned> tripSummary;
    public final d0_2<String> queryText;
    public final b0_2<androidx.paging.PagedList<Contact>> contactsResult;
    public final d0_2<ArrayList<Contact>> selectedContacts;

    public final b0_2<String> searchNote;
    public final d0_2<Boolean> loading;
    public final d0_2<Event<ErrorModel>> errors;

    // The add-members screen's names for the same state (one object, two names).
    public final ContactCountHolder contactCountHolder;
    public final b0_2<androidx.paging.PagedList<Contact>> searchResults;
    public final d0_2<Boolean> loadingState;
    public final d0_2<Event<ErrorModel>> events;
    public final b0_2<Boolean> errorState;
    public final LiveData<Integer> contactsCount;
    public final b0_2<Spanned> message;
    public final d0_2<String> messageText;
    /** The text typed into the contact search (debounced). */
    public final d0_2<String> searchQuery;

    /**
     * Wires the derived values before giving them start values: the selection flag follows
     * selectedContacts, and the summary follows both queryText and trip. The closing
     * redoContactsSource("") is what first leads to contactsSource being assigned.
     */
    public AddMembersViewModel(ContactCountHolder contactsRepository, TripRepository tripRepository) {
        b0.r.c.h.g(contactsRepository, "contactsRepository");
        b0.r.c.h.g(tripRepository, "tripRepository");
        this.contactsRepository = contactsRepository;
        this.tripRepository = tripRepository;
        this.contactsLiveData = this.contactsRepository.contactCount;
        this.hasSelectedContacts = new b0_2();
        this.searchNote = new b0_2();
        this.trip = new b0_2();
        this.tripSummary = new b0_2();
        this.queryText = new d0_2();
        this.contactsResult = new b0_2();
        this.selectedContacts = new d0_2();
        this.loading = new d0_2();
        this.errors = new d0_2();
        this.contactCountHolder = this.contactsRepository;
        this.searchResults = this.contactsResult;
        this.loadingState = this.loading;
        this.events = this.errors;
        this.errorState = this.hasSelectedContacts;
        this.contactsCount = this.contactsLiveData;
        this.message = this.tripSummary;
        this.messageText = this.queryText;
        this.searchQuery = new d0_2();
        this.emptySummary = (Spanned)(new SpannedString((CharSequence)""));
        this.throttle = new Throttle(1500L);
        // The observer ignores its argument and re-reads selectedContacts, treating null as an
        // empty list; one selected contact yields true, an emptied list false.
        this.hasSelectedContacts.l((LiveData)this.selectedContacts, new e0_2() {
            @Override
            public void a(Object value) {
                ArrayList selectedContacts = (ArrayList)value;

                ArrayList contacts = (ArrayList)AddMembersViewModel.this.selectedContacts.d();
                if (contacts == null) {
                    contacts = new ArrayList();
                }

                b0.r.c.h.c(contacts, "_selectedContacts.value ?: arrayListOf()");
                AddMembersViewModel.this.hasSelectedContacts.i(!contacts.isEmpty());
            }
        });
        this.hasSelectedContacts.i(false);
        // Both sources use the same observer class; the index only picks the cast, and each case
        // ends in updateTripSummary.
        this.tripSummary.l((LiveData)this.queryText, (e0_2)(new AddMemberObserver(0, this)));
        this.tripSummary.l((LiveData)this.trip, (e0_2)(new AddMemberObserver(1, this)));
        this.queryText.i((String)null);
        // An empty search text turns the LIKE pattern into '%%', which matches every contact whose
        // matchQuery is not null.
        this.redoContactsSource("");
    }

    /**
     * Adds a contact once, keeping the order of first selection; the list read from
     * selectedContacts (or a new list when it holds null) is changed in place and handed back.
     */
    public final void addSelectedContact(Contact contact) {
        b0.r.c.h.g(contact, "contact");
        // searchNote is cleared on every call, even when the contact turns out to be selected
        // already.
        this.searchNote.i("");

        ArrayList<Contact> selectedContacts = this.selectedContacts.d();
        if (selectedContacts == null) {
            selectedContacts = new ArrayList<>();
        }

        b0.r.c.h.c(selectedContacts, "_selectedContacts.value ?: arrayListOf()");
        // contains compares with equals, so a contact equal to one already chosen adds nothing,
        // and selectedContacts is not handed a value at all.
        if (!selectedContacts.contains(contact)) {
            selectedContacts.add(contact);
            this.selectedContacts.i(selectedContacts);
        }
    }

    /**
     * Tap on a search row: selects the contact, or unselects it when it is selected already.
     */
    public final void toggleContact(Contact contact) {
        b0.r.c.h.g(contact, "contact");
        ArrayList<Contact> selectedContacts = this.selectedContacts.d();
        // With [A, B] selected, tapping B removes it and hands back [A]; tapping B again finds
        // nothing to remove and falls through to addSelectedContact, giving [A, B] again.
        if (selectedContacts != null && selectedContacts.remove(contact)) {
            this.selectedContacts.i(selectedContacts);
            return;
        }
        addSelectedContact(contact);
    }

    /**
     * Uses the trip only as a gate: with no trip nothing changes. With a trip and query "sam" the
     * summary becomes the plain text sam, and with a null query it becomes emptySummary.
     */
    public static final void updateTripSummary(AddMembersViewModel viewModel) {
        Trip trip = viewModel.trip.d();
        if (trip != null) {
            b0.r.c.h.c(trip, "_trip.value ?: return");
            String query = viewModel.queryText.d();
            if (query == null) {
                viewModel.tripSummary.i(viewModel.emptySummary);
            } else {
                viewModel.tripSummary.i((Spanned)(new SpannedString((CharSequence)query)));
            }
        }
    }

    /**
     * While contactsSource is null, this calls m and then throws, so it must only be reached after
     * RedoContactsSourceCoroutine.l has assigned the field.
     */
    public static final LiveData getContactsSource(AddMembersViewModel viewModel) {
        LiveData<androidx.paging.PagedList<Contact>> contactsSource = viewModel.contactsSource;
        if (contactsSource == null) {
            // Not initialized yet.
            b0.r.c.h.m("contactsSource");
            throw null;
        }
        return contactsSource;
    }

    /**
     * Each call launches a new RedoContactsSourceCoroutine carrying the query. Earlier sources are
     * left alone here; RefreshQueryCoroutine and RefreshLocalContactsTask hand the current source
     * to contactsResult.m before calling this.
     */
    public final void redoContactsSource(String query) {
        b0.r.c.h.g(query, "query");
        f.e.d.d0.a.s0(x.a.a.a.a.V(this), r0.b_4, null, new RedoContactsSourceCoroutine(this, query, (b0.o.d)null), 2, null);
    }

    /**
     * Coroutine behind redoContactsSource; its l builds and stores the paged contact source and
     * then starts ObserveContactsCoroutine.
     */
    @b0.o.j.a.e(
            c = "com.lordevel.iqnautics_android.ui.tripaddmember.AddMemberViewModel$redoContactsSource$1",
            f = "AddMemberViewModel.kt",
            l = {},
            m = "invokeSuspend"
    )
    static final class RedoContactsSourceCoroutine extends b0.o.j.a.h implements b0.r.b.p<v.a.d0_2, b0.o.d<? super b0.l>, Object> {
        public v.a.d0_2 scope;
        private final AddMembersViewModel viewModel;
        private final String query;

        RedoContactsSourceCoroutine(AddMembersViewModel viewModel, String query, b0.o.d completion) {
            super(2, completion);
            this.viewModel = viewModel;
            this.query = query;
        }

        @Override
        public final b0.o.d<b0.l> j(Object value, b0.o.d<?> completion) {
            b0.r.c.h.g(completion, "completion");
            RedoContactsSourceCoroutine coroutine = new RedoContactsSourceCoroutine(this.viewModel, this.query, completion);
            coroutine.scope = (v.a.d0_2)value;
            return (b0.o.d<b0.l>) (b0.o.d) coroutine;
        }

        @Override
        public final Object e(Object value, Object completion) {
            return ((RedoContactsSourceCoroutine)this.j(value, (b0.o.d)completion)).l(b0.l.a);
        }

        @Override
        public final Object l(Object result) {
            f.e.d.d0.a.g1(result);
            y.t.h.e config = new y.t.h.e(10, 10, false, 30, Integer.MAX_VALUE);
            b0.r.c.h.c(config, "PagedList.Config.Builder\u2026\n                .build()");
            ContactCountHolder contactsRepository = this.viewModel.contactsRepository;
            if (contactsRepository == null) {
                throw null;
            }
            b0.r.c.h.g(this.query, "query");
            ContactDao contactDao = (ContactDao) contactsRepository.contactDao;
            if (contactDao == null) {
                throw null;
            }
            // Matches contacts whose matchQuery contains the search text anywhere ("ann" gives
            // '%ann%'), ordered by isLocal ascending. The statement has one ? placeholder, and the
            // text is passed with position 1.
            y.v.l roomQuery = y.v.l.j("SELECT * FROM contacts WHERE matchQuery LIKE '%' || ? || '%'ORDER BY isLocal ASC",
                    1);
            roomQuery.y(1, this.query);
            ContactDataSourceFactory dataSourceFactory = new ContactDataSourceFactory(contactDao, roomQuery);
            Executor ioExecutor = y.c.a.a.a.e;
            Executor mainExecutor = y.c.a.a.a.d;
            LiveData contacts = new y.t.f_2(ioExecutor, null, dataSourceFactory, config, mainExecutor, ioExecutor, null).b;
            b0.r.c.h.c(contacts, "contactsPagedListBuilder.build()");
            // Stored before ObserveContactsCoroutine is launched, so its getContactsSource call
            // finds this new source rather than null or the previous one.
            this.viewModel.contactsSource = contacts;
            f.e.d.d0.a.s0(x.a.a.a.a.V(this.viewModel), r0.a(), null, new ObserveContactsCoroutine((b0.o.d)null), 2, null);
            return b0.l.a;
        }

        // Links the newly stored contactsSource to contactsResult, reading the view model through
        // the enclosing RedoContactsSourceCoroutine.
        @b0.o.j.a.e(
                c = "com.lordevel.iqnautics_android.ui.tripaddmember.AddMemberViewModel$redoContactsSource$1$1",
                f = "AddMemberViewModel.kt",
                l = {},
                m = "invokeSuspend"
        )
        final class ObserveContactsCoroutine extends b0.o.j.a.h implements b0.r.b.p<v.a.d0_2, b0.o.d<? super b0.l>, Object> {
            public v.a.d0_2 scope;

            ObserveContactsCoroutine(b0.o.d completion) {
                super(2, completion);
            }

            @Override
            public final b0.o.d<b0.l> j(Object value, b0.o.d<?> completion) {
                b0.r.c.h.g(completion, "completion");
                ObserveContactsCoroutine coroutine = new ObserveContactsCoroutine(completion);
                coroutine.scope = (v.a.d0_2)value;
                return (b0.o.d<b0.l>) (b0.o.d) coroutine;
            }

            @Override
            public final Object e(Object value, Object completion) {
                return ((ObserveContactsCoroutine)this.j(value, (b0.o.d)completion)).l(b0.l.a);
            }

            @Override
            public final Object l(Object result) {
                f.e.d.d0.a.g1(result);
                try {
                    final AddMembersViewModel owner = RedoContactsSourceCoroutine.this.viewModel;
                    owner.contactsResult.l(getContactsSource(owner), (e0_2)(new e0_2() {
                        @Override
                        public void a(Object value) {
                            androidx.paging.PagedList pagedList = (androidx.paging.PagedList)value;
                            owner.contactsResult.i(pagedList);
                        }
                    }));
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                return b0.l.a;
            }
        }
    }
}
