package app.addmembers;

/**
 * Runs once the device's contacts are stored: rebuilds the contact search (RefreshLocalContactsTask)
 * on the main thread, in the view model's scope.
 */
public final class RefreshLocalContactsAction {
    public final AddMembersViewModel viewModel;

    public RefreshLocalContactsAction(AddMembersViewModel viewModel) {
        b0.r.c.h.g(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    public final void run() {
        f.e.d.d0.a.s0(x.a.a.a.a.V(this.viewModel), v.a.r0.a(), null, new RefreshLocalContactsTask(this, null), 2, null);
    }
}
