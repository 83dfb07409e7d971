/*
 * Coroutine that re-runs the contact search for a given query. It hands the current source to
 * contactsResult.m, then starts a new source for the query through redoContactsSource.
 */
package app.addmembers;

@b0.o.j.a.e(
        c = "com.lordevel.iqnautics_android.ui.tripaddmember.AddMemberViewModel$refreshContactsSource$1",
        f = "AddMemberViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RefreshQueryCoroutine extends b0.o.j.a.h implements b0.r.b.p<v.a.d0_2, b0.o.d<? super b0.l>, Object> {
    public v.a.d0_2 scope;
    public final String query;
    public final AddMembersViewModel viewModel;

    public RefreshQueryCoroutine(AddMembersViewModel viewModel, String query, b0.o.d completion) {
        super(2, completion);

        this.viewModel = viewModel;
        this.query = query;
    }


    @Override
    public final b0.o.d<b0.l> j(Object value, b0.o.d<?> completion) {
        b0.r.c.h.g(completion, "completion");
        RefreshQueryCoroutine coroutine = new RefreshQueryCoroutine(this.viewModel, this.query, completion);
        coroutine.scope = (v.a.d0_2)value;
        return (b0.o.d<b0.l>) (b0.o.d) coroutine;
    }

    @Override
    public final Object e(Object value, Object completion) {
        return ((RefreshQueryCoroutine)this.j(value, (b0.o.d)completion)).l(b0.l.a);
    }

    @Override
    public final Object l(Object result) {
        f.e.d.d0.a.g1(result);
        // Reads the current source before the redo replaces contactsSource. The redo filters with
        // LIKE '%query%', so a query of "jo" matches any contact whose matchQuery contains jo.
        this.viewModel.contactsResult.m(AddMembersViewModel.getContactsSource(this.viewModel));
        this.viewModel.redoContactsSource(this.query);
        return b0.l.a;
    }
}
