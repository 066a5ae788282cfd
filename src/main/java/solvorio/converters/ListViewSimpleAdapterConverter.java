/*
 * Turns a list of rows into a SimpleAdapter for a target that takes an adapter, such as a list
 * view's Adapter property. It converts one way only: convertToSource is inherited and throws, so a
 * TWO_WAY binding with it fails.
 */
package solvorio.converters;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** Shows a list of rows (maps of column to value) in a list view, through a SimpleAdapter. */
public class ListViewSimpleAdapterConverter extends ValueConverter {
    private final Context mContext;
    /**
     * The row layout each item of the list is inflated from.
     */
    private final int mLayout;
    /**
     * Paired by index with mTo: the value under mFrom[i] in a row fills the view whose id is
     * mTo[i].
     */
    private final String[] mFrom;
    private final int[] mTo;

    public ListViewSimpleAdapterConverter(Context context, int layoutRes, String[] from, int[] to) {
        mContext = context;
        mLayout = layoutRes;
        mFrom = from;
        mTo = to;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object convertToTarget(Object sourceValue, Class<?> targetType) {
        // A null list gives the target null rather than an empty adapter.
        if (sourceValue == null) {
            return null;
        }
        // Each change of the source builds a new adapter over the list as given; a value that is
        // no List fails the cast with ClassCastException.
        return new SimpleAdapter(mContext, (List<? extends Map<String, ?>>) sourceValue, mLayout, mFrom, mTo);
    }
}
