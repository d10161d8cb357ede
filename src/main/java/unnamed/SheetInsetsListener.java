package unnamed;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetInsetsListener {
    public final BottomSheetBehavior behavior;
    public final boolean useImeInset;

    public SheetInsetsListener(BottomSheetBehavior behavior, boolean useImeInset) {
        this.behavior = behavior;
        this.useImeInset = useImeInset;
    }
}
