/*
 * Holds a BottomSheetBehavior and a flag for gesture insets; the test wraps it with an
 * InitialPadding in MultiRoleWrapper to apply window insets.
 */
package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetInsetsListener {
    public final BottomSheetBehavior behavior;
    public final boolean useGestureInsets;

    public SheetInsetsListener(BottomSheetBehavior behavior, boolean useGestureInsets) {
        this.behavior = behavior;
        this.useGestureInsets = useGestureInsets;
    }
}
