// Stand-in for Fragmentation's ExtraTransaction (me.yokeyword:fragmentation, not served): the
// extra-transaction builder of an activity; none of its options is used by the app.
package me.yokeyword.fragmentation;

public class ExtraTransaction {
}
