package p0;

import android.widget.Filter;

import com.melvovan.pharmcompat.AdapterNotifier;
import com.melvovan.pharmcompat.SuggestionAdapter;

import java.util.ArrayList;

/**
 * The search box's filter: asks the server for names off the main thread, then hands them to the
 * adapter.
 */
public final class d_2 extends Filter {
    public final Object b;

    public d_2(SuggestionAdapter adapter) {
        this.b = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        FilterResults results = new FilterResults();
        if (constraint != null) {
            ArrayList<String> names = ((SuggestionAdapter) b).activity.autocomplete(constraint.toString());
            results.values = names;
            results.count = names.size();
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        ((SuggestionAdapter) b).suggestions = (ArrayList) results.values;
        new AdapterNotifier(this, results.count > 0 ? 0 : 1).run();
    }
}
