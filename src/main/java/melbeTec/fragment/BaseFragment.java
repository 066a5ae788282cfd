package melbeTec.fragment;

import androidx.fragment.app.Fragment;

/** A page of a screen, with the title its tab shows. */
public abstract class BaseFragment extends Fragment {

    /**
     * The text of this page's tab; each subclass supplies its own.
     */
    public abstract String getTitle();
}
