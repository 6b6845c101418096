// Stand-in for Fragmentation's me.yokeyword.fragmentation.anim.FragmentAnimator: only the members the app calls.
package me.yokeyword.fragmentation.anim;

/**
 * The transition animations of fragments started on top of each other. The app only loads root
 * fragments and switches them with show/hide, which run without animation, so it carries nothing.
 */
public class FragmentAnimator {
}
