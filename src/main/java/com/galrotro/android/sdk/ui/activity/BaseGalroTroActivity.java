package com.galrotro.android.sdk.ui.activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.galrotro.android.sdk.ui.R;

/**
 * GalroTro internal, base activity for all GalroTro activities to extend from.<br/>
 * Currently only contains logic supporting the fragment backstack.
 */
public abstract class BaseGalroTroActivity extends AppCompatActivity {

    private static final int DURATION_ERROR_MESSAGE_MS = 4000;

    @Override
    public void onBackPressed() {
        // A finishing activity skips both the pop and the unhide step below.
        if (isFinishing()) {
            return;
        }

        // Save the top of the stack
        final Fragment currentFragment = getSupportFragmentManager().findFragmentById(R.id.sg_fragment_container);

        // The top must be read before this call. Afterwards the container holds the new top, and
        // the comparison below could no longer tell whether anything was popped.
        super.onBackPressed();

        // Android supports the concept of "what if I pop this fragment off the stack, but that causes the new top of stack to be hidden
        // (but that hidden view should not be destroyed)".  If this is the case, the new stack top won't receive lifecycle change callbacks
        // that should inform this hidden view that it now has user focus and should refresh itself.
        //
        // Fragments below the top of stack may be hidden, so
        // we have to manually unhide the new stack top when we pop the previous from the stack.
        if (currentFragment != null) {
            // Get the new top of stack
            final Fragment newTop = getSupportFragmentManager().findFragmentById(R.id.sg_fragment_container);
            if (newTop != null && newTop != currentFragment && newTop.isHidden()) {
                // It is possible that no fragment was popped.
                // If anything was popped, show the top of stack
                getSupportFragmentManager().beginTransaction()
                        .show(newTop)
                        // Commit now so the new top of stack is shown immediately.
                        .commitNow();
            }
        }
    }
}
