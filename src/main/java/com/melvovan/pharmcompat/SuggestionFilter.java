package com.melvovan.pharmcompat;

import android.widget.Filter;

import java.util.ArrayList;

/**
 * The search box's filter: asks the server for names off the main thread, then hands them to the
 * adapter.
 */
public final class SuggestionFilter extends Filter {
    public final SuggestionAdapter adapter;

    public SuggestionFilter(SuggestionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        if (constraint != null) {
            ArrayList<String> names = adapter.activity.autocomplete(constraint.toString());
            results.values = names;
            results.count = names.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.suggestions = (ArrayList) results.values;
        new AdapterNotifier(this, results.count > 0 ? 0 : 1).run();
    }
}
