/*
 * Builds the array of view/name pairs for a shared-element activity transition. The window's
 * status bar background comes first, but only when asked for, then the navigation bar background,
 * then any pairs the caller passed. A bar that the decor view does not contain is skipped, so the
 * array can be shorter than the inputs suggest.
 */
package com.lorverix.sportstravel.common.expand.animation;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TransitionHelper {

    public static Pair<View, String>[] createSafeTransitionParticipants(@NonNull Activity mActivity
            , boolean enableStatusBarTransition
            , @Nullable Pair... otherParticipants) {
        View decor = mActivity.getWindow().getDecorView();
        View statusBar = null;
        if (enableStatusBarTransition) {
            statusBar = decor.findViewById(android.R.id.statusBarBackground);
        }

        View navigationBar = decor.findViewById(android.R.id.navigationBarBackground);

        List<Pair> participants = new ArrayList();
        addNonNullViewToTransitionParticipants(statusBar, participants);
        addNonNullViewToTransitionParticipants(navigationBar, participants);
        // A call that passes one null pair arrives as a one-element array holding null; that case
        // and a null array both add nothing, so no null pair enters the list.
        if (otherParticipants != null && (otherParticipants.length != 1 || otherParticipants[0] != null)) {
            participants.addAll(Arrays.asList(otherParticipants));
        }

        return (Pair[]) participants.toArray(new Pair[participants.size()]);
    }

    private static void addNonNullViewToTransitionParticipants(View view, List<Pair> participants) {
        if (view != null) {
            participants.add(new Pair(view, view.getTransitionName()));
        }

    }
}
