/*
 * Observer shared by two sources, the query text (index 0) and the trip (index 1). Whatever value
 * arrives, both cases end in AddMembersViewModel.updateTripSummary, which reads the current values
 * itself.
 */
package app.addmembers;

import com.lordevel.iqnautics_android.data.models.Trip;

import y.o.e0_2;

public final class AddMemberObserver implements e0_2 {
    public final int index;
    public final Object viewModel;

    @Override
    public final void a(Object value) {
        // The casts only check the type of the arriving value; updateTripSummary reads queryText
        // and trip itself, so the value is otherwise ignored.
        switch(this.index) {
            case 0:
                String query = (String)value;
                AddMembersViewModel.updateTripSummary((AddMembersViewModel)this.viewModel);
                break;
            case 1:
                Trip trip = (Trip)value;
                AddMembersViewModel.updateTripSummary((AddMembersViewModel)this.viewModel);
                break;
            default:
                throw null;
        }

    }

    public AddMemberObserver(int index, Object viewModel) {
        super();
        this.index = index;
        this.viewModel = viewModel;
    }
}
