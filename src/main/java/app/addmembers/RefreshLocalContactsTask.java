/*
 * Coroutine step, started from a RefreshLocalContactsAction, that resets the contact search to an
 * empty query. It hands the current source to contactsResult.m and then rebuilds the source
 * through redoContactsSource("").
 */
package app.addmembers;

@b0.o.j.a.e(
        c = "com.lordevel.iqnautics_android.ui.tripaddmember.AddMemberViewModel$refreshLocalContacts$1$1$1$1",
        f = "AddMemberViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class RefreshLocalContactsTask extends b0.o.j.a.h implements b0.r.b.p<v.a.d0_2, b0.o.d<? super b0.l>, Object> {
    public v.a.d0_2 scope;
    public final RefreshLocalContactsAction parentTask;

    public RefreshLocalContactsTask(RefreshLocalContactsAction parentTask, b0.o.d completion) {
        super(2, completion);

        this.parentTask = parentTask;
    }

    @Override
    public final b0.o.d<b0.l> j(Object value, b0.o.d<?> completion) {
        b0.r.c.h.g(completion, "completion");
        RefreshLocalContactsTask result = new RefreshLocalContactsTask(this.parentTask, completion);
        result.scope = (v.a.d0_2)value;
        return (b0.o.d<b0.l>) (b0.o.d) result;
    }

    @Override
    public final Object e(Object value, Object completion) {
        return ((RefreshLocalContactsTask)this.j(value, (b0.o.d)completion)).l(b0.l.a);
    }

    @Override
    public final Object l(Object result) {
        f.e.d.d0.a.g1(result);
        AddMembersViewModel viewModel = parentTask.viewModel;
        // Reads contactsSource before the redo leads to it being replaced, which ties m to the
        // current source. If no source was ever assigned, getContactsSource throws here.
        viewModel.contactsResult.m(AddMembersViewModel.getContactsSource(viewModel));
        parentTask.viewModel.redoContactsSource("");
        return b0.l.a;
    }
}
