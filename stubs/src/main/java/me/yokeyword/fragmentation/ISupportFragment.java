// Stand-in for Fragmentation's ISupportFragment (me.yokeyword:fragmentation, not served): marks a
// support Fragment that a SupportActivityDelegate can load or start.
package me.yokeyword.fragmentation;

public interface ISupportFragment {
    int STANDARD = 0;
}
