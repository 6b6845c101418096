// Stand-in for Fragmentation's me.yokeyword.fragmentation.ISupportFragment: only the members the app calls.
package me.yokeyword.fragmentation;

/**
 * Marks a fragment that SupportActivity can load, find, show and hide.
 */
public interface ISupportFragment {
}
