// Stand-in for Fragmentation's me.yokeyword.fragmentation.SupportFragment: only the members the app calls.
package me.yokeyword.fragmentation;

import android.support.v4.app.Fragment;

/**
 * A plain support Fragment that SupportActivity can manage.
 */
public class SupportFragment extends Fragment implements ISupportFragment {
}
