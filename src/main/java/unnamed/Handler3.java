package unnamed;

import android.view.View;

public interface Handler3 {
    InsetsSnapshot applyWindowInsets(View view, InsetsSnapshot insets);
}
