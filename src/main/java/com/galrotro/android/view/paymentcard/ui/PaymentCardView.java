/*
 * Collects a payment card's number, expiration month and year, verification code and optional
 * postal code inside one LinearLayout, and turns them into a validated PaymentCard. Text watchers
 * on each field strip and reformat input, detect the card type from the digits, and move focus
 * forward as each field fills or backward on delete. Once a full-length number passes the Luhn
 * check, a ViewSwitcher hides it behind a last-four-digits view. Card data lives in one ViewState
 * object that the watchers write, getPaymentCard reads, and instance saving returns and restores.
 * Listeners are attached only by setEnabled, so it must be called before any field reacts to
 * typing.
 */
package com.galrotro.android.view.paymentcard.ui;

import android.animation.Animator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.DrawableRes;
import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.content.res.AppCompatResources;

import com.galrotro.android.common.NoopTextWatcher;
import com.galrotro.android.design.typography.TypestylesKt;
import com.galrotro.android.ui.utilities.KotlinViewUtilsKt;
import com.galrotro.android.ui.utilities.GalroTroInputFilter;
import com.galrotro.android.ui.utilities.ViewUtils;
import com.galrotro.android.view.paymentcard.R;
import com.galrotro.android.view.paymentcard.model.PaymentCard;
import com.galrotro.android.view.paymentcard.model.PaymentCardPartial;
import com.galrotro.android.view.paymentcard.model.PaymentCardType;
import com.galrotro.android.view.paymentcard.ui.internal.Luhn;
import com.galrotro.android.view.paymentcard.util.InvalidPaymentEntryException;
import com.galrotro.android.view.paymentcard.util.MissingPaymentEntryException;
import com.galrotro.android.view.paymentcard.util.OnImeNextListener;
import com.galrotro.android.view.paymentcard.util.PaymentEntryField;
import com.galrotro.android.view.paymentcard.util.Utils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.text.DecimalFormat;
import java.util.Calendar;

/**
 * The inflated child fields, the card type and the partial card data are shared by every listener,
 * so a change to one field's handling can move focus or alter state used by another.
 */
public class PaymentCardView extends LinearLayout {
    private static final String TAG = PaymentCardView.class.getSimpleName();
    /**
     * Density-independent start offset for the icon slide; getIconStartTranslationY multiplies it
     * by screen density, so at density 2.0 it becomes 200 pixels.
     */
    private static final float ICON_START_TRANSLATION_Y_DP = 100;
    public static final int NO_RESOURCE = -1;
    /**
     * Used as the verification length whenever no card type has been detected.
     */
    private static final int DEFAULT_VERIFICATION_LENGTH = 4;

    /**
     * Pads a month or year to at least two digits, so 7 is shown as "07"; larger values keep all
     * their digits.
     */
    public static final DecimalFormat EXPIRATION_FORMAT = new DecimalFormat("00");

    /**
     * Float.MIN_VALUE marks the pixel offset as not yet computed; getIconStartTranslationY fills
     * it on first use.
     */
    private float iconStartTranslationY = Float.MIN_VALUE;

    private EditText viewCardNumber;
    private EditText viewCardExpirationMonth;
    private EditText viewCardExpirationYear;
    private EditText viewCardVerification;
    private EditText viewCardPostalCode;
    private ImageView viewCardIcon;
    private ImageView viewCardIconAnimatingIn;

    private Drawable noCardDrawable;
    private Drawable amexCardDrawable;
    private Drawable visaCardDrawable;
    private Drawable discoverCardDrawable;
    private Drawable mastercardCardDrawable;

    /**
     * Consulted only when Tab or Enter is released in the verification field while the postal code
     * field is hidden.
     */
    private @Nullable
    OnImeNextListener imeNextListener;
    private PaymentCardTextChangedListener textChangedListener;
    private PaymentCardTextFocusChangedListener textFocusChangedListener;
    /**
     * Set once initListeners has run, so later calls add no second copy of each text watcher; text
     * watchers stack up when added, while set* listeners replace the earlier one.
     */
    private boolean textWatchersAdded;

    /**
     * Holds the live entry data (last card number digits, partial card, postal settings) and is
     * also the Parcelable returned on save, so writes to it are what survive a restore.
     */
    private ViewState<PaymentCardViewState> state = new ViewState<PaymentCardViewState>(new PaymentCardViewState());
    /**
     * Child 0 shows the full card number entry and child 1 shows the last-four view.
     */
    private ViewSwitcher viewItemSwitcher;
    private TextView viewCardNumberPart;

    /**
     * Passes PcvDefaultTextInputLayout as the default style resource, so attributes missing from
     * both the XML and the theme attribute fall back to that style.
     */
    public PaymentCardView(
        Context context,
        @Nullable AttributeSet attrs,
        int defStyleAttr
    ) {
        super(
            context,
            attrs,
            defStyleAttr,
            R.style.PcvDefaultTextInputLayout
        );

        init(
            context,
            attrs,
            defStyleAttr
        );
    }

    /**
     * Code-created views take their defaults from the theme's pcv_textInputLayoutStyle attribute.
     */
    public PaymentCardView(Context context) {
        this(
            context,
            null,
            R.attr.pcv_textInputLayoutStyle
        );
    }

    /**
     * XML-inflated views use the same theme attribute as the default style.
     */
    public PaymentCardView(
        Context context,
        @Nullable AttributeSet attrs
    ) {
        this(
            context,
            attrs,
            R.attr.pcv_textInputLayoutStyle
        );
    }

    /**
     * Inflates the layout into this view, looks up its children, and only then applies attributes,
     * because the attribute setters write to the postal code field and the icon drawables.
     */
    private void init(
        Context context,
        @Nullable AttributeSet attrs,
        int defStyleAttr
    ) {
        inflate(
            context,
            R.layout.pcv__view_payment_card,
            this
        );

        // The layout itself can take focus, and setAddStatesFromChildren makes its drawable state,
        // such as focused, follow its children.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setAddStatesFromChildren(true);
        setWillNotDraw(false);

        viewItemSwitcher = findViewById(R.id.pcv__view_switcher);
        viewCardNumber = findViewById(R.id.pcv__card_number);
        viewCardExpirationMonth = findViewById(R.id.pcv__card_expiration_month);
        viewCardExpirationYear = findViewById(R.id.pcv__card_expiration_year);
        viewCardIcon = findViewById(R.id.pcv__card_icon);
        viewCardIconAnimatingIn = findViewById(R.id.pcv__card_icon_animating_in);
        viewCardNumberPart = findViewById(R.id.pcv__card_part);
        viewCardPostalCode = findViewById(R.id.pcv__card_postal_code);
        viewCardVerification = findViewById(R.id.pcv__card_verification);

        // Must come after the findViewById calls, because setShowingPostalCodeInput and
        // setPostalCodeType touch viewCardPostalCode directly.
        parseAttrs(
            context,
            attrs,
            defStyleAttr
        );

        // Starts the card number in the normal color; the number watcher later switches it between
        // normal and error colors.
        applyCardNumberNormalTextAppearance();
    }

    private void parseAttrs(
        Context context,
        @Nullable AttributeSet attrs,
        int defStyleAttr
    ) {
        // The same default style resource is passed here as to the constructor, so missing values
        // resolve the same way; the array is recycled once all values are read.
        TypedArray a = context.obtainStyledAttributes(
            attrs,
            R.styleable.PaymentCardView,
            defStyleAttr,
            R.style.PcvDefaultTextInputLayout
        );

        // The postal code field is shown unless the XML turns it off.
        this.setShowingPostalCodeInput(
            a.getBoolean(
                R.styleable.PaymentCardView_pcv_showPostalCodeInput,
                true
            )
        );
        // A missing drawable attribute yields null here, and drawableOrDefault then substitutes
        // the bundled icon.
        this.setNoCardDrawable(
            Utils.getDrawableCompat(
                a,
                R.styleable.PaymentCardView_pcv_noCardDrawable,
                context
            )
        );
        this.setAmexCardDrawable(
            Utils.getDrawableCompat(
                a,
                R.styleable.PaymentCardView_pcv_amexCardDrawable,
                context
            )
        );
        this.setVisaCardDrawable(
            Utils.getDrawableCompat(
                a,
                R.styleable.PaymentCardView_pcv_visaCardDrawable,
                context
            )
        );
        this.setDiscoverCardDrawable(
            Utils.getDrawableCompat(
                a,
                R.styleable.PaymentCardView_pcv_discoverCardDrawable,
                context
            )
        );
        this.setMastercardCardDrawable(
            Utils.getDrawableCompat(
                a,
                R.styleable.PaymentCardView_pcv_mastercardCardDrawable,
                context
            )
        );
        // Without an attribute the postal code accepts either format, chosen from its first
        // character.
        this.setPostalCodeType(a.getInt(
            R.styleable.PaymentCardView_pcv_postalCodeType,
            POSTAL_CODE_TYPE_ANY
        ));

        a.recycle();
    }

    /**
     * Wraps the parent's saved state inside the shared state object and returns that same object,
     * so it always carries the current entry data.
     */
    @Override
    public Parcelable onSaveInstanceState() {
        this.state.superState = new BaseSavedState(super.onSaveInstanceState());
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the parcel is the ViewState produced by onSaveInstanceState.
        ViewState<PaymentCardViewState> savedState = (ViewState<PaymentCardViewState>) state;

        // Unwraps the BaseSavedState stored on save to hand the parent back its own state.
        super.onRestoreInstanceState(savedState.superState.getSuperState());

        // Replaces the whole state object, so later watcher writes go into the restored instance.
        this.state = savedState;

        // When the restored number had reached its type's maximum length, the last-four view is
        // shown again as it was when the number was completed.
        final PaymentCardType cardType = getLastCardType();
        if (cardType != null) {
            if (savedState.state.lastCardNumber.length() == cardType.maxAcceptableLength) {
                viewCardNumberPart.setText(savedState.state.partial.lastFourDigits);
                showCardPartialField();
            }
        }
        // Shows the restored card type's icon at once, with no animation.
        applyCardIcon(
            savedState.state.partial.cardType,
            false
        );
    }

    /**
     * Receives before and after text callbacks for each field.
     */
    public void setTextChangedListener(PaymentCardTextChangedListener textChangedListener) {
        this.textChangedListener = textChangedListener;
    }

    /**
     * Receives focus gain and loss callbacks for each field.
     */
    public void setTextFocusChangedListener(PaymentCardTextFocusChangedListener textFocusChangedListener) {
        this.textFocusChangedListener = textFocusChangedListener;
    }

    /**
     * Every direct TextView child gets the shared text typestyle, including the children added
     * when init inflates the layout into this view.
     */
    @Override
    public void addView(
        View child,
        int index,
        ViewGroup.LayoutParams params
    ) {
        if (child instanceof TextView) {
            TypestylesKt.applyTypestyle(
                (TextView) child,
                R.attr.sgTypefaceText4
            );
        }

        super.addView(
            child,
            index,
            params
        );
    }

    /**
     * Enabling or disabling also reinstalls listeners, and this is the only caller of
     * initListeners. The verification field is hidden rather than disabled, and the last-four
     * view's touch behavior follows the flag.
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        viewCardNumber.setEnabled(enabled);
        viewCardExpirationMonth.setEnabled(enabled);
        viewCardExpirationYear.setEnabled(enabled);
        viewCardPostalCode.setEnabled(enabled);
        viewCardVerification.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        viewCardIcon.setEnabled(enabled);
        viewCardIconAnimatingIn.setEnabled(enabled);
        initListeners(enabled);
    }

    /**
     * Focus requests on the whole view go to the card number field when it is visible; otherwise
     * the normal search over children runs.
     */
    @Override
    public boolean requestFocus(
        int direction,
        Rect previouslyFocusedRect
    ) {

        if (this.viewCardNumber.getVisibility() == VISIBLE) {
            return viewCardNumber.requestFocus();
        } else {
            return super.requestFocus(
                direction,
                previouslyFocusedRect
            );
        }
    }

    /**
     * Each card drawable setter falls back to its bundled default when given null, so the icon
     * fields are never left null after parseAttrs.
     */
    private void setNoCardDrawable(@Nullable Drawable noCardDrawable) {
        this.noCardDrawable = drawableOrDefault(
            noCardDrawable,
            R.drawable.pcv__ic_card_unknown_small
        );
    }

    private void setAmexCardDrawable(@Nullable Drawable amexCardDrawable) {
        this.amexCardDrawable = drawableOrDefault(
            amexCardDrawable,
            R.drawable.pcv__ic_card_american_express_small
        );
    }

    private void setVisaCardDrawable(@Nullable Drawable visaCardDrawable) {
        this.visaCardDrawable = drawableOrDefault(
            visaCardDrawable,
            R.drawable.pcv__ic_card_visa_small
        );
    }

    private void setDiscoverCardDrawable(@Nullable Drawable discoverCardDrawable) {
        this.discoverCardDrawable = drawableOrDefault(
            discoverCardDrawable,
            R.drawable.pcv__ic_card_discover_small
        );
    }

    private void setMastercardCardDrawable(@Nullable Drawable mastercardCardDrawable) {
        this.mastercardCardDrawable = drawableOrDefault(
            mastercardCardDrawable,
            R.drawable.pcv__ic_card_mastercard_small
        );
    }

    /**
     * Returns the given drawable, or loads the default resource through AppCompatResources when it
     * is null.
     */
    private Drawable drawableOrDefault(
        Drawable drawable,
        @DrawableRes int defaultResource
    ) {
        return drawable == null
            ? AppCompatResources.getDrawable(
            getContext(),
            defaultResource
        )
            : drawable;
    }

    // region Attributes and inflation
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({
        // Restricts postal code type parameters to the three constants below at compile time.
        POSTAL_CODE_TYPE_US, POSTAL_CODE_TYPE_CA, POSTAL_CODE_TYPE_ANY
    })
    public @interface PostalCodeType {
    }

    /**
     * Selects the digits-only format with five characters at most.
     */
    public static final int POSTAL_CODE_TYPE_US = 0;
    /**
     * Selects the letters-and-digits format split as three characters, a space, and up to three
     * more.
     */
    public static final int POSTAL_CODE_TYPE_CA = 1;
    /**
     * Picks the US or CA format per input, based on the first character.
     */
    public static final int POSTAL_CODE_TYPE_ANY = 2;

    /**
     * Hiding uses GONE, which also makes getPaymentCard skip the postal code, because it only
     * checks the field when VISIBLE.
     */
    public void setShowingPostalCodeInput(boolean isShowingPostalCodeInput) {
        this.state.state.isShowingPostalCodeInput = isShowingPostalCodeInput;
        viewCardPostalCode.setVisibility(isShowingPostalCodeInput ? View.VISIBLE : View.GONE);
    }

    /**
     * Stores the type the postal watcher reads on every edit, and updates the hint to match.
     */
    public void setPostalCodeType(@PostalCodeType int postalCodeInputType) {
        this.state.state.postalCodeInputType = postalCodeInputType;
        viewCardPostalCode.setHint(getPostalCodeHintResource(postalCodeInputType));
    }

    /**
     * US and ANY share one hint string; only CA has its own.
     */
    @StringRes
    private int getPostalCodeHintResource(@PostalCodeType int postalCodeType) {
        switch (postalCodeType) {
            case POSTAL_CODE_TYPE_US:
                return R.string.pcv__hint_postal;
            case POSTAL_CODE_TYPE_CA:
                return R.string.pcv__hint_postal_ca_variant;
            case POSTAL_CODE_TYPE_ANY:
            default:
                return R.string.pcv__hint_postal;
        }
    }
    // endregion

    // region Card number formatting and entry logic
    @NonNull
    public static String getCardNumberWithReplacedSpaces(
        @NonNull String cardNumber,
        @NonNull PaymentCardType cardType
    ) throws NullPointerException {
        // Explicit check so a null type fails with this message instead of failing later inside
        // the loop.
        if (cardType == null) {
            throw new NullPointerException("Card type must not be null");
        }
        StringBuilder builder = new StringBuilder();
        int currentIndex = 0;
        for (int index : cardType.orderedSpaceIndices) {
            // Stops at the first space index past the end of the number; the remaining digits are
            // appended after the loop.
            if (cardNumber.length() < index) {
                break;
            }
            builder.append(cardNumber.substring(currentIndex, index));
            if (cardNumber.length() > index) {
                builder.append(' ');
            }
            currentIndex = index;
        }
        builder.append(cardNumber.substring(currentIndex));
        return builder.toString();
    }

    /**
     * Key, focus, editor-action and touch listeners are set again on every call, replacing the
     * earlier ones. Text watchers are guarded by textWatchersAdded, so repeated setEnabled calls
     * do not stack them.
     */
    private void initListeners(Boolean enabled) {
        if (!textWatchersAdded)
        this.viewCardPostalCode.addTextChangedListener(
            new NoopTextWatcher() {
                // The watcher's own setText call triggers onTextChanged again; this flag makes
                // that nested call return without reformatting, which would otherwise loop
                // forever.
                boolean skipNext;

                @Override
                public void beforeTextChanged(
                    CharSequence sequence,
                    int start,
                    int count,
                    int after
                ) {
                    if (textChangedListener != null) {
                        textChangedListener.beforeCardPostalCodeChanged(sequence.toString());
                    }
                }

                public void onTextChanged(
                    CharSequence sequence,
                    int start,
                    int before,
                    int count
                ) {
                    // Recorded before the skip check, so the stored postal code also reflects the
                    // reformatted text from the nested call.
                    state.state.partial.postalCode = sequence.toString();
                    if (skipNext) {
                        skipNext = false;
                        return;
                    }
                    skipNext = true;
                    // With type ANY, "k1a0b1" starts with a letter and is formatted as CA, giving
                    // "K1A 0B1"; "123456" starts with a digit and is formatted as US, giving
                    // "12345".
                    String formattedInput = getReformattedPostalCodeInput(
                        sequence.toString(),
                        state.state.postalCodeInputType
                    );
                    updateEditTextAndSetSelection(
                        formattedInput,
                        viewCardPostalCode
                    );
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    notifyTextChanged();
                    if (textChangedListener != null) {
                        textChangedListener.afterCardPostalCodeChanged(editable.toString());
                    }
                }
            }
        );
        if (!textWatchersAdded)
        this.viewCardVerification.addTextChangedListener(
            new NoopTextWatcher() {
                @Override
                public void beforeTextChanged(
                    CharSequence sequence,
                    int start,
                    int count,
                    int after
                ) {
                    if (textChangedListener
                        != null) {
                        textChangedListener.beforeCardVerificationChanged(sequence.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {

                    // Once the code reaches the length for the current card type (4 when none is
                    // known), focus moves on to the postal code if it is shown.
                    int verificationMaxLength = getVerificationMaxLength(state.state.partial.cardType);
                    if (editable.length() == verificationMaxLength) {
                        if (state.state.isShowingPostalCodeInput) {
                            viewCardPostalCode.requestFocus();
                        } else {
                            viewCardVerification.requestFocus(View.FOCUS_DOWN);
                        }
                    }
                    notifyTextChanged();
                    if (textChangedListener
                        != null) {
                        textChangedListener.afterCardVerificationChanged(editable.toString());
                    }
                }
            }
        );
        // Allows digits only; setVerificationCodeLength later replaces this array with one that
        // adds a length limit.
        this.viewCardVerification.setFilters(
            new InputFilter[]{
                new GalroTroInputFilter() {
                    @Override
                    public boolean isAllowed(char c) {
                        return Character.isDigit(c);
                    }
                }
            }
        );
        // Backspace released with the caret at position 0 jumps back to the expiration year. Tab
        // or Enter moves to the postal code, or hands off to imeNextListener, but only when such a
        // listener is set.
        this.viewCardVerification.setOnKeyListener(
            (
                v,
                keyCode,
                event
            ) -> {
                if (viewCardVerification.hasFocus()) {
                    // When the user backspaces through information on payment form,
                    // focus on the previous field on back
                    if (viewCardVerification.getSelectionEnd() == 0
                        && keyCode
                        == KeyEvent.KEYCODE_DEL
                        && event.getAction()
                        == KeyEvent.ACTION_UP) {
                        viewCardExpirationYear.requestFocus();
                        return true;
                    }

                    if ((keyCode == KeyEvent.KEYCODE_TAB || keyCode
                        == KeyEvent.KEYCODE_ENTER) && event.getAction()
                        == KeyEvent.ACTION_UP && imeNextListener != null) {
                        if (state.state.isShowingPostalCodeInput) {
                            viewCardPostalCode.requestFocus();
                            return true;
                        }
                        return imeNextListener.onImeNext(this);
                    }
                }
                return false;
            }
        );

        // ACTION_DOWN is consumed so the view also receives the matching ACTION_UP. When enabled,
        // that UP switches back to full number entry and focuses it.
        if (enabled) {
            viewCardNumberPart.setOnTouchListener(
                (
                    v,
                    event
                ) -> {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN: {
                            return true;
                        }
                        case MotionEvent.ACTION_UP: {
                            showCardFullField();
                            viewCardNumber.requestFocus();
                            return true;
                        }
                        default: {
                            return false;
                        }
                    }
                }
            );
        } else {
            // When disabled, the last four digits are greyed out and tapping them shows an
            // explanatory popup instead of reopening entry.
            viewCardNumberPart.setTextColor(KotlinViewUtilsKt.getThemeColorCompat(
                viewCardNumberPart,
                R.attr.sgColorTextDisabled
            ));

            viewCardNumberPart.setOnTouchListener(
                (
                    v,
                    event
                ) -> {
                    switch (event.getActionMasked()) {
                        case MotionEvent.ACTION_DOWN: {
                            return true;
                        }
                        case MotionEvent.ACTION_UP: {
                            showToolTip();

                            return true;
                        }
                        default: {
                            return false;
                        }
                    }
                }
            );

        }

        // Backspace released in an empty month field with the caret at 0 reopens the full card
        // number and focuses it.
        viewCardExpirationMonth.setOnKeyListener(
            (
                v,
                keyCode,
                event
            ) -> {
                if (TextUtils.isEmpty(viewCardExpirationMonth.getText())
                    && viewCardExpirationMonth.hasFocus()
                    && viewCardExpirationMonth.getSelectionEnd()
                    == 0
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                    && event.getAction() == KeyEvent.ACTION_UP) {
                    showCardFullField();
                    viewCardNumber.requestFocus();
                    return true;
                }

                return false;
            }
        );

        // In the year field, backspace released with the caret at 0 goes back to the month even if
        // the year still has text.
        viewCardExpirationYear.setOnKeyListener(
            (
                v,
                keyCode,
                event
            ) -> {
                if (viewCardExpirationYear.hasFocus()
                    && viewCardExpirationYear.getSelectionEnd()
                    == 0
                    && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                    && event.getAction() == KeyEvent.ACTION_UP) {
                    viewCardExpirationMonth.requestFocus();
                    return true;
                }

                return false;
            }
        );
        // Resets to the no-card icon when the number field gains focus while empty.
        viewCardNumber.setOnFocusChangeListener(
            (
                v,
                hasFocus
            ) -> {
                if (hasFocus && TextUtils.isEmpty(viewCardNumber.getText())) {
                    applyCardIcon(
                        null,
                        true
                    );
                }
            }
        );

        // Reformats the number on every keystroke: it strips to digits, detects the type,
        // truncates, checks completion with Luhn, and rewrites the field with spaces while keeping
        // the caret in place.
        if (!textWatchersAdded)
        viewCardNumber.addTextChangedListener(
            new NoopTextWatcher() {
                // The previous formatted output, compared with the new one to detect a deletion
                // that only removed a space.
                String lastFormattedString;
                // Set just before the watcher calls setText, so the nested onTextChanged call it
                // causes returns at once.
                boolean isChangingSelf;

                @Override
                public void beforeTextChanged(
                    CharSequence sequence,
                    int start,
                    int count,
                    int after
                ) {
                    if (textChangedListener != null) {
                        textChangedListener.beforeCardNumberTextChanged(sequence.toString());
                    }
                }

                @Override
                public void onTextChanged(
                    CharSequence sequence,
                    int start,
                    int before,
                    int count
                ) {
                    if (isChangingSelf) {
                        isChangingSelf = false;
                        return;
                    }

                    // Text set while the field is unfocused, such as programmatic updates, is
                    // neither reformatted nor stored.
                    if (!viewCardNumber.isFocused()) {
                        return;
                    }
                    // Removes the formatting spaces and any other non-digit, so all later length
                    // checks count digits only.
                    String cardNumber = sequence.toString().replaceAll(
                        "[^0-9]",
                        ""
                    );
                    PaymentCardType cardType = PaymentCardType.getBasicCardType(cardNumber);
                    // Runs on every keystroke; onCardTypeChanged returns early when the type has
                    // not changed, so the icon animates only on a real change.
                    onCardTypeChanged(cardType);

                    if (cardType == null) {
                        // With no recognised type, entry is capped at four digits and shown in the
                        // error color, so "99991" is cut to "9999".
                        if (cardNumber.length() >= 4) {
                            applyCardNumberErrorTextAppearance();
                            cardNumber = cardNumber.substring(
                                0,
                                4
                            );
                        } else {
                            applyCardNumberNormalTextAppearance();
                        }
                    } else {

                        // Extra digits past the type's maximum length are dropped, so pasting a
                        // longer string keeps only the leading digits.
                        int expectedLength = cardType.maxAcceptableLength;
                        if (cardNumber.length()
                            > expectedLength) {
                            cardNumber = cardNumber.substring(
                                0,
                                expectedLength
                            );
                        }

                        // At full length a Luhn pass completes the number. With 16 digits,
                        // substring(12) gives the last four, the last-four view replaces the full
                        // field, and focus moves to the month. A failed check keeps the field open
                        // in the error color.
                        if (cardNumber.length() == expectedLength) {

                            if (Luhn.check(cardNumber)) {
                                state.state.partial.lastFourDigits = cardNumber.substring(expectedLength - 4);
                                showCardPartialField();
                                viewCardNumberPart.setText(cardNumber.substring(cardNumber.length() - 4));
                                viewCardExpirationMonth.requestFocus();
                                applyCardNumberNormalTextAppearance();
                            } else {
                                applyCardNumberErrorTextAppearance();
                            }
                        } else {
                            applyCardNumberNormalTextAppearance();
                        }
                    }
                    // Stores the unformatted, possibly truncated digits; getPaymentCard validates
                    // this value, not the field text.
                    state.state.lastCardNumber =
                        cardNumber;
                    // Must be set before setText below, so the nested onTextChanged call returns
                    // at once.
                    isChangingSelf =
                        true;

                    // The caret is read before setText, which moves it, so it can be restored
                    // afterward.
                    int selection = viewCardNumber.getSelectionEnd();
                    boolean isAtEnd = selection == viewCardNumber.getText().length();

                    // Adds spaces for the detected type; with a null type the digits are returned
                    // unchanged.
                    String formattedCardNumber = getReformattedCardNumber(
                        cardNumber,
                        cardType,
                        false,
                        start
                    );

                    // If the formatted length is unchanged and the edit landed on a space,
                    // collapse that space so the deletion takes effect
                    if (lastFormattedString
                        != null && lastFormattedString.length()
                        == formattedCardNumber.length() && (formattedCardNumber.length()
                        > 0 && start < formattedCardNumber.length() && formattedCardNumber.charAt(start)
                        == ' ')) {
                        // Deleting just a space leaves the digits unchanged, so plain reformatting
                        // would restore the same text. With index 4, "1234 5678" with its space
                        // deleted arrives with start 4; collapsing deletes "4 " and reinserts a
                        // space, giving "1235 678". The caret then moves back one place, so the
                        // backspace removes the digit before the space.
                        formattedCardNumber =
                            getReformattedCardNumber(
                                cardNumber,
                                cardType,
                                true,
                                start
                            );
                        selection--;
                    }
                    // Remembered for the next keystroke's space-deletion check.
                    lastFormattedString = formattedCardNumber;

                    viewCardNumber.setText(lastFormattedString);

                    // A caret at the end stays at the end even when spaces were added; otherwise
                    // its earlier index is reused, which may sit one place off after a space is
                    // inserted.
                    if (isAtEnd) {
                        viewCardNumber.setSelection(lastFormattedString.length());
                    } else {
                        viewCardNumber.setSelection(selection);
                    }
                    notifyTextChanged();
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    if (textChangedListener != null) {
                        textChangedListener.afterCardNumberTextChanged(editable.toString());
                    }
                }
            }
        );
        // The keyboard's Next action on the number field moves focus to the month.
        this.viewCardNumber.setOnEditorActionListener(
            (
                v,
                actionId,
                event
            ) -> {
                if (viewCardNumber.hasFocus()
                    && actionId
                    == EditorInfo.IME_ACTION_NEXT) {
                    viewCardExpirationMonth.requestFocus();
                    return true;
                }

                return false;
            }
        );

        // Reports expiration changes as month text followed by year text, and jumps to the year
        // once two month characters are entered.
        if (!textWatchersAdded)
        this.viewCardExpirationMonth.addTextChangedListener(
            new NoopTextWatcher() {
                @Override
                public void beforeTextChanged(
                    CharSequence sequence,
                    int start,
                    int count,
                    int after
                ) {
                    if (textChangedListener != null) {
                        // The before callback gets the month text as it was before the edit,
                        // joined with the current year.
                        textChangedListener.beforeCardExpirationChanged(mergedExpiration(sequence));
                    }
                }

                public void onTextChanged(
                    CharSequence sequence,
                    int start,
                    int before,
                    int count
                ) {
                    // Moves on at two characters whatever their value; the month range is checked
                    // only when the expiration is validated.
                    if (sequence.length() == 2) {
                        viewCardExpirationYear.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    notifyTextChanged();
                    if (textChangedListener != null) {
                        textChangedListener.afterCardExpirationChanged(mergedExpiration(editable));
                    }
                }

                @NonNull
                private String mergedExpiration(CharSequence sequence) {
                    // Month "08" with year "27" reports "0827".
                    return sequence.toString() + viewCardExpirationYear.getText().toString();
                }
            }
        );
        // Check expiration year field after completion
        if (!textWatchersAdded)
        viewCardExpirationYear.addTextChangedListener(
            new NoopTextWatcher() {
                @Override
                public void beforeTextChanged(
                    CharSequence sequence,
                    int start,
                    int count,
                    int after
                ) {
                    if (textChangedListener != null) {
                        textChangedListener.beforeCardExpirationChanged(mergedExpiration(sequence));
                    }
                }

                @Override
                public void onTextChanged(
                    CharSequence sequence,
                    int start,
                    int before,
                    int count
                ) {
                    // Non-null only when both fields hold two characters and the date has not
                    // passed, so "27" with month "08" stores 2027.
                    Integer expirationYear = getExpirationYear();

                    if (expirationYear != null) {
                        state.state.partial.expirationYear = expirationYear;
                        viewCardVerification.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    notifyTextChanged();
                    if (textChangedListener != null) {
                        textChangedListener.afterCardExpirationChanged(mergedExpiration(editable));
                    }
                }

                @NonNull
                private String mergedExpiration(CharSequence sequence) {
                    // Year first typed as "2" with month "08" reports "082" in the after callback.
                    return viewCardExpirationMonth.getText().toString() + sequence.toString();
                }
            }
        );
        // Set after the one above, so this is the card number focus listener in effect; it repeats
        // the empty-field icon reset and also reports focus to the listener.
        viewCardNumber.setOnFocusChangeListener(
            (
                v,
                hasFocus
            ) -> {
                if (hasFocus && TextUtils.isEmpty(viewCardNumber.getText())) {
                    applyCardIcon(
                        null,
                        true
                    );
                }
                if (textFocusChangedListener != null) {
                    textFocusChangedListener.onCardNumberTextFocusChanged(hasFocus);
                }
            }
        );
        // Month and year report through the same callback, so moving from month to year yields a
        // false followed by a true.
        viewCardExpirationMonth.setOnFocusChangeListener(
            (
                v,
                hasFocus
            ) -> {
                if (textFocusChangedListener != null) {
                    textFocusChangedListener.onCardExpirationFocusChanged(hasFocus);
                }
            }
        );
        viewCardExpirationYear.setOnFocusChangeListener(
            (
                v,
                hasFocus
            ) -> {
                if (textFocusChangedListener != null) {
                    textFocusChangedListener.onCardExpirationFocusChanged(hasFocus);
                }
            }
        );
        viewCardVerification.setOnFocusChangeListener(
            (
                v,
                hasFocus
            ) -> {
                if (textFocusChangedListener != null) {
                    textFocusChangedListener.onCardVerificationFocusChanged(hasFocus);
                }
            }
        );
        viewCardPostalCode.setOnFocusChangeListener(
            (
                v,
                hasFocus
            ) -> {
                if (textFocusChangedListener != null) {
                    textFocusChangedListener.onCardPostalCodeFocusChanged(hasFocus);
                }
            }
        );
        // Marks the text watchers as attached; the set* listeners above are replaced on every call
        // regardless.
        textWatchersAdded = true;
    }

    /**
     * Builds a fresh popup on each tap, 250 dp wide and anchored under the last-four view. A
     * non-null transparent background together with setOutsideTouchable lets a touch outside the
     * popup dismiss it.
     */
    private void showToolTip() {
        View popupView = LayoutInflater.from(getContext()).inflate(R.layout.pcv_view_pop_up_text, null);
        TextView textView = popupView.findViewById(R.id.text_description);
        textView.setText(getContext().getString(R.string.pcv_cannot_edit_payment_method));
        PopupWindow popupWindow = new PopupWindow(popupView, (int)ViewUtils.dpToPx(popupView, 250f), ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAsDropDown(this.viewCardNumberPart);
    }

    /**
     * Shows child 0, the full card number entry.
     */
    private void showCardFullField() {
        viewItemSwitcher.setDisplayedChild(0);
    }

    /**
     * Shows child 1, the last-four view.
     */
    private void showCardPartialField() {
        viewItemSwitcher.setDisplayedChild(1);
    }

    /**
     * Same as the five-argument form, with a null postal code.
     */
    public void setPaymentCardInfo(
        PaymentCardType type,
        String lastFourDigits,
        int expirationMonth,
        int expirationYear
    ) {
        setPaymentCardInfo(
            type,
            lastFourDigits,
            expirationMonth,
            expirationYear,
            null
        );
    }

    /**
     * Shows a stored card as its last four digits and expiration. lastCardNumber is left
     * untouched, so getPaymentCard still validates whatever digits were typed. If listeners are
     * installed, these setText calls run the field watchers, which can move focus, for example
     * from a two-digit month to the year.
     */
    public void setPaymentCardInfo(
        PaymentCardType type,
        String lastFourDigits,
        int expirationMonth,
        int expirationYear,
        String postalCode
    ) {
        this.state.state.partial = new PaymentCardPartial(
            lastFourDigits,
            type,
            expirationMonth,
            expirationYear,
            postalCode
        );
        this.viewCardNumberPart.setText(lastFourDigits);
        // Pads single digits, so month 3 is shown as "03".
        this.viewCardExpirationMonth.setText(EXPIRATION_FORMAT.format(expirationMonth));
        this.viewCardExpirationYear.setText(EXPIRATION_FORMAT.format(expirationYear));
        this.viewCardPostalCode.setText(postalCode);
        onCardTypeChanged(type);
        showCardPartialField();
    }

    /**
     * Applies the theme's primary text color through the theme attribute, so it follows the
     * current theme.
     */
    private void applyCardNumberNormalTextAppearance() {
        viewCardNumber.setTextColor(KotlinViewUtilsKt.getThemeColorCompat(
            viewCardNumber,
            R.attr.sgColorTextPrimary
        ));
    }

    /**
     * Applies the theme's critical color, used for an unknown type at four digits and for a
     * full-length number that fails Luhn.
     */
    private void applyCardNumberErrorTextAppearance() {
        viewCardNumber.setTextColor(KotlinViewUtilsKt.getThemeColorCompat(
            viewCardNumber,
            R.attr.sgColorTextCritical
        ));
    }

    /**
     * Returns the text to put back in the field, never null. For ANY the format is picked per
     * call: empty input or a leading digit selects US, anything else selects CA.
     */
    @NonNull
    private String getReformattedPostalCodeInput(
        String input,
        @PostalCodeType int postalCodeType
    ) {
        if (postalCodeType == POSTAL_CODE_TYPE_ANY) {
            postalCodeType = (TextUtils.isEmpty(input) || Character.isDigit(input.charAt(0))) ? POSTAL_CODE_TYPE_US
                : POSTAL_CODE_TYPE_CA;
        }
        switch (postalCodeType) {
            case POSTAL_CODE_TYPE_CA: {
                // Uppercases and keeps only letters and digits, then splits into two segments:
                // "a1b2c3d" becomes "A1B 2C3", and three characters stay as "A1B" with no trailing
                // space.
                input = input.toUpperCase().replaceAll(
                    "[^A-Z0-9]",
                    ""
                );
                // Split into two segments of up to three characters separated by a space
                if (input.length() >= 3) {
                    String firstSegment = input.substring(
                        0,
                        3
                    );

                    if (input.length() >= 4) {
                        int maxSecondSegmentLength = 3;
                        int secondSegmentEndIndex = Math.min(
                            input.length(),
                            3
                            + maxSecondSegmentLength
                        );
                        String secondSegment = input.substring(
                            3,
                            secondSegmentEndIndex
                        );

                        input = firstSegment + " " + secondSegment;
                    } else {
                        input = firstSegment;
                    }
                }
                break;
            }
            case POSTAL_CODE_TYPE_US:
            default: {
                // Keeps digits only and cuts them to five, so "12345-6789" becomes "12345".
                input = input.replaceAll(
                    "[^0-9]",
                    ""
                );

                if (input.length()
                    > 5) {
                    input = input.substring(
                        0,
                        5
                    );
                }
            }
        }
        return input;
    }

    /**
     * Unlike getCardNumberWithReplacedSpaces, this inserts a space even when an index equals the
     * length, so with index 4 "1234" becomes "1234 ". The offset counts earlier insertions, so
     * each index still refers to the unspaced digits.
     */
    @Nullable
    private String getReformattedCardNumber(
        @Nullable String cardNumber,
        PaymentCardType cardType,
        boolean shouldCollapseSpaces,
        int cursorPosition
    ) {
        if (cardNumber != null && cardType != null) {
            StringBuilder stringBuilder = new StringBuilder(cardNumber);

            int spaceOffset = 0;
            for (int index : cardType.orderedSpaceIndices) {
                if (index <= cardNumber.length()) {
                    stringBuilder.insert(
                        index
                            + spaceOffset,
                        ' '
                    );
                    spaceOffset += 1;
                }
            }

            // Collapse mode deletes the character before the space together with the space, then
            // reinserts one space unless the cursor was near the end. The caller passes a cursor
            // already checked to be inside the string and on a space.
            if (shouldCollapseSpaces) {
                boolean isNotAtEnd = cursorPosition
                    < stringBuilder.length()
                    - 1;
                if (stringBuilder.charAt(cursorPosition) == ' ') {
                    stringBuilder.delete(
                        cursorPosition
                            - 1,
                        cursorPosition
                            + 1
                    );
                    if (isNotAtEnd) {
                        stringBuilder.insert(
                            cursorPosition,
                            ' '
                        );
                    }
                }
            }
            cardNumber = stringBuilder.toString();
        }

        return cardNumber;
    }
    // endregion

    private int getVerificationMaxLength(PaymentCardType type) {
        return type != null ? type.verificationLength : DEFAULT_VERIFICATION_LENGTH;
    }

    // region General utility methods
    private void onCardTypeChanged(PaymentCardType cardType) {
        PaymentCardType oldCardType = state.state.partial.cardType;

        if (oldCardType
            == cardType) {
            return;
        }

        state.state.partial.cardType = cardType;
        int hintResource = cardType != null ? cardType.verificationNameResource
            : R.string.pcv__verification_name_cvv;

        applyCardIcon(
            cardType,
            true
        );
        setVerificationHint(hintResource);
        setVerificationCodeLength(getVerificationMaxLength(cardType));
    }

    private void setVerificationHint(@StringRes int hintResource) {
        viewCardVerification.setHint(hintResource);
    }

    /**
     * Replaces the whole filter array with a length limit plus a digits-only filter, so an entry
     * longer than the new length is cut off.
     */
    private void setVerificationCodeLength(int length) {
        viewCardVerification.setFilters(
            new InputFilter[]{
                new InputFilter.LengthFilter(length),
                new GalroTroInputFilter() {
                    @Override
                    public boolean isAllowed(char c) {
                        return Character.isDigit(c);
                    }
                }
            }
        );
    }

    /**
     * Maps the type to its drawable, with null or unlisted types using the no-card icon. When
     * animated, the new icon fades in sliding up from below while the old one fades out upward; at
     * the end the new drawable moves into the main icon view, which is reset to full opacity with
     * no offset.
     */
    private void applyCardIcon(
        PaymentCardType cardType,
        boolean shouldAnimate
    ) {
        Drawable iconResource;
        if (cardType == null) {
            iconResource = noCardDrawable;
        } else {
            switch (cardType) {
                case VISA: {
                    iconResource = visaCardDrawable;
                    break;
                }

                case MASTERCARD: {
                    iconResource = mastercardCardDrawable;
                    break;
                }

                case AMERICAN_EXPRESS: {
                    iconResource = amexCardDrawable;
                    break;
                }

                case DISCOVER: {
                    iconResource = discoverCardDrawable;
                    break;
                }

                default: {
                    iconResource = noCardDrawable;
                    break;
                }
            }
        }
        if (shouldAnimate) {
            viewCardIcon.setTop(0);

            viewCardIconAnimatingIn.setAlpha(0f);
            viewCardIconAnimatingIn.setVisibility(View.VISIBLE);
            viewCardIconAnimatingIn.setImageDrawable(iconResource);
            // Starts the incoming icon below its resting place by the density-scaled offset, then
            // animates it to zero.
            viewCardIconAnimatingIn.setTranslationY(getIconStartTranslationY());
            viewCardIconAnimatingIn.animate()
                .alpha(1)
                .translationY(0);

            // Captured for the end callback, which puts the new drawable into the main icon view.
            Drawable cardIcon = iconResource;
            viewCardIcon.animate()
                .alpha(0)
                .translationY(0 - getIconStartTranslationY())
                .setListener(
                    new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            viewCardIconAnimatingIn.setVisibility(View.GONE);
                            viewCardIcon.setVisibility(View.GONE);
                            viewCardIcon.setImageDrawable(cardIcon);

                            viewCardIcon.setTranslationY(0);
                            viewCardIcon.setAlpha(1f);
                            viewCardIcon.setVisibility(View.VISIBLE);
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    }
                );
        } else {
            // Used on restore, where the icon is set directly without animating.
            viewCardIcon.setImageDrawable(iconResource);
        }
    }

    /**
     * Computed once on first use, because the display density is needed to turn the dp value into
     * pixels.
     */
    private float getIconStartTranslationY() {
        if (iconStartTranslationY == Float.MIN_VALUE) {
            iconStartTranslationY = ICON_START_TRANSLATION_Y_DP * getContext().getResources()
                .getDisplayMetrics().density;
        }
        return iconStartTranslationY;
    }

    /**
     * Replaces the text and puts the caret at the end, so a reformatted postal code keeps the
     * caret after the last character.
     */
    private static void updateEditTextAndSetSelection(
        String postalCode,
        EditText editText
    ) {
        editText.setText(postalCode);
        editText.setSelection(postalCode.length());
    }

    /**
     * Checks fields in order (card number, expiration, verification, then postal code only if
     * visible) and throws at the first one that is empty or invalid. It uses the stored digits and
     * card type rather than re-reading the number field.
     */
    @NonNull
    public PaymentCard getPaymentCard() throws InvalidPaymentEntryException, MissingPaymentEntryException {
        PaymentCard paymentCardModel = new PaymentCard();
        PaymentCardType cardType = getLastCardType();
        paymentCardModel.cardType = cardType;

        String cardNumber = state.state.lastCardNumber;
        if (TextUtils.isEmpty(cardNumber)) {
            throw new MissingPaymentEntryException(PaymentEntryField.CARD_NUMBER);
        }

        if (!isCardNumberValid(
            cardType,
            cardNumber
        )) {
            throw new InvalidPaymentEntryException(PaymentEntryField.CARD_NUMBER);
        }
        paymentCardModel.cardNumber = cardNumber;

        // The raw values are used so that a filled but expired or out-of-range date counts as
        // invalid rather than missing.
        Integer expirationMonth = getRawExpirationMonth();
        Integer expirationYear = getRawExpirationYear();

        if (expirationMonth == null || expirationYear == null) {
            throw new MissingPaymentEntryException(PaymentEntryField.EXPIRATION_DATE);
        }

        if (!isExpirationValid(
            expirationMonth,
            expirationYear
        )) {
            throw new InvalidPaymentEntryException(PaymentEntryField.EXPIRATION_DATE);
        }

        paymentCardModel.expirationMonth = expirationMonth;
        paymentCardModel.expirationYear = expirationYear;

        String verification = viewCardVerification.getText().toString();
        if (TextUtils.isEmpty(verification)) {
            throw new MissingPaymentEntryException(PaymentEntryField.VERIFICATION_CODE);
        }
        if (!isVerificationValid(
            cardType,
            verification
        )) {
            throw new InvalidPaymentEntryException(PaymentEntryField.VERIFICATION_CODE);
        }
        paymentCardModel.verification = verification;

        // A hidden postal code field is skipped, and the card's postalCode is not set.
        if (viewCardPostalCode.getVisibility() == View.VISIBLE) {
            String postalCode = viewCardPostalCode.getText().toString();
            if (TextUtils.isEmpty(postalCode)) {
                throw new MissingPaymentEntryException(PaymentEntryField.POSTAL_CODE);
            }
            if (!isPostalCodeValid(postalCode)) {
                throw new InvalidPaymentEntryException(PaymentEntryField.POSTAL_CODE);
            }
            paymentCardModel.postalCode = postalCode;
        }

        return paymentCardModel;
    }

    /**
     * Any non-empty text passes; format is enforced only by the watcher's reformatting.
     */
    private boolean isPostalCodeValid(String input) {
        return !TextUtils.isEmpty(input);
    }

    /**
     * Needs a known card type and exactly its verification length, so a four-digit code fails for
     * a type whose length is 3.
     */
    private boolean isVerificationValid(
        PaymentCardType cardType,
        String input
    ) {
        return cardType != null && !TextUtils.isEmpty(input) && TextUtils.isDigitsOnly(input)
            && input.length() == cardType.verificationLength;
    }

    /**
     * Needs a known type, digits only, and a length in the type's acceptable lengths; only then
     * does the Luhn check decide.
     */
    private static boolean isCardNumberValid(
        PaymentCardType cardType,
        String input
    ) {
        if (cardType == null || TextUtils.isEmpty(input)) {
            return false;
        }

        if (!TextUtils.isDigitsOnly(input)) {
            return false;
        }

        for (int length : cardType.acceptableLengths) {
            if (length == input.length()) {
                return Luhn.check(input);
            }
        }

        return false;
    }
    // endregion

    public interface PaymentCardTextUpdateListener extends PaymentCardTextChangedListener,
                                                           PaymentCardTextFocusChangedListener {

    }

    /**
     * Month and year share onCardExpirationFocusChanged.
     */
    public interface PaymentCardTextFocusChangedListener {
        void onCardNumberTextFocusChanged(boolean hasFocus);

        void onCardExpirationFocusChanged(boolean hasFocus);

        void onCardVerificationFocusChanged(boolean hasFocus);

        void onCardPostalCodeFocusChanged(boolean hasFocus);
    }

    /**
     * Expiration callbacks receive month and year text joined together, not either field alone.
     */
    public interface PaymentCardTextChangedListener {
        void beforeCardNumberTextChanged(String input);

        void afterCardNumberTextChanged(String input);

        void beforeCardExpirationChanged(String input);

        void afterCardExpirationChanged(String input);

        void beforeCardVerificationChanged(String input);

        void afterCardVerificationChanged(String input);

        void beforeCardPostalCodeChanged(String input);

        void afterCardPostalCodeChanged(String input);
    }

    /**
     * The type last detected or set, which may be null when no digits match a type.
     */
    private PaymentCardType getLastCardType() {
        return this.state.state.partial.cardType;
    }

    /**
     * Parses only exactly two characters, so "1" gives null and "13" gives 13, which
     * isExpirationValid rejects.
     */
    private Integer getRawExpirationMonth() {
        String monthString = viewCardExpirationMonth.getText().toString();
        if (monthString.length() == 2) {
            try {
                return Integer.valueOf(monthString);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Treats the two digits as a year in 2000 to 2099, so "27" gives 2027.
     */
    private Integer getRawExpirationYear() {
        String yearString = viewCardExpirationYear.getText().toString();
        if (yearString.length() == 2) {
            try {
                return 2000
                    + Integer.valueOf(yearString);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Returns the month only when month and year together form a valid, unexpired date.
     */
    private Integer getExpirationMonth() {
        if (isExpirationValid(getRawExpirationMonth(), getRawExpirationYear())) {
            return getRawExpirationMonth();
        }

        return null;
    }

    /**
     * The year watcher relies on this being non-null only for a complete, valid date before it
     * moves focus on.
     */
    private Integer getExpirationYear() {
        if (isExpirationValid(getRawExpirationMonth(), getRawExpirationYear())) {
            return getRawExpirationYear();
        }

        return null;
    }

    /**
     * Null or out-of-range months fail at once. Otherwise the date counts as valid until the first
     * instant after the last day of the expiration month, compared with the current time in the
     * default time zone.
     */
    private boolean isExpirationValid(
        Integer expirationMonth,
        Integer expirationYear
    ) {
        if (expirationMonth == null || expirationYear == null) {
            return false;
        }
        if (expirationMonth > 12 || expirationMonth < 1) {
            return false;
        }

        Calendar calendar = Calendar.getInstance();
        calendar.set(
            Calendar.YEAR,
            expirationYear
        );
        // Calendar.MONTH is zero-based, so the 1-based month is shifted down by one. For month 12
        // of 2025 it lands on December 2025, and the cutoff becomes the first instant after that
        // month's last day.
        calendar.set(
            Calendar.MONTH,
            expirationMonth - 1
        ); // starts with 0
        int maxDate = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        calendar.set(
            Calendar.DAY_OF_MONTH,
            maxDate
        );
        calendar.set(
            Calendar.HOUR_OF_DAY,
            23
        );
        calendar.set(
            Calendar.MINUTE,
            59
        );
        calendar.set(
            Calendar.SECOND,
            59
        );
        calendar.set(
            Calendar.MILLISECOND,
            0
        );

        // Moves 23:59:59 on the last day forward one second to midnight of the next month, so the
        // whole last day counts as valid.
        calendar.add(
            Calendar.SECOND,
            1
        );
        return calendar.after(Calendar.getInstance());
    }

    /**
     * Returns the digits-only number as last stored, which may be incomplete or truncated, or null
     * if nothing has been typed since the state was created.
     */
    public String peekLastCardNumber() {
        return state.state.lastCardNumber;
    }

    private void notifyTextChanged() {
    }

    /**
     * Used only when Tab or Enter is released in the verification field and the postal code field
     * is hidden; without it those keys get no special handling.
     */
    public void setOnImeNextListener(OnImeNextListener imeNextListener) {
        this.imeNextListener = imeNextListener;
    }
}
