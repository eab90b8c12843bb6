// Stand-in for Fragmentation's FragmentAnimator (me.yokeyword:fragmentation, not served): the enter
// and exit animations of started fragments (0 = none).
package me.yokeyword.fragmentation.anim;

public class FragmentAnimator {
    protected int enter;
    protected int exit;
    protected int popEnter;
    protected int popExit;
}
