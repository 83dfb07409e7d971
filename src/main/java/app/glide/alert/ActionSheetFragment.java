/*
 * Bottom sheet that lists the BottomAction items passed in its arguments. onCreateView inflates
 * the list layout. onViewCreated wires up a new ActionAdapter whose choice handler calls the
 * public listener and then dismisses the sheet. onDestroyView empties the view cache. The caller
 * has to assign the listener field before a row is tapped.
 */
package app.glide.alert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.iqnautics.app.R;

import app.ids.ResourceIds;

import java.util.ArrayList;
import java.util.HashMap;

public final class ActionSheetFragment extends BottomSheetDialogFragment {
    public ActionAdapter adapter;
    public ActionSelectListener listener;
    /**
     * Maps view ids to views already found, so repeat lookups skip findViewById. It is created
     * lazily and emptied along with each view.
     */
    public HashMap viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        HashMap cache = this.viewCache;
        if (cache != null) {
            // Cleared because the cached views belong to the destroyed hierarchy, and a recreated
            // view would otherwise be handed stale ones.
            cache.clear();
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.adapter = new ActionAdapter(new ActionChooseHandler(this));
        int rvList = ResourceIds.rvList;
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // Look the list up through the view cache, filling it on a miss
        View cachedView = (View) this.viewCache.get(rvList);
        if (cachedView == null) {
            // getView returns the hierarchy built in onCreateView, which already exists at this
            // point.
            View root = this.getView();
            if (root == null) {
                cachedView = null;
            } else {
                cachedView = root.findViewById(rvList);
                this.viewCache.put(rvList, cachedView);
            }
        }

        RecyclerView recyclerView = (RecyclerView) cachedView;
        recyclerView.setAdapter(this.adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this.requireContext()));
        Bundle arguments = this.getArguments();
        if (arguments != null) {
            // Items come from the ACTION_LIST_KEY parcelable list. With no arguments, or no list,
            // the adapter stays empty.
            ArrayList actionList = arguments.getParcelableArrayList("ACTION_LIST_KEY");
            if (actionList != null) {
                ActionAdapter actionAdapter = this.adapter;
                actionAdapter.actions = actionList;
                actionAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_bottom_sheet_list, group, false);
    }
}
