/*
 * Runs the payment-method screens inside one container: a list fragment and a shared add/edit
 * fragment. Both fragments are found again by tag in the given FragmentManager, so fragments the
 * FragmentManager restores are reused rather than duplicated. onCreate adds the list if it is
 * absent, and onRestore replays the saved selection and reattaches listeners to whatever fragments
 * exist. Listener callbacks from the fragments update lastPaymentMethod and the list, then forward
 * the event to the PaymentMethodManagerListener. showError sends errors tied to a parameter to the
 * add/edit fragment, opening it in edit mode when none is shown.
 */
package com.galrotro.android.sdk.ui.payment;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.galrotro.android.contract.AddEditMode;
import com.galrotro.android.contract.error.ApiErrorReceiver;
import com.galrotro.android.payment.model.Card;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsAddEditFragment;
import com.galrotro.android.sdk.ui.fragment.payment.SdkPaymentMethodsListFragment;
import com.galrotro.android.sdk.ui.view.payment.SdkPaymentMethodView;
import com.galrotro.android.ui.utilities.FragmentUtils;
import com.galrotro.api.model.checkout.PaymentMethod;
import com.galrotro.domain.common.model.error.ApiError;

import rx.Single;

public final class SdkPaymentMethodsManagerImpl implements SdkPaymentMethodsManager {
    private static final String TAG_PAYMENT_METHODS_LIST_FRAGMENT = "PaymentMethodsListFragment";
    /**
     * Add mode and edit mode share this tag, and each setter adds a fragment only when none is
     * found. One fragment therefore serves both modes, and the tag also names the back-stack entry
     * that the edit listener pops through.
     */
    private static final String TAG_PAYMENT_METHODS_ADD_EDIT_FRAGMENT = "PaymentMethodsAddEditFragment";

    private final int containerId;
    private final ApiErrorReceiver errorReceiver;
    /**
     * The last selected or vaulted method, also set by onRestore. It is returned by
     * getPaymentMethod and used as the method to edit in showError.
     */
    private PaymentMethod lastPaymentMethod;
    private FragmentManager fragmentManager;
    /**
     * Reassigned from the tag lookup on every setLoggedInState call, and null until that first
     * runs. While it is null, addPaymentMethod and editPaymentMethod do nothing.
     */
    private SdkPaymentMethodsListFragment paymentMethodsListFragment;
    private PaymentMethodManagerListener managerListener;

    public SdkPaymentMethodsManagerImpl(int containerId, ApiErrorReceiver errorReceiver, PaymentMethodManagerListener managerListener, FragmentManager fragmentManager) {
        this.containerId = containerId;
        this.errorReceiver = errorReceiver;
        this.managerListener = managerListener;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public void onCreate() {
        // Because the list is found by tag first, calling this after the FragmentManager has
        // restored the list reuses it and adds no second copy.
        showInitialFragment();
    }

    @Override
    public void onRestore(PaymentMethod paymentMethod) {
        // A null method clears lastPaymentMethod and forwards nothing. A non-null one is forwarded
        // with restoredVaulted true before the listeners are reattached.
        this.lastPaymentMethod = paymentMethod;
        if (lastPaymentMethod != null) {
            onPaymentMethodSelected(paymentMethod, true);
        }
        // restore listeners
        restoreListeners();
    }

    private void showInitialFragment() {
        setLoggedInState(true);
    }

    /**
     * Every setter gets create false, so this only reattaches listeners to fragments already
     * present. Both setters target the same tag, and each attaches its listener only to a fragment
     * in its own mode.
     */
    private void restoreListeners() {
        setLoggedInState(false);
        // With create false no fragment is built, so the null method is never used.
        setUpEditPaymentFragment(null, false);
        setAddPaymentFragment(false);
    }

    private void setLoggedInState(boolean create) {
        // The unconditional reassignment means that with create false and no list present, the
        // field becomes null rather than keeping an older reference.
        paymentMethodsListFragment = (SdkPaymentMethodsListFragment) fragmentManager.findFragmentByTag(TAG_PAYMENT_METHODS_LIST_FRAGMENT);
        if (paymentMethodsListFragment == null && create) {
            paymentMethodsListFragment = SdkPaymentMethodsListFragment.newInstance(SdkPaymentMethodsListFragment.SelectionMode.RADIO);
            // commit is asynchronous, but the listener is set on the instance directly below, so
            // it is in place before the fragment attaches.
            fragmentManager.beginTransaction()
                    .add(containerId, paymentMethodsListFragment, TAG_PAYMENT_METHODS_LIST_FRAGMENT)
                    .commit();
        }
        if (paymentMethodsListFragment != null) {
            paymentMethodsListFragment.setListener(getPaymentListListener());
        }
    }

    /**
     * Each call builds a fresh listener. Add clicks open the add fragment, selections are stored
     * with restoredVaulted false, and the remaining events are passed to managerListener.
     */
    private SdkPaymentMethodsListFragment.SdkPaymentMethodsListFragmentListener getPaymentListListener() {
        return new SdkPaymentMethodsListFragment.SdkPaymentMethodsListFragmentListener() {
            @Override
            public void onAddPaymentClicked(View sharedViewAnchor) {
                setAddPaymentFragment(true);
            }

            @Override
            public void onEditPaymentMethodClicked(SdkPaymentMethodView paymentMethodView, PaymentMethod paymentMethod) {
            }

            @Override
            public void onPaymentMethodSelected(PaymentMethod paymentMethod) {
                // The qualified this is required: the anonymous class declares its own
                // onPaymentMethodSelected, which hides the outer two-argument method from an
                // unqualified call.
                SdkPaymentMethodsManagerImpl.this.onPaymentMethodSelected(paymentMethod, false);
            }

            @Override
            public void onPaymentMethodDeleted(PaymentMethod paymentMethod) {
                managerListener.onPaymentMethodDeleted(paymentMethod);
            }

            @Override
            public void onUserUnauthorized() {
                managerListener.onUserUnauthorized();
            }

            @Override
            public void onInitialLoad() {
                managerListener.onInitialLoad();
            }
        };
    }

    /**
     * create is true for the list's add click and false during restore. The add listener is set
     * only on a new fragment or an existing one in Add mode, so an edit-mode fragment keeps its
     * edit listener. For example, tapping add while an Edit fragment is shown adds nothing and
     * changes no listener.
     */
    private void setAddPaymentFragment(boolean create) {
        boolean newFragment = false;
        SdkPaymentMethodsAddEditFragment paymentMethodsAddEditFragment = getAddEditFragment();
        if (paymentMethodsAddEditFragment == null && create) {
            paymentMethodsAddEditFragment = SdkPaymentMethodsAddEditFragment.invoke(AddEditMode.Add.INSTANCE, null, false);
            FragmentUtils.setDirectionAnimations(fragmentManager.beginTransaction(), 1)
                    .add(containerId, paymentMethodsAddEditFragment, TAG_PAYMENT_METHODS_ADD_EDIT_FRAGMENT)
                    .addToBackStack(TAG_PAYMENT_METHODS_ADD_EDIT_FRAGMENT)
                    .commit();
            newFragment = true;
        }
        if (paymentMethodsAddEditFragment != null) {
            if (newFragment || paymentMethodsAddEditFragment.getAddEditMode() == AddEditMode.Add.INSTANCE) {
                paymentMethodsAddEditFragment.setListener(getAddPaymentListener());
            }
        }
        // This runs even when nothing was committed. After a new add it attaches the fragment
        // before the method returns.
        fragmentManager.executePendingTransactions();
    }

    /**
     * Unlike the edit listener, this one also updates the list fragment for added, edited,
     * revaulted and set-as-default methods before notifying managerListener.
     */
    private SdkPaymentMethodsAddEditFragment.Companion.Listener getAddPaymentListener() {
        return new SdkPaymentMethodsAddEditFragment.Companion.Listener() {
            @Override
            public void onPaymentMethodAdded(Card card, PaymentMethod paymentMethod) {
                addPaymentMethod(paymentMethod);
                managerListener.onPaymentMethodAdded(paymentMethod);
            }

            @Override
            public void onPaymentMethodEdited(Card card, PaymentMethod paymentMethod) {
                editPaymentMethod(paymentMethod);
                managerListener.onPaymentMethodEdited(paymentMethod);
            }

            @Override
            public void onPaymentMethodVaulted(Card card, PaymentMethod paymentMethod) {
                // Qualified for the same hiding reason as the list listener. The outer method also
                // records the method in lastPaymentMethod.
                SdkPaymentMethodsManagerImpl.this.onPaymentMethodVaulted(card, paymentMethod);
            }

            @Override
            public void onPaymentMethodRevaulted(Card card, String cvv, PaymentMethod paymentMethod, boolean isCompleted) {
                editPaymentMethod(paymentMethod);
                managerListener.onPaymentMethodVaulted(card, paymentMethod);
            }

            @Override
            public void onPaymentMethodSetAsDefault(PaymentMethod paymentMethod) {
                editPaymentMethod(paymentMethod);
                managerListener.onPaymentMethodEdited(paymentMethod);
            }

            @Override
            public Single<Long> getClickId() {
                return Single.just(null);
            }

            @Override
            public void onCancelClicked() {
                onCompleted();
            }

            @Override
            public void onCompleted() {
                // Pops only the top back-stack entry, and does so asynchronously.
                fragmentManager.popBackStack();
            }

            @Override
            public void onFatalError(ApiError apiError) {
                managerListener.showFatalError(apiError, apiError.getMessage());
            }

            @Override
            public void onNonFatalError(ApiError apiError) {
                managerListener.showError(apiError.getMessage());
            }

            @Override
            public void onUserUnauthorized() {
                managerListener.onUserUnauthorized();
            }
        };
    }

    /**
     * When this creates the fragment, the edit listener is set before the commit and the
     * transaction is executed at once, so a caller can look the fragment up right after. An
     * existing fragment gets the edit listener only if it is not in Add mode. During restore this
     * leaves an Add-mode fragment for setAddPaymentFragment to handle.
     */
    private void setUpEditPaymentFragment(PaymentMethod paymentMethod, boolean create) {
        boolean newFragment = false;
        SdkPaymentMethodsAddEditFragment paymentMethodsAddEditFragment = getAddEditFragment();
        if (paymentMethodsAddEditFragment == null && create) {
            paymentMethodsAddEditFragment = SdkPaymentMethodsAddEditFragment.invoke(AddEditMode.Edit.INSTANCE, paymentMethod, false);
            paymentMethodsAddEditFragment.setListener(getEditPaymentListener());
            FragmentUtils.setDirectionAnimations(fragmentManager.beginTransaction(), 1)
                    .add(containerId, paymentMethodsAddEditFragment, TAG_PAYMENT_METHODS_ADD_EDIT_FRAGMENT)
                    .addToBackStack(TAG_PAYMENT_METHODS_ADD_EDIT_FRAGMENT)
                    .commit();
            newFragment = true;
            fragmentManager.executePendingTransactions();
        }
        if (paymentMethodsAddEditFragment != null) {
            if (!newFragment && paymentMethodsAddEditFragment.getAddEditMode() != AddEditMode.Add.INSTANCE) {
                paymentMethodsAddEditFragment.setListener(getEditPaymentListener());
            }
        }
    }

    /**
     * Only forwards to managerListener and leaves the list fragment unchanged; vaulting is the one
     * path that also updates lastPaymentMethod.
     */
    private SdkPaymentMethodsAddEditFragment.Companion.Listener getEditPaymentListener() {
        return new SdkPaymentMethodsAddEditFragment.Companion.Listener() {
            @Override
            public void onPaymentMethodAdded(Card card, PaymentMethod paymentMethod) {
                managerListener.onPaymentMethodAdded(paymentMethod);
            }

            @Override
            public void onPaymentMethodEdited(Card card, PaymentMethod paymentMethod) {
                managerListener.onPaymentMethodEdited(paymentMethod);
            }

            @Override
            public void onPaymentMethodVaulted(Card card, PaymentMethod paymentMethod) {
                SdkPaymentMethodsManagerImpl.this.onPaymentMethodVaulted(card, paymentMethod);
            }

            @Override
            public void onPaymentMethodRevaulted(Card card, String cvv, PaymentMethod paymentMethod, boolean isCompleted) {
                managerListener.onPaymentMethodVaulted(card, paymentMethod);
            }

            @Override
            public void onPaymentMethodSetAsDefault(PaymentMethod paymentMethod) {
                managerListener.onPaymentMethodEdited(paymentMethod);
            }

            @Override
            public Single<Long> getClickId() {
                return Single.just(null);
            }

            @Override
            public void onCancelClicked() {
                onCompleted();
            }

            @Override
            public void onCompleted() {
                // Pops back through the entry named by the add/edit tag, removing that entry too,
                // rather than popping only the top entry as the add listener does.
                fragmentManager.popBackStack(TAG_PAYMENT_METHODS_ADD_EDIT_FRAGMENT, FragmentManager.POP_BACK_STACK_INCLUSIVE);
            }

            @Override
            public void onFatalError(ApiError apiError) {
                managerListener.showFatalError(apiError, apiError.getMessage());
            }

            @Override
            public void onNonFatalError(ApiError apiError) {
                managerListener.showError(apiError.getMessage());
            }

            @Override
            public void onUserUnauthorized() {
                managerListener.onUserUnauthorized();
            }
        };
    }

    /**
     * restoredVaulted is true only when called from onRestore and false for a selection made in
     * the list.
     */
    private void onPaymentMethodSelected(PaymentMethod paymentMethod, boolean restoredVaulted) {
        this.lastPaymentMethod = paymentMethod;
        managerListener.onPaymentMethodSelected(paymentMethod, restoredVaulted);
    }

    private void onPaymentMethodVaulted(Card card, PaymentMethod paymentMethod) {
        this.lastPaymentMethod = paymentMethod;
        managerListener.onPaymentMethodVaulted(card, paymentMethod);
    }

    @Override
    public PaymentMethod getPaymentMethod() {
        return lastPaymentMethod;
    }

    @Override
    public void showError(ApiError apiError) {
        // An error with no parameter goes to the screen-level receiver. An error with a parameter
        // is shown by the add/edit fragment. If an Add-mode fragment already exists, it is reused
        // rather than replaced by an edit fragment.
        if (apiError.getParameter() == null) {
            errorReceiver.showError(apiError);
        } else {
            setUpEditPaymentFragment(lastPaymentMethod, true);
            // setUpEditPaymentFragment executes its transaction immediately when it creates the
            // fragment, so this lookup finds the fragment in either case.
            final SdkPaymentMethodsAddEditFragment addEditFragment = getAddEditFragment();
            addEditFragment.getErrorReceiver().showError(apiError);
        }
    }

    @Override
    public void resetError() {
        // Clears the error in the add/edit fragment, when one exists, as well as on the
        // screen-level receiver.
        final SdkPaymentMethodsAddEditFragment addEditFragment = getAddEditFragment();
        if (addEditFragment != null) {
            addEditFragment.getErrorReceiver().resetError();
        }
        errorReceiver.resetError();
    }

    protected SdkPaymentMethodsAddEditFragment getAddEditFragment() {
        // Returns null when no add/edit fragment is attached under the shared tag.
        return (SdkPaymentMethodsAddEditFragment) fragmentManager.findFragmentByTag(TAG_PAYMENT_METHODS_ADD_EDIT_FRAGMENT);
    }

    @Override
    public boolean onBackPressed() {
        // The list is added without a back-stack entry, so this returns false once only the list
        // remains, telling the caller nothing was popped.
        return fragmentManager.popBackStackImmediate();
    }

    @Override
    public void addPaymentMethod(PaymentMethod paymentMethod) {
        // A method added before the list has been looked up is dropped, not queued.
        if (paymentMethodsListFragment != null) {
            paymentMethodsListFragment.addPaymentMethod(paymentMethod);
        }
    }

    public void editPaymentMethod(PaymentMethod paymentMethod) {
        if (paymentMethodsListFragment != null) {
            paymentMethodsListFragment.editPaymentMethod(paymentMethod);
        }
    }
}
