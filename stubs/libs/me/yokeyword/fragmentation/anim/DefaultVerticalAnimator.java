// Stand-in for Fragmentation's me.yokeyword.fragmentation.anim.DefaultVerticalAnimator: only the members the app calls.
package me.yokeyword.fragmentation.anim;

/**
 * 竖向动画 (vertical enter/exit).
 */
public class DefaultVerticalAnimator extends FragmentAnimator {
}
