// Stand-in for Material's BottomSheetBehavior: the inset fields and the peek height they move.
package com.google.android.material.bottomsheet;

public class BottomSheetBehavior {
    // B: mandatory system gesture inset bottom, K: system bottom inset, L: top inset
    public int B;
    public int K;
    public int L;
    // D: pad bottom, E: pad left, F: pad right, H: margin left, I: margin right, J: margin top
    public boolean D;
    public boolean E;
    public boolean F;
    public boolean H;
    public boolean I;
    public boolean J;
    public int peekHeight;
    public int calculatedPeekHeight;

    // Updates the peek height so the peeking sheet clears the bottom insets
    public void N() {
        calculatedPeekHeight = peekHeight + (D ? K : 0) + B;
    }
}
