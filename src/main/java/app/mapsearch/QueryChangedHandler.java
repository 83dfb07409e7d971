package app.mapsearch;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Gets the query once the user stops typing and searches places for it; an empty query brings the
 * recent searches back.
 */
public final class QueryChangedHandler extends Lambda<Unit> implements Function1<String, Unit> {
    public final LocationSearchFragment fragment;

    public QueryChangedHandler(LocationSearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String query) {
        if (!query.trim().isEmpty()) {
            this.fragment.getViewModel().search(query.trim());
        } else {
            new SearchResultsObserver<>(this.fragment).onChanged(this.fragment.recents.getValue());
        }
        return Unit.INSTANCE;
    }
}
